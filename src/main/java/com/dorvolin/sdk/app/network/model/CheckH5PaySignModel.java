/*
 * Binds a CheckH5PaySignRequestData to H5_PAY_SIGN_CHECK_URL with a fresh
 * CheckH5PaySignResponseData. The presenter gets type "CheckH5PaySignResponseData", and
 * executeTask() sends the request.
 */
package com.dorvolin.sdk.app.network.model;

import com.dorvolin.sdk.app.network.entity.request.CheckH5PaySignRequestData;
import com.dorvolin.sdk.app.network.entity.response.CheckH5PaySignResponseData;
import com.dorvolin.sdk.app.network.present.BasePresent;
import com.dorvolin.sdk.config.SdkConstants;

public class CheckH5PaySignModel extends BaseModel {

    public CheckH5PaySignModel(BasePresent present, CheckH5PaySignRequestData request) {
        super(present, SdkConstants.H5_PAY_SIGN_CHECK_URL, request, new CheckH5PaySignResponseData());
    }
}
