/*
 * Runs the login screen, where the user enters a phone number and an SMS code. The get-code button
 * sends a code request and starts a countdown on that button. An SmsObserver, registered in
 * onResume and unregistered in onPause, hands changes to handler2, which scans the inbox for a
 * recent six-digit code and fills the code field. Login runs an AsyncLoadTask. On success,
 * loginSuccess is set, onBackPressed forwards to the activity named in the launching intent's
 * "className" extra, and a local LOGIN_SUCCESS broadcast is sent. The countdown is cancelled in
 * onDestroy.
 */
package com.cn21.flow800;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.TextAppearanceSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn21.flow800.constant.broadcast.Actions;
import com.cn21.flow800.data.DataManager;
import com.cn21.flow800.data.task.AsyncLoadTask;
import com.cn21.flow800.dialog.ConfirmDialog;
import com.cn21.flow800.prefs.LoginSession;
import com.cn21.flow800.receiver.SmsObserver;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.SmsCountDownTimer;
import com.cn21.flow800.view.TitlebarView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginActivity extends BaseActivity {

	EditText phoneInput, smsCodeInput;
	ImageButton phoneDeleteButton, smsDeleteButton;
	Button getCodeButton, loginButton;
	ImageView agreeClauseIcon;
	/**
	 * Starts as true, so login is allowed without tapping the clause icon; each tap on the icon
	 * flips it, and the login click refuses to proceed while it is false.
	 */
	Boolean agreedToClause = true;
	/**
	 * Set only in finishLoginAndNotify and read by onBackPressed to decide whether and how to
	 * forward to the destination activity.
	 */
	private boolean loginSuccess;
	private SmsObserver smsObserver;
	View line1, line2;
	// 自定义标题
	private TitlebarView titlebar;
	// ‘遇到问题’ 、问题提示文本
	private TextView problemText;
	// 服务协议文本
	private TextView protocolText;

	Context context = this;
	DataManager urlResolver;
	SmsCountDownTimer countDownTimer;

	// 收到短信变化通知后读取验证码
	private Handler handler2 = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The message content is ignored; any message delivered here triggers a full inbox
			// scan.
			readSmsCode();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated before initViews, since every findViewById there depends on
		// it.
		setContentView(R.layout.activity_login_main);
		// 初始化控件
		initViews();
		// 初始化短信监听和数据管理
		initData();
	}
	// 初始化控件
	private void initViews() {
		titlebar = (TitlebarView) findViewById(R.id.titlebar_rl);
		titlebar.showBackButton(true);
		titlebar.leftText.setVisibility(View.GONE);
		titlebar.titleText.setText("用户登录");
		titlebar.rightButton.setVisibility(View.GONE);
		titlebar.rightText.setVisibility(View.GONE);
		/**
		 * 返回
		 */
		titlebar.leftButton.setOnClickListener(clickListener);

		phoneInput = (EditText) findViewById(R.id.login_et_phone_num);
		phoneInput.setOnTouchListener(touchListener);

		phoneDeleteButton = (ImageButton) findViewById(R.id.login_ib_phone_delete);
		phoneDeleteButton.setOnClickListener(clickListener);

		smsCodeInput = (EditText) findViewById(R.id.login_et_sms_code);
		smsCodeInput.setOnTouchListener(touchListener);

		smsDeleteButton = (ImageButton) findViewById(R.id.login_ib_code_delete);
		smsDeleteButton.setOnClickListener(clickListener);

		getCodeButton = (Button) findViewById(R.id.login_btn_get_code);
		getCodeButton.setOnClickListener(clickListener);
		// 登陆事件
		loginButton = (Button) findViewById(R.id.login_btn_login);
		loginButton.setOnClickListener(clickListener);

		problemText = (TextView) findViewById(R.id.login_tv_encounter_problem);
		problemText.setOnClickListener(clickListener);

		/**********同意服务协议的图片点击设置************/
		agreeClauseIcon = (ImageView) findViewById(R.id.login_iv_agree_clause);
		agreeClauseIcon.setOnClickListener(clickListener);
		/**********服务协议文字的点击、字体与大小设置************/
		protocolText = (TextView) findViewById(R.id.login_tv_accept_protocal);
		// Despite its name, this call builds the clickable protocol text; it has to follow the
		// protocolText lookup because it reads that view's text size.
		applyTranslucentTheme();

		line1 = findViewById(R.id.login_view_line1);
		line2 = findViewById(R.id.login_view_line2);
		// 验证码倒计时对象设置
		countDownTimer = new SmsCountDownTimer(60000, 1000, getCodeButton,
				getResources().getColor(R.color.login_btn_unclicked_text_color),
				getResources().getColor(
						R.color.login_btn_enable_clicked_text_color));
		// The timer drives getCodeButton with the two colours passed above; the same restart text
		// is used when it finishes and on retry.
		countDownTimer.setColorChangeEnabled(true);
		countDownTimer.setFinishText("重新获取");
		countDownTimer.setRetryText("重新获取");

		// Watchers are attached last because their callbacks toggle the delete buttons, which must
		// already be looked up.
		addTextWatchers();
	}

	// 初始化短信监听和数据管理
	private void initData() {
		// The observer gets handler2 so that SMS changes are handed back through this activity's
		// handler rather than read inside the observer.
		smsObserver = new SmsObserver(context, handler2);
		urlResolver = DataManager.getInstance(context);

		try {
			// Any exception from reading the stored phone number is printed and does not abort
			// onCreate.
			TextUtils.isEmpty(LoginSession.getPhoneNumber(context));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取验证码
	 */
	final void sendSmsCode() {
		// Both result callbacks are empty, so nothing here reacts to the outcome; the click
		// handler starts the countdown as soon as execute returns.
		AsyncLoadTask task = new AsyncLoadTask(context);

		task.setResultHandler(new AsyncLoadTask.AsyncTaskResultHandler() {
			@Override
			public void onSucceeded(Object data) {

			}

			@Override
			public void onFailed(int errorCode, Exception exception) {

			}
		});

		task.execute(new String[] { "" });
	}

	/**
	 * 登录
	 */
	final void login() {
		// On success the flow continues in finishLoginAndNotify; on any failure a one-button
		// dialog is shown and the screen stays open.
		AsyncLoadTask task = new AsyncLoadTask(context, true);
		task.setLoadingText("正在登录...");

		task.setResultHandler(new AsyncLoadTask.AsyncTaskResultHandler() {

			@Override
			public void onSucceeded(Object result) {
				LoginActivity.this.finishLoginAndNotify();
			}

			@Override
			public void onFailed(int errorCode, Exception exception) {
				showMessageDialog("登录失败，请稍后重试!");
			}

		});

		task.execute(new String[] { "" });
	}

	@SuppressLint("NewApi")
	private void showMessageDialog(String message) {
		try {
			// The isFinishing check avoids showing a dialog on an activity that is closing, which
			// would fail when the dialog tries to attach its window.
			if (!LoginActivity.this.isFinishing()) {
				final ConfirmDialog dialog = new ConfirmDialog(context);
				dialog.setTitleVisibility(View.GONE);
				dialog.setMessage(message);
				dialog.setLeftButtonVisibility(View.GONE);
				dialog.setDividerVisibility(View.GONE);
				// Title, left button and divider are hidden, so the right button is the only way
				// to dismiss the dialog.
				dialog.setRightButton(0, "我知道了", new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				dialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 界面点击事件
	 */
	private OnClickListener clickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// 标题点击返回
			case R.id.btn_left:
				onBackPressed();
				break;
			case R.id.login_ib_phone_delete:
				phoneInput.setText("");
				break;
			case R.id.login_ib_code_delete:
				smsCodeInput.setText("");
				break;
			case R.id.login_btn_get_code:
				sendSmsCode();
				/**********验证码输入框聚焦************/
				smsCodeInput.setFocusable(true);
				smsCodeInput.requestFocus();
				// The countdown starts without waiting for the request's result, so the button is
				// throttled even if sending fails.
				countDownTimer.start();
				break;
			// 登陆事件
			case R.id.login_btn_login:
				// 获取手机号码与短信验证码
				String phoneNum = phoneInput.getText().toString();
				String smsCode = smsCodeInput.getText().toString();
				// 验证手机号码或者短信验证码是否为空？
				if (TextUtils.isEmpty(phoneNum) || TextUtils.isEmpty(smsCode)) {
					showMessageDialog("请输入手机号码或验证码!");
					return;
				}
				if (!agreedToClause) {
					showMessageDialog("请先同意服务协议!");
					return;
				}
				login();
				break;
			case R.id.login_tv_encounter_problem:
				if (problemText.getVisibility() == View.VISIBLE) {
					problemText.setVisibility(View.GONE);
				} else {
					problemText.setVisibility(View.VISIBLE);
				}
				break;
			case R.id.login_iv_agree_clause:

				// The icon is updated after the flip, so it always shows the new state: a checked
				// image for true and an unselected image for false.
				agreedToClause = !agreedToClause;
				if (agreedToClause == true) {
					agreeClauseIcon
							.setImageResource(R.drawable.login_cb_check_normal);
				} else {
					agreeClauseIcon
							.setImageResource(R.drawable.login_cb_check_not_select);
				}
				break;
			}
		}
	};

	private OnTouchListener touchListener = new OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// 1.5dp 高的下划线
			int lineHeight = (int) (1.5f * getResources().getDisplayMetrics().density);
			if (v.getId() == R.id.login_et_phone_num) {
				// The underline's layout params are replaced with new LinearLayout params, so its
				// parent is expected to be a LinearLayout.
				line1.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT, lineHeight));
			}
			if (v.getId() == R.id.login_et_sms_code) {
				line2.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT, lineHeight));
			}
			// Returning false leaves the touch unconsumed, so the EditText still handles focus and
			// the cursor normally.
			return false;
		}
	};

	/**
	 * 给文本框添加监听
	 */
	private void addTextWatchers() {
		phoneInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// The delete button is visible only while the field has text; clearing the field
				// through the delete button fires this watcher again and hides the button.
				if (!TextUtils.isEmpty(s.toString())) {
					phoneDeleteButton.setVisibility(View.VISIBLE);
				} else {
					phoneDeleteButton.setVisibility(View.GONE);
				}
			}
		});

		smsCodeInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (!TextUtils.isEmpty(s.toString())) {
					smsDeleteButton.setVisibility(View.VISIBLE);
				} else {
					smsDeleteButton.setVisibility(View.GONE);
				}
			}
		});
	}

	/**
	 * 实现ClickableSpan这个类，用以在onClick事件中完成文字点击后的一系列动作
	 * 
	 */
	class ColorClickableSpan extends ClickableSpan {
		/**
		 * Link span for the protocol text: it draws in the highlight colour with an underline, and
		 * a tap opens WebViewActivity with no extras.
		 */
		@Override
		public void updateDrawState(TextPaint ds) {
			ds.setColor(getResources().getColor(
					R.color.login_btn_enable_clicked_text_color)); // 设置为高亮色
			ds.setUnderlineText(true);// 设置有下划线
		}

		public void onClick(View widget) {
			Intent intent = new Intent(LoginActivity.this,
					WebViewActivity.class);
			startActivity(intent);
		}
	};

	/**
	 * 设置协议文字点击
	 */
	public void applyTranslucentTheme() {
		// Both spans cover the fixed range 0 to 7, so the parsed clause string must be at least 7
		// characters long, or setSpan throws IndexOutOfBoundsException.
		SpannableString span = new SpannableString(Html.fromHtml(this
				.getString(R.string.login_accept_clause)));
		// 设置哪些字符可以点击;
		span.setSpan(new ColorClickableSpan(), 0, 7,
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		// 设置文字的字体与大小
		span.setSpan(new TextAppearanceSpan("monospace", Typeface.NORMAL,
				(int) protocolText.getTextSize(), null, null), 0, 7,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The LinkMovementMethod set next is what delivers taps to ColorClickableSpan; without it
		// the span only changes appearance.
		protocolText.setText(span);
		// 使文字链接可以点击
		protocolText.setMovementMethod(LinkMovementMethod.getInstance());
	}

	final void readSmsCode() {
		Cursor cursor = null;
		try {
			// Rows come newest first, which lets the loop below stop at the first message that is
			// too old.
			cursor = getContentResolver().query(
					Uri.parse("content://sms/inbox"),
					new String[] { "_id", "address", "read", "body", "date" },
					null, null, "date desc");
			if (cursor != null) {
				while (cursor.moveToNext()) {
					String body = cursor.getString(cursor.getColumnIndex("body"));
					long date = Long.parseLong(cursor.getString(cursor.getColumnIndex("date")));
					// Because the rows are ordered by date descending, the first message older
					// than 60 000 ms means every later row is older too. For example, a message 30
					// s old is examined, while one 90 s old ends the scan.
					if (System.currentTimeMillis() - date > 1 * 60 * 1000) {
						break;
					}
					// Takes the first run of six digits in the body; for a body containing
					// "a12345678", group 0 is "123456". Only the newest recent message that has a
					// match fills the field.
					Pattern pattern = Pattern.compile("\\d{6}");
					Matcher matcher = pattern.matcher(body);
					if (matcher.find()) {
						String code = matcher.group(0);
						Logger.debug("LoginActivity", "sms find");
						// Setting the text also fires the code field's watcher, which shows its
						// delete button.
						smsCodeInput.setText(code);
						break;
					}
				}
			}
		} catch (Exception e) {
			// Any failure, such as a missing column or an unparsable date, is printed, and the
			// finally block still closes the cursor.
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (smsObserver != null) {
			getContentResolver().registerContentObserver(
					Uri.parse("content://sms/"), true, smsObserver);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (smsObserver != null) {
			getContentResolver().unregisterContentObserver(smsObserver);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling the countdown here stops it from updating getCodeButton after the activity is
		// gone.
		applyStatusBarTint();
	}
	// 取消倒计时对象
	public void applyStatusBarTint() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
	}

	// 登录成功，返回并发送广播
	final void finishLoginAndNotify() {
		// This flag has to be set before onBackPressed, because the forwarding logic reads it
		// there.
		loginSuccess = true;
		onBackPressed();
		// The broadcast goes through LocalBroadcastManager, so only receivers registered in this
		// process see LOGIN_SUCCESS.
		LocalBroadcastManager.getInstance(this).sendBroadcast(
				new Intent(Actions.LOGIN_SUCCESS));
	}
	// 返回事件,结束这个activity
	@Override
	public void onBackPressed() {
		// Forwarding to the destination happens before the activity finishes, so the new activity
		// is started from this one.
		setTranslucentFlag(loginSuccess);
		finish();
		super.onBackPressed();
	}
	// 查找之前保存的packageName和className
	private void setTranslucentFlag(boolean success) {
		try {
			getIntent().getStringExtra("packageName");
			String desClassName = getIntent().getStringExtra("className");
			// 如果目的跳转activity类名不为空，打开目的activity
			if (!TextUtils.isEmpty(desClassName)) {
				Intent intent = new Intent();
				intent.setClassName(this, desClassName);
				Serializable targetParams = getIntent().getSerializableExtra("targetParams");
				// 如果登录成功或者目标界面的参数不为空
				if (success || targetParams != null) {
					String needLogin = "";
					// 目的Activity有参数时，带上参数
					if (targetParams != null && targetParams instanceof HashMap<?, ?>) {
						HashMap<String, Serializable> params = (HashMap<String, Serializable>) targetParams;

						Object needLoginTag = params.get("UEL_TOTARGET_NOT_LOGIN");
						if (needLoginTag != null && needLoginTag instanceof String) {
							needLogin = (String) needLoginTag;
						}

						// Entries are copied only after a successful login or when
						// UEL_TOTARGET_NOT_LOGIN is the string "true". Otherwise the method
						// returns and nothing is started; for example, pressing back without
						// logging in and without that flag just closes the screen.
						if (success || "true".equals(needLogin)) {
							Set<String> keys = params.keySet();
							for (String key : keys) {
								intent.putExtra(key, params.get(key));
							}
						} else {
							return;
						}
						// 如果目标是WebViewActivity
						if (WebViewActivity.class.getName().equals(desClassName)) {
							Object headKeyObj = params.get("UEL_KEY");
							Object tagObj = params.get("UEL_NEED_LOGIN");
							Object paramObj = params.get("UEL_PARAMS");
							String headkey = "";
							String tag = "";
							HashMap<String, String> parame = null;
							if (headKeyObj != null && headKeyObj instanceof String) {
								headkey = (String) headKeyObj;
							}
							if (tagObj != null && tagObj instanceof String) {
								tag = (String) tagObj;
							}
							if (paramObj != null && paramObj instanceof HashMap) {
								parame = (HashMap<String, String>) paramObj;
							}
							if ("true".equals(tag)) {
								headkey = DataManager.getInstance(Flow800Application.getInstance()).buildUrl(headkey, parame);
							}
							Bundle bundle = new Bundle();
							bundle.putString("UEL_KEY", headkey);
							intent.putExtras(bundle);
						}

					}
					
					// 目标activity可以解析时才跳转
					if (intent.resolveActivity(getPackageManager()) != null) {
						Logger.info("login resolveActivity OK ");
						startActivity(intent);
						// The close animation is applied only when the user was not logged in and
						// needLogin is "true"; after a successful login no transition is
						// overridden.
						if (success) {
							// 成功跳转不设置动画
						} else {
							if ("true".equals(needLogin)) {
								// 未登录跳转时设置关闭动画
								overridePendingTransition(R.anim.activity_tw_close_enter, R.anim.activity_tw_close_exit);
							}
						}
					}
				}
			}
		} catch (Exception e) {
			// Any exception while forwarding is printed, and the activity still finishes in
			// onBackPressed.
			e.printStackTrace();
		}
	}
}
