/*
 * Models one message with its display fields, read and checked flags, and an extra JSON string
 * parsed into an ExtraInfo. formatExtrObj must run after extra is set: it parses extra and, when
 * the payload carries a PushMessage, overwrites title, content, thumbnail, summary, url and
 * display with the push values and marks the push type as all-push. The setExtra... methods create
 * the ExtraInfo on first use, while the getExtra... methods return "" or MESSAGE_PUSH_GROUP as
 * long as none exists. Equality and hashing combine msgId with the extra message id.
 */
package com.cn21.flow800.model;

import android.text.TextUtils;

import com.cn21.flow800.net.json.JsonParser;
import com.cn21.flow800.util.Logger;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class Message2 implements Serializable{

	/**
	 * Push payload nested inside the extra JSON; pushSkipType selects how it opens, using the
	 * SKIP_TYPE constants.
	 */
	public static class PushMessage implements Serializable {

		private String pushContent;
		private String pushIconURL;
		private String pushSkipType;
		private String pushSummary;
		private String pushTittle;
		private String pushURL;

		public String getPushContent() {
			return pushContent;
		}

		public void setPushContent(String pushContent) {
			this.pushContent = pushContent;
		}

		public String getPushIconURL() {
			return pushIconURL;
		}

		public void setPushIconURL(String pushIconURL) {
			this.pushIconURL = pushIconURL;
		}

		public String getPushSkipType() {
			return pushSkipType;
		}

		public void setPushSkipType(String pushSkipType) {
			this.pushSkipType = pushSkipType;
		}

		public String getPushSummary() {
			return pushSummary;
		}

		public void setPushSummary(String pushSummary) {
			this.pushSummary = pushSummary;
		}

		public String getPushTittle() {
			return pushTittle;
		}

		public void setPushTittle(String pushTittle) {
			this.pushTittle = pushTittle;
		}

		public String getPushURL() {
			return pushURL;
		}

		public void setPushURL(String pushURL) {
			this.pushURL = pushURL;
		}

		/**
		 * SKIP_TYPE_APP has no predicate here; any skip type other than "1" or "2" makes both
		 * isWeb and isContent false.
		 */
		public static final String SKIP_TYPE_APP 		= "0";
		public static final String SKIP_TYPE_WEB 		= "1";
		public static final String SKIP_TYPE_CONTENT 	= "2";

		public boolean isWeb() {
			return SKIP_TYPE_WEB.equals(pushSkipType);
		}

		public boolean isContent() {
			return SKIP_TYPE_CONTENT.equals(pushSkipType);
		}
	}

	/**
	 * Parsed form of the extra JSON; equality and hash use messageId alone, so two infos with the
	 * same id are equal even when their other fields differ.
	 */
	public static class ExtraInfo implements Serializable {

		private String messageId;
		private int pushType;
		private String action;
		private String params;
		private String batchId;

		/**
		 * Package-private, unlike the other fields; formatExtrObj reads it through getPushMessage.
		 */
		PushMessage pushMessage;

		public String getMessageId() {
			return messageId;
		}
		public void setMessageId(String messageId) {
			this.messageId = messageId;
		}
		public int getPushType() {
			return pushType;
		}
		public void setPushType(int pushType) {
			this.pushType = pushType;
		}
		public String getAction() {
			return action;
		}
		public void setAction(String action) {
			this.action = action;
		}
		public String getParams() {
			return params;
		}
		public void setParams(String params) {
			this.params = params;
		}
		public String getBatchId() {
			return batchId;
		}
		public void setBatchId(String batchId) {
			this.batchId = batchId;
		}
		public PushMessage getPushMessage() {
			return pushMessage;
		}
		public void setPushMessage(PushMessage pushMessage) {
			this.pushMessage = pushMessage;
		}
		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			// Exact class check, so a subclass instance never equals an ExtraInfo.
			if (o == null || o.getClass() != ExtraInfo.class) return false;

			ExtraInfo extraInfo = (ExtraInfo) o;

			if (messageId != null ? !messageId.equals(extraInfo.messageId) : extraInfo.messageId != null)
				return false;

			return true;
		}

		@Override
		public int hashCode() {
			return messageId != null ? messageId.hashCode() : 0;
		}
	}

	private int id;
	private String display;
	private String title;
	private String summary;
	private String content;
	private String url;
	private String thumbnailUrl;
	private String sendTime;
	/**
	 * With Gson's expose filtering on, deserialize = false keeps isNew from being read from JSON;
	 * it stays 0, meaning unread, until set locally.
	 */
	@Expose(deserialize = false)
	private int isNew;
	private String dispatch;
	private String msgId;
	private String msgType;
	private String openId;
	private String ttl;
	private String remark1;
	private String remark2;
	private String remark3;
	private String extra;

	@Expose(deserialize = false)
	private boolean isCheck;
	/**
	 * Cached send time in epoch milliseconds; 0 or less means not yet computed, see getMillisTime.
	 */
	private long millisTime;

	/**
	 * Null until formatExtrObj or a setExtra... call creates it; no method here writes it back
	 * into extra.
	 */
	private ExtraInfo extraObj;



	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getDisplay() {
		return display;
	}

	public void setDisplay(String display) {
		this.display = display;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
	
	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getThumbnailUrl() {
		return thumbnailUrl;
	}

	public void setThumbnailUrl(String thumbnailUrl) {
		this.thumbnailUrl = thumbnailUrl;
	}

	public String getSendTime() {
		return sendTime;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}

	/**
	 * isNew() and getIsNew() return the same field, just as setNew and setIsNew both write it.
	 */
	public int isNew() {
		return isNew;
	}

	public void setNew(int isNew) {
		this.isNew = isNew;
	}

	public String getDispatch() {
		return dispatch;
	}

	public void setDispatch(String dispatch) {
		this.dispatch = dispatch;
	}

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public String getMsgType() {
		return msgType;
	}

	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public String getTtl() {
		return ttl;
	}

	public void setTtl(String ttl) {
		this.ttl = ttl;
	}

	public int getIsNew() {
		return isNew;
	}

	public void setIsNew(int isNew) {
		this.isNew = isNew;
	}

	public String getRemark1() {
		return remark1;
	}

	public void setRemark1(String remark1) {
		this.remark1 = remark1;
	}

	public String getRemark2() {
		return remark2;
	}

	public void setRemark2(String remark2) {
		this.remark2 = remark2;
	}

	public String getRemark3() {
		return remark3;
	}

	public void setRemark3(String remark3) {
		this.remark3 = remark3;
	}

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	/**
	 * An empty or null extra yields a blank ExtraInfo whose pushType is 0, so getExtraPushType
	 * then returns 0 rather than MESSAGE_PUSH_GROUP.
	 */
	public void formatExtrObj() {
		if (TextUtils.isEmpty(extra)) {
			extraObj = new ExtraInfo();

		} else {

			// If parsing yields null, extraObj stays null and the getExtra... methods fall back to
			// their defaults.
			extraObj = JsonParser.fromJson(extra, ExtraInfo.class);

			if (extraObj != null && extraObj.getPushMessage() != null) {
				// A push payload always marks the message as all-push, whatever pushType the JSON
				// held.
				setExtraPushType(MESSAGE_PUSH_ALLPUSH);
				PushMessage pushMessage = extraObj.getPushMessage();
				setTitle(pushMessage.getPushTittle());
				setContent(pushMessage.getPushContent());
				setThumbnailUrl(pushMessage.getPushIconURL());
				setSummary(pushMessage.getPushSummary());
				setUrl(pushMessage.getPushURL());

				// A push with an empty or null pushURL displays as text ("3"); any non-empty
				// pushURL displays as a link ("2").
				setDisplay(TextUtils.isEmpty(pushMessage.getPushURL()) ? MESSAGE_TYPE_TEXT : MESSAGE_TYPE_URL);
			}
		}
	}

	public void setExtraMessageId(String id) {
		if (extraObj == null) {
			extraObj = new ExtraInfo();
		}
		extraObj.messageId = id;
	}

	public String getExtraMessageId() {
		// Returns "" only when extraObj is missing; an ExtraInfo without a message id still gives
		// null.
		return extraObj == null ? "" : extraObj.getMessageId();
	}

	public void setExtraPushType(int type) {
		if (extraObj == null) {
			extraObj = new ExtraInfo();
		}
		extraObj.pushType = type;
	}

	public int getExtraPushType() {
		// Defaults to group push (2) when no ExtraInfo exists, so isSingleMessage and
		// isAllPushMessage are both false then.
		return extraObj == null ? MESSAGE_PUSH_GROUP : extraObj.getPushType();
	}

	public void setExtraAction(String action) {
		if (extraObj == null) {
			extraObj = new ExtraInfo();
		}
		extraObj.action = action;
	}

	public String getExtraAction() {
		return extraObj == null ? "" : extraObj.getAction();
	}

	public void setExtraParams(String params) {
		if (extraObj == null) {
			extraObj = new ExtraInfo();
		}
		extraObj.params = params;
	}

	public String getExtraParams() {
		return extraObj == null ? "" : extraObj.getParams();
	}

	public void setExtraBatchId(String id) {
		if (extraObj == null) {
			extraObj = new ExtraInfo();
		}
		extraObj.batchId = id;
	}

	public String getExtraBatchId() {
		return extraObj == null ? "" : extraObj.getBatchId();
	}

	// 消息显示以活动显示
	public static final String MESSAGE_TYPE_ACTIVITY = "1";
	// 消息显示以链接显示
	public static final String MESSAGE_TYPE_URL = "2";
	// 消息显示以文字显示
	public static final String MESSAGE_TYPE_TEXT = "3";
	// 消息显示以充值显示
	public static final String MESSAGE_TYPE_RECHARGE = "4";
	// 消息显示以商品显示
	public static final String MESSAGE_TYPE_GOOD = "6";
	// 消息显示以订单显示
	public static final String MESSAGE_TYPE_ORDER = "7";

	// 单推
	public static final int MESSAGE_PUSH_SINGLE = 1;
	// 组推
	public static final int MESSAGE_PUSH_GROUP	= 2;
	// 全推
	public static final int MESSAGE_PUSH_ALLPUSH = 3;

	public static final int MESSAGE_MARK_READ	= 1;
	public static final int MESSAGE_MARK_DELETE = 2;

	public static final String PUSH_MSGTYPE_ALLPUSH = "ALLPUSH";
	public static final String PUSH_MSGTYPE_TEXT = "TEXT";
	public static final String PUSH_MSGTYPE_NEWS = "NEWS";
	public static final String PUSH_MSGTYPE_COMMAND = "COMMAND";
	public static final String PUSH_MSGTYPE_IMG	= "IMG";
	public static final String PUSH_MSGTYPE_VIDEO = "VIDEO";
	public static final String PUSH_MSGTYPE_AUDIO = "AUDIO";


	public boolean isMessageWithActivity() {
		return MESSAGE_TYPE_ACTIVITY.equals(display);
	}

	public boolean isMessageWithURL() {
		return MESSAGE_TYPE_URL.equals(display);
	}

	public boolean isMessageWithText() {
		return MESSAGE_TYPE_TEXT.equals(display);
	}

	public boolean isMessageWithRecharge() {
		return MESSAGE_TYPE_RECHARGE.equals(display);
	}

	public boolean isMessageWithOrder() {
		return MESSAGE_TYPE_ORDER.equals(display);
	}

	public boolean isMessageWithGood() {
		return MESSAGE_TYPE_GOOD.equals(display);
	}

	/**
	 * Case-insensitive, so "text" or "Text" also match, as in isMsgTypeAllPush.
	 */
	public boolean isMsgTypeText() {
		return PUSH_MSGTYPE_TEXT.equalsIgnoreCase(msgType);
	}

	public boolean isMsgTypeAllPush() {
		return PUSH_MSGTYPE_ALLPUSH.equalsIgnoreCase(msgType);
	}

	public boolean isCheck() {
		return isCheck;
	}

	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}

	public long getMillisTime() {
		// Parses sendTime with the pattern yyyy-MM-dd HH:mm:ss in the default time zone; on a
		// parse error or a null sendTime the exception is logged, 0 is returned, and the parse is
		// tried again on the next call.
		if (millisTime <= 0) {
			try {
				millisTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(sendTime).getTime();
			} catch (ParseException | NullPointerException e) {
				Logger.logException(e);
			}
		}
		return millisTime;
	}

	public void setMillisTime(long millisTime) {
		this.millisTime = millisTime;
	}

	public boolean isSingleMessage() {
		return getExtraPushType() == MESSAGE_PUSH_SINGLE;
	}

	public boolean isAllPushMessage() {
		return getExtraPushType() == MESSAGE_PUSH_ALLPUSH;
	}

	/**
	 * 判断消息状态是否为未读
	 * @return true 为未读 false 为已读
	 */
	public boolean isNewMessage() {
		// Only 0 counts as unread; any other value, such as 1, counts as read.
		return isNew == 0;
	}


	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || Message2.class != o.getClass()) return false;

		Message2 message2 = (Message2) o;

		// Two messages are equal when their msgIds match, null matching null, and their ExtraInfo
		// objects share a message id or are both null.
		if (msgId != null ? !msgId.equals(message2.msgId) : message2.msgId != null) return false;

		return extraObj != null ? extraObj.equals(message2.extraObj) : message2.extraObj == null;
	}

	@Override
	public int hashCode() {
		int result = msgId != null ? msgId.hashCode() : 0;
		// Uses the usual 31-multiplier combination; it stays consistent with equals because each
		// part hashes only what equals compares.
		result = 31 * result + (extraObj != null ? extraObj.hashCode() : 0);
		return result;
	}
}
