/*
 * The SDK's own error, a numeric code with a message, distinct from java.lang.Error.
 */
package com.dorvolin.sdk.entity;

public class Error {

    public final int code;
    public final String msg;

    public Error(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
