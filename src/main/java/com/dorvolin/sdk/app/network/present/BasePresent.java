package com.dorvolin.sdk.app.network.present;

import android.view.View;

import com.dorvolin.sdk.app.network.entity.response.ResponseData;

/**
 * Receives a model's answer on the main thread; the view hooks are no-ops unless overridden.
 */
public interface BasePresent {

    /**
     * A presenter needs only the two result methods below; these defaults make the other hooks
     * optional.
     */
    default void attachView(View v) {
    }

    default void detachView() {
    }

    default boolean isViewAttached() {
        return false;
    }

    default void cancelTask(int taskType) {
    }

    default void onModelSuccess(ResponseData data) {
    }

    /** type is the simple class name of data's class. */
    void onModelSuccesses(ResponseData data, String type);

    /** error's message is the simple class name of the response the request was for. */
    void onModelFail(Error error);
}
