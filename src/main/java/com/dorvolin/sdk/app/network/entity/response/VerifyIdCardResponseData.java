/*
 * Tags real-name answers, which SYSSWLSDK matches as "VerifyIdCardResponseData".
 */
package com.dorvolin.sdk.app.network.entity.response;

public class VerifyIdCardResponseData extends ResponseData {
}
