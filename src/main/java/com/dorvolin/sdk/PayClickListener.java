package com.dorvolin.sdk;

import android.view.View;

import com.dorvolin.sdk.pay.SYSSWLPayActivity;
import com.dorvolin.sdk.util.SdkLog;

/**
 * Hides the overlay and starts the pay activity with the order fields already stored on the sdk
 * object.
 */
class PayClickListener implements View.OnClickListener {

    PayClickListener(SYSSWLSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onClick(View v) {
        sdk.floatWindowManager.removeView(sdk.view);
        SdkLog.debug("pay() is called in the thread : " + Thread.currentThread().getId());
        SdkLog.debug((new StringBuilder()).append("user_id = ").append(sdk.user_id).append(", game_role_id = ").append(sdk.game_role_id).append(", game_role_name = ").append(sdk.game_role_name).append(", cp_trade_cn = ").append(sdk.cp_trade_cn).append(", money = ").append(sdk.money).append(", money_type = ").append(sdk.money_type).append(", goods_id = ").append(sdk.goods_id).append(", goods_name = ").append(sdk.goods_name).append(", goods_desc = ").append(sdk.goods_desc).append(", server = ").append(sdk.server).toString());
        // Every order field and the result callback are read from the sdk object at click time, so
        // they must be set before this view is shown.
        SYSSWLPayActivity.launchForPay(sdk.context, sdk.user_id, sdk.game_role_id, sdk.game_role_name, sdk.cp_trade_cn, sdk.money, sdk.money_type, sdk.goods_id, sdk.goods_name, sdk.goods_desc, sdk.server, sdk.callback);
    }

    final SYSSWLSDK sdk;
}
