package com.dorvolin.sdk.util;

import android.content.Context;

/**
 * Looks SDK resources up by name in the app's package, so the SDK needs no R of its own.
 */
public class ResourceUtil {

    public static int getLayoutIdentifier(Context context, String name) {
        // getIdentifier returns 0 when no resource of that name exists, so a caller must check
        // before inflating.
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public static int getIdIdentifier(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
