/*
 * Sends the created-role fields unchanged. RoleOnlineModel posts them to ROLE_ONLINE_URL, so only
 * the target and the response type differ.
 */
package com.dorvolin.sdk.app.network.entity.request;

import android.content.Context;

/** The same fields as a created role. */
public class RoleOnlineRequestData extends CreateRoleRequestData {

    public RoleOnlineRequestData(Context context, String app_channel, String app_id, String user_id, String role_id, String time,
            String game_sign, String platform) {
        super(context, app_channel, app_id, user_id, role_id, time, game_sign, platform);
    }
}
