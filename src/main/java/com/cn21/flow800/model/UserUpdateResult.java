package com.cn21.flow800.model;

/**
 * The answer of updateUserInfo.do; its callers read it as an ApiResponse3.
 */
public class UserUpdateResult extends ApiResponse3 {
}
