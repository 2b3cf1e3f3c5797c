/*
 * Tags role level answers, so presenters receive type "RoleLevelResponseData".
 */
package com.dorvolin.sdk.app.network.entity.response;

public class RoleLevelResponseData extends ResponseData {
}
