/*
 * Hosts a web game in an X5 web view and bridges the page's payment and role events to a platform
 * SDK and its backend. onCreate initializes the SDK and starts login; the login result supplies
 * the game URL, and init() loads it and exposes WebAppInterface to the page as "Android". Each
 * bridge call copies its arguments into activity fields, builds a request object and runs a model.
 * The model reports back through the BasePresent callbacks, where onModelSuccesses picks a branch
 * by response type name. A verified payment sign starts SDK payment; a rejected one calls the
 * page's checkSignError. The class also handles double-press back-to-exit, passes permission
 * results to the SDK, and can show a full-screen storage-permission overlay.
 */
package com.dorvolin.jljx;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvolin.jljx.utils.X5WebView;
import com.dorvolin.sdk.SYSSWLSDK;
import com.dorvolin.sdk.app.network.entity.request.CheckH5PaySignRequestData;
import com.dorvolin.sdk.app.network.entity.request.CreateRoleRequestData;
import com.dorvolin.sdk.app.network.entity.request.RoleLevelRequestData;
import com.dorvolin.sdk.app.network.entity.request.RoleOnlineRequestData;
import com.dorvolin.sdk.app.network.entity.response.CheckH5PaySignResponseData;
import com.dorvolin.sdk.app.network.entity.response.CreateRoleResponseData;
import com.dorvolin.sdk.app.network.entity.response.ResponseData;
import com.dorvolin.sdk.app.network.entity.response.RoleLevelResponseData;
import com.dorvolin.sdk.app.network.entity.response.RoleOnlineResponseData;
import com.dorvolin.sdk.app.network.model.BaseModel;
import com.dorvolin.sdk.app.network.model.CheckH5PaySignModel;
import com.dorvolin.sdk.app.network.model.CreateRoleModel;
import com.dorvolin.sdk.app.network.model.RoleLevelModel;
import com.dorvolin.sdk.app.network.model.RoleOnlineModel;
import com.dorvolin.sdk.app.network.present.BasePresent;
import com.dorvolin.sdk.callback.LoginCallback;
import com.dorvolin.sdk.callback.LogoutCallback;
import com.dorvolin.sdk.callback.PayCallback;
import com.dorvolin.sdk.callback.WritePermissionCallback;
import com.dorvolin.sdk.config.SdkConstants;
import com.dorvolin.sdk.entity.response.LoginResponseData;
import com.dorvolin.sdk.util.AssetsUtil;
import com.dorvolin.sdk.util.DeviceUtil;
import com.dorvolin.sdk.util.MetadataHelper;
import com.dorvolin.sdk.util.ResourceUtil;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BasePresent so the models created in WebAppInterface deliver their responses to this
 * activity.
 */
public class MainActivity extends Activity implements BasePresent{
	
	/**
	 * Assigned only in init(), which runs after login succeeds, so it stays null until then.
	 */
	private X5WebView mX5WebView; // x5核心浏览器

	

	/**
	 * Each bridge call replaces the matching field with a new model, so only the latest request of
	 * each kind is referenced.
	 */
	private BaseModel mCheckH5PaySignModel, mCreateRoleModel,
			mRoleLevelModel, mRoleOnlineModel;

	/**
	 * Shared by both createRole and roleOnline, so whichever bridge call ran last determines these
	 * values.
	 */
	private String mUser_id_cr;
	private String mRole_id;
	private String mTime;
	private String mGame_sign;
	private String mApp_channel;
	private String mApp_id;
	private String mPlatform;

	/**
	 * URL-decoded copies written by h5Pay; the sign-check request is still built from the
	 * undecoded fields.
	 */
	String mGameRoleName, mGoodsName, mGoodsDesc;


	/**
	 * Time in milliseconds of the last back press that showed the exit toast; 0 means no press
	 * yet.
	 */
	private long firstTime = 0;

	// 自己传递的参数

	String mUser_id = "12345";
	/**
	 * These order fields start with sample values and are overwritten by each h5Pay call before
	 * its sign-check request is built.
	 */
	String mGame_role_id = "1232";
	String mGame_role_name = "愤怒的小鸡";
	String mGame_role_level = "5";
	String mCp_trade_cn = "20170102123231";
	String mMoney = "0.01";
	String mMoney_type = "CNY";
	String mGoods_id = "1";
	String mGoods_name = "10 金币";
	String mGoods_desc = "充值获得10 金币";
	String mServer = "s1";
	String msign;
	private String mLevel_rl;
	String mtime;

	String user_id = "12345";
	String money = "0.01";
	String money_type = "CNY";
	String goods_id = "1";
	String server = "s1";
	String cp_trade_cn = "20170102123231";
	String goods_name = "10 金币";
	String game_role_id = "1232";
	String game_role_name = "愤怒的小鸡";
	String goods_desc = "充值获得10 金币";

	/**
	 * Role-level fields are kept apart from the createRole/roleOnline fields, so a level report
	 * never changes those values.
	 */
	private String mRole_id_rl;
	private String mUser_id_rl;
	private String mTime_rl;
	private String mGame_sign_rl;
	private String mPlatform_rl;
	private String mApp_id_rl;

	private ImageView iv; // Game ImageView
	/**
	 * Set from the login response and loaded by init().
	 */
	String gameUrl;

	private Button bt;
	/**
	 * bts starts a fixed test payment directly, without the sign check.
	 */
	Button button, buttonPhone, bts; //自己进入充值页面[测试通道]

	private TextView tv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A window feature has to be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);		

		// The show panel displays the game URL in show_et once login succeeds; show_shut hides the
		// panel.
		show = this.findViewById(R.id.show);
		show_et = this.findViewById(R.id.show_et);
		show_shut = this.findViewById(R.id.show_shut);
		show_shut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				show.setVisibility(View.GONE);
			}
		});
	
		bts = this.findViewById(R.id.bts);
		bts.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Pays with hard-coded sample order values; every callback is empty, so the result
				// is not shown.
				SYSSWLSDK.getInstance().pay(MainActivity.this.getApplicationContext(), "12345", "1232", "愤怒的小鸡",
						"20170102123231", "0.01", "CNY", "1", "10金币", "充值获得 10金币", "s1", new PayCallback() {

					@Override
					public void onSuccess() {
					}

					@Override
					public void onError(com.dorvolin.sdk.entity.Error error) {
					}

					@Override
					public void onCancel() {
					}
				});
			}
		});

		// The SDK is initialized before login and logout are called on it.
		SYSSWLSDK.getInstance().init(this.getApplicationContext());

		SYSSWLSDK.getInstance().login(this, new LoginCallback() {

			@Override
			public void onSuccess(LoginResponseData data) {
				// The game URL exists only after a successful login; on login error nothing is
				// loaded and the web view is never set up.
				gameUrl = data.getGameUrl();
				
				Log.e("gameUrl>>>", gameUrl + ":123");
				show_et.setText(gameUrl);
				
				// init() must run after gameUrl is set, because it loads that URL.
				init();
			}

			@Override
			public void onError(com.dorvolin.sdk.entity.Error error) {

			}
		});
		// A successful logout calls recreate(), which reruns onCreate and so starts login again.
		SYSSWLSDK.getInstance().logout(new LogoutCallback() {

			@Override
			public void onSuccess() {
				recreate();

			}

			@Override
			public void onError(com.dorvolin.sdk.entity.Error error) {

			}
		});

	}

	@Override
	protected void onDestroy() {
		// Null when the activity closes before login ever succeeded.
		if (mX5WebView != null) {
			mX5WebView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back exits only when pressed twice within 2000 ms. Example: with firstTime 0, a press at
		// 10000 gives 10000 > 2000, so the toast shows, firstTime becomes 10000 and the event is
		// consumed; a press at 11500 gives 1500, so finish() runs.
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// 如果有需要，可以点击后退关闭游戏
				long secondTime = System.currentTimeMillis();
				if (secondTime - firstTime > 2000) {
					Toast.makeText(MainActivity.this, "再按一次退出", Toast.LENGTH_SHORT)
						.show();
					firstTime = secondTime;
					return true;
				} else {
					finish();
				}
				break;
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * The background image stays visible until the first page finishes loading; hardware
	 * acceleration is enabled before the web view is used.
	 */
	public void init() {
		iv = findViewById(R.id.iv); // Game background
		iv.setVisibility(View.VISIBLE);
		iv.setBackgroundResource(R.drawable.game_bg2);

		initHardwareAccelerate();
			
		mX5WebView = findViewById(R.id.x5_webview);
		String cache_dir = this.getFilesDir().getAbsolutePath() + APP_CACAHE_DIRNAME;
		
		mX5WebView.loadUrl(gameUrl);
		// Exposes the bridge to the page as window.Android, so the game calls Android.h5Pay(...),
		// Android.createRole(...) and so on.
		mX5WebView.addJavascriptInterface(new WebAppInterface(), "Android");
		
		// onPageFinished runs after each page load and hides the background image.
		mX5WebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView webView, String s) {
				super.onPageFinished(webView, s);
				iv.setVisibility(View.GONE);
			}
		});
		
	}
	
	/**
	 * Each action has two overloads: separate string arguments, or one JSON string carrying the
	 * same fields.
	 */
	private class WebAppInterface {
		public WebAppInterface() {
	
		}
	
		/**
		 * The game role level is sent as "". The app id comes from manifest metadata, and the
		 * result arrives in onModelSuccesses under type "CheckH5PaySignResponseData".
		 */
		@JavascriptInterface
		public void h5Pay(String user_id, String game_role_id, String game_role_name, String cp_trade_sn, String money, String money_type, String goods_id,
		String goods_name, String goods_desc, String server, String time, String sign) {
	
			Log.e("test", money + ":" + "202");
			String app_id = MetadataHelper.getAppId(MainActivity.this);
			mUser_id = user_id;
			mGame_role_id = game_role_id;
			mGame_role_name = game_role_name;
			mGame_role_level = "";
			mCp_trade_cn = cp_trade_sn;
			mMoney = money;
			mMoney_type = money_type;
			mGoods_id = goods_id;
			mGoods_name = goods_name;
			mGoods_desc = goods_desc;
			mServer = server;
			mtime = time;
			msign = sign;
			try {
				// URLDecoder turns %XX escapes and '+' back into characters, so "a%20b" becomes "a
				// b"; UTF-8 is always supported, so the catch is not reached for charset reasons.
				mGameRoleName = URLDecoder.decode(mGame_role_name, "UTF-8");
				mGoodsName = URLDecoder.decode(mGoods_name, "UTF-8");
				mGoodsDesc = URLDecoder.decode(mGoods_desc, "UTF-8");
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}
	
			CheckH5PaySignRequestData mCheckH5PaySignRequestData = new CheckH5PaySignRequestData(MainActivity.this, mUser_id, mGame_role_id, mGame_role_name,
			mGame_role_level, mCp_trade_cn, mMoney, mMoney_type, mGoods_id, mGoods_name, mGoods_desc, mServer, mtime, msign, app_id);
	
			mCheckH5PaySignModel = new CheckH5PaySignModel(MainActivity.this, mCheckH5PaySignRequestData);
			mCheckH5PaySignModel.executeTask();
		}

		@JavascriptInterface
        public void h5Pay(String jsonString) {
        	try {
				JSONObject jo = new JSONObject(jsonString);
				// getString throws JSONException at the first missing key, so fields read before
				// it keep their new values and no request is sent.
				mUser_id = jo.getString("user_id");
				mGame_role_id = jo.getString("game_role_id");
				mGame_role_name = jo.getString("game_role_name");
				mGame_role_level = jo.getString("game_role_level");
				mCp_trade_cn = jo.getString("cp_trade_sn");
				mMoney = jo.getString("money");
				mMoney_type = jo.getString("money_type");
				mGoods_id = jo.getString("goods_id");
				mGoods_name = jo.getString("goods_name");
				mGoods_desc = jo.getString("goods_desc");
				mServer = jo.getString("server");
				mtime = jo.getString("time");
				msign = jo.getString("game_sign");
				String app_id = MetadataHelper.getAppId(MainActivity.this);      		
            	
        		try {
        			mGameRoleName = URLDecoder.decode(mGame_role_name, "UTF-8");
        			mGoodsName = URLDecoder.decode(mGoods_name, "UTF-8");
        			mGoodsDesc = URLDecoder.decode(mGoods_desc, "UTF-8");    			
        		} catch (UnsupportedEncodingException e) {
        			e.printStackTrace();
        		}
        	
        		CheckH5PaySignRequestData mCheckH5PaySignRequestData = new CheckH5PaySignRequestData(MainActivity.this, mUser_id, 
        														mGame_role_id, mGame_role_name, mGame_role_level, 
        														mCp_trade_cn, mMoney, mMoney_type, mGoods_id, mGoods_name,
        														mGoods_desc, mServer, mtime, msign, app_id);
        		mCheckH5PaySignModel = new CheckH5PaySignModel(MainActivity.this, mCheckH5PaySignRequestData);
        		mCheckH5PaySignModel.executeTask();
			} catch (JSONException e) {
				e.printStackTrace();
				// Bridge calls run off the UI thread, so the web view call is posted to it;
				// JSONObject.quote turns the message into a quoted, escaped JavaScript string
				// literal.
				runOnUiThread(() -> mX5WebView.loadUrl("javascript:checkSignError(" + JSONObject.quote(e.getMessage()) + ")"));
			}
        }

		@JavascriptInterface
		public void createRole(String user_id, String role_id, String time,	String sign) {
			Log.e("test", "createRole");
			mApp_channel = AssetsUtil.getChannelId(MainActivity.this);
			mApp_id = MetadataHelper.getAppId(MainActivity.this);
			mUser_id_cr = user_id;
			mRole_id = role_id;
			mTime = time;
			mGame_sign = sign;
			mPlatform = "android";
			
			CreateRoleRequestData mCreateRoleRequestData = new CreateRoleRequestData(MainActivity.this,
			mApp_channel, mApp_id, mUser_id_cr, mRole_id,
			mTime, mGame_sign, mPlatform);

			mCreateRoleModel = new CreateRoleModel(MainActivity.this,mCreateRoleRequestData);
			mCreateRoleModel.executeTask();
		}

		@JavascriptInterface
		public void createRole(String jsonString) {
			Log.e("jsonString2", jsonString);
			try {
				JSONObject jo = new JSONObject(jsonString);
				mUser_id_cr = jo.getString("user_id");
				mRole_id = jo.getString("role_id");
				mTime = jo.getString("time");
				mGame_sign = jo.getString("game_sign");
				mApp_channel = AssetsUtil.getChannelId(MainActivity.this);
				mApp_id = MetadataHelper.getAppId(MainActivity.this);
				mPlatform = "android";
			
				CreateRoleRequestData mCreateRoleRequestData = new CreateRoleRequestData(MainActivity.this,
				mApp_channel, mApp_id, mUser_id_cr, mRole_id,
				mTime, mGame_sign, mPlatform);       		

				mCreateRoleModel = new CreateRoleModel(MainActivity.this,mCreateRoleRequestData);
				mCreateRoleModel.executeTask();
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		}

		@JavascriptInterface
		public void roleOnline(String user_id, String role_id, String time,	String sign) {
			mApp_channel = AssetsUtil.getChannelId(MainActivity.this);
			mApp_id = MetadataHelper.getAppId(MainActivity.this);
			mUser_id_cr = user_id;
			mRole_id = role_id;
			mTime = time;
			mGame_sign = sign;
			mPlatform = "android";
			RoleOnlineRequestData mRoleOnlineRequestData = new RoleOnlineRequestData(MainActivity.this, mApp_channel, 
			mApp_id, mUser_id_cr, mRole_id, 
			mTime, mGame_sign, mPlatform);
			mRoleOnlineModel = new RoleOnlineModel(MainActivity.this, mRoleOnlineRequestData);
			mRoleOnlineModel.executeTask();
		   
		}

		@JavascriptInterface
		public void roleOnline(String jsonString) {
			Log.e("jsonString3", jsonString);
			try {
				JSONObject jo = new JSONObject(jsonString);
				mUser_id_cr = jo.getString("user_id");
				mRole_id = jo.getString("role_id");
				mTime = jo.getString("time");
				mGame_sign = jo.getString("game_sign");
				mPlatform = "android";
				mApp_channel = AssetsUtil.getChannelId(MainActivity.this);
				mApp_id = MetadataHelper.getAppId(MainActivity.this);

				RoleOnlineRequestData mRoleOnlineRequestData = new RoleOnlineRequestData(MainActivity.this, mApp_channel, 
				mApp_id, mUser_id_cr, mRole_id, 
				mTime, mGame_sign, mPlatform);
				mRoleOnlineModel = new RoleOnlineModel(MainActivity.this, mRoleOnlineRequestData);
				mRoleOnlineModel.executeTask(); 
			} catch (JSONException e1) {
				e1.printStackTrace();
		   }      		
		}

		@JavascriptInterface
		public void roleLevel(String user_id, String role_id, String level,	String time, String sign) {		  	
			mApp_id_rl = MetadataHelper.getAppId(MainActivity.this);
			mUser_id_rl = user_id;
			mRole_id_rl = role_id;
			mLevel_rl = level;
			mTime_rl = time;
			mGame_sign_rl = sign;
			Log.e("jsonString>role>user_id", user_id);
			Log.e("jsonString>role>role_id", role_id);
			Log.e("jsonString>role>level", level);
			Log.e("jsonString>role>time", time);
			Log.e("jsonString>role>sign", sign);
			mPlatform_rl = "android";
			RoleLevelRequestData mRoleLevelRequestData = new RoleLevelRequestData(MainActivity.this, mApp_id_rl, 
			mUser_id_rl, mRole_id_rl, 
			mLevel_rl, mTime_rl, mGame_sign_rl, mPlatform_rl);

			mRoleLevelModel = new RoleLevelModel(MainActivity.this, mRoleLevelRequestData);
			mRoleLevelModel.executeTask();
		}

		@JavascriptInterface
		public void roleLevel(String jsonString) {
			Log.e("jsonString4", jsonString);
			try {
				JSONObject jo = new JSONObject(jsonString);

				mApp_id_rl = MetadataHelper.getAppId(MainActivity.this);
				mUser_id_rl = jo.getString("user_id");
				mRole_id_rl = jo.getString("role_id");
				mLevel_rl = jo.getString("level");
				mTime_rl = jo.getString("time");
				mGame_sign_rl = jo.getString("game_sign");
				Log.e("jsonString>role", jsonString + ":11");
				mPlatform_rl = "android";
				RoleLevelRequestData mRoleLevelRequestData = new RoleLevelRequestData(MainActivity.this, mApp_id_rl, 
				mUser_id_rl, mRole_id_rl, 
				mLevel_rl, mTime_rl, mGame_sign_rl, mPlatform_rl);
				mRoleLevelModel = new RoleLevelModel(MainActivity.this, mRoleLevelRequestData);
				mRoleLevelModel.executeTask();
			} catch (JSONException e1) {
				e1.printStackTrace();
		   }      		
		}
	}

	/**
	 * The view-attach and cancel hooks of BasePresent do nothing here, and isViewAttached always
	 * reports false.
	 */
	@Override
	public void attachView(View v) {
		
	}

	@Override
	public void detachView() {
		
	}

	@Override
	public boolean isViewAttached() {
		return false;
	}

	@Override
	public void cancelTask(int taskType) {
		
	}

	/**
	 * Results are handled in onModelSuccesses, which also receives the response type name.
	 */
	@Override
	public void onModelSuccess(ResponseData data) {
		
	}

	@Override
	public void onModelSuccesses(ResponseData data, String type) {
		
		if (type.equals("CheckH5PaySignResponseData")){
			CheckH5PaySignResponseData dataResponse = (CheckH5PaySignResponseData) data;
			if (dataResponse.getStates().equals("1")){
			// Payment uses the parameters the request actually sent, not the activity fields. Role
			// name, goods name and description are still URL-encoded there, so they are decoded
			// first.
			Map<String, String> order = dataResponse.request.params;
			SYSSWLSDK.getInstance().pay(this.getApplicationContext(), 
					order.get(SdkConstants.PARAM_USER_ID), order.get(SdkConstants.PARAM_GAME_ROLE_ID), decode(order.get(SdkConstants.PARAM_GAME_ROLE_NAME)), 
					order.get(SdkConstants.PARAM_CP_TRADE_SN), order.get(SdkConstants.PARAM_MONEY), order.get(SdkConstants.PARAM_MONEY_TYPE), 
					order.get(SdkConstants.PARAM_GOODS_ID), decode(order.get(SdkConstants.PARAM_GOODS_NAME)), decode(order.get(SdkConstants.PARAM_GOODS_DESC)),
					order.get(SdkConstants.PARAM_SERVER), new PayCallback() {

				@Override
				public void onSuccess() {
					
				}

				@Override
				public void onError(com.dorvolin.sdk.entity.Error error) {
					
				}

				@Override
				public void onCancel() {
					
				}
			});
			} else {
				// Lets the page show the backend's rejection message.
				mX5WebView.loadUrl("javascript:checkSignError(" + JSONObject.quote(dataResponse.getMsg()) + ")");
			}
		} else if (type.equals("CreateRoleResponseData")){
			CreateRoleResponseData dataResponse = (CreateRoleResponseData) data;
			if (dataResponse.getStates().equals("0")){
				mX5WebView.loadUrl("javascript:checkSignError(" + JSONObject.quote(dataResponse.getMsg()) + ")");
			} 
		} else if (type.equals("RoleOnlineResponseData")){
				RoleOnlineResponseData dataResponse = (RoleOnlineResponseData) data;
			if (dataResponse.getStates().equals("0")){
				mX5WebView.loadUrl("javascript:checkSignError(" + JSONObject.quote(dataResponse.getMsg()) + ")");
			} 
		} else if (type.equals("RoleLevelResponseData")){
			RoleLevelResponseData dataResponse = (RoleLevelResponseData) data;
			if (dataResponse.getStates().equals("0")){
				mX5WebView.loadUrl("javascript:checkSignError(" + JSONObject.quote(dataResponse.getMsg()) + ")");
			} 
		}
	}
	
	/**
	 * Failures are ignored, so the page gets no callback. Error here is java.lang.Error, since the
	 * SDK error type is referenced only by its full name elsewhere.
	 */
	@Override
	public void onModelFail(Error error) {
		
	}

	/**
	 * Returns the text unchanged if the charset lookup fails.
	 */
	private static String decode(String text) {
		try {
			return URLDecoder.decode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return text;
		}
	}

	/**
	 * Sets the window hardware-acceleration flag on API 11 and above; any exception is ignored, so
	 * setup continues without it.
	 */
	private void initHardwareAccelerate() {
		 
 
		try {
 
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
 
				getWindow().setFlags(
 
						WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
 
						WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
 
			}
 
		} catch (Exception e) {
 
		}
	}

	private WindowManager floatWindowManager;

	private View view;

	/**
	 * Builds translucent layout params anchored at the top-left corner at (0, 0) and sized to the
	 * full display width and height in pixels.
	 */
	private WindowManager.LayoutParams createWMParames(Activity context) {
		WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
		wmParams.format = PixelFormat.TRANSLUCENT;
		wmParams.gravity = Gravity.LEFT | Gravity.TOP;
		DisplayMetrics dm = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(dm);
		float dp = context.getResources().getDisplayMetrics().density;
		int floatPiSize = (int) (floatIgSize * dp);
		wmParams.width = getResources().getDisplayMetrics().widthPixels;
		wmParams.height = getResources().getDisplayMetrics().heightPixels;
		wmParams.x = 0;
		wmParams.y = 0;
		return wmParams;
	}

	/**
	 * Adds an overlay to this activity's window. Cancel removes it; settings opens this app's
	 * details screen with request code 1. The overlay layout is looked up by name through
	 * ResourceUtil.
	 */
	private void AskForPermission() {
		floatWindowManager = getWindowManager();
		// 申请存储权限悬浮窗
		view = getLayoutInflater().inflate(ResourceUtil.getLayoutIdentifier(this, "min77_storage_permission_apply_folat_layout"), null);
		LinearLayout cancel_ll = view.findViewById(R.id.cancel_ll);
		LinearLayout setting_ll = view.findViewById(R.id.setting_ll);
		TextView tip_ll = view.findViewById(R.id.tip_ll);
		// The tip tells the user to enable storage read/write permission under Settings, Apps,
		// this app's name, Permissions.
		tip_ll.setText("在设置-应用-" + DeviceUtil.getAppName(this) + "-权限中开启读写手机存储权限，以正常保存信息。");
		cancel_ll.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				floatWindowManager.removeView(view);
			}
		});
		setting_ll.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
				intent.setData(Uri.parse("package:" + getPackageName()));
				startActivityForResult(intent, 1);
			}
		});
		WindowManager.LayoutParams wmParams = createWMParames(this);
		floatWindowManager.addView(view, wmParams);
	}

	/**
	 * Static, so the registered callback outlives any single activity instance.
	 */
	static WritePermissionCallback mWritePermissionCallback;

	/**
	 * 设置权限Callback回调
	 * @param writePermissionCallback
	 */
	public static void onWritePermissionCallbackListen(WritePermissionCallback writePermissionCallback) {
		mWritePermissionCallback = writePermissionCallback;
	}

	@SuppressLint("NewApi")
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// After the base handling, the SDK receives the raw request code and results so it can
		// react to its own permission requests.
		SYSSWLSDK.getInstance().applyPermission(this, requestCode, permissions, grantResults);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Returning from the settings screen gives request code 1, which the SDK uses to decide
		// which permission view to remove.
		SYSSWLSDK.getInstance().removePermissionView(requestCode);
	}

	/**
	 * Appended to the app's files directory in init().
	 */
	private static final String APP_CACAHE_DIRNAME = "/7977webcache";
	/**
	 * A size in dp that createWMParames multiplies by screen density; at density 3.0 it gives 120
	 * px.
	 */
	int floatIgSize = 40;

	Button show_shut;
	LinearLayout show;
	EditText show_et;

}
