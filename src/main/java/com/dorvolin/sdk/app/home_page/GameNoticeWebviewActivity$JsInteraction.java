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
        activity.runOnUiThread(() -> {
            activity.finish();
            if (GameNoticeWebviewActivity.mCheckGameNoticeCallback != null)
                GameNoticeWebviewActivity.mCheckGameNoticeCallback.onCheck();
            if (GameNoticeWebviewActivity.mCheckGameNoticeCallback2 != null)
                GameNoticeWebviewActivity.mCheckGameNoticeCallback2.onCheck();
        });
    }

    final GameNoticeWebviewActivity activity;
}
