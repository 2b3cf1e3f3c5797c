/*
 * Handles the dismiss tap on the login notice. It sends an event and writes a log line, then
 * removes the floating view. Only after that does it tell the shared login dialog to continue the
 * login and notify the login flow helper that the notice was dismissed.
 */
package com.dorvolin.sdk;

import android.view.View;

import com.dorvolin.sdk.core.login.LoginFlowHelper;
import com.dorvolin.sdk.util.MessageUtil;
import com.dorvolin.sdk.util.SdkLog;

class LoginNoticeDismissListener implements View.OnClickListener {

    LoginNoticeDismissListener(SYSSWLSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onClick(View v) {
        MessageUtil.sendEvent(sdk.activity, "登录公告_知道了");
        SdkLog.info("123:登录公告_知道了");
        sdk.floatWindowManager.removeView(sdk.view);
        SYSSWLSDK.mLoginDialog.continueLogin();
        LoginFlowHelper.onNoticeDismissed();
    }

    final SYSSWLSDK sdk;
}
