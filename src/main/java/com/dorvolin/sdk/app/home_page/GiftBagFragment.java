package com.dorvolin.sdk.app.home_page;

import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.dorvolin.sdk.config.SdkConstants;

import java.util.HashMap;

/**
 * The gift bag page of the user centre. The page shares an item through the "gift" bridge; the
 * result comes back to the page through ShareListener.
 */
public class GiftBagFragment extends Fragment {

    /**
     * Static, so ShareListener can reach the latest page. Each onCreateView() replaces it.
     */
    static WebView webView;
    /**
     * The index of the item being shared, sent back to the page. A second share made before the
     * first completes overwrites it.
     */
    static int index;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        // The page calls share() under the name "gift".
        webView.addJavascriptInterface(this, "gift");
        webView.loadUrl("https://static.sdkservice.example/sdkh5/page/gift_bag/gift_bag.html?platform=android&token=" + SdkConstants.token);
        return webView;
    }

    /**
     * Bridge calls arrive on a WebView background thread, so the sharing work moves to the UI
     * thread.
     */
    @JavascriptInterface
    public void share(String platformName, int i, String title, String text) {
        getActivity().runOnUiThread(() -> {
            index = i;
            Platform platform = new Platform(platformName);
            platform.setPlatformActionListener(new ShareListener(this));
            Platform.ShareParams params = new Platform.ShareParams();
            params.setTitle(title);
            params.setText(text);
            platform.share(params);
        });
    }

    /**
     * Share result listener for the gift bag page; only a completed share reports back to the page.
     */
    static class ShareListener implements PlatformActionListener {

        ShareListener(GiftBagFragment fragment) {
            this.giftBagFragment = fragment;
        }

        @Override
        public void onCancel(Platform platform, int action) {
            Log.e("ssss", "1112222oncancel");
        }

        @Override
        public void onComplete(Platform platform, int action, HashMap result) {
            Log.e("ssss", "onComplete");
            // Calls the page's shareCallback with success flag 1 and the static index of the shared
            // item. Uses the fragment's static WebView, so that view must be loaded when the share
            // completes.
            GiftBagFragment.webView.loadUrl("javascript:shareCallback(1," + GiftBagFragment.index + ")");
            Toast.makeText(giftBagFragment.getActivity(), "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
            Log.e("ssss", "111onError" + throwable);
            throwable.printStackTrace();
        }

        final GiftBagFragment giftBagFragment;
    }
}
