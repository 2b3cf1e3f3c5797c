/*
 * Collects the fields of a role level report (app id, user, role id, level, time, game_sign and
 * platform), which RoleLevelModel posts in that order.
 */
package com.dorvolin.sdk.app.network.entity.request;

import android.content.Context;

import com.dorvolin.sdk.config.SdkConstants;

public class RoleLevelRequestData extends RequestData {

    public RoleLevelRequestData(Context context, String app_id, String user_id, String role_id, String level, String time,
            String game_sign, String platform) {
        super(context);
        params.put(SdkConstants.PARAM_APP_ID, app_id);
        params.put(SdkConstants.PARAM_USER_ID, user_id);
        params.put("role_id", role_id);
        params.put("level", level);
        params.put(SdkConstants.PARAM_TIME, time);
        params.put("game_sign", game_sign);
        params.put(SdkConstants.PARAM_PLATFORM, platform);
    }
}
