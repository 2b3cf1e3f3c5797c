/*
 * Binds a RoleLevelRequestData to ROLE_LEVEL_URL with a fresh RoleLevelResponseData. The presenter
 * gets type "RoleLevelResponseData", and executeTask() sends the request.
 */
package com.dorvolin.sdk.app.network.model;

import com.dorvolin.sdk.app.network.entity.request.RoleLevelRequestData;
import com.dorvolin.sdk.app.network.entity.response.RoleLevelResponseData;
import com.dorvolin.sdk.app.network.present.BasePresent;
import com.dorvolin.sdk.config.SdkConstants;

public class RoleLevelModel extends BaseModel {

    public RoleLevelModel(BasePresent present, RoleLevelRequestData request) {
        super(present, SdkConstants.ROLE_LEVEL_URL, request, new RoleLevelResponseData());
    }
}
