package com.dorvolin.sdk.app.network.entity.response;

import com.dorvolin.sdk.app.network.entity.request.RequestData;

import org.json.JSONObject;

/**
 * A server answer {"state","msg","data"}; data is an empty object when the server sends none.
 */
public class ResponseData {

    /**
     * Compared with "1" for success. BaseModel fills it with optString, so a missing key gives "",
     * not null.
     */
    public String state;
    public String msg;
    public JSONObject data;
    /** The request this answers. */
    public RequestData request;

    public String getStates() {
        return state;
    }

    public String getMsg() {
        return msg;
    }
}
