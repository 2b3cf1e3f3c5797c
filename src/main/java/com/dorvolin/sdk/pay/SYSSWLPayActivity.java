/*
 * Carries an order from the game to the server. launchForPay() stores the callback statically and
 * puts the fields in the intent, and onCreate() posts them with the session token and app id while
 * showing a spinner. Whichever comes first (the answer, a failure or the back key) finishes the
 * activity and makes the matching callback call. isFinishing() then drops any answer that comes
 * later.
 */
package com.dorvolin.sdk.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import com.dorvolin.sdk.app.network.entity.request.RequestData;
import com.dorvolin.sdk.app.network.entity.response.ResponseData;
import com.dorvolin.sdk.app.network.model.BaseModel;
import com.dorvolin.sdk.app.network.present.BasePresent;
import com.dorvolin.sdk.callback.PayCallback;
import com.dorvolin.sdk.config.SdkConstants;
import com.dorvolin.sdk.util.MetadataHelper;

/**
 * Posts the order to PAY_ORDER_URL with the session token, reports the answer to the pay callback
 * and finishes; back before the answer cancels.
 */
public class SYSSWLPayActivity extends Activity implements BasePresent {

    /**
     * Names the intent extras and the form fields. launchForPay() pairs them by index with its
     * values, so both lists must stay in the same order.
     */
    private static final String[] ORDER_KEYS = {SdkConstants.PARAM_USER_ID, SdkConstants.PARAM_GAME_ROLE_ID,
            SdkConstants.PARAM_GAME_ROLE_NAME, SdkConstants.PARAM_CP_TRADE_SN, SdkConstants.PARAM_MONEY, SdkConstants.PARAM_MONEY_TYPE,
            SdkConstants.PARAM_GOODS_ID, SdkConstants.PARAM_GOODS_NAME, SdkConstants.PARAM_GOODS_DESC, SdkConstants.PARAM_SERVER};

    /**
     * Static, so a second launch replaces the listener of one that is still pending.
     */
    private static PayCallback payCallback;

    public static void launchForPay(Context context, String user_id, String game_role_id, String game_role_name, String cp_trade_cn,
            String money, String money_type, String goods_id, String goods_name, String goods_desc, String server, PayCallback callback) {
        payCallback = callback;
        String[] values = {user_id, game_role_id, game_role_name, cp_trade_cn, money, money_type, goods_id, goods_name, goods_desc, server};
        // NEW_TASK lets a non-activity context, such as an application context, start it.
        Intent intent = new Intent(context, SYSSWLPayActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        for (int i = 0; i < ORDER_KEYS.length; i++) {
            intent.putExtra(ORDER_KEYS[i], values[i]);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ProgressBar(this));
        RequestData request = new RequestData(this);
        for (String key : ORDER_KEYS) {
            request.params.put(key, getIntent().getStringExtra(key));
        }
        // Uses the session token stored at login.
        request.params.put(SdkConstants.PARAM_TOKEN, SdkConstants.token);
        request.params.put(SdkConstants.PARAM_APP_ID, MetadataHelper.getAppId(this));
        new BaseModel(this, SdkConstants.PAY_ORDER_URL, request, new ResponseData()).executeTask();
    }

    @Override
    public void onBackPressed() {
        finish();
        payCallback.onCancel();
    }

    @Override
    public void onModelSuccesses(ResponseData data, String type) {
        if (isFinishing()) {
            return;
        }
        finish();
        // State "1" is success. Any other state is an error carrying the server's message.
        if ("1".equals(data.getStates())) {
            payCallback.onSuccess();
        } else {
            payCallback.onError(new com.dorvolin.sdk.entity.Error(SdkConstants.ERROR_CODE_OTHER, data.getMsg()));
        }
    }

    @Override
    public void onModelFail(Error error) {
        if (isFinishing()) {
            return;
        }
        finish();
        payCallback.onError(new com.dorvolin.sdk.entity.Error(SdkConstants.ERROR_CODE_OTHER, String.valueOf(error.getCause())));
    }
}
