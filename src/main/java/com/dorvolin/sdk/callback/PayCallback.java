/*
 * SYSSWLPayActivity reports each order here as success, error with a message, or cancel.
 */
package com.dorvolin.sdk.callback;

import com.dorvolin.sdk.entity.Error;

public interface PayCallback {

    void onSuccess();
    void onError(Error error);
    void onCancel();
}
