/*
 * A marker interface that declares no methods.
 */
package com.dorvolin.sdk.callback;

public interface WritePermissionCallback {
}
