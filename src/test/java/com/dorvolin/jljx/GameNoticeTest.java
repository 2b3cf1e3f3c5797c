/*
 * Robolectric tests of the notice page that opens after login as "reader". The game WebView stays
 * unloaded while the page is open and gets its URL only once the page closes, either by two back
 * presses or through the page's "bridge" object. The last test checks jsonToString on its own.
 */
package com.dorvolin.jljx;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.dorvolin.sdk.app.home_page.GameNoticeWebviewActivity;
import com.dorvolin.sdk.config.SdkConstants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

public class GameNoticeTest extends Host {

    private GameNoticeWebviewActivity notice;

    /**
     * Logs in, builds the activity that login started, and returns its WebView's shadow for the
     * test to drive.
     */
    private ShadowWebView openNotice() throws Exception {
        launchAndLogin("reader");
        assertNull("the game waits for the notice", game().getLastLoadedUrl());
        notice = Robolectric.buildActivity(GameNoticeWebviewActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        return shadowOf((WebView) notice.findViewById(R.id.game_notice_wv));
    }

    @Test
    public void backTwiceClosesTheNoticeAndLoadsTheGame() throws Exception {
        ShadowWebView page = openNotice();
        // The token sits between two & separators, so it is neither the first nor the last query
        // field.
        assertTrue(page.getLastLoadedUrl().contains("&token=" + SdkConstants.token + "&"));
        View progress = notice.findViewById(R.id.progressbar1);
        // Robolectric's WebView loads nothing, so progress is fed to the chrome client by hand;
        // 100 hides the bar.
        page.getWebChromeClient().onProgressChanged(null, 100);
        assertEquals(View.GONE, progress.getVisibility());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        // The first back press only warns with a toast; the activity stays and the game still has
        // no URL.
        notice.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次返回", ShadowToast.getTextOfLatestToast());
        assertFalse(notice.isFinishing());
        assertNull(game().getLastLoadedUrl());
        notice.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        assertTrue(notice.isFinishing());
        assertTrue(game().getLastLoadedUrl().contains("user_id=10003"));
    }

    @Test
    public void pageBridgeClosesTheNotice() throws Exception {
        call(openNotice().getJavascriptInterface("bridge"), "closeNotice");
        assertTrue(notice.isFinishing());
        assertTrue(game().getLastLoadedUrl().contains("user_id=10003"));
    }

    @Test
    public void jsonToStringSortsKeys() {
        GameNoticeWebviewActivity page = new GameNoticeWebviewActivity();
        // Keys come out sorted and joined as key=value with &; text that is not JSON gives an
        // empty string.
        assertEquals("a=1&b=2", page.jsonToString("{\"b\":\"2\",\"a\":\"1\"}"));
        assertEquals("", page.jsonToString("not json"));
    }
}
