/*
 * Holds the SDK's process-wide settings. A few mutable static session values have setters; the
 * rest are fixed endpoint addresses, key names, result codes, preset error objects and timing
 * values. The mutable fields get their defaults in the static initializer and change only by plain
 * assignment, either through the setters or directly, because they are public. Several key-name
 * constants share the same string, so PARAM_CODE and PARAM_RESULT_CODE, for example, both produce
 * "code".
 */
package com.dorvolin.sdk.config;

public class SdkConstants {

    /**
     * Session values shared across the SDK. The token is put into ID card verification requests
     * and into the game notice page address, so it must hold the session's value before those run.
     */
    public static String sessionId;
    public static String token;
    public static String userName;
    public static String phone;
    /**
     * loginType and isRoot are kept as strings, not numbers or booleans, and default to "1" and
     * "0".
     */
    public static String loginType;
    public static String isRoot;
    /**
     * Name of the shared preferences file, followed by the key used there for the username.
     */
    public static final String SHARED_PREFS_NAME = "sysdk_sp";
    public static final String SP_KEY_USERNAME = "sysdk_username";
    /**
     * User-service endpoints: each is SYSSWL_BASE_URL plus ac and sometimes ct query values. They
     * are written out in full rather than built from the base, so changing the host means editing
     * every one. INDEX_SMS_URL and INDEX_SMS_SEND_URL hold the same string.
     */
    public static final String SYSSWL_BASE_URL = "https://user.sdkservice.example/";
    public static final String ACTIVE_URL = "https://user.sdkservice.example/?ac=active";
    public static final String REGISTER_URL = "https://user.sdkservice.example/?ct=index&ac=reg";
    public static final String LEGACY_REGISTER_URL = "https://user.sdkservice.example/?ac=reg";
    public static final String LOGIN_URL = "https://user.sdkservice.example/?ac=login";
    public static final String PHONE_LOGIN_URL = "https://user.sdkservice.example/?ct=index&ac=phoneLogin";
    public static final String CHECK_TOKEN_URL = "https://user.sdkservice.example/?ct=index&ac=checkToken";
    public static final String SMS_URL = "https://user.sdkservice.example/?ac=sms";
    public static final String INDEX_SMS_URL = "https://user.sdkservice.example/?ct=index&ac=sms";
    public static final String GUEST_LOGIN_URL = "https://user.sdkservice.example/?ac=guestLogin";
    public static final String SEND_EDIT_PWD_SMS_URL = "https://user.sdkservice.example/?ac=sendEditPwdSms";
    public static final String INDEX_SMS_SEND_URL = "https://user.sdkservice.example/?ct=index&ac=sms";
    public static final String CHECK_EDIT_PWD_SMS_URL = "https://user.sdkservice.example/?ac=checkEditPwdSms";
    public static final String EDIT_PWD_URL = "https://user.sdkservice.example/?ac=editPwd";
    public static final String BIND_PHONE_URL = "https://user.sdkservice.example/?ct=user&ac=bindPhone";
    public static final String CHECK_SMS_URL = "https://user.sdkservice.example/?ct=index&ac=checkSms";
    public static final String CHECK_USERNAME_URL = "https://user.sdkservice.example/?ct=index&ac=checkUsername";
    public static final String CREATE_ROLE_URL = "https://user.sdkservice.example/?ct=index&ac=createRole";
    public static final String ROLE_ONLINE_URL = "https://user.sdkservice.example/?ct=index&ac=roleOnline";
    public static final String ROLE_LEVEL_URL = "https://user.sdkservice.example/?ct=index&ac=roleLevel";
    public static final String HOT_NEW_GAME_NOTICE_LIST_URL = "https://user.sdkservice.example/?ct=notice&ac=getHotNewGameNoticeList";
    public static final String VERIFY_DYNAMIC_PASSWORD_URL = "https://user.sdkservice.example/?ct=index&ac=verifyDynamicPassword";
    public static final String USER_INFO_URL = "https://user.sdkservice.example/?ct=user&ac=getUserInfo";
    public static final String EDIT_PWD_BY_OLD_PASSWORD_URL = "https://user.sdkservice.example/?ct=user&ac=editPwdByOldPassword";
    public static final String VERIFY_ID_CARD_URL = "https://user.sdkservice.example/?ct=user&ac=verifyIdcard";
    public static final String SHARE_INFO_URL = "https://user.sdkservice.example/?ct=share&ac=getShareInfo";
    public static final String LOGIN_NOTICE_URL = "https://user.sdkservice.example/?ct=notice&ac=checkLoginNotice";
    public static final String GAME_INFO_URL = "https://user.sdkservice.example/?ct=sys&ac=getGameInfo";
    public static final String ONLINE_KEFU_URL = "https://user.sdkservice.example/?ct=sys&ac=getOnlineKefuUrl";
    public static final String SYS_INFO_URL = "https://user.sdkservice.example/?ct=sys&ac=getInfo";
    public static final String REGEXP_URL = "https://user.sdkservice.example/?ct=sys&ac=getRegexp";
    public static final String USER_GAME_NOTICE_URL = "https://user.sdkservice.example/?ct=notice&ac=checkUserGameNotice";
    public static final String TOKEN_VERITY_URL = "https://user.sdkservice.example/?ct=index&ac=tokenVerity";
    /**
     * Pay-service endpoints on PAY_BASE_URL. PAY_ORDER_URL and PAY_QUERY_URL put a path before the
     * query, unlike the others.
     */
    public static final String PAY_BASE_URL = "https://pay.sdkservice.example/";
    public static final String H5_PAY_SIGN_CHECK_URL = "https://pay.sdkservice.example/?ct=index&ac=checkH5PaySign";
    public static final String WEB_PAY_SIGN_CHECK_URL = "https://pay.sdkservice.example/?ct=index&ac=checkWebPaySign";
    public static final String PAYMENT_URL = "https://pay.sdkservice.example/?ct=index&ac=getPayment";
    public static final String PAY_ORDER_URL = "https://pay.sdkservice.example/order?ct=index";
    public static final String PAY_QUERY_URL = "https://pay.sdkservice.example/query?ct=index";
    public static final String SDK_VERSION = "v1.4.8";
    /**
     * Key names: the string value, not the constant name, is the key, so changing a value changes
     * the key everywhere that constant is used.
     */
    public static final String PARAM_H5_GAME_URL = "h5_game_url";
    public static final String PARAM_PAYMENT_INFO = "payment_info";
    public static final String PARAM_USER_ID = "user_id";
    public static final String PARAM_GAME_ROLE_ID = "game_role_id";
    public static final String PARAM_GAME_ROLE_NAME = "game_role_name";
    public static final String PARAM_CP_TRADE_SN = "cp_trade_sn";
    public static final String PARAM_MONEY = "money";
    public static final String PARAM_MONEY_TYPE = "money_type";
    public static final String PARAM_GOODS_ID = "goods_id";
    public static final String PARAM_GOODS_NAME = "goods_name";
    public static final String PARAM_GOODS_DESC = "goods_desc";
    public static final String PARAM_SERVER = "server";
    /**
     * PARAM_LOGIN_USERNAME and PARAM_USERNAME both hold "username", so either one yields the same
     * key.
     */
    public static final String PARAM_LOGIN_USERNAME = "username";
    public static final String PARAM_APP_ID = "app_id";
    public static final String PARAM_CHANNEL = "channel";
    public static final String PARAM_DEVICE_ID = "device_id";
    /**
     * Unlike the PARAM_ names around it, this is a value, not a key.
     */
    public static final String PLATFORM_ANDROID = "android";
    public static final String PARAM_SYSTEM_NAME = "system_name";
    public static final String PARAM_SYSTEM_VERSION = "system_version";
    public static final String PARAM_APP_VERSION = "app_version";
    public static final String PARAM_GAME_APP_NAME = "app_name";
    public static final String PARAM_SDK_VERSION = "sdk_version";
    public static final String PARAM_GAME_PACKAGE_NAME = "package_name";
    public static final String PARAM_IMEI = "imei";
    public static final String PARAM_IMSI = "imsi";
    public static final String PARAM_PLATFORM = "platform";
    public static final String PARAM_IS_ROOT = "is_root";
    public static final String PARAM_TOKEN = "token";
    public static final String PARAM_TIME = "time";
    public static final String PARAM_USERNAME = "username";
    public static final String PARAM_PASSWORD = "password";
    public static final String PARAM_PHONE = "phone";
    public static final String PARAM_REG_TYPE = "reg_type";
    public static final String PARAM_CODE = "code";
    public static final String PARAM_STATE = "state";
    public static final String PARAM_MSG = "msg";
    public static final String PARAM_DATA = "data";
    /**
     * The pay success result is compared as the string "9000", while RESULT_SUCCESS is the int 1,
     * so the two cannot be used interchangeably.
     */
    public static final String PAY_RESULT_SUCCESS_CODE = "9000";
    public static final int RESULT_SUCCESS = 1;
    /**
     * Error codes are negative and in the -1000s: -1001 empty response, -1002 user cancel, -1005
     * float view close, -1010 other. Each except -1010 has one shared preset Error built once at
     * class load.
     */
    public static final int ERROR_CODE_RESPONSE_NULL = -1001;
    public static final com.dorvolin.sdk.entity.Error ERROR_RESPONSE_NULL = new com.dorvolin.sdk.entity.Error(ERROR_CODE_RESPONSE_NULL, "response is null");
    public static final int ERROR_CODE_USER_CANCEL = -1002;
    public static final com.dorvolin.sdk.entity.Error ERROR_USER_CANCEL = new com.dorvolin.sdk.entity.Error(ERROR_CODE_USER_CANCEL, "user cancel the operation");
    public static final int ERROR_CODE_FLOAT_VIEW_CLOSE = -1005;
    public static final com.dorvolin.sdk.entity.Error ERROR_FLOAT_VIEW_CLOSE = new com.dorvolin.sdk.entity.Error(ERROR_CODE_FLOAT_VIEW_CLOSE, "float view close error");
    public static final int ERROR_CODE_OTHER = -1010;
    public static final String AGREEMENT_URL = "http://user.sdkservice.example/agreement.html";
    /**
     * Timeout is in milliseconds (15000 ms = 15 s), but the countdown is in seconds (60 s), so the
     * units differ.
     */
    public static final int TIMEOUT_MS = 15000;
    public static final int COUNTDOWN_SECONDS = 60;
    /**
     * A second set of key names that repeat earlier values: "code", "token", "device_id",
     * "app_id", "package_name" and "app_name" all appear above under other constant names.
     */
    public static final String PARAM_RESULT_CODE = "code";
    public static final String PARAM_AUTH_TOKEN = "token";
    public static final String PARAM_DEVICE_KEY = "device_id";
    public static final String PARAM_APP_ID_KEY = "app_id";
    public static final String PARAM_APP_CHANNEL = "app_channel";
    public static final String PARAM_SCREEN_SIZE = "screen_size";
    public static final String PARAM_PACKAGE_NAME = "package_name";
    public static final String PARAM_APP_NAME = "app_name";
    public static final String PARAM_PIC = "pic";
    public static final String PARAM_ACCOUNT = "account";

    static {
        // Defaults: empty strings for the session values, "1" for loginType and "0" for isRoot, so
        // nothing reads null before a setter runs.
        sessionId = "";
        token = "";
        userName = "";
        phone = "";
        loginType = "1";
        isRoot = "0";
    }

    /**
     * The setters store whatever they are given, including null, with no checks. Because the
     * fields are static, the new value replaces the old one for every reader in the process.
     */
    public static final void setSessionId(String s) {
        sessionId = s;
    }

    public static final void setToken(String token1) {
        token = token1;
    }

    public static final void setUserName(String s) {
        userName = s;
    }

    public static final void setPhone(String s) {
        phone = s;
    }

    public static final void setLoginType(String s) {
        loginType = s;
    }

    public static final void setIsRoot(String s) {
        isRoot = s;
    }
}
