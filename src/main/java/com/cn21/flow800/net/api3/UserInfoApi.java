/*
 * Singleton client for reading and partially updating the user profile; both methods post a string
 * map through the inherited post and convert the reply with ResponseConverter.
 */
package com.cn21.flow800.net.api3;

import android.support.annotation.Nullable;

import com.cn21.flow800.model.UserInfo;
import com.cn21.flow800.model.UserUpdateResult;
import com.cn21.flow800.net.convert.ResponseConverter;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * [API]用户信息相关
 */
public class UserInfoApi extends BaseApiClient {

    private static UserInfoApi instance = new UserInfoApi();

    private UserInfoApi() {

    }

    public static UserInfoApi getInstance() {
        return instance;
    }

    /**
     * 获取用户信息
     */
    public Observable fetchUserInfo() {
        Map<String, String> params = new HashMap<String, String>();

        return post(params, "getUserInfo.do").map(new ResponseConverter<UserInfo>(UserInfo.class));
    }

    /**
     * 用户信息更新(除去头像外其他字段，也可以只更新某几个字段)
     */
    public Observable updateUserInfo(@Nullable String nickname, int sex, int age) {
        Map<String, String> params = new HashMap<String, String>();
        // Only supplied fields are sent: a null nickname and a sex or age of zero or below are
        // left out, so updateUserInfo(null, 0, 25) posts just age=25, and omitting all three posts
        // an empty map.
        if (nickname != null) {
            params.put("nickname", nickname);
        }
        if (sex > 0) {
            params.put("sex", Integer.toString(sex));
        }
        if (age > 0) {
            params.put("age", Integer.toString(age));
        }

        return post(params, "updateUserInfo.do").map(new ResponseConverter<UserUpdateResult>(UserUpdateResult.class));
    }

}
