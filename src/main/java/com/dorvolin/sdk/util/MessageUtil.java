package com.dorvolin.sdk.util;

import android.content.Context;

/**
 * No analytics service is rebuilt here: an event is only recorded in the SDK log.
 */
public class MessageUtil {

    /**
     * Only the event text is logged, at info level under the SDK tag.
     */
    public static void sendEvent(Context context, String event) {
        SdkLog.info("event: " + event);
    }
}
