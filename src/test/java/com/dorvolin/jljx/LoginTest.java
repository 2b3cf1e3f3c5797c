/*
 * Robolectric tests of the login dialog. They cover a good login loading the game, an empty field
 * refused before any request, a wrong password answered by the server, and the login notice shown
 * once per process through the static flag noticeDismissed. They also cover logout from the user
 * centre, which clears the token and shows a fresh dialog.
 */
package com.dorvolin.jljx;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;

import com.dorvolin.sdk.SYSSWLSDK;
import com.dorvolin.sdk.app.home_page.HomePageActivity;
import com.dorvolin.sdk.config.SdkConstants;
import com.dorvolin.sdk.core.login.LoginFlowHelper;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends Host {

    @Test
    public void rightPasswordLoadsTheGame() throws Exception {
        launchAndLogin("player");
        String url = game().getLastLoadedUrl();
        // The game URL is the server's game_url with the user id and the token the SDK keeps in
        // SdkConstants.token.
        assertEquals("https://h5.jljx.example/index.html?user_id=10001&token=" + SdkConstants.token, url);
        // The debug panel's text field echoes the loaded URL.
        assertEquals(url, text(activity.findViewById(R.id.show), R.id.show_et));
        assertFalse(SYSSWLSDK.mLoginDialog.isShowing());
        assertFalse("verified user sees no real-name check", shown(sdk.view));
        // The splash image stays until the WebViewClient reports the page finished, which the test
        // calls by hand since Robolectric loads no page.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv).getVisibility());
        game().getWebViewClient().onPageFinished((WebView) x5().getView(), url);
        assertEquals(View.GONE, activity.findViewById(R.id.iv).getVisibility());
    }

    @Test
    public void wrongPasswordOrEmptyFieldKeepsTheDialog() throws Exception {
        launch();
        // An empty password is refused locally: a toast appears and the message field stays empty,
        // so no request was sent.
        login("player", "");
        assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());
        View dialog = SYSSWLSDK.mLoginDialog.getWindow().getDecorView();
        assertEquals("no request is sent", "", text(dialog, R.id.min77_login_msg));
        login("player", "wrong");
        assertTrue(SYSSWLSDK.mLoginDialog.isShowing());
        // The server's error text is shown in the dialog.
        assertEquals("密码错误", text(dialog, R.id.min77_login_msg));
    }

    @Test
    public void noticeButtonBringsTheDialogOncePerProcess() throws Exception {
        // The flag is static, so an earlier test in this process may have set it; clearing it
        // makes the notice appear.
        Field seen = LoginFlowHelper.class.getDeclaredField("noticeDismissed");
        seen.setAccessible(true);
        seen.set(null, false);
        activity = Robolectric.setupActivity(MainActivity.class);
        settle();
        View notice = sdk.view;
        assertTrue(text(notice, R.id.min77_notice_text).startsWith("服务器将于每周二"));
        assertFalse(SYSSWLSDK.mLoginDialog.isShowing());
        click(notice, R.id.min77_notice_bt);
        assertFalse(shown(notice));
        assertTrue(SYSSWLSDK.mLoginDialog.isShowing());
        // The flag is now set, so a new launch goes straight to the dialog.
        Robolectric.setupActivity(MainActivity.class);
        assertTrue("no notice the second time", SYSSWLSDK.mLoginDialog.isShowing());
    }

    @Test
    public void logoutFromUserCentreBringsTheDialogBack() throws Exception {
        launchAndLogin("player");
        View ball = sdk.floatBall;
        HomePageActivity home = userCentre();
        Dialog before = SYSSWLSDK.mLoginDialog;
        click(home.getWindow().getDecorView(), R.id.min77_logout_bt);
        assertTrue(home.isFinishing());
        // Logout empties the token, detaches the float ball and replaces the dialog with a new
        // one.
        assertEquals("", SdkConstants.token);
        assertFalse(shown(ball));
        assertNotSame(before, SYSSWLSDK.mLoginDialog);
        assertTrue(SYSSWLSDK.mLoginDialog.isShowing());
    }
}
