/*
 * Shows the game notice web page in a WebView with no title bar, puts a "bridge" object in its
 * script, and drives a progress bar from the load progress. The page can close by a script call to
 * closeNotice or by a second back press within two seconds. Either way, close finishes the
 * activity and then fires whichever of the two static callbacks are set. Those callbacks are
 * static, so they must be registered through the static setters before the page closes, and they
 * outlive any one activity instance. jsonToString is a separate helper that flattens a JSON object
 * into a key-sorted query string.
 */
package com.dorvolin.sdk.app.home_page;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.dorvolin.sdk.config.SdkConstants;
import com.dorvolin.sdk.callback.CheckGameNoticeCallback;
import com.dorvolin.sdk.util.ResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GameNoticeWebviewActivity extends Activity
{

    /**
     * firstTime starts at 0, so the first back press always counts as a first press: the current
     * time minus 0 is far above 2000 ms.
     */
    public GameNoticeWebviewActivity()
    {
        map = new HashMap();
        queryString = "";
        firstTime = 0L;
    }

    /**
     * Stores the first close callback in a static field, so every instance shares it and it stays
     * until replaced; passing null turns it off, since close checks for null.
     */
    public static void GameNoticeWebviewOnClinet(CheckGameNoticeCallback callback)
    {
        mCheckGameNoticeCallback = callback;
    }

    /**
     * Second, independent close callback slot; close fires it after the first one.
     */
    public static void GameNoticeWebviewOnClinet2(CheckGameNoticeCallback callback)
    {
        mCheckGameNoticeCallback2 = callback;
    }

    private void init()
    {
        webView.getSettings().setJavaScriptEnabled(true);
        // The page address carries the current SdkConstants.token as a query parameter, so the
        // token must be set before this activity is created.
        webView.loadUrl("https://static.sdkservice.example/sdkh5/page/game_notice/game_notice.html?platform=android&token=" + SdkConstants.token + "&version=1.0.0");
        // Registered under the name "bridge", so page script reaches the object's methods as
        // bridge.closeNotice().
        webView.addJavascriptInterface(new JsInteraction(this), "bridge");
        webView.setWebChromeClient(new NoticeProgressClient(this));
    }

    /**
     * Resets the map and the result, copies each top-level JSON field into the map as a string,
     * sorts the entries by key and joins them as key=value pairs with "&". Example:
     * {"b":"2","a":"1"} gives "a=1&b=2". If the JSON cannot be parsed, the stack trace is printed
     * and "" is returned, because queryString was cleared before the try.
     */
    public String jsonToString(String json)
    {
        map.clear();
        queryString = "";
        try
        {
            JSONObject jsonObject = new JSONObject(json);
            Iterator keys = jsonObject.keys();
            while(keys.hasNext()) 
            {
                // Prefixing "" turns the iterator's Object into a String key, which the comparator
                // later relies on.
                String key = "" + keys.next();
                map.put(key, jsonObject.getString(key));
            }
            List list = new ArrayList(map.entrySet());
            // Sorting fixes the output order, since neither JSONObject key order nor HashMap order
            // is guaranteed.
            Collections.sort(list, new EntryKeyComparator(this));
            Iterator entries = list.iterator();
            while(entries.hasNext()) 
            {
                Map.Entry entry = (Map.Entry)entries.next();
                System.out.println(entry.getKey() + ":" + entry.getValue());
                queryString = queryString + entry.getKey() + "=" + entry.getValue() + "&";
            }
            // drop the trailing "&"
            if(queryString.length() > 0)
                queryString = queryString.substring(0, queryString.length() - 1);
        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }
        return queryString;
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // It must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout and view ids are resolved through ResourceUtil from these names, so resources
        // with these names must be present.
        setContentView(ResourceUtil.getLayoutIdentifier(this, "game_notice_webview"));
        webView = findViewById(ResourceUtil.getIdIdentifier(this, "game_notice_wv"));
        progressBar = findViewById(ResourceUtil.getIdIdentifier(this, "progressbar1"));
        // init runs last because it uses webView, and the chrome client it installs reads
        // progressBar.
        init();
    }

    /**
     * Only the back key gets special handling. After close() the back case falls into default, so
     * super.onKeyUp still runs and its result is returned. Example: presses at t=5000 and t=6500
     * are 1500 ms apart, at most 2000, so the second press closes. A second press at t=7500 would
     * instead warn again and reset firstTime.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        boolean handled;
        switch(keyCode)
        {
        case KeyEvent.KEYCODE_BACK:
            {
                long now = System.currentTimeMillis();
                // first back press only warns; a second one within 2 seconds closes the page
                if(now - firstTime > 2000L)
                {
                    Toast.makeText(this, "\u518D\u6309\u4E00\u6B21\u8FD4\u56DE", Toast.LENGTH_SHORT).show();
                    firstTime = now;
                    handled = true;
                    break;
                }
                close();
            }
            // falls through
        default:
            handled = super.onKeyUp(keyCode, event);
            break;
        }
        return handled;
    }

    /**
     * finish() is requested first, then each callback that is set is called, the first before the
     * second. They run on the caller's thread, which is the UI thread from both onKeyUp and the
     * bridge.
     */
    void close()
    {
        finish();
        if(mCheckGameNoticeCallback != null)
            mCheckGameNoticeCallback.onCheck();
        if(mCheckGameNoticeCallback2 != null)
            mCheckGameNoticeCallback2.onCheck();
    }

    static CheckGameNoticeCallback mCheckGameNoticeCallback;
    static CheckGameNoticeCallback mCheckGameNoticeCallback2;
    ProgressBar progressBar;
    private String queryString;
    private WebView webView;
    /**
     * Raw map of String keys to String values, reused and cleared on every jsonToString call.
     */
    private Map map;
    private long firstTime;

    /**
     * Moves the notice page's progress bar with the load and hides it once the page is in.
     */
    static class NoticeProgressClient extends WebChromeClient {

        NoticeProgressClient(GameNoticeWebviewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // 100 means the load is complete, so the bar is hidden; any other value shows it
            // again, which also covers a reload after completion.
            if (newProgress == 100) {
                activity.progressBar.setVisibility(View.GONE);
            } else {
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.progressBar.setProgress(newProgress);
            }
        }

        final GameNoticeWebviewActivity activity;
    }

    /**
     * Orders map entries by key, for jsonToString.
     */
    static class EntryKeyComparator implements Comparator {

        EntryKeyComparator(GameNoticeWebviewActivity activity) {
            this.activity = activity;
        }

        @Override
        public int compare(Object a, Object b) {
            // The String casts hold for jsonToString's map because its keys are built by string
            // concatenation.
            return ((String) ((Map.Entry) a).getKey()).compareTo((String) ((Map.Entry) b).getKey());
        }

        final GameNoticeWebviewActivity activity;
    }

    /**
     * The notice page's "bridge": closing it takes the same path as a second back press.
     */
    static class JsInteraction {

        JsInteraction(GameNoticeWebviewActivity activity) {
            this.activity = activity;
        }

        @JavascriptInterface
        public void closeNotice() {
            // Script calls arrive on a WebView background thread, so close, which finishes the
            // activity, is posted to the UI thread.
            activity.runOnUiThread(activity::close);
        }

        final GameNoticeWebviewActivity activity;
    }
}
