/*
 * On tap, reads the certificate number and phone text fields from the SDK. It builds an ID card
 * verification request with the current session token and runs it through a new model stored on
 * the SDK.
 */
package com.dorvolin.sdk;

import android.view.View;

import com.dorvolin.sdk.config.SdkConstants;
import com.dorvolin.sdk.app.network.entity.request.VerifyIdCardRequest;
import com.dorvolin.sdk.app.network.model.VerifyIdCardModel;

class VerifyIdCardClickListener implements View.OnClickListener {

    VerifyIdCardClickListener(SYSSWLSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onClick(View v) {
        // The field text is copied into sdk.certificateNumber first, and that stored copy is what
        // goes into the request.
        sdk.certificateNumber = sdk.CertificateNumber.getText().toString();
        VerifyIdCardRequest request = new VerifyIdCardRequest(sdk.activity, SdkConstants.token, sdk.phoneNumber.getText().toString(), sdk.certificateNumber);
        sdk.mVerifyIdCardModel = new VerifyIdCardModel(sdk, request);
        sdk.mVerifyIdCardModel.executeTask();
    }

    final SYSSWLSDK sdk;
}
