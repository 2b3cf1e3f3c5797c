/*
 * On tap, reads the certificate number and phone fields again and sends a fresh ID card
 * verification request. The request carries the current session token and runs through a new model
 * stored on the SDK.
 */
package com.dorvolin.sdk;

import android.view.View;

import com.dorvolin.sdk.config.SdkConstants;
import com.dorvolin.sdk.app.network.entity.request.VerifyIdCardRequest;
import com.dorvolin.sdk.app.network.model.VerifyIdCardModel;

class VerifyIdCardRetryClickListener implements View.OnClickListener {

    VerifyIdCardRetryClickListener(SYSSWLSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onClick(View v) {
        sdk.certificateNumber = sdk.CertificateNumber.getText().toString();
        VerifyIdCardRequest request = new VerifyIdCardRequest(sdk.activity, SdkConstants.token, sdk.phoneNumber.getText().toString(), sdk.certificateNumber);
        // Each tap replaces sdk.mVerifyIdCardModel with a new model, so the SDK keeps a reference
        // only to the latest attempt.
        sdk.mVerifyIdCardModel = new VerifyIdCardModel(sdk, request);
        sdk.mVerifyIdCardModel.executeTask();
    }

    final SYSSWLSDK sdk;
}
