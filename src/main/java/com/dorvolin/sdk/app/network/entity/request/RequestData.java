package com.dorvolin.sdk.app.network.entity.request;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The form fields that a model posts.
 */
public class RequestData {

    /**
     * Insertion-ordered, so the posted form lists the fields in the order they were put.
     */
    public final Map<String, String> params = new LinkedHashMap<>();

    public RequestData(Context context) {
    }
}
