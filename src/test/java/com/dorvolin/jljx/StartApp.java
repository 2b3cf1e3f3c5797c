package com.dorvolin.jljx;

import org.junit.Test;

/** Starts the app against the stand-in server, logs in as "player" and prints the screen. */
public class StartApp extends Host {

    @Test
    public void start() throws Exception {
        launchAndLogin("player");
        System.out.println("login dialog showing: " + com.dorvolin.sdk.SYSSWLSDK.mLoginDialog.isShowing());
        System.out.println("show_et: " + text(activity.findViewById(R.id.show), R.id.show_et));
        System.out.println("game WebView: " + game().getLastLoadedUrl());
    }
}
