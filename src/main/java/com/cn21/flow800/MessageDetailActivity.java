/*
 * Shows one message, whose title and text arrive as HTML in the launch extras and are rendered
 * with Html.fromHtml. It also looks the message up in MessageStore by the long "message_id" extra.
 * Only when that lookup finds a recharge message whose remark2 is "0" does a "点击重试" link appear
 * under the text.
 */
package com.cn21.flow800;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.cn21.flow800.db.MessageStore;
import com.cn21.flow800.model.Message;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.view.FLTitlebarView;

import java.util.List;

public class MessageDetailActivity extends BaseActivity {
	private FLTitlebarView titleBar;
	private String activityTitle;
	private String activityContent;
	private TextView titleText;
	private TextView contentText;
	private TextView rechargeText;
	private String messageMsdId;
	Message message;
	private long messageId;

	private OnClickListener clickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.equals(titleBar.backView)) {
				finish();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_detail);
		initViews();
	}

	private void initViews() {
		titleBar = (FLTitlebarView) findViewById(R.id.titlebar_rl);
		
		titleBar.backView.setVisibility(View.VISIBLE);
		titleBar.backView.setOnClickListener(clickListener);
		titleBar.titleView.setText("消息详情");
		titleBar.messageView.setVisibility(View.GONE);

		this.titleText = ((TextView) findViewById(R.id.message_detail_tv1));
		// Assumes the launch intent carries extras, as MessageCenterActivity always supplies them.
		this.activityTitle = getIntent().getExtras().getString("activity_title");
		this.titleText.setText(Html.fromHtml(activityTitle));
		this.contentText = ((TextView) findViewById(R.id.message_detail_tv2));
		this.rechargeText = ((TextView) findViewById(R.id.message_detail_tv3));
		this.rechargeText.setVisibility(View.GONE);
		this.activityContent = getIntent().getExtras().getString(
				"activity_content");
		this.contentText.setText(Html.fromHtml(activityContent));
		this.messageMsdId = getIntent().getExtras().getString("msdId");
		// Read as a long to match the long row id MessageCenterActivity puts in the intent; a
		// missing key gives 0.
		this.messageId = getIntent().getExtras().getLong("message_id");
		// Only the first row returned is used; with none found, the retry text stays hidden.
		List<Message> messages = MessageStore.getInstance().queryById(this.messageId);
		if ((messages != null) && (messages.size() > 0)) {
			this.message = ((Message) messages.get(0));
			initRechargeRetry();
		}
	}

	private void initRechargeRetry() {
		// Returns early for anything but a recharge message; the retry text stays GONE as set in
		// initViews.
		if ((this.message == null) || (!this.message.isMessageWithRecharge())) {
			return;
		}
		final String msgId = this.message.getMsgId();
		final String remark1 = this.message.getRemark1();
		final String flag = this.message.getRemark2();
		Logger.info("MessageDetailActivity initTryRecharge " + msgId + " " + remark1
				+ " " + flag);
		// The retry link is shown only when remark2 is exactly "0"; a null flag does not match.
		if ("0".equals(flag)) {
			rechargeText.setVisibility(View.VISIBLE);
			rechargeText.setText(Html.fromHtml(" <font color='#5D709A'>"
					+ "点击重试" + "</font>"));
			this.rechargeText.setOnClickListener(new OnClickListener() {
				public void onClick(View view) {
				}
			});
		}
	}

	@Override
	public void onBackPressed() {
		finish();
		super.onBackPressed();
	}
}
