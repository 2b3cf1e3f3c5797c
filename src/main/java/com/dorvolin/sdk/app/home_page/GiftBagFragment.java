package com.dorvolin.sdk.app.home_page;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import cn.sharesdk.framework.Platform;

import com.dorvolin.sdk.config.SdkConstants;

/**
 * The gift bag page of the user centre. The page shares an item through the "gift" bridge; the
 * result comes back to the page through GiftBagFragment$5.
 */
public class GiftBagFragment extends Fragment {

    static WebView webView;
    static int index;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, "gift");
        webView.loadUrl("https://static.sdkservice.example/sdkh5/page/gift_bag/gift_bag.html?platform=android&token=" + SdkConstants.token);
        return webView;
    }

    @JavascriptInterface
    public void share(String platformName, int i, String title, String text) {
        getActivity().runOnUiThread(() -> {
            index = i;
            Platform platform = new Platform(platformName);
            platform.setPlatformActionListener(new GiftBagFragment$5(this));
            Platform.ShareParams params = new Platform.ShareParams();
            params.setTitle(title);
            params.setText(text);
            platform.share(params);
        });
    }
}
