/*
 * Singleton client bound to its own base address from ServerConfig, unlike the other api3 clients,
 * which use a no-argument constructor. It covers points exchange, login, avatar upload and the
 * personal-page summary; each method builds a parameter map, posts it (as a multipart body for the
 * avatar) and maps the reply with ResponseConverter into the matching model.
 */
package com.cn21.flow800.net.api3;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.cn21.flow800.config.ServerConfig;
import com.cn21.flow800.model.AccountInfo;
import com.cn21.flow800.model.ApiResponse2;
import com.cn21.flow800.model.UserInfo;
import com.cn21.flow800.net.convert.ResponseConverter;
import com.cn21.flow800.user.model.AvatarResult;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * [API]singlePoint相关接口，使用单独的地址
 */
public class SinglePointApi extends BaseApiClient {

    /**
     * ServerConfig.getSinglePointUrl is called once, at class initialization, and its value is
     * passed to the base constructor.
     */
    private static SinglePointApi instance = new SinglePointApi(ServerConfig.getSinglePointUrl());

    private SinglePointApi(String baseUrl) {
        super(baseUrl);
    }

    public static SinglePointApi getInstance() {
        return instance;
    }

    /**
     * 积分兑换
     */
    public Observable exchangeGoods(String goodsId){
        Map<String, String> params = new HashMap<String, String>();
        params.put("goods_id", goodsId);

        return post(params, "exchangeGoods.do").map(new ResponseConverter<ApiResponse2>(ApiResponse2.class));
    }

    /**
     * 用户登录
     * @param loginType 登录类型 1/2/3
     */
    public Observable clientLogin(String sessionOrId, String code, int loginType) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("phone_id", sessionOrId);

        // loginType picks which field carries code: 1 sends it as check_code with code empty, 2
        // and 3 send it as code with check_code empty, and any other value sends neither key, only
        // phone_id and login_type.
        if (loginType == 1) {
            params.put("check_code", code);
            params.put("code", "");
        } else if (loginType == 2) {
            params.put("check_code", "");
            params.put("code", code);
        } else if (loginType == 3) {
            params.put("check_code", "");
            params.put("code", code);
        }

        params.put("login_type", Integer.toString(loginType));

        return post(params, "clientLogin.do").map(new ResponseConverter<UserInfo>(UserInfo.class));
    }

    /**
     * 上传头像
     */
    public Observable uploadHeadPic(String path) {
        Map params = new HashMap<String, String>();
        Map files = new HashMap<String, RequestBody>();

        File file = new File(path);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        // The map key is the part name media followed by a closing quote and a filename attribute
        // holding the file's name, so the name travels with the part; the body is always typed
        // image/jpeg, whatever the file's extension.
        files.put("media\"; filename=\"" + file.getName(), fileBody);

        return postMultipart(params, "uploadHeadPic.do", files).map(new ResponseConverter<AvatarResult>(AvatarResult.class));
    }

    /**
     * 首页个人中心获取个人信息
     */
    public Observable fetchPageUserInfo() {
        Map<String, String> params = new HashMap<String, String>();

        return post(params, "getMyPageUserInfo.do").map(new ResponseConverter<AccountInfo>(AccountInfo.class));
    }
}
