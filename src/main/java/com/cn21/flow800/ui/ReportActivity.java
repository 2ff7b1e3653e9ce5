/*
 * Report screen: the user picks one of eight reasons, writes a description of at most 50 words and
 * gives an 11-digit phone number, then the report is uploaded through ActivityApi.uploadComplaint.
 * onCreate reads the target from the intent, wires the inputs and title bar, and calls
 * updateSubmitState to set the right-hand submit button. submit runs the checks in order and only
 * then calls doReport. doReport chooses the reported id and menu type and starts a TaskSubscriber
 * that shows a progress dialog. The reasonIndex field, where -1 means no reason, gates both the
 * button state and submit.
 */
package com.cn21.flow800.ui;

import android.content.Context;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.model.MenuItem;
import com.cn21.flow800.net.api3.ActivityApi;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.dialog2.SessionDialogs;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.ui.view.edit.FLEditMultiLineView;
import com.cn21.flow800.ui.view.edit.FLEditSelectView;
import com.cn21.flow800.ui.view.edit.FLEditSimpleView;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.PhoneUtils;
import com.cn21.flow800.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 举报界面
 */
public class ReportActivity extends BaseActivity {

	/**
	 * When non-null, this takes precedence over dynamicMenu and the report is sent with menu type
	 * "1".
	 */
	private String activityId; // 活动ID
	/**
	 * Read from the intent only when activityId is null; its menu id is then reported with menu
	 * type "2".
	 */
	private MenuItem dynamicMenu; // 动态菜单活动
	private String sourceType = "0";// 活动来源类型

    @BindView(R.id.report_titlebar)
    FLTitleBar    mTitleBar;
    @BindView(R.id.report_reason)
    FLEditSelectView mEditReason;
    @BindView(R.id.report_description)
    FLEditMultiLineView    mEditDescription;
    @BindView(R.id.report_contact)
    FLEditSimpleView      mEditContact;


	/**
	 * Stays -1 until a reason is chosen; doReport sends it as text, so index 3 becomes reasonId
	 * "3".
	 */
	int reasonIndex = -1; // 选中的举报原因index
	Context context = this;


    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report_page);
        ButterKnife.bind(this);

		loadArguments();
		initViews();

		// The reminder dialog is shown only when the stored operator value is exactly 1.
		if (1 == UserPrefs.getUserOperator(context)) {
			SessionDialogs.showReminderDialog(this);
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// This runs after onCreate, so it also clears the phone number prefilled in initViews;
		// after recreation the form starts empty and the submit button's enabled state is not
		// recomputed here.
		mEditReason.setInputText("");
		mEditDescription.setInputText("");
		mEditContact.setInputText("");
		reasonIndex = -1;
	}


    private void loadArguments() {
        // Each extra is read in its own try block, so a failed cast on one is logged without
        // skipping the others.
        try {
            activityId = (String) getIntent().getSerializableExtra("activity_id");
        } catch (Exception ex) {
            Logger.logException(ex);
        }
        try {
            // The dynamic menu is only a fallback when no activity id was passed.
            if (null == activityId) {
                dynamicMenu = (MenuItem) getIntent().getSerializableExtra("DYNAMIC_MENU");
            }
        } catch (Exception ex) {
            Logger.logException(ex);
        }

        try {
            // getStringExtra returns null when the extra is absent, replacing the "0" default.
            sourceType = getIntent().getStringExtra("ACTIVITY_SOURCE_TYPE");
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

	private void initViews() {
		// titlebar
		initTitleBar();

		// 举报原因
		mEditReason.setOnClickListener(new ReportSubmitClickListener(this));

		// 联系方式，如果获取到本地的手机号，直接设置为默认手机号
		String phone = UserPrefs.getUserPhoneNumber(this);
		// A stored phone number is prefilled only when it is non-blank.
		if (!DateUtils.isBlank(phone)) {
			mEditContact.setInputText(phone);
		}

		// Must agree with the 50-word check in submit.
		mEditDescription.setWordMax(50); // 设置描述能输入的最大字数
		mEditDescription.setContentListener(new ReportDescriptionInputListener(this));
		mEditContact.setContentListener(new ReportContactInputListener(this));

		// 监听举报原因输入变化
		mEditReason.setContentListener(new ReportReasonInputListener(this));

		// At this point reasonIndex is -1, so the button always starts disabled.
		updateSubmitState();
	}


	/**
	 * 初始化titleBar
	 */
	private void initTitleBar() {
		mTitleBar.attachStatusBar(true, 0, null);
		// 标题
		mTitleBar.setTitle("举报");
		// 返回键监听
		mTitleBar.getLeftIcon().setOnClickListener(new ReportBackClickListener(this));
		// 右边文本按钮
		mTitleBar.setRightText("提交").setOnClickListener(new ReportSendClickListener(this));
	}

	/**
	 * 更新提交按钮是否可用状态
	 * 
	 */
	final void updateSubmitState() {
		// All three conditions must hold to enable submit; for example, a description and phone
		// with reasonIndex -1 still leave it disabled.
		if (DateUtils.isBlank(mEditDescription.getInputText()) || DateUtils.isBlank(mEditContact.getInputText()) || reasonIndex <= -1) {
			mTitleBar.setRightEnabled(false);
		} else {
			mTitleBar.setRightEnabled(true);
		}
	}

	/**
	 * 显示举报原因Dialog
	 */
	final void showReasonDialog() {
		// 埋点
		StatisticsHelper.trackEvent(context, "inform_reason");
		// Each option's id string is its list position, from "0" to "7".
		List<com.cn21.flow800.ui.model.ListItem> menuItems = new ArrayList<com.cn21.flow800.ui.model.ListItem>();
		menuItems.add(new com.cn21.flow800.ui.model.ListItem("0", "流量未到账", false));
		menuItems.add(new com.cn21.flow800.ui.model.ListItem("1", "虚假活动", false));
		menuItems.add(new com.cn21.flow800.ui.model.ListItem("2", "活动已结束", false));
		menuItems.add(new com.cn21.flow800.ui.model.ListItem("3", "页面打不开", false));
		menuItems.add(new com.cn21.flow800.ui.model.ListItem("4", "应用无法下载", false));
		menuItems.add(new com.cn21.flow800.ui.model.ListItem("5", "隐私信息收集", false));
		menuItems.add(new com.cn21.flow800.ui.model.ListItem("6", "侵犯版权", false));
		menuItems.add(new com.cn21.flow800.ui.model.ListItem("7", "其他", false));

		com.cn21.flow800.ui.dialog200.OptionMenuDialog mdialog = new com.cn21.flow800.ui.dialog200.OptionMenuDialog(context);
		mdialog.setHeaderText("举报原因");
		mdialog.setOptions(menuItems);
		mdialog.setOnOptionClickListener(new ReportReasonSelectListener(this));
		mdialog.show();
	}

	/**
	 * 提交数据
	 */
	final void submit() {
		// Checks run in this order and the first failure shows its toast and stops; for example, a
		// 51-word description with a reason chosen reports only the 50-word limit.
		if (reasonIndex == -1) {
			ToastHelper.show("请选择举报原因");
			return;
		} else if (DateUtils.isBlank(mEditDescription.getInputText())) {
			ToastHelper.show("请输入举报描述");
			return;
		} else if (mEditDescription.getWordCount() > 50) {
			ToastHelper.show("举报描述不超过50个字");
			return;
		} else if (DateUtils.isBlank(mEditContact.getInputText())) {
			ToastHelper.show("请输入联系方式");
			return;
		} else if (PhoneUtils.normalizePhone(mEditContact.getInputText()).length() != 11) {
			ToastHelper.show("请输入11位手机号码");
			return;
		}
		doReport();
	}


	private void doReport() {
		String reasonId = String.valueOf(reasonIndex);
		String activityContent = mEditDescription.getInputText().trim();
		String contact = mEditContact.getInputText().trim();

		String mId;
		String menuType;
		if (activityId != null) {
			mId = activityId;
			menuType = "1";
		} else {
			// With neither an activity id nor a dynamic menu, a failure toast is shown and no
			// request is sent.
			if (dynamicMenu == null) {
				ToastHelper.show("举报失败，请稍候再试");
				return;
			}
			mId = dynamicMenu.getMenu_id();
			menuType = "2";
		}

		// Auto-login on session expiry is turned off, and the result goes to
		// ReportRequestCallback.
		Observable observable = ActivityApi.getInstance().uploadComplaint(mId, menuType, reasonId, activityContent, contact);
		com.cn21.flow800.net.subscriber.TaskSubscriber.Builder builder = new com.cn21.flow800.net.subscriber.TaskSubscriber.Builder();
		builder.showDialogWithMessage(true, "正在提交...")
				.autoLoginOnExpired(false)
				.callback(new ReportRequestCallback(this))
				.build(context, observable);
	}
}
