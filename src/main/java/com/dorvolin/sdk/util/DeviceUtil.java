/*
 * Gives the app's label from its application info as plain text.
 */
package com.dorvolin.sdk.util;

import android.content.Context;

public class DeviceUtil {

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
