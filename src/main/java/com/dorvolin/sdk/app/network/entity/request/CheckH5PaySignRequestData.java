/*
 * Collects the fields of an H5 pay signature check: the order, role level, time, sign and app id.
 * CheckH5PaySignModel posts them.
 */
package com.dorvolin.sdk.app.network.entity.request;

import android.content.Context;

import com.dorvolin.sdk.config.SdkConstants;

public class CheckH5PaySignRequestData extends RequestData {

    /**
     * Fields are posted in the order they are put here, because the map keeps insertion order.
     * BaseModel sends a null argument as an empty value.
     */
    public CheckH5PaySignRequestData(Context context, String user_id, String game_role_id, String game_role_name, String game_role_level,
            String cp_trade_sn, String money, String money_type, String goods_id, String goods_name, String goods_desc, String server,
            String time, String sign, String app_id) {
        super(context);
        params.put(SdkConstants.PARAM_USER_ID, user_id);
        params.put(SdkConstants.PARAM_GAME_ROLE_ID, game_role_id);
        params.put(SdkConstants.PARAM_GAME_ROLE_NAME, game_role_name);
        params.put("game_role_level", game_role_level);
        params.put(SdkConstants.PARAM_CP_TRADE_SN, cp_trade_sn);
        params.put(SdkConstants.PARAM_MONEY, money);
        params.put(SdkConstants.PARAM_MONEY_TYPE, money_type);
        params.put(SdkConstants.PARAM_GOODS_ID, goods_id);
        params.put(SdkConstants.PARAM_GOODS_NAME, goods_name);
        params.put(SdkConstants.PARAM_GOODS_DESC, goods_desc);
        params.put(SdkConstants.PARAM_SERVER, server);
        params.put(SdkConstants.PARAM_TIME, time);
        params.put("sign", sign);
        params.put(SdkConstants.PARAM_APP_ID, app_id);
    }
}
