package com.dorvolin.jljx.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * The game's X5 WebView with JavaScript on, so the page can call the "Android" bridge.
 */
public class X5WebView extends WebView {

    /**
     * JavaScript is turned on in both constructors, so the view works for the bridge whether it is
     * built in code or from XML.
     */
    public X5WebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }
}
