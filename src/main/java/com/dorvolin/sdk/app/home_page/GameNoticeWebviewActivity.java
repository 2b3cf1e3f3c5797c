package com.dorvolin.sdk.app.home_page;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.dorvolin.sdk.config.SdkConstants;
import com.dorvolin.sdk.callback.CheckGameNoticeCallback;
import com.dorvolin.sdk.util.ResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the game notice page in a WebView and runs the registered callbacks once the user leaves
 * it.
 */
public class GameNoticeWebviewActivity extends Activity
{

    public GameNoticeWebviewActivity()
    {
        map = new HashMap();
        queryString = "";
        firstTime = 0L;
    }

    /**
     * Both setters store in statics, so the last registered callback wins and stays held after the
     * page closes.
     */
    public static void GameNoticeWebviewOnClinet(CheckGameNoticeCallback checkgamenoticecallback)
    {
        mCheckGameNoticeCallback = checkgamenoticecallback;
    }

    public static void GameNoticeWebviewOnClinet2(CheckGameNoticeCallback checkgamenoticecallback)
    {
        mCheckGameNoticeCallback2 = checkgamenoticecallback;
    }

    private void init()
    {
        webView.getSettings().setJavaScriptEnabled(true);
        // The current token is added unescaped, so it must be URL-safe; an empty token still loads
        // the page.
        webView.loadUrl((new StringBuilder()).append("https://static.sdkservice.example/sdkh5/page/game_notice/game_notice.html?platform=android&token=").append(SdkConstants.token).append("&version=1.0.0").toString());
        // The page calls back into Java through the "bridge" object, so JavaScript must stay
        // enabled.
        webView.addJavascriptInterface(new GameNoticeWebviewActivity$JsInteraction(this), "bridge");
        webView.setWebChromeClient(new GameNoticeWebviewActivity$1(this));
    }

    /**
     * Turns a flat JSON object into "k=v&k=v" ordered by the comparator, such as {"b":"2","a":"1"}
     * to "a=1&b=2" for key order.
     */
    public String jsonToString(String s)
    {
        // Resets shared state first, so a parse failure returns an empty string rather than the
        // last result.
        map.clear();
        queryString = "";
        try
        {
            JSONObject jsonobject = new JSONObject(s);
            Iterator iterator = jsonobject.keys();
            s = "";
            while(iterator.hasNext()) 
            {
                s = (new StringBuilder()).append("").append(iterator.next()).toString();
                // getString throws on a missing key, but every key here comes from the object
                // itself.
                String s1 = jsonobject.getString(s);
                map.put(s, s1);
            }
            List list = new ArrayList(map.entrySet());
            Collections.sort(list, new GameNoticeWebviewActivity$2(this));
            Iterator iterator1 = list.iterator();
            while(iterator1.hasNext()) 
            {
                java.util.Map.Entry entry = (java.util.Map.Entry)iterator1.next();
                System.out.println((String)entry.getKey() + ":" + (String)entry.getValue());
                queryString = (new StringBuilder()).append(queryString).append((String)entry.getKey()).append("=").append((String)entry.getValue()).append("&").toString();
            }
            // drop the trailing "&"
            if(queryString.length() > 0)
                queryString = queryString.substring(0, queryString.length() - 1);
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
        return queryString;
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Feature 1 removes the title bar; it must come before setContentView.
        requestWindowFeature(1);
        setContentView(ResourceUtil.getLayoutIdentifier(this, "game_notice_webview"));
        webView = (WebView)findViewById(ResourceUtil.getIdIdentifier(this, "game_notice_wv"));
        pg1 = (ProgressBar)findViewById(ResourceUtil.getIdIdentifier(this, "progressbar1"));
        init();
    }

    @Override
    public boolean onKeyUp(int i, KeyEvent keyevent)
    {
        boolean flag;
        switch(i)
        {
        // Key code 4 is the back key.
        case 4:
            {
                long l = System.currentTimeMillis();
                // first back press only warns; a second one within 2 seconds closes the page
                if(l - firstTime > 2000L)
                {
                    Toast.makeText(this, "\u518D\u6309\u4E00\u6B21\u8FD4\u56DE", 0).show();
                    firstTime = l;
                    flag = true;
                    break;
                }
                close();
            }
            // falls through
        default:
            flag = super.onKeyUp(i, keyevent);
            break;
        }
        return flag;
    }

    // The page finishes first and then both callbacks run, each only if registered.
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
    ProgressBar pg1;
    private String queryString;
    private WebView webView;
    private Map map;
    private long firstTime;

}
