package com.dorvolin.jljx;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorvolin.jljx.utils.X5WebView;
import com.dorvolin.sdk.SYSSWLSDK;
import com.dorvolin.sdk.app.home_page.HomePageActivity;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import sdkserver.SdkServer;

/** Runs the app as its launcher would, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public abstract class Host {

    protected MainActivity activity;
    protected final SYSSWLSDK sdk = SYSSWLSDK.getInstance();

    @Before
    public void startServer() throws Exception {
        // Each test reloads the server data and resets orders to unpaid, so a change made by one
        // test does not reach the next.
        SdkServer.start();
    }

    /** Waits for the SDK's requests to finish, then runs what they posted to the main thread. */
    protected static void settle() throws InterruptedException {
        // Requests must finish first, or their main-thread callbacks would not yet be queued when
        // the looper idles.
        finishRequests();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the SDK's requests to finish; what they posted to the main thread waits. */
    protected static void finishRequests() throws InterruptedException {
        // After ten seconds of waiting, the test fails.
        long end = System.currentTimeMillis() + 10000;
        // Requests are recognised only by the thread name "sdk-request"; work on any other thread
        // is not waited for.
        while (Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().equals("sdk-request"))) {
            assertTrue("request timed out", System.currentTimeMillis() < end);
            Thread.sleep(5);
        }
    }

    /** Starts MainActivity and reads the login notice, if one is shown, up to the login dialog. */
    protected void launch() throws Exception {
        activity = Robolectric.setupActivity(MainActivity.class);
        settle();
        // If the login dialog is hidden, a notice is assumed to be on screen and is dismissed.
        if (!SYSSWLSDK.mLoginDialog.isShowing()) {
            click(sdk.view, R.id.min77_notice_bt);
        }
    }

    protected void login(String user, String password) throws Exception {
        ((TextView) SYSSWLSDK.mLoginDialog.findViewById(R.id.min77_account)).setText(user);
        ((TextView) SYSSWLSDK.mLoginDialog.findViewById(R.id.min77_password)).setText(password);
        SYSSWLSDK.mLoginDialog.findViewById(R.id.min77_login_bt).performClick();
        settle();
    }

    protected void launchAndLogin(String user) throws Exception {
        launch();
        login(user, "pass123");
    }

    protected static void click(View root, int id) throws InterruptedException {
        root.findViewById(id).performClick();
        settle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static boolean shown(View overlay) {
        // Overlays are added to and removed from a parent rather than hidden, so being attached
        // counts as shown.
        return overlay != null && overlay.getParent() != null;
    }

    protected X5WebView x5() {
        return activity.findViewById(R.id.x5_webview);
    }

    protected ShadowWebView game() {
        // The view inside X5WebView is cast to a WebView, which is what has a Robolectric shadow.
        return shadowOf((WebView) x5().getView());
    }

    protected void blank() {
        // This resets the last loaded URL, so the next assertion sees only what was loaded after
        // it.
        x5().loadUrl("about:blank");
    }

    /** Opens the user centre through the float ball. */
    protected HomePageActivity userCentre() {
        sdk.floatBall.performClick();
        // The float ball only starts HomePageActivity, so the activity is built here from the
        // started intent.
        return Robolectric.buildActivity(HomePageActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    /** Calls a method of the object the game page sees as "Android", as the page would. */
    protected void page(String method, String... args) throws Exception {
        // The cast passes the strings as separate arguments rather than as one array argument.
        call(game().getJavascriptInterface("Android"), method, (Object[]) args);
    }

    protected static void call(Object bridge, String method, Object... args) throws Exception {
        send(bridge, method, args);
        // Unlike send, this also runs what the call posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void send(Object bridge, String method, Object... args) throws Exception {
        for (Method m : bridge.getClass().getMethods()) {
            // Methods are matched by name and argument count only, so every overload with that
            // count is invoked.
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                // A public method of a class that is not public still cannot be invoked from here
                // without setAccessible.
                m.setAccessible(true);
                m.invoke(bridge, args);
            }
        }
        // This waits for the requests the call started, but their main-thread work stays queued.
        finishRequests();
    }
}
