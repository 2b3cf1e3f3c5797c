/*
 * Tags H5 pay sign answers, so presenters receive type "CheckH5PaySignResponseData".
 */
package com.dorvolin.sdk.app.network.entity.response;

public class CheckH5PaySignResponseData extends ResponseData {
}
