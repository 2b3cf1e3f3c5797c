/*
 * Collects the real-name check fields: the session token, the phone number, and the certificate
 * number under id_card. VerifyIdCardModel posts them.
 */
package com.dorvolin.sdk.app.network.entity.request;

import android.app.Activity;

import com.dorvolin.sdk.config.SdkConstants;

public class VerifyIdCardRequest extends RequestData {

    public VerifyIdCardRequest(Activity activity, String token, String phone, String certificateNumber) {
        super(activity);
        params.put(SdkConstants.PARAM_TOKEN, token);
        params.put(SdkConstants.PARAM_PHONE, phone);
        params.put("id_card", certificateNumber);
    }
}
