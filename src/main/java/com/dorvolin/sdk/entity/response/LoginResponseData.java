package com.dorvolin.sdk.entity.response;

import com.dorvolin.sdk.app.network.entity.response.ResponseData;

/**
 * The login answer: its data holds token, user_id, user_name, game_url, is_verified and
 * has_notice.
 */
public class LoginResponseData extends ResponseData {

    /**
     * Returns "" when the answer has no game_url.
     */
    public String getGameUrl() {
        return data.optString("game_url");
    }
}
