/*
 * Robolectric tests of payment. The test class is its own PayCallback and records each outcome in
 * result. The tests cover the order overlay from the debug panel, closing it without starting
 * anything, and starting SYSSWLPayActivity. They check that the pay page reports unpaid, paid or
 * back-pressed orders, that h5Pay shows a decoded item name, and that two quick h5Pay calls still
 * show the first order's data.
 */
package com.dorvolin.jljx;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dorvolin.sdk.callback.PayCallback;
import com.dorvolin.sdk.entity.Error;
import com.dorvolin.sdk.pay.SYSSWLPayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import sdkserver.SdkServer;

public class PayTest extends Host implements PayCallback {

    /**
     * Last outcome: "success", "cancel" or the error's msg; null until a callback arrives.
     */
    private String result;

    @Override
    public void onSuccess() {
        result = "success";
    }

    @Override
    public void onError(Error error) {
        result = error.msg;
    }

    @Override
    public void onCancel() {
        result = "cancel";
    }

    /**
     * Reads starts from the whole application, since order() pays with the application context.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void testPayButtonShowsTheOrderAndClosePaysNothing() throws Exception {
        launchAndLogin("player");
        click(activity.findViewById(R.id.show), R.id.bts);
        View overlay = sdk.view;
        assertTrue(text(overlay, R.id.min77_pay_info).contains("10金币"));
        // Drains intents started earlier, so the later null check sees only what the close button
        // started.
        while (nextStarted() != null) {
        }
        click(overlay, R.id.min77_pay_close);
        assertFalse(shown(overlay));
        assertNull(nextStarted());
        click(activity.findViewById(R.id.show), R.id.bts);
        // The close removed the overlay, so the order is opened again before pressing pay.
        click(sdk.view, R.id.min77_pay_bt);
        Intent intent = nextStarted();
        assertEquals(SYSSWLPayActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void orderReportsUnpaidPaidAndCancel() throws Exception {
        launchAndLogin("player");
        // With orders unpaid, the server's message arrives through onError.
        assertEquals("订单未支付", order(false));
        // Sets a static flag in the server; every later order answer is success.
        SdkServer.markOrdersPaid();
        assertEquals("success", order(false));
        // A back press reports cancel even when the order is paid.
        assertEquals("cancel", order(true));
    }

    private String order(boolean back) throws Exception {
        // Cleared so that a missing callback shows up as null.
        result = null;
        sdk.pay(activity.getApplicationContext(), "10001", "1232", "role", "T9", "6.00", "CNY", "1", "60金币", "desc", "s1", this);
        click(sdk.view, R.id.min77_pay_bt);
        SYSSWLPayActivity page = Robolectric.buildActivity(SYSSWLPayActivity.class, nextStarted()).setup().get();
        if (back) {
            page.onBackPressed();
        }
        // Lets the order request finish and runs what it posted, which finishes the page.
        settle();
        assertTrue(page.isFinishing());
        return result;
    }

    @Test
    public void acceptedH5PayShowsTheDecodedOrder() throws Exception {
        launchAndLogin("player");
        // The item name is passed percent-encoded, and the overlay must show it decoded.
        page("h5Pay", "10001", "1232", "role", "T3", "6.00", "CNY", "1", "60%E9%87%91%E5%B8%81", "desc", "s1", "17",
                SdkServer.sign("10001", "T3", "6.00", "17"));
        assertTrue(text(sdk.view, R.id.min77_pay_info).startsWith("60金币"));
    }

    @Test
    public void h5PayCalledTwiceShowsTheFirstOrderWithItsOwnItem() throws Exception {
        launchAndLogin("player");
        Object bridge = game().getJavascriptInterface("Android");
        // send does not run the main looper, so the main-thread work of both orders stays queued.
        send(bridge, "h5Pay", "10001", "1232", "role", "T4", "6.00", "CNY", "1", "60", "desc", "s1", "17",
                SdkServer.sign("10001", "T4", "6.00", "17"));
        send(bridge, "h5Pay", "10001", "1232", "role", "T5", "30.00", "CNY", "2", "300", "desc", "s1", "17",
                SdkServer.sign("10001", "T5", "30.00", "17"));
        // Only the first queued task runs, and the overlay must show T4's item, description and
        // amount rather than T5's.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(text(sdk.view, R.id.min77_pay_info).startsWith("60\ndesc\n6.00"));
    }
}
