/*
 * Shows the signed-in user's phone number, province, carrier and referrer phone. onCreate inflates
 * the layout, then initViews looks up the views and wires the back button, the referrer row and
 * the exit row to one click listener. loadData then fills the views from UserPrefs. loadData must
 * run after initViews because it writes into the TextViews that initViews looks up. An EventBus
 * event delivered on the main thread can later replace the referrer phone.
 */
package com.cn21.flow800.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.model2.TextHolder;
import com.cn21.flow800.ui.view.FLTitlebarView;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.PhoneUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyMobileActivity extends BaseActivity {

	Context context;
	/**
	 * This one listener instance receives clicks from the back button, the referrer row and the
	 * exit row.
	 */
	View.OnClickListener clickListener = new MyMobileClickListener(this);

	/* 页面控件 */
	private FLTitlebarView titleBar;
	private TextView mobileTextView;
	private TextView provinceTextView;
	private TextView operatorTextView;
	private RelativeLayout recommendLayout;
	private TextView recommendPhoneTextView;
	private View exitLine;
	private RelativeLayout exitLayout;

	private String mobile;
	private String province;
	private int operator;
	private String recommendPhone = "";
	
	com.cn21.flow800.ui.dialog.PopupMenuDialog loadingDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_mobile);
		initViews();
		loadData();
	}

	private void initViews() {
		// context is assigned here rather than in its declaration, and loadData passes it to every
		// UserPrefs lookup, so initViews has to run first.
		context = this;

		titleBar = (FLTitlebarView) findViewById(R.id.titlebar_rl);
		titleBar.setLeftBackVisible(true);

		titleBar.leftCloseButton.setVisibility(View.GONE);
		titleBar.titleText.setText("我的手机");
		titleBar.rightShareIcon.setVisibility(View.GONE);
		titleBar.rightIconButton.setVisibility(View.GONE);
		titleBar.leftBackButton.setOnClickListener(clickListener);

		mobileTextView = (TextView) findViewById(R.id.my_mobile_tv_mobile);
		provinceTextView = (TextView) findViewById(R.id.my_mobile_tv_province);
		operatorTextView = (TextView) findViewById(R.id.my_mobile_tv_operator);
		recommendLayout = (RelativeLayout) findViewById(R.id.my_mobile_rl_recommend_phone);
		recommendLayout.setOnClickListener(clickListener);
		recommendPhoneTextView = (TextView) findViewById(R.id.my_mobile_tv_recommend_phone);
		exitLine = findViewById(R.id.my_mobile_line_above_exit);
		exitLayout = (RelativeLayout) findViewById(R.id.my_mobile_rl_exit);
		exitLayout.setOnClickListener(clickListener);
	}

	private void loadData() {
		mobile = UserPrefs.getUserPhoneNumber(context);
		province = UserPrefs.getUserProvinceName(context);
		operator = UserPrefs.getUserOperator(context);
		recommendPhone = UserPrefs.getUserRefPhoneId(context);

		mobileTextView.setText(mobile);
		provinceTextView.setText(province);
		// Carrier code 1 shows China Telecom, 2 shows China Unicom and 3 shows China Mobile. Any
		// other value, including 0, leaves operatorTextView with whatever the layout set.
		switch (operator) {
		case 1:
			operatorTextView.setText("中国电信");
			break;
		case 2:
			operatorTextView.setText("中国联通");
			break;
		case 3:
			operatorTextView.setText("中国移动");
			break;
		default:
			break;
		}

		// The referrer is shown only when it is non-empty and PhoneUtils.isPhoneNumber accepts it.
		// It is masked with the same 4, 7 arguments the event handler uses; otherwise the layout's
		// default text stays.
		if (!TextUtils.isEmpty(recommendPhone)
				&& PhoneUtils.isPhoneNumber(recommendPhone)) {
			recommendPhoneTextView.setText(PhoneUtils.maskPhone(recommendPhone, 4, 7));
		}
	}

	/**
	 * Runs on the main thread, so it can set the TextView directly. Unlike loadData, it masks the
	 * incoming text without the empty or phone-number check.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventBusRecommendPhone(TextHolder holder) {
		recommendPhoneTextView.setText(PhoneUtils.maskPhone(holder.getText(), 4, 7));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The dismissal is wrapped so that any exception the dialog throws during pause is logged
		// through Logger rather than propagated out of onPause.
		try {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
