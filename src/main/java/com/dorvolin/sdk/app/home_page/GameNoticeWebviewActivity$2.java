package com.dorvolin.sdk.app.home_page;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders map entries by key, for jsonToString.
 */
class GameNoticeWebviewActivity$2 implements Comparator {

    GameNoticeWebviewActivity$2(GameNoticeWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object a, Object b) {
        return ((String) ((Map.Entry) a).getKey()).compareTo((String) ((Map.Entry) b).getKey());
    }

    final GameNoticeWebviewActivity activity;
}
