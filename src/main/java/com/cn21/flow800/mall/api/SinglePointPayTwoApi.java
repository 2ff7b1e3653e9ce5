/*
 * Pay-method-2 counterpart of SinglePointPayOneApi. It uses the same single-point mall URL and the
 * same orderCreate.do and continuePay.do paths, but posts pay_method=2 and maps replies to
 * PayOrderResult. It has no order query of its own, and one eager instance is shared by all
 * callers.
 */
package com.cn21.flow800.mall.api;

import android.support.annotation.NonNull;

import com.cn21.flow800.mall.bean.PayOrderResult;
import com.cn21.flow800.config.ServerConfig;
import com.cn21.flow800.net.api3.BaseApiClient;
import com.cn21.flow800.net.convert.ResponseConverter;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class SinglePointPayTwoApi extends BaseApiClient {
    private SinglePointPayTwoApi(){
        super(ServerConfig.getSinglePointMallUrl());
    }

    private static SinglePointPayTwoApi instance = new SinglePointPayTwoApi();

    public static SinglePointPayTwoApi getInstance(){
        return instance;
    }

    /**
     * As with method 1, goods_id is omitted when goodsId is not positive, while recharge_num is
     * always put.
     */
    public Observable createOrder(@NonNull int goodsId,String rechargeNum) {
        Map<String, String> params = new HashMap<>();
        if (goodsId > 0) {
            params.put("goods_id", Integer.toString(goodsId));
        }
        params.put("recharge_num", rechargeNum);
        // The value 2 is what separates this request from the method-1 request on the same path.
        params.put("pay_method", Integer.toString(2));
        return post(params, "orderCreate.do").map(new ResponseConverter<>(PayOrderResult.class));
    }


    public Observable continuePay(String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("pay_method", Integer.toString(2));
        return post(params, "continuePay.do").map(new ResponseConverter<>(PayOrderResult.class));
    }

}
