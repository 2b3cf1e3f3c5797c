/*
 * Click handler that takes the SDK's current floating view out of the window manager held by that
 * same SDK instance, with no other effect.
 */
package com.dorvolin.sdk;

import android.view.View;

class FloatWindowDismissClickListener implements View.OnClickListener {

    FloatWindowDismissClickListener(SYSSWLSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onClick(View v) {
        sdk.floatWindowManager.removeView(sdk.view);
    }

    final SYSSWLSDK sdk;
}
