/*
 * Client for the mall goods endpoints: operator lookup for a phone, filter conditions, goods
 * search, goods detail, the favourites list with add and remove, and promotion listings by
 * merchant. Every method copies its arguments into a string map, converting ints with
 * Integer.toString. It then posts the map to one ".do" path and maps the reply through a
 * ResponseConverter for the expected bean. The shared instance is built once with the mall URL
 * through the one-argument constructor.
 */
package com.cn21.flow800.mall.goods;

import com.cn21.flow800.model.ApiResponse3;
import com.cn21.flow800.mall.bean.GoodsCollectionBean;
import com.cn21.flow800.mall.bean.GoodsDetail;
import com.cn21.flow800.mall.bean.GoodsList;
import com.cn21.flow800.mall.bean.FilterData;
import com.cn21.flow800.mall.bean.OperatorFlowInfo;
import com.cn21.flow800.config.ServerConfig;
import com.cn21.flow800.net.api3.BaseApiClient;
import com.cn21.flow800.net.convert.ResponseConverter;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class GoodsInfoApi extends BaseApiClient {

    private GoodsInfoApi(){
    }

    private GoodsInfoApi(String baseUrl){
        super(baseUrl);
    }

    /**
     * Built with ServerConfig.getMallUrl() at class initialisation, the same base URL
     * ImmediatePurchaseApi uses.
     */
    private static GoodsInfoApi instance = new GoodsInfoApi(ServerConfig.getMallUrl());

    public static GoodsInfoApi getInstance(){
        return instance;
    }
    /**
     * Unlike ImmediatePurchaseApi.getAttribution, this also posts province_name and operator_code,
     * and it uses the getAttribution.do path.
     */
    public Observable getAttribution(String phone_id, String province_name, int operator_code) {
        Map<String, String> params = new HashMap<>();
        params.put("phone_id", phone_id);
        params.put("province_name", province_name);
        params.put("operator_code", Integer.toString(operator_code));
        return post(params, "getAttribution.do").map(new ResponseConverter<>(OperatorFlowInfo.class));
    }

    /**
     * effect_region is sent under the key province_code here, while searchGoods sends it as
     * effect_region, so renaming either key changes what the server receives.
     */
    public Observable getScreenConditions(String phone_id, String effect_region, int operator_code,
                                           int flow_size,int recharge_region,int time_limit,
                                           int effect_type) {
        Map<String, String> params = new HashMap<>();
        params.put("phone_id", phone_id);
        params.put("province_code", effect_region);
        params.put("operator_code", Integer.toString(operator_code));
        params.put("flow_size", Integer.toString(flow_size));
        params.put("recharge_region", Integer.toString(recharge_region));
        params.put("time_limit", Integer.toString(time_limit));
        params.put("effect_type", Integer.toString(effect_type));

        return post(params, "getScreenConditions.do").map(new ResponseConverter<>(FilterData.class));
    }

    /**
     * Every parameter is sent, zeros included, unlike OrderApi.pagingOrders, which drops
     * non-positive paging values; e.g. offset 0 and count 20 post offset=0 and count=20.
     */
    public Observable searchGoods(int offset, int count, String phone_id, String effect_region, int operator_code,
                                  int sort_type,int flow_size,int recharge_region,int time_limit,
                                  int effect_type,int config_id) {
        Map<String, String> params = new HashMap<>();
        params.put("phone_id", phone_id);
        params.put("effect_region", effect_region);
        params.put("operator_code", Integer.toString(operator_code));
        params.put("sort_type", Integer.toString(sort_type));
        params.put("flow_size", Integer.toString(flow_size));
        params.put("recharge_region", Integer.toString(recharge_region));
        params.put("time_limit", Integer.toString(time_limit));
        params.put("effect_type", Integer.toString(effect_type));
        params.put("offset", Integer.toString(offset));
        params.put("count", Integer.toString(count));
        params.put("config_id", Integer.toString(config_id));
        return post(params, "searchGoodsInfo.do").map(new ResponseConverter<>(GoodsList.class));
    }

    /**
     * 拉取商品详情
     * @param goods_id
     * @return
     */
    public Observable getGoodsSpec(int goods_id) {
        // The int id is sent as decimal text, while collectGoods and cancelCollection take the id
        // already as a String.
        Map<String, String> params = new HashMap<>();
        params.put("goods_id", Integer.toString(goods_id));
        return post(params, "getGoodsSpec.do").map(new ResponseConverter<>(GoodsDetail.class));
    }

    /**
     * 加入收藏
     * @param goods_id
     * @return
     */
    public Observable collectGoods(String goods_id) {
        Map<String, String> params = new HashMap<>();
        params.put("goods_id", goods_id);
        // The reply maps to the generic ApiResponse3, the same type cancelCollection uses.
        return post(params, "collectGoods.do").map(new ResponseConverter<>(ApiResponse3.class));

    }

    /**
     * Offset and count go out unchanged, even when zero or negative.
     */
    public Observable getGoodsCollection(int offset, int count) {
        Map<String, String> params = new HashMap<>();
        params.put("offset", Integer.toString(offset));
        params.put("count", Integer.toString(count));
        return post(params, "getGoodsCollection.do").map(new ResponseConverter<>(GoodsCollectionBean.class));
    }

    /**
     * 取消收藏
     * @param goods_id
     * @return
     */
    public Observable cancelCollection(String goods_id) {
        Map<String, String> params = new HashMap<>();
        params.put("goods_id", goods_id);
        return post(params, "deleteGoodsCollection.do").map(new ResponseConverter<>(ApiResponse3.class));

    }

    /**
     * 商品推广跳转的商品列表页
     * @param mch_id
     * @param offset
     * @param count
     * @return
     */
    public Observable getPageGoods(String mch_id, int offset, int count) {
        Map<String, String> params = new HashMap<>();
        params.put("mch_id", mch_id);
        params.put("offset", Integer.toString(offset));
        params.put("count", Integer.toString(count));
        // Replies map to GoodsCollectionBean, the same type as the favourites list, not the
        // GoodsList that searchGoods uses.
        return post(params, "getPageGoods.do").map(new ResponseConverter<>(GoodsCollectionBean.class));
    }
}
