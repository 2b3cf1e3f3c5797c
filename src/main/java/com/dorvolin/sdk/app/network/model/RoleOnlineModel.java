/*
 * Binds a RoleOnlineRequestData to ROLE_ONLINE_URL with a fresh RoleOnlineResponseData. The
 * presenter gets type "RoleOnlineResponseData", and executeTask() sends the request.
 */
package com.dorvolin.sdk.app.network.model;

import com.dorvolin.sdk.app.network.entity.request.RoleOnlineRequestData;
import com.dorvolin.sdk.app.network.entity.response.RoleOnlineResponseData;
import com.dorvolin.sdk.app.network.present.BasePresent;
import com.dorvolin.sdk.config.SdkConstants;

public class RoleOnlineModel extends BaseModel {

    public RoleOnlineModel(BasePresent present, RoleOnlineRequestData request) {
        super(present, SdkConstants.ROLE_ONLINE_URL, request, new RoleOnlineResponseData());
    }
}
