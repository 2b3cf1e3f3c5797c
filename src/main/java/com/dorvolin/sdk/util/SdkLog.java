/*
 * Sends info and debug messages to the Android log under one tag.
 */
package com.dorvolin.sdk.util;

import android.util.Log;

public class SdkLog {

    private static final String TAG = "SYSSWLSDK";

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }
}
