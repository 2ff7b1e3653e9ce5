/*
 * Plain holder for one received message's arrival timestamp, expiry time, message id and response
 * code, with a one-line text form for logs.
 */
package com.cn21.push.entity;

public class MsgInfo {

	/**
	 * 消息到达的时间戳
	 */
	public long arriveTime;

	/**
	 * 对应消息的有效时间
	 */
	public long overdueTime;

	/**
	 * 消息msgId
	 */
	public long msgId;

	/**
	 * 消息应答码
	 */
	public int mCode;

	@Override
	public String toString() {
		return "arriveTime:" + arriveTime + "--" + "overdueTime:" + overdueTime + "--" + "msgId:" + msgId + "--" + "mCode:"
				+ mCode;
	}

}
