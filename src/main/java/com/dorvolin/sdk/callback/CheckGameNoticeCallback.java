/*
 * A callback with a single no-argument method and no result.
 */
package com.dorvolin.sdk.callback;

public interface CheckGameNoticeCallback {

    void onCheck();
}
