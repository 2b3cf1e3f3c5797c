package com.dorvolin.sdk.app.home_page;

import android.util.Log;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * Share result listener for the gift bag page; only a completed share reports back to the page.
 */
class GiftBagFragment$5 implements PlatformActionListener {

    GiftBagFragment$5(GiftBagFragment fragment) {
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
        // item.
        String url = "javascript:shareCallback(1," + GiftBagFragment.index + ")";
        // Uses the fragment's static WebView, so that view must be loaded when the share
        // completes.
        GiftBagFragment.webView.loadUrl(url);
        Toast.makeText(giftBagFragment.getActivity(), "分享成功", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        Log.e("ssss", "111onError" + throwable);
        throwable.printStackTrace();
    }

    final GiftBagFragment giftBagFragment;
}
