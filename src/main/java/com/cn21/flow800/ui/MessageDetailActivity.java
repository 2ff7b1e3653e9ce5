/*
 * Shows one message's details: title and body come from intent extras and are rendered as HTML,
 * while the message id from the extras is looked up in the message cache. When that lookup finds a
 * recharge message whose second remark is "0", a hidden retry link is revealed and wired to a
 * click listener carrying the message, product and province ids.
 */
package com.cn21.flow800.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.db.cache.MessageDao;
import com.cn21.flow800.model.Message2;
import com.cn21.flow800.ui.view.FLTitlebarView;
import com.cn21.flow800.util.HtmlUtils;
import com.cn21.flow800.util.Logger;

import java.util.List;

/**
 * Description:消息详情页。
 */
public class MessageDetailActivity extends BaseActivity {

	private FLTitlebarView titleBar;
	private View.OnClickListener backClickListener = new MessageDetailBackClickListener(this);

	private TextView titleText;
	private TextView contentText;
	private TextView rechargeText;

	private long messageId;
	private String activityTitle;
	private String activityContent;
	private String msdId;
	Message2 message;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_detail);
		initViews();
	}

	private void initViews() {
		titleBar = (FLTitlebarView) findViewById(R.id.titlebar_rl);
		titleBar.setLeftBackVisible(true);
		titleBar.leftBackButton.setOnClickListener(backClickListener);
		titleBar.titleText.setText("消息详情");
		titleBar.rightIconButton.setVisibility(View.GONE);

		titleText = (TextView) findViewById(R.id.message_detail_tv1);
		// The launching intent must carry extras; every read below dereferences getExtras()
		// directly.
		activityTitle = this.getIntent().getExtras().getString("activity_title");
		HtmlUtils.setHtml(titleText, activityTitle);

		contentText = (TextView) findViewById(R.id.message_detail_tv2);
		rechargeText = (TextView) findViewById(R.id.message_detail_tv3);
		// Hidden by default so the retry link appears only when initRechargeButton decides to show
		// it.
		rechargeText.setVisibility(View.GONE);

		activityContent = this.getIntent().getExtras().getString("activity_content");
		HtmlUtils.setHtml(contentText, activityContent);

		msdId = this.getIntent().getExtras().getString("msdId");

		//初始化“重试”
		messageId = this.getIntent().getExtras().getLong("message_id");
		List<Message2> temp = MessageDao.getInstance().getMessageById(messageId);
		if (temp != null && !temp.isEmpty()) {
			// Only the first matching row is used.
			message = temp.get(0);
			initRechargeButton();
		}
	}

	/**
	 * 创建尝试充值按钮。
	 */
	private void initRechargeButton() {
		if (message != null && message.isMessageWithRecharge()) {
			final String msgId = message.getMsgId();
			final String prodId = message.getRemark1();
			final String provId = message.getRemark2();
			Logger.logMessage("MessageDetailActivity initTryRecharge " + msgId + " " + prodId + " " + provId);
			// Calling equals on the literal means a null remark2 simply hides the link.
			if ("0".equals(provId)) {
				rechargeText.setVisibility(View.VISIBLE);
				HtmlUtils.setHtml(rechargeText,
						" <font color='#5D709A'>点击重试</font>");
				rechargeText.setOnClickListener(new MessageDetailRechargeClickListener(this, msgId, prodId, provId));
			}
		}
	}

	@Override
	public void onBackPressed() {
		finish();
		super.onBackPressed();
	}

}
