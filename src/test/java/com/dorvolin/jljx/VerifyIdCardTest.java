/*
 * Robolectric tests of the real-name overlay shown after login as "newbie", an account not yet
 * verified. A failed check reveals the retry button, and the later button just closes the overlay.
 */
package com.dorvolin.jljx;

import static org.junit.Assert.*;

import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class VerifyIdCardTest extends Host {

    @Test
    public void wrongCheckDigitThenRetryWithTheRightOne() throws Exception {
        launchAndLogin("newbie");
        View overlay = sdk.view;
        assertTrue(shown(overlay));
        assertEquals(View.GONE, overlay.findViewById(R.id.min77_verify_retry).getVisibility());
        sdk.phoneNumber.setText("13800138000");
        // The server computes a weighted check digit over the first 17 characters; a final 1 fails
        // where X passes.
        sdk.CertificateNumber.setText("110105194912310021");
        click(overlay, R.id.min77_verify_bt);
        assertEquals("身份证号码校验失败", text(overlay, R.id.min77_verify_msg));
        // The retry button is hidden until a check fails.
        assertEquals(View.VISIBLE, overlay.findViewById(R.id.min77_verify_retry).getVisibility());
        sdk.CertificateNumber.setText("11010519491231002X");
        click(overlay, R.id.min77_verify_retry);
        assertFalse(shown(overlay));
        // A passing retry closes the overlay and confirms with a toast.
        assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void laterButtonClosesTheCheck() throws Exception {
        launchAndLogin("newbie");
        View overlay = sdk.view;
        click(overlay, R.id.min77_verify_later);
        assertFalse(shown(overlay));
    }
}
