/*
 * Sends one form POST per executeTask() call on a new thread and reports the result on the main
 * thread. run() fills the given response's state, msg and data from the JSON reply and passes it
 * on with its simple class name. Any exception becomes an Error whose message is that same name.
 * Subclasses only fix the URL and the response type.
 */
package com.dorvolin.sdk.app.network.model;

import android.os.Handler;
import android.os.Looper;

import com.dorvolin.sdk.app.network.entity.request.RequestData;
import com.dorvolin.sdk.app.network.entity.response.ResponseData;
import com.dorvolin.sdk.app.network.present.BasePresent;
import com.dorvolin.sdk.config.SdkConstants;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

/**
 * Posts a request's form fields on a background thread and hands the parsed answer to the
 * presenter on the main thread. When the system property sdk.server is set (such as
 * "http://127.0.0.1:8080/"), it takes the place of each URL's scheme and host.
 */
public class BaseModel {

    protected final BasePresent present;
    private final String url;
    private final RequestData request;
    private final ResponseData response;

    public BaseModel(BasePresent present, String url, RequestData request, ResponseData response) {
        this.present = present;
        this.url = url;
        this.request = request;
        this.response = response;
        // Links the response to its request, so the presenter can see what was asked.
        response.request = request;
    }

    /**
     * Returns at once. The presenter always hears back later through the main-thread handler,
     * never within this call.
     */
    public void executeTask() {
        new Thread(this::run, "sdk-request").start();
    }

    private void run() {
        Handler main = new Handler(Looper.getMainLooper());
        // The response class's simple name is the routing key: "LoginResponseData" for a login,
        // "ResponseData" for a plain answer.
        String type = response.getClass().getSimpleName();
        try {
            JSONObject answer = new JSONObject(post());
            // optString gives an empty string for a missing field, so state and msg are never
            // null.
            response.state = answer.optString(SdkConstants.PARAM_STATE);
            response.msg = answer.optString(SdkConstants.PARAM_MSG);
            JSONObject data = answer.optJSONObject(SdkConstants.PARAM_DATA);
            response.data = data == null ? new JSONObject() : data;
            main.post(() -> present.onModelSuccesses(response, type));
        } catch (Exception e) {
            main.post(() -> present.onModelFail(new Error(type, e)));
        }
    }

    private String post() throws Exception {
        String target = url;
        String server = System.getProperty("sdk.server");
        if (server != null) {
            target = server + url.substring(url.indexOf('/', url.indexOf("//") + 2) + 1);
        }
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> field : request.params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            // Keys and values are URL-encoded as UTF-8, and a null value is sent as an empty one.
            form.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(field.getValue() == null ? "" : field.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
        connection.setConnectTimeout(SdkConstants.TIMEOUT_MS);
        connection.setReadTimeout(SdkConstants.TIMEOUT_MS);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes("UTF-8"));
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            return body.toString("UTF-8");
        } finally {
            // Disconnects whether or not reading the reply succeeds.
            connection.disconnect();
        }
    }
}
