/*
 * Drives the SDK's login, pay and real-name flows for the host game, and receives the answers to
 * its own network requests. login() opens LoginDialog right away or fetches a login notice first.
 * The dialog's request comes back here, where onLogin() stores the session in SdkConstants, adds a
 * floating button that opens the user centre, may show the real-name overlay, and reports to the
 * game's LoginCallback. Each overlay goes through showView(), which replaces the previous one, so
 * find() and setText() work on the latest overlay. login() must run before pay() or
 * applyPermission(), because they use the activity and window manager it stores.
 */
package com.dorvolin.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvolin.sdk.app.home_page.GameNoticeWebviewActivity;
import com.dorvolin.sdk.app.home_page.HomePageActivity;
import com.dorvolin.sdk.app.network.entity.request.RequestData;
import com.dorvolin.sdk.app.network.entity.response.ResponseData;
import com.dorvolin.sdk.app.network.model.BaseModel;
import com.dorvolin.sdk.app.network.model.VerifyIdCardModel;
import com.dorvolin.sdk.app.network.present.BasePresent;
import com.dorvolin.sdk.callback.LoginCallback;
import com.dorvolin.sdk.callback.LogoutCallback;
import com.dorvolin.sdk.callback.PayCallback;
import com.dorvolin.sdk.config.SdkConstants;
import com.dorvolin.sdk.core.login.LoginDialog;
import com.dorvolin.sdk.core.login.LoginFlowHelper;
import com.dorvolin.sdk.entity.response.LoginResponseData;
import com.dorvolin.sdk.util.DeviceUtil;
import com.dorvolin.sdk.util.ResourceUtil;
import com.dorvolin.sdk.util.SdkLog;

/**
 * The SDK's entry point and the presenter of its own requests. Overlays (login notice, pay,
 * real-name check, permission tip) are shown one at a time in the shared {@link #view}.
 */
public class SYSSWLSDK implements BasePresent {

    /**
     * Created lazily by getInstance(). LoginDialog and HomePageActivity reach the SDK only through
     * it.
     */
    private static SYSSWLSDK instance;

    /**
     * Static, and replaced by a new dialog on each login(). The answer handlers open it through
     * continueLogin() when there is no notice or the notice fetch fails.
     */
    public static LoginDialog mLoginDialog;

    /**
     * Taken from the activity passed to login(). Overlays and the floating button are added to and
     * removed through this manager, and HomePageActivity uses it to remove the button.
     */
    public WindowManager floatWindowManager;
    /**
     * The overlay now on screen, or null. showView() replaces it, and find() looks up views inside
     * it.
     */
    public View view;
    public View floatBall;
    public Activity activity;
    public Context context;
    public LoginCallback loginCallback;
    public LogoutCallback logoutCallback;
    public PayCallback callback;
    /**
     * The last order passed to pay(), held on the shared instance.
     */
    public String user_id, game_role_id, game_role_name, cp_trade_cn, money, money_type, goods_id, goods_name, goods_desc, server;
    public EditText phoneNumber, CertificateNumber;
    public String certificateNumber;
    public VerifyIdCardModel mVerifyIdCardModel;
    /**
     * The request code and overlay of the last denied permission, which removePermissionView()
     * matches against.
     */
    private int permissionRequestCode;
    private View permissionView;

    /**
     * Synchronized, so two threads asking at the same time still get one instance.
     */
    public static synchronized SYSSWLSDK getInstance() {
        if (instance == null) {
            instance = new SYSSWLSDK();
        }
        return instance;
    }

    /**
     * Only stores the context. pay() overwrites it as well.
     */
    public void init(Context context) {
        this.context = context;
    }

    /**
     * Remembers the activity and callback for all later overlays and answers. It then opens the
     * login dialog, first fetching the login notice unless the notice was already read in this
     * process.
     */
    public void login(Activity activity, LoginCallback callback) {
        this.activity = activity;
        loginCallback = callback;
        floatWindowManager = activity.getWindowManager();
        // Forgets any overlay from an earlier login, so showView() does not try to remove it
        // through this activity's window manager.
        view = null;
        // Asks for storage access with request code 1. Login goes on without waiting for the
        // answer.
        if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        mLoginDialog = new LoginDialog(activity);
        if (LoginFlowHelper.isNoticeDismissed()) {
            mLoginDialog.continueLogin();
        } else {
            // The notice answer is a plain ResponseData. It arrives with type "ResponseData" and
            // takes the last branches of onModelSuccesses and onModelFail.
            new BaseModel(this, SdkConstants.LOGIN_NOTICE_URL, new RequestData(activity), new ResponseData()).executeTask();
        }
    }

    /** Only registers the listener that a logout from the user centre calls. */
    public void logout(LogoutCallback callback) {
        logoutCallback = callback;
    }

    /**
     * Stores the order, then shows the pay overlay with the name, description and amount. The
     * buttons are wired only after showView(), because find() searches the overlay it just made.
     */
    public void pay(Context context, String user_id, String game_role_id, String game_role_name, String cp_trade_cn, String money,
            String money_type, String goods_id, String goods_name, String goods_desc, String server, PayCallback callback) {
        this.context = context;
        this.user_id = user_id;
        this.game_role_id = game_role_id;
        this.game_role_name = game_role_name;
        this.cp_trade_cn = cp_trade_cn;
        this.money = money;
        this.money_type = money_type;
        this.goods_id = goods_id;
        this.goods_name = goods_name;
        this.goods_desc = goods_desc;
        this.server = server;
        this.callback = callback;
        showView("min77_pay_layout");
        setText("min77_pay_info", goods_name + "\n" + goods_desc + "\n" + money + " " + money_type);
        find("min77_pay_bt").setOnClickListener(new PayClickListener(this));
        find("min77_pay_close").setOnClickListener(new FloatWindowCloseClickListener(this));
    }

    /**
     * For the first result that is not granted, shows the settings tip overlay and stops. If every
     * result is granted, or the array is empty, it does nothing.
     */
    public void applyPermission(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                permissionRequestCode = requestCode;
                permissionView = showView("min77_storage_permission_apply_folat_layout");
                setText("tip_ll", "在设置-应用-" + DeviceUtil.getAppName(activity) + "-权限中开启读写手机存储权限，以正常保存信息。");
                find("cancel_ll").setOnClickListener(new FloatWindowCloseClickListener(this));
                find("setting_ll").setOnClickListener(v -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                    // Passes the same request code on, so the activity's onActivityResult can hand
                    // it to removePermissionView().
                    activity.startActivityForResult(intent, requestCode);
                });
                return;
            }
        }
    }

    /**
     * Removes the tip only if it is still attached and the code matches. If another overlay has
     * replaced it, showView() already removed it and this does nothing.
     */
    public void removePermissionView(int requestCode) {
        if (permissionView != null && permissionView.getParent() != null && requestCode == permissionRequestCode) {
            floatWindowManager.removeView(permissionView);
        }
    }

    /**
     * Dispatches on the answer's simple class name: the login answer, the real-name answer, or
     * else the login notice. A notice with state "1" is shown; any other state goes straight to
     * the dialog.
     */
    @Override
    public void onModelSuccesses(ResponseData data, String type) {
        if (type.equals("LoginResponseData")) {
            onLogin((LoginResponseData) data);
        } else if (type.equals("VerifyIdCardResponseData")) {
            // State "1" means the check passed and the real-name overlay closes. Otherwise the
            // server's message is shown along with the retry button.
            if ("1".equals(data.getStates())) {
                floatWindowManager.removeView(view);
                Toast.makeText(activity, "实名认证成功", Toast.LENGTH_SHORT).show();
            } else {
                verifyFailed(data.getMsg());
            }
        } else if ("1".equals(data.getStates())) {
            showView("min77_login_notice_layout");
            setText("min77_notice_text", data.data.optString("notice"));
            find("min77_notice_bt").setOnClickListener(new LoginNoticeDismissListener(this));
        } else {
            mLoginDialog.continueLogin();
        }
    }

    /**
     * The parameter is java.lang.Error: BaseModel sets its message to the response type and its
     * cause to the thrown exception. The SDK's own Error is written with its full name.
     */
    @Override
    public void onModelFail(Error error) {
        SdkLog.info("request failed: " + error.getCause());
        // A failed login reaches the game as ERROR_CODE_OTHER with the exception text. A failed
        // notice fetch still opens the dialog, so login is not blocked.
        if (error.getMessage().equals("LoginResponseData")) {
            loginCallback.onError(new com.dorvolin.sdk.entity.Error(SdkConstants.ERROR_CODE_OTHER, String.valueOf(error.getCause())));
        } else if (error.getMessage().equals("VerifyIdCardResponseData")) {
            verifyFailed(String.valueOf(error.getCause()));
        } else {
            mLoginDialog.continueLogin();
        }
    }

    /**
     * Any state other than "1" keeps the dialog open and shows the server's message. On success it
     * stores the token, user_id as the session id and the user name, closes the dialog and adds
     * the floating button. Only then do the optional real-name overlay and game notice follow.
     */
    private void onLogin(LoginResponseData data) {
        if (!"1".equals(data.getStates())) {
            mLoginDialog.showMessage(data.getMsg());
            return;
        }
        SdkConstants.setToken(data.data.optString("token"));
        SdkConstants.setSessionId(data.data.optString("user_id"));
        SdkConstants.setUserName(data.data.optString("user_name"));
        mLoginDialog.dismiss();
        addFloatBall();
        // A missing is_verified counts as false, so the real-name overlay is shown.
        if (!data.data.optBoolean("is_verified")) {
            showView("min77_verify_id_card_layout");
            phoneNumber = (EditText) find("min77_phone_number");
            CertificateNumber = (EditText) find("min77_certificate_number");
            find("min77_verify_bt").setOnClickListener(new VerifyIdCardClickListener(this));
            find("min77_verify_retry").setOnClickListener(new VerifyIdCardRetryClickListener(this));
            find("min77_verify_later").setOnClickListener(new FloatWindowDismissClickListener(this));
        }
        if (data.data.optBoolean("has_notice")) {
            // Copies the callback so the notice activity's later call still reaches this login's
            // listener, even if login() is called again in the meantime. The game hears of success
            // only after the notice.
            LoginCallback waiting = loginCallback;
            GameNoticeWebviewActivity.GameNoticeWebviewOnClinet(() -> waiting.onSuccess(data));
            activity.startActivity(new Intent(activity, GameNoticeWebviewActivity.class));
        } else {
            loginCallback.onSuccess(data);
        }
    }

    /** Shows why the real-name check failed and offers the retry button. */
    private void verifyFailed(String msg) {
        setText("min77_verify_msg", msg);
        find("min77_verify_retry").setVisibility(View.VISIBLE);
    }

    private void addFloatBall() {
        Button ball = new Button(activity);
        ball.setText("我");
        ball.setOnClickListener(v -> activity.startActivity(new Intent(activity, HomePageActivity.class)));
        // FLAG_NOT_FOCUSABLE keeps key input with the game window beneath the button.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        floatBall = ball;
        floatWindowManager.addView(ball, params);
    }

    /** Shows a full-screen overlay in the shared view, in place of the one shown before. */
    private View showView(String layout) {
        // Only an attached view is removed, because WindowManager.removeView throws for a view it
        // does not hold.
        if (view != null && view.getParent() != null) {
            floatWindowManager.removeView(view);
        }
        view = LayoutInflater.from(activity).inflate(ResourceUtil.getLayoutIdentifier(activity, layout), null);
        // MATCH_PARENT with no flags makes the overlay cover the screen and take focus, so its
        // input fields can be typed into.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_APPLICATION, 0, PixelFormat.TRANSLUCENT);
        floatWindowManager.addView(view, params);
        return view;
    }

    private View find(String id) {
        return view.findViewById(ResourceUtil.getIdIdentifier(activity, id));
    }

    /**
     * The id must name a TextView or a subclass such as EditText or Button, or the cast fails.
     */
    private void setText(String id, CharSequence text) {
        ((TextView) find(id)).setText(text);
    }
}
