package com.dorvolin.sdk.app.home_page;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Moves the notice page's progress bar with the load and hides it once the page is in.
 */
class GameNoticeWebviewActivity$1 extends WebChromeClient {

    GameNoticeWebviewActivity$1(GameNoticeWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            activity.pg1.setVisibility(View.GONE);
        } else {
            activity.pg1.setVisibility(View.VISIBLE);
            activity.pg1.setProgress(newProgress);
        }
    }

    final GameNoticeWebviewActivity activity;
}
