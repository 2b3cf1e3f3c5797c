/*
 * Collects the account and password in a dialog that cannot be cancelled, and posts them with the
 * app id, channel and platform to LOGIN_URL. The singleton SYSSWLSDK is the presenter, so the
 * answer arrives there with type "LoginResponseData". SYSSWLSDK either writes the server's message
 * back through showMessage() or dismisses the dialog.
 */
package com.dorvolin.sdk.core.login;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvolin.sdk.SYSSWLSDK;
import com.dorvolin.sdk.app.network.entity.request.RequestData;
import com.dorvolin.sdk.app.network.model.BaseModel;
import com.dorvolin.sdk.config.SdkConstants;
import com.dorvolin.sdk.entity.response.LoginResponseData;
import com.dorvolin.sdk.util.AssetsUtil;
import com.dorvolin.sdk.util.MetadataHelper;
import com.dorvolin.sdk.util.ResourceUtil;

/**
 * Account and password login; the answer goes to SYSSWLSDK, which dismisses this dialog on success.
 */
public class LoginDialog extends Dialog {

    private final EditText account, password;
    private final TextView message;

    public LoginDialog(Activity activity) {
        super(activity);
        setContentView(ResourceUtil.getLayoutIdentifier(activity, "min77_login_dialog"));
        // Back and outside touches cannot close it, so it stays open until onLogin dismisses it.
        setCancelable(false);
        account = findViewById(ResourceUtil.getIdIdentifier(activity, "min77_account"));
        password = findViewById(ResourceUtil.getIdIdentifier(activity, "min77_password"));
        message = findViewById(ResourceUtil.getIdIdentifier(activity, "min77_login_msg"));
        findViewById(ResourceUtil.getIdIdentifier(activity, "min77_login_bt")).setOnClickListener(v -> login());
    }

    /**
     * Just shows the dialog. SYSSWLSDK calls it when there is no notice or fetching the notice
     * fails.
     */
    public void continueLogin() {
        show();
    }

    public void showMessage(String msg) {
        message.setText(msg);
    }

    /**
     * The account is trimmed, but the password is sent as typed. If either is empty, only a toast
     * is shown and nothing is sent.
     */
    private void login() {
        String name = account.getText().toString().trim();
        String pwd = password.getText().toString();
        if (name.isEmpty() || pwd.isEmpty()) {
            Toast.makeText(getContext(), "请输入账号和密码", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestData request = new RequestData(getContext());
        request.params.put(SdkConstants.PARAM_USERNAME, name);
        request.params.put(SdkConstants.PARAM_PASSWORD, pwd);
        request.params.put(SdkConstants.PARAM_APP_ID, MetadataHelper.getAppId(getContext()));
        request.params.put(SdkConstants.PARAM_CHANNEL, AssetsUtil.getChannelId(getContext()));
        request.params.put(SdkConstants.PARAM_PLATFORM, SdkConstants.PLATFORM_ANDROID);
        new BaseModel(SYSSWLSDK.getInstance(), SdkConstants.LOGIN_URL, request, new LoginResponseData()).executeTask();
    }
}
