/*
 * Client for the single-point mall order endpoints: order detail, paging the order list, cancel,
 * confirm receipt, refund request and refund progress, and the follow-up payment query. Each
 * method fills a string map, posts it to its ".do" path and maps the reply through a
 * ResponseConverter for the matching bean. Cancel, confirm and refund all share OrderStatus2 as
 * their reply type. One eager instance built on the single-point mall URL serves all callers.
 */
package com.cn21.flow800.mall.api;

import android.support.annotation.NonNull;

import com.cn21.flow800.model.ApiResponse3;
import com.cn21.flow800.mall.bean.OrderStatus;
import com.cn21.flow800.mall.bean.OrderDetail;
import com.cn21.flow800.mall.bean.OrderListResponse;
import com.cn21.flow800.mall.bean.OrderStatus2;
import com.cn21.flow800.config.ServerConfig;
import com.cn21.flow800.net.api3.BaseApiClient;
import com.cn21.flow800.net.convert.ResponseConverter;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class OrderApi extends BaseApiClient {
    private OrderApi(){
        super(ServerConfig.getSinglePointMallUrl());
    }

    private static OrderApi instance = new OrderApi();

    public static OrderApi getInstance(){
        return instance;
    }

    public Observable getOrderDetail(@NonNull String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        return post(params, "getOrderDetail.do").map(new ResponseConverter<>(OrderDetail.class));
    }

    /**
     * Zero or negative paging values are left out rather than sent, so pagingOrders(0, 10) posts
     * only count=10 and leaves offset unset.
     */
    public Observable pagingOrders(int offset, int count) {
        Map<String, String> params = new HashMap<>();
        if (offset > 0) {
            params.put("offset", Integer.toString(offset));
        }
        if (count > 0) {
            params.put("count", Integer.toString(count));
        }
        return post(params, "pagingOrderSelect.do").map(new ResponseConverter<>(OrderListResponse.class));
    }

    public Observable cancelOrder(@NonNull String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        return post(params, "orderCancel.do").map(new ResponseConverter<>(OrderStatus2.class));
    }

    public Observable confirmReceipt(@NonNull String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        return post(params, "confirmReceipt.do").map(new ResponseConverter<>(OrderStatus2.class));
    }

    /**
     * Every field is a caller-formatted string, refundFee included, so any amount formatting has
     * to happen before this call.
     */
    public Observable applyRefund(@NonNull String orderId, @NonNull String refundReason, @NonNull String phone,
                                  @NonNull String refundExplain, @NonNull String refundFee) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("refund_reason", refundReason);
        params.put("phone", phone);
        params.put("refund_explain", refundExplain);
        params.put("refund_fee", refundFee);
        return post(params, "applyRefund.do").map(new ResponseConverter<>(OrderStatus2.class));
    }

    /**
     * Maps to OrderStatus, not the OrderStatus2 used by the refund request itself.
     */
    public Observable getRefundProgress(@NonNull String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        return post(params, "getRefundProgress.do").map(new ResponseConverter<>(OrderStatus.class));
    }

    /**
     * Posts only the order id and maps the reply to the generic ApiResponse3 rather than to a
     * typed bean.
     */
    public Observable continuePayQuery(@NonNull String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        return post(params, "continuePayOrderQuery.do").map(new ResponseConverter<>(ApiResponse3.class));
    }
}
