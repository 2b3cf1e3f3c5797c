/*
 * Click handler that removes the floating view held by the given SDK instance from that instance's
 * window manager; it keeps no state of its own.
 */
package com.dorvolin.sdk;

import android.view.View;

class FloatWindowCloseClickListener implements View.OnClickListener {

    FloatWindowCloseClickListener(SYSSWLSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onClick(View v) {
        sdk.floatWindowManager.removeView(sdk.view);
    }

    final SYSSWLSDK sdk;
}
