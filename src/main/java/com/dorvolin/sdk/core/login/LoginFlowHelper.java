package com.dorvolin.sdk.core.login;

/**
 * Remembers for this process that the login notice was read, so login() does not ask for it again.
 */
public class LoginFlowHelper {

    /**
     * Static and never reset, so it lasts until the process ends.
     */
    private static boolean noticeDismissed;

    public static void onNoticeDismissed() {
        noticeDismissed = true;
    }

    public static boolean isNoticeDismissed() {
        return noticeDismissed;
    }
}
