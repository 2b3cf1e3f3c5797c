/*
 * Tags role online answers, so presenters receive type "RoleOnlineResponseData".
 */
package com.dorvolin.sdk.app.network.entity.response;

public class RoleOnlineResponseData extends ResponseData {
}
