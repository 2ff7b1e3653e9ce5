/*
 * Offers a one-tap login for the phone number passed in the launch extras, with fallbacks to the
 * manual LoginActivity. A tap on the login button starts an AutoLoginTask under a loading dialog.
 * Depending on UserConf.phoneLoginType, the task's result either opens LoginActivity with an SMS
 * token or feeds a session id into a PhoneLoginTask. A PhoneLoginTask success saves the account,
 * sends a local ACTION_LOGIN broadcast and hands off to LoginRedirectHelper. Failures close the
 * loading dialog and show either a login-failed or a network-error dialog. The launch extras, kept
 * in extras, are passed on to every LoginActivity this screen opens.
 */
package com.cn21.flow800;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cn21.flow800.common.constant.BroadcastActions;
import com.cn21.flow800.db.AccountStore;
import com.cn21.flow800.dialog.LoadingDialog;
import com.cn21.flow800.dialog.MessageDialog;
import com.cn21.flow800.login.AutoLoginTask;
import com.cn21.flow800.login.PhoneLoginTask;
import com.cn21.flow800.model.LoginInfo;
import com.cn21.flow800.util.LoginRedirectHelper;
import com.cn21.flow800.util.PhoneNumberFormatter;
import com.cn21.flow800.view.FLTitlebarView;

public class LoginAutoActivity extends BaseActivity {
	private FLTitlebarView titleBar;
	Context context = this;
	PhoneLoginTask phoneLoginTask;
	AutoLoginTask autoLoginTask;
	private Button loginButton;
	private TextView accountText;
	private TextView phoneText;
	Bundle extras;
	/**
	 * Stays empty when the launch intent carries no "phone_id", so the masked number shown in
	 * initViews is built from "".
	 */
	String phoneId = "";
	private String message = "";
	/**
	 * Set only in onLoginSuccess; both redirect paths pass it to LoginRedirectHelper, so a back
	 * press before a successful login redirects with false.
	 */
	private boolean loginSucceeded;
	private Dialog loadingDialog  = null;
	/**
	 * Back closes the screen, the login button starts one-tap login, and the account text gives up
	 * on one-tap login by opening LoginActivity with the same extras and finishing.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(v.equals(titleBar.backView))
			{
				finish();
			}
			else if(v.equals(loginButton))
			{
				startAutoLogin();
			}
			else if(v.equals(accountText))
			{
				Intent intent = new Intent(context, LoginActivity.class);
				intent.putExtras(extras);
				startActivity(intent);
				finish();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_auto);
		// Must run before initViews, which displays phoneId and relies on extras being non-null.
		readIntentExtras();
		initViews();
	}

	private void initViews() {
		titleBar = (FLTitlebarView) findViewById(R.id.titlebar_rl);
		
		titleBar = (FLTitlebarView) findViewById(R.id.titlebar_rl);
		titleBar.setBackVisible(true);
		titleBar.rightView.setVisibility(View.GONE);
		titleBar.titleView.setText("用户登录");
		titleBar.messageView.setVisibility(View.GONE);
		titleBar.newMsgView.setVisibility(View.GONE);
		titleBar.backView.setOnClickListener(clickListener);

		this.phoneText = ((TextView) findViewById(R.id.auto_login_phone));
		// The arguments 4 and 7 are passed unchanged to PhoneNumberFormatter.mask, which decides
		// how the number is hidden.
		this.phoneText.setText(PhoneNumberFormatter.mask(this.phoneId, 4, 7));
		this.loginButton = ((Button) findViewById(R.id.auto_login_btn));
		this.loginButton.setOnClickListener(this.clickListener);
		this.accountText = ((TextView) findViewById(R.id.auto_login_account));
		this.accountText.setOnClickListener(this.clickListener);
	}
	
	private void readIntentExtras() {
		try {
			// If the launch intent has no extras, the exception is swallowed, phoneId stays "" and
			// extras is replaced below by an empty Bundle.
			phoneId = getIntent().getExtras().getString("phone_id");
			extras = getIntent().getExtras();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (extras == null) {
			extras = new Bundle();
		}
	}
	
	// 一键登录
	final void startAutoLogin() {
		showLoadingDialog();
		autoLoginTask = new AutoLoginTask(context);
		// Each callback compares this captured attempt with the current autoLoginTask. A second
		// tap replaces the field, and cancelling the loading dialog nulls it, so results from an
		// older or cancelled attempt are dropped.
		final AutoLoginTask task = autoLoginTask;
		autoLoginTask.start();

		autoLoginTask.setListener(new AutoLoginTask.BaseGetLoginSessionIdListener() {
			public void onSuccess(LoginSessionIdServiceResp result) {
				if (task != autoLoginTask) {
					return;
				}
				try {
					/**
					 * 如果请求返回的值 为null
					 * 则拉起登录页面让用户手动输入密码
					 */
					boolean phoneLoginType = UserConf.getInstance(context).phoneLoginType;
					String loginsessionid = "";
					String smstoken = "";
					if(phoneLoginType){
						loginsessionid = result.getLoginsessionid();
						if (loginsessionid == null) {
							Intent intentLogin = new Intent(context, LoginActivity.class);
							intentLogin.putExtras(extras);
							startActivity(intentLogin);
							finish();
						} else {
							// The session id is stored and persisted in UserConf before the phone
							// login starts with it.
							UserConf.getInstance(context).setLoginSessionId(loginsessionid);
							UserConf.getInstance(context).saveUserConfInfo();
							startPhoneLogin(phoneId,loginsessionid);
						}
					}else{
						smstoken = result.getSmstoken();
						Intent intentLogin = new Intent(context, LoginActivity.class);
						intentLogin.putExtra("phone_smstoken",smstoken);
						intentLogin.putExtras(extras);
						startActivity(intentLogin);
						finish();
					}
					
				} catch (Exception e) {
					// 忽略异常
				}
			}

			public void onFailure() {
				if (task != autoLoginTask) {
					return;
				}
				showLoginFailedDialog();
			}

			// The auto-login codes carry an "error_" prefix. showNetworkErrorDialog compares
			// against "5001" and "5002", so for example "error_5002" reaches its last branch and
			// shows the general network-error text.
			public void onError(String errorCode) {
				if (task != autoLoginTask) {
					return;
				}
				message = "";
				if (("error_5002".equals(errorCode)) || ("error_5001".equals(errorCode)))
					showNetworkErrorDialog(errorCode);
				else {
					showLoginFailedDialog();
				}
			}
		});
	}

	private void startPhoneLogin(String phone, String sessionid) {
		// The loading dialog opened by startAutoLogin stays up through this second request; only
		// the failure dialogs close it.
		phoneLoginTask = new PhoneLoginTask(context, phone, sessionid,2);
		phoneLoginTask.start();

		phoneLoginTask.setListener(new PhoneLoginTask.BaseLoginListener() {
			public void onSuccess(LoginInfo loginInfo) {
				
				// The number saved with the account is the one UserConf holds as current, not
				// phoneId from the extras.
				String str = UserConf.getInstance(context).getCurrentPhone();
				onLoginSuccess(str, loginInfo);
			}

			public void onFailure() {
				showLoginFailedDialog();
			}

			public void onError(String errorCode) {
				message = "";
				// Unlike the auto-login codes, these bare codes match the specific branches in
				// showNetworkErrorDialog.
				if (("5002".equals(errorCode)) || ("5001".equals(errorCode)))
					showNetworkErrorDialog(errorCode);
				else {
					showLoginFailedDialog();
				}
			}
		});
	}

	public void showLoadingDialog() {
		// Each call builds a new dialog and overwrites the reference, so dismissLoadingDialog only
		// reaches the most recent one.
		this.loadingDialog = new LoadingDialog(this, "正在登录...");
		this.loadingDialog.setOnCancelListener(new OnCancelListener()
		{
			public void onCancel(DialogInterface dialog)
			{
				// Cancelling the dialog stops phoneLoginTask and drops autoLoginTask, so a result
				// it still delivers is ignored.
				if (phoneLoginTask != null) {
					phoneLoginTask.cancel();
				}
				autoLoginTask = null;
			}
		});
		this.loadingDialog.show();
	}

	@SuppressLint("NewApi")
	final void showLoginFailedDialog() {
		// The loading dialog is closed with cancel(), which also runs its cancel listener: any
		// phone login is cancelled and autoLoginTask is cleared.
		dismissLoadingDialog();

		final MessageDialog md = new MessageDialog(context);

		md.show();

		md.setTitle(0, "登录失败");
		md.setMessage("快速登录验证失败，请使用其他方登录。");

		// "取消" closes the screen; "切换登录方式" opens LoginActivity with the original extras.
		md.setLeftButton(0, "取消", new View.OnClickListener()
		{
			public void onClick(View v)
			{
				md.cancel();
				finish();
			}
		});

		md.setRightButton(0, "切换登录方式", new View.OnClickListener()
		{
			public void onClick(View v)
			{
				md.cancel();
				Intent intent = new Intent(context, LoginActivity.class);
				intent.putExtras(extras);
				startActivity(intent);
				finish();
			}
		});
	}
	
	@SuppressLint("NewApi")
	private void showNetworkErrorDialog(String errorCode) {
		dismissLoadingDialog();
		final MessageDialog md = new MessageDialog(context);
		// 8 is the value of View.GONE, so this dialog has no title and, further down, no left
		// button.
		md.setTitleVisibility(8);
		md.show();
		if (errorCode.equals("5002")) {
			md.setMessage("网络连接失败，请检查你的网络设置。");
		} else if (errorCode.equals("5001")) {
			md.setMessage("网络连接失败，请检查你的网络设置。");
		} else {
			md.setMessage("网络错误，请检查你的网络设置。");
		}
		md.setLeftButtonVisibility(8);
		md.setRightButton(0, "我知道了", new View.OnClickListener()
		{
			public void onClick(View v)
			{
				md.cancel();
			}
		});
	}

	/**
	 * 自动登录验证成功
	 */
	private void onLoginSuccess(String phoneNum, LoginInfo loginInfo) {
			// The flag is set before the redirect so LoginRedirectHelper sees a completed login.
			// The account is saved and ACTION_LOGIN is broadcast locally before this screen
			// finishes.
			loginSucceeded = true;
			AccountStore.saveAccount(this.context, phoneNum, loginInfo);
			Intent intent = new Intent(BroadcastActions.ACTION_LOGIN);
			LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
			LoginRedirectHelper.redirect(this, loginSucceeded, this.extras);
			finish();
	}

	public void dismissLoadingDialog() {
		// Uses cancel() rather than dismiss(), so the cancel listener set in showLoadingDialog
		// runs every time the dialog is closed this way.
		if (this.loadingDialog != null)
			this.loadingDialog.cancel();
	}

	@Override
	public void onBackPressed() {
			// The redirect runs even without a login, with loginSucceeded false, before the
			// default back handling.
			LoginRedirectHelper.redirect(this, loginSucceeded, extras);
			finish();
			super.onBackPressed();
	}
}
