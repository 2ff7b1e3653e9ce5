/*
 * One entry of the acknowledgement cache: message id, arrival and expiry times, and the result
 * code to send back.
 */
package com.cn21.push.model;

public class MsgCacheItem {

	public long arriveTime;
	public long overdueTime;
	public long msgId;
	public int resultCode;

	@Override
	public String toString() {
		return "arriveTime:" + arriveTime + "--overdueTime:" + overdueTime + "--msgId:" + msgId + "--mCode:"
				+ resultCode;
	}

}
