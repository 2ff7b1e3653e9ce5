/*
 * Wraps the mall server's immediate-purchase and activity endpoints. Each public method builds a
 * string map of form parameters, posts it to one ".do" path through the inherited post, and maps
 * the reply through a ResponseConverter tied to the bean class that call expects. One eagerly
 * created instance, built with the mall base URL, is shared by all callers, and the private
 * constructor prevents others from being made.
 */
package com.cn21.flow800.mall.api;

import android.support.annotation.NonNull;

import com.cn21.flow800.model.ApiResponse3;
import com.cn21.flow800.mall.bean.OperatorFlowInfo;
import com.cn21.flow800.mall.bean.GoodsList;
import com.cn21.flow800.mall.bean.RechargeGoods;
import com.cn21.flow800.config.ServerConfig;
import com.cn21.flow800.net.api3.BaseApiClient;
import com.cn21.flow800.net.convert.ResponseConverter;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class ImmediatePurchaseApi extends BaseApiClient {
    private ImmediatePurchaseApi(){
        super(ServerConfig.getMallUrl());
    }

    /**
     * Created when the class is initialised, so the base URL handed to BaseApiClient is whatever
     * ServerConfig.getMallUrl() returned at that moment.
     */
    private static ImmediatePurchaseApi instance = new ImmediatePurchaseApi();

    public static ImmediatePurchaseApi getInstance(){
        return instance;
    }

    public Observable getAttribution(@NonNull String phoneId, int operatorCode) {
        Map<String, String> params = new HashMap<>();
        params.put("phone_id", phoneId);
        return post(params, "immediateGetAttribution.do").map(new ResponseConverter<>(OperatorFlowInfo.class));
    }

    /**
     * goods_id is sent only for a positive id, so zero or a negative id posts an empty map.
     */
    public Observable buyGoods(@NonNull int goodsId) {
        Map<String, String> params = new HashMap<>();
        if (goodsId > 0) {
            params.put("goods_id", Integer.toString(goodsId));
        }
        return post(params, "immediateBuyGoods.do").map(new ResponseConverter<>(RechargeGoods.class));
    }

    /**
     * All three fields are added together under the goodsId > 0 check, so a non-positive id posts
     * an empty map even when phoneId is given.
     */
    public Observable queryDirectional(@NonNull String phoneId, @NonNull int goodsId,String bandAppId) {
        Map<String, String> params = new HashMap<>();
        if (goodsId > 0) {
            params.put("phone_id", phoneId);
            params.put("goods_id", Integer.toString(goodsId));
            params.put("band_app_id",bandAppId);
        }
        return post(params, "immediateQueryDirectional.do").map(new ResponseConverter<>(ApiResponse3.class));
    }

    /**
     * Paging values pass through as the caller's strings without checks, e.g. offset "0" and count
     * "20" go out exactly as given.
     */
    public Observable jumpToGoodsList(String configId, String offset, String count) {
        Map<String, String> params = new HashMap<>();
        params.put("config_id", configId);
        params.put("offset", offset);
        params.put("count", count);
        return post(params, "activityJumpToGoodsList.do").map(new ResponseConverter<>(GoodsList.class));
    }
}
