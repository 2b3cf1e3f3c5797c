/*
 * Binds a CreateRoleRequestData to CREATE_ROLE_URL with a fresh CreateRoleResponseData. The
 * presenter gets type "CreateRoleResponseData", and executeTask() sends the request.
 */
package com.dorvolin.sdk.app.network.model;

import com.dorvolin.sdk.app.network.entity.request.CreateRoleRequestData;
import com.dorvolin.sdk.app.network.entity.response.CreateRoleResponseData;
import com.dorvolin.sdk.app.network.present.BasePresent;
import com.dorvolin.sdk.config.SdkConstants;

public class CreateRoleModel extends BaseModel {

    public CreateRoleModel(BasePresent present, CreateRoleRequestData request) {
        super(present, SdkConstants.CREATE_ROLE_URL, request, new CreateRoleResponseData());
    }
}
