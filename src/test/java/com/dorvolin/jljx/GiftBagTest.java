/*
 * Checks the gift-bag page in the user centre. The fragment is registered as the page's "gift"
 * object, and a share reports its outcome back to the page and the user.
 */
package com.dorvolin.jljx;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.dorvolin.sdk.app.home_page.GiftBagFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

public class GiftBagTest extends Host {

    @Test
    public void shareReportsBackToThePage() throws Exception {
        launchAndLogin("player");
        // The gift-bag WebView is the first child of the min77_gift_bag container.
        ShadowWebView page = shadowOf((WebView) ((ViewGroup) userCentre().findViewById(R.id.min77_gift_bag)).getChildAt(0));
        String giftBag = page.getLastLoadedUrl();
        assertTrue(giftBag.contains("gift_bag"));
        GiftBagFragment fragment = (GiftBagFragment) page.getJavascriptInterface("gift");
        fragment.share("wechat", 3, "", "");
        // A share with empty title and text fails, so the page's URL stays the gift-bag one.
        assertEquals("an empty share loads nothing", giftBag, page.getLastLoadedUrl());
        fragment.share("wechat", 2, "礼包", "领取礼包");
        // A share with a title and text succeeds: the page is called back through a javascript:
        // URL.
        assertEquals("javascript:shareCallback(1,2)", page.getLastLoadedUrl());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}
