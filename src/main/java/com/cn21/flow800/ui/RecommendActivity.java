package com.cn21.flow800.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn21.flow800.R;
import com.cn21.flow800.config.ServerConfig;
import com.cn21.flow800.net.api3.ActivityApi;
import com.cn21.flow800.net.subscriber.TaskSubscriber;
import com.cn21.flow800.ui.dialog.CustomDialog;
import com.cn21.flow800.ui.dialog200.OptionMenuDialog;
import com.cn21.flow800.ui.model.ListItem;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.ui.view.edit.EditViewCallback;
import com.cn21.flow800.ui.view.edit.FLEditMultiLineView;
import com.cn21.flow800.ui.view.edit.FLEditSelectView;
import com.cn21.flow800.ui.view.edit.FLEditSimpleView;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.IntentRouter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecommendActivity extends BaseActivity {

	private Context context = RecommendActivity.this;
	
	@BindView(R.id.recommend_titlebar) FLTitleBar mRecommendTitleBar;
	@BindView(R.id.recommend_et_url) FLEditSimpleView mRecommendEtUrl;
	@BindView(R.id.recommend_tv_url_copy) TextView mRecommendTvUrlCopy;
	@BindView(R.id.recommend_et_experience) FLEditSelectView  mRecommendEtExperience;
	@BindView(R.id.recommend_et_description) FLEditMultiLineView  mRecommendEtDescription;
	
	String url = "";
	/**
	 * Remembers the last link taken from the clipboard. Returning to the screen with the same
	 * clipboard text therefore neither overwrites the field nor fetches again.
	 */
	private String lastClipboardUrl = "";
	private String description = "";
	/**
	 * 0 means no type is chosen. That state keeps updateSubmitState from enabling submit and makes
	 * submit show a prompt.
	 */
	int experienceType = 0;// 1-参与并获得奖励,2-参与却没获得奖励，3-没有参与过这个活动
	private String activityId ="";
		
	private EditViewCallback editListener = new RecommendEditListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recommend);
		ButterKnife.bind(this);
		setupViews();
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Runs after the framework restores view state, so the restored field contents are wiped
		// along with the remembered clipboard link and the experience type.
		resetForm();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Reading in onStart rather than onCreate picks up links copied while the user was in
		// another app.
		readClipboard();
	}


	@OnClick(R.id.recommend_tv_url_copy)
	public void onClick() {
		IntentRouter.openWebUrl(context, ServerConfig.getUrl("/app/jsp/copyHrefIndex.jsp"));
	}

	/** 视图相关 */
	private void setupViews() {
		setupTitleBar();
		mRecommendEtExperience.setOnClickListener(new RecommendSubmitClickListener(this));
		mRecommendEtDescription.setWordMax(50);
		mRecommendEtUrl.setContentListener(editListener);
		mRecommendEtExperience.setContentListener(editListener);
		mRecommendEtDescription.setContentListener(editListener);
		updateSubmitState();
	}
	
	private void setupTitleBar(){
		mRecommendTitleBar.attachStatusBar(true, 0, null);
		mRecommendTitleBar.setTitle("推荐新活动");
		mRecommendTitleBar.getLeftIcon().setOnClickListener(new RecommendFinishClickListener(this));
		mRecommendTitleBar.setRightText("提交").setOnClickListener(new RecommendFieldClickListener(this));
	}
	
	/** 读剪贴板 */
	private void readClipboard() {
		// activityId is read from the intent again on each call. It is null when the extra is
		// absent, and doSubmit sends it as it is.
		activityId = getIntent().getStringExtra("activity_id");
		ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		// If the clipboard has no text, url keeps its previous value, and that value is what gets
		// checked below.
		if (clipboard.getText() != null) {
			url = clipboard.getText().toString().trim();
		}

		if (isValidUrl(url) && !url.equals(lastClipboardUrl)) {
			mRecommendEtUrl.setInputText(url);
			verifyUrl();
			lastClipboardUrl = url;
		}
	}

	/** 验证链接地址 */
	private void verifyUrl() {
		Observable.create(new RecommendTitleFetcher(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RecommendDescriptionCallback(this));
	}

	private boolean isValidUrl(String url) {
		return ((!TextUtils.isEmpty(url)) && ((url.startsWith("http://")) || (url.startsWith("https://"))));
	}

	
	/** 根据输入内容是否有效，决定是否允许提交 */
	public void updateSubmitState() {
		// url,experience,description
		if (!DateUtils.isBlank(mRecommendEtUrl.getInputText()) && !DateUtils.isBlank(mRecommendEtDescription.getInputText()) && (experienceType > 0)) {
			// Submit is enabled only when both text fields pass the DateUtils.isBlank check and an
			// experience type above 0 has been picked.
			mRecommendTitleBar.setRightEnabled(true);
		} else {
			mRecommendTitleBar.setRightEnabled(false);
		}
	}	
	
	/** 提交 */
	final void submit() {
		url = mRecommendEtUrl.getInputText();
		// Every & becomes %26 and every = becomes |, so a query a=1&b=2 is sent as a|1%26b|2. This
		// runs before validation, which still passes because isValidUrl looks only at the prefix.
		url = url.replaceAll("&", "%26");
		url = url.replaceAll("=", "|");
		description = mRecommendEtDescription.getInputText();
		// url,experience,description
		if (DateUtils.isBlank(url)) {
			ToastHelper.show( "请输入活动链接");
		} else if (!isValidUrl(url)) {
			ToastHelper.show( "请输入以http://或https://开头的完整地址");
		} else if (experienceType == 0) {
			ToastHelper.show( "请选择活动体验");
		} else if (DateUtils.isBlank(description)) {
			ToastHelper.show( "请输入活动简述");
		} else if (mRecommendEtDescription.getWordCount() > 50) {
			// The 50 limit matches setWordMax(50) in setupViews, so the two values have to change
			// together.
			ToastHelper.show( "活动简述限制在50个字符以内");
		} else {
			doSubmit();
		}
	}
	
	private void doSubmit(){
		Observable 	observable = ActivityApi.getInstance().recommendActivity(activityId, url, description, experienceType);
		// While the request runs, TaskSubscriber shows "正在提交...". It enables feedback and
		// automatic re-login on an expired session but does not allow a return to the login
		// screen, and it hands the outcome to RecommendResultCallback.
		new TaskSubscriber.Builder()
		.showDialogWithMessage(true, "正在提交...")
		.feedbackEnabled(true)
		.autoLoginOnExpired(true)
		.returnToLoginAllowed(false)
		.callback(new RecommendResultCallback(this))
		.build(context, observable);
	}
	
	final void showExperienceDialog(){
		// Option ids "1", "2" and "3" follow the same order as the experienceType values noted on
		// that field. The chosen option goes to RecommendExperienceSelectListener.
		List<ListItem> items = new ArrayList<>();
		items.add(new ListItem("1",getResources().getString(R.string.recommend_option_join_got),false));
		items.add(new ListItem("2",getResources().getString(R.string.recommend_option_join_not_get),false));
		items.add(new ListItem("3",getResources().getString(R.string.recommend_option_not_join),false));
		OptionMenuDialog optionMenuDialog = new OptionMenuDialog(this);
		optionMenuDialog.setHeaderText("活动体验");
		optionMenuDialog.setOptions(items);
		optionMenuDialog.setOnOptionClickListener(new RecommendExperienceSelectListener(this));
		optionMenuDialog.show();
	}
	
	final void showSendError(String msg) {
		CustomDialog customDialog = new CustomDialog(context);
		customDialog.setTitleVisibility(View.GONE);
		// A blank message falls back to the recommend_error_send string resource.
		if (DateUtils.isBlank(msg)) {
			msg = getString(R.string.recommend_error_send);
		}

		customDialog.setMessage(msg);
		customDialog.setCancelButton(0, "取消", new RecommendDismissClickListener(this,customDialog));
		customDialog.setConfirmButton(0, "重新推荐", new RecommendConfirmClickListener(this,customDialog));
		customDialog.show();
	}
	
	final void resetForm(){
		 // Clears all form values and the three input views. activityId is left unchanged.
		 url = "";
		 lastClipboardUrl = "";
		 description = "";
		 experienceType = 0;// 1-参与并获得奖励,2-参与却没获得奖励，3-没有参与过这个活动
		 mRecommendEtUrl.setInputText("");
		 mRecommendEtExperience.setInputText("");
		 mRecommendEtDescription.setInputText("");
	}
	
	
}
