/*
 * Reads the SYSSWL_APP_ID meta-data entry of this package as text, so a missing key gives the text
 * "null". A package the manager cannot find gives an empty string.
 */
package com.dorvolin.sdk.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Reads the app id from the manifest's SYSSWL_APP_ID meta-data.
 */
public class MetadataHelper {

    public static String getAppId(Context context) {
        try {
            return String.valueOf(context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.get("SYSSWL_APP_ID"));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
