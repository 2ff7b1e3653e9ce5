/*
 * Holds the logged-in user's token, id and profile strings and converts them to and from a flat
 * JSON object under six fixed keys. parse and getUserInfo both fill this same instance and return
 * it for chaining. toJSONObject writes the keys that parse reads, so a non-null value survives a
 * round trip. toString renders that JSON.
 */
package com.cn21.flow800.model;

import cn.com.chinatelecom.account.lib.model.AuthResultModel;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import com.cn21.flow800.util.Logger;

/**
 * 登录用户信息实体
 */

public class UserInfo2 implements Serializable {
	private static final long serialVersionUID = -3801968552338195073L;
	private String accessToken;
    private String userId;
    private String userName;
    private String nickName;
    private String userIconUrl;
    private String mobileName;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserIconUrl() {
        return userIconUrl;
    }

    public void setUserIconUrl(String userIconUrl) {
        this.userIconUrl = userIconUrl;
    }

    public String getMobileName() {
        return mobileName;
    }

    public void setMobileName(String mobileName) {
        this.mobileName = mobileName;
    }

    public UserInfo2 parse(JSONObject json) {
        if (json != null) {
            // optString returns "" for a missing key, so after a non-null parse no field is null.
            // A null json argument leaves every field unchanged.
            this.accessToken = json.optString("accessToken");
            this.userId = json.optString("userId");
            this.userName = json.optString("userName");
            this.nickName = json.optString("nickName");
            this.userIconUrl = json.optString("userIconUrl");
            this.mobileName = json.optString("mobileName");
        }
        return this;
    }

    public UserInfo2 getUserInfo(AuthResultModel authResultModel){
        if (authResultModel != null){
            // Only the token and the openId (stored as userId) are copied; the name, nickname,
            // icon and mobile fields keep whatever they held.
            this.accessToken = authResultModel.accessToken;
            this.userId = authResultModel.openId;
        }
        return this;

    }

    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            // JSONObject.put with a null value drops the key, so a null field is simply absent
            // from the output, and parse then reads it back as "".
            json.put("accessToken", this.accessToken);
            json.put("userId", this.userId);
            json.put("userName", this.userName);
            json.put("nickName", this.nickName);
            json.put("userIconUrl", this.userIconUrl);
            json.put("mobileName", this.mobileName);
        } catch (JSONException e) {
            // On failure the exception is logged and the partly filled object is still returned,
            // so callers never receive null.
            Logger.logException(e);
        }
        return json;
    }

    @Override
    public String toString() {
        return toJSONObject().toString();
    }
}
