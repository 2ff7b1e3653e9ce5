/*
 * Serializable base for server replies that carry a numeric error code and an error message.
 */
package com.cn21.push.model;

import java.io.Serializable;

public class BaseResponse2 implements Serializable {

	public int errorCode;

	public String errorMsg;
	
}
