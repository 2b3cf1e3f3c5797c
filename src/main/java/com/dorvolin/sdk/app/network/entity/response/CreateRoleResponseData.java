/*
 * Tags created-role answers, so presenters receive type "CreateRoleResponseData".
 */
package com.dorvolin.sdk.app.network.entity.response;

public class CreateRoleResponseData extends ResponseData {
}
