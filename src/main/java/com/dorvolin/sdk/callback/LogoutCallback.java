/*
 * HomePageActivity calls onSuccess after clearing the session and closing itself.
 */
package com.dorvolin.sdk.callback;

import com.dorvolin.sdk.entity.Error;

public interface LogoutCallback {

    void onSuccess();
    void onError(Error error);
}
