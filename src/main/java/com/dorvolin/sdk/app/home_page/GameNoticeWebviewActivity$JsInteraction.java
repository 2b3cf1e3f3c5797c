package com.dorvolin.sdk.app.home_page;

import android.webkit.JavascriptInterface;

/**
 * The notice page's "bridge": closing it takes the same path as a second back press.
 */
class GameNoticeWebviewActivity$JsInteraction {

    GameNoticeWebviewActivity$JsInteraction(GameNoticeWebviewActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void closeNotice() {
        activity.runOnUiThread(activity::close);
    }

    final GameNoticeWebviewActivity activity;
}
