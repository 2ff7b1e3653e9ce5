/*
 * Shows the logged-in user's phone number, province and operator, all read from LoginSession.
 * applyTranslucentTheme binds the title bar and views, then applyStatusBarTint fills them. onPause
 * dismisses the dialog if it is showing.
 */
package com.cn21.flow800;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn21.flow800.dialog.MobileDialog;
import com.cn21.flow800.prefs.LoginSession;
import com.cn21.flow800.view.TitlebarView;

public class MyMobileActivity extends BaseActivity {

	// 自定义标题
	private TitlebarView titlebar;

	// 手机号码文本、手机归属地、手机运营商文本
	private TextView mobileText, provinceText, operatorText;
	// 退出按钮布局
	private RelativeLayout exitLayout;
	// 退出按钮上方的那条线
	private View lineAboveExit;
	// 用户手机号码
	private String mobile;
	// 用户手机归属地
	private String province;
	// 手机运营商，移动联通还是电信
	private int operator;
	// 提示框
	MobileDialog dialog;

	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_mobile);
		// Must run before applyStatusBarTint, which uses the context and text views assigned here.
		applyTranslucentTheme();
		applyStatusBarTint();
	}

	private void applyTranslucentTheme() {
		context = this;
		titlebar = (TitlebarView) findViewById(R.id.titlebar_rl);
		titlebar.showBackButton(true);
		titlebar.leftText.setVisibility(View.GONE);
		titlebar.titleText.setText("我的手机");
		titlebar.rightButton.setVisibility(View.GONE);
		titlebar.rightText.setVisibility(View.GONE);
		titlebar.leftButton.setOnClickListener(clickListener);

		mobileText = (TextView) findViewById(R.id.my_mobile_tv_mobile);
		provinceText = (TextView) findViewById(R.id.my_mobile_tv_province);
		operatorText = (TextView) findViewById(R.id.my_mobile_tv_operator);
		lineAboveExit = findViewById(R.id.my_mobile_line_above_exit);
		exitLayout = (RelativeLayout) findViewById(R.id.my_mobile_rl_exit);
		// The exit row shares clickListener, which reacts only to btn_left, so tapping the exit
		// row changes nothing.
		exitLayout.setOnClickListener(clickListener);
	}

	/**
	 * 点击响应事件
	 */
	View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_left:
				onBackPressed();
				break;
			}
		}
	};

	private void applyStatusBarTint() {
		mobile = LoginSession.getPhoneNumber(context);
		province = LoginSession.getProvince(context);
		operator = LoginSession.getOperator(context);

		mobileText.setText(mobile);
		provinceText.setText(province);
		// Operators 1, 2 and 3 each set a carrier name; any other value leaves operatorText as
		// laid out.
		switch (operator) {
		case 1:
			operatorText.setText("中国电信");
			break;
		case 2:
			operatorText.setText("中国联通");
			break;
		case 3:
			operatorText.setText("中国移动");
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		try {
			// Dismissing on pause keeps the dialog from staying attached to a window that is
			// leaving the foreground; any exception is printed.
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
