/*
 * Reads the first line of the bundled asset sysswl_channel, trimmed, as the channel id. An
 * IOException is logged and gives an empty string.
 */
package com.dorvolin.sdk.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads the channel id that the build writes into assets/sysswl_channel.
 */
public class AssetsUtil {

    public static String getChannelId(Context context) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("sysswl_channel"), "UTF-8"))) {
            return reader.readLine().trim();
        } catch (IOException e) {
            SdkLog.info("no channel id: " + e);
            return "";
        }
    }
}
