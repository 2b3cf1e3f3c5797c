/*
 * Starts payment when its view is tapped. It removes the floating view, logs the calling thread
 * and each order field held on the SDK instance, then opens the pay activity with those fields and
 * the SDK's callback.
 */
package com.dorvolin.sdk;

import android.view.View;

import com.dorvolin.sdk.pay.SYSSWLPayActivity;
import com.dorvolin.sdk.util.SdkLog;

class PayClickListener implements View.OnClickListener {

    PayClickListener(SYSSWLSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onClick(View v) {
        sdk.floatWindowManager.removeView(sdk.view);
        SdkLog.debug("pay() is called in the thread : " + Thread.currentThread().getId());
        SdkLog.debug("user_id = " + sdk.user_id + ", game_role_id = " + sdk.game_role_id + ", game_role_name = " + sdk.game_role_name + ", cp_trade_cn = " + sdk.cp_trade_cn + ", money = " + sdk.money + ", money_type = " + sdk.money_type + ", goods_id = " + sdk.goods_id + ", goods_name = " + sdk.goods_name + ", goods_desc = " + sdk.goods_desc + ", server = " + sdk.server);
        // The SDK fields are read at click time, not when the listener was built. The arguments
        // are positional, so their order must match the parameter list of launchForPay.
        SYSSWLPayActivity.launchForPay(sdk.context, sdk.user_id, sdk.game_role_id, sdk.game_role_name, sdk.cp_trade_cn, sdk.money, sdk.money_type, sdk.goods_id, sdk.goods_name, sdk.goods_desc, sdk.server, sdk.callback);
    }

    final SYSSWLSDK sdk;
}
