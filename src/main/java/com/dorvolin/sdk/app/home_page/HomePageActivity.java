/*
 * Shows the user centre: it adds the gift bag fragment and a logout button that clears the session
 * and removes the SDK's floating button.
 */
package com.dorvolin.sdk.app.home_page;

import android.app.Activity;
import android.os.Bundle;

import com.dorvolin.sdk.SYSSWLSDK;
import com.dorvolin.sdk.config.SdkConstants;
import com.dorvolin.sdk.util.ResourceUtil;

/**
 * The user centre: the gift bag page and a logout button.
 */
public class HomePageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtil.getLayoutIdentifier(this, "min77_home_page"));
        // Only on first creation. After a restore, the fragment manager brings the fragment back
        // by itself.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(ResourceUtil.getIdIdentifier(this, "min77_gift_bag"), new GiftBagFragment()).commit();
        }
        findViewById(ResourceUtil.getIdIdentifier(this, "min77_logout_bt")).setOnClickListener(v -> logout());
    }

    private void logout() {
        SYSSWLSDK sdk = SYSSWLSDK.getInstance();
        SdkConstants.setToken("");
        SdkConstants.setSessionId("");
        SdkConstants.setUserName("");
        if (sdk.floatBall != null && sdk.floatBall.getParent() != null) {
            sdk.floatWindowManager.removeView(sdk.floatBall);
        }
        // Closes before telling the game. This needs logout() to have registered a callback first.
        finish();
        sdk.logoutCallback.onSuccess();
    }
}
