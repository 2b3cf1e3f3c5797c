/*
 * Binds a VerifyIdCardRequest to VERIFY_ID_CARD_URL with a fresh VerifyIdCardResponseData. The
 * presenter gets type "VerifyIdCardResponseData", and executeTask() sends the request.
 */
package com.dorvolin.sdk.app.network.model;

import com.dorvolin.sdk.app.network.entity.request.VerifyIdCardRequest;
import com.dorvolin.sdk.app.network.entity.response.VerifyIdCardResponseData;
import com.dorvolin.sdk.app.network.present.BasePresent;
import com.dorvolin.sdk.config.SdkConstants;

public class VerifyIdCardModel extends BaseModel {

    public VerifyIdCardModel(BasePresent present, VerifyIdCardRequest request) {
        super(present, SdkConstants.VERIFY_ID_CARD_URL, request, new VerifyIdCardResponseData());
    }
}
