/*
 * Sends requests to follow and unfollow activities and brands, and to fetch brand details and
 * brand lists, over the inherited signed POST. Each method fills a fresh string map and passes it
 * to post with an operation name. The reply is mapped with ResponseConverter into ApiResponse3,
 * ActivityListResponse, BrandPage or BrandActivity2. An error code in the reply reaches the
 * subscriber as ApiException instead of a model. One instance is created when the class loads, and
 * getInstance returns it.
 */
package com.cn21.flow800.net.api3;

import com.cn21.flow800.model.ActivityListResponse;
import com.cn21.flow800.model.ApiResponse3;
import com.cn21.flow800.model.BrandActivity2;
import com.cn21.flow800.model.BrandPage;
import com.cn21.flow800.net.convert.ResponseConverter;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class CollectionApi extends BaseApiClient {

    /**
     * Created eagerly during class initialization, so the OkHttp and Retrofit setup runs the first
     * time the class is used, even before getInstance is called.
     */
    private static CollectionApi instance = new CollectionApi();

    private CollectionApi() {
        // The no-argument constructor passes an empty base URL with a 15-second timeout, so
        // requests go to the same /app/api/v2/ path as ActivityApi.
        super();
    }

    public static CollectionApi getInstance() {
        return instance;
    }

    public Observable collectActivity(String activityId) {
        Map<String, String> params = new HashMap<>();
        params.put("activity_id", activityId);

        return post(params, "collectActivity.do").map(new ResponseConverter<>(ApiResponse3.class));
    }

    /**
     * offset and count are sent as given; no negative values are filtered out, unlike
     * getParticipatedActivities.
     */
    public Observable getCollectionActivities(int offset, int count) {
        Map<String, String> params = new HashMap<>();
        params.put("offset", Integer.toString(offset));
        params.put("count", Integer.toString(count));

        return post(params, "getCollectionActivities.do").map(new ResponseConverter<>(ActivityListResponse.class));
    }

    public Observable delCollectionActivity(String activityId) {
        Map<String, String> params = new HashMap<>();
        params.put("activity_id", activityId);

        return post(params, "delCollectionActivity.do").map(new ResponseConverter<>(ApiResponse3.class));
    }


    /**
     * 关注品牌
     */
    public Observable collectBrand(String brandId) {
        Map<String, String> params = new HashMap<>();
        params.put("brand_id", brandId);

        return post(params, "collectBrand.do").map(new ResponseConverter<>(ApiResponse3.class));
    }

    /**
     * 获取已关注品牌列表
     */
    public Observable getCollectionBrands(int offset, int count) {
        Map<String, String> params = new HashMap<>();
        params.put("offset", Integer.toString(offset));
        params.put("count", Integer.toString(count));

        // The followed-brand list is parsed into the same BrandPage type as getBrandList, so both
        // replies must fit one model.
        return post(params, "getCollectionBrands.do").map(new ResponseConverter<>(BrandPage.class));
    }


    /**
     * 删除已关注的品牌
     */
    public Observable delCollectionBrand(String brandId) {
        Map<String, String> params = new HashMap<>();
        params.put("brand_id", brandId);

        return post(params, "delCollectionBrand.do").map(new ResponseConverter<>(ApiResponse3.class));
    }


    /**
     * 品牌相关信息
     *
     * @param brand_id 品牌id
     */
    public Observable getBrandInformation(String brand_id) {
        Map<String, String> params = new HashMap<>();
        params.put("brand_id", brand_id);

        return post(params, "getBrandInformation.do").map(new ResponseConverter<>(BrandActivity2.class));
    }

    /**
     * 品牌对应的活动列表
     */
    public Observable getBrandActivityList(String brand_id, int offset, int count, int operator, String city_code) {
        Map<String, String> params = new HashMap<>();
        params.put("brand_id", brand_id);
        params.put("offset", Integer.toString(offset));
        params.put("count", Integer.toString(count));
        params.put("operator", Integer.toString(operator));
        params.put("city_code", city_code);

        return post(params, "getBrandActivityList.do").map(new ResponseConverter<>(ActivityListResponse.class));
    }

    /**
     * 品牌列表
     *
     * @param offset        偏移位
     * @param count         每页数量
     * @param need_activity 是否需要关联图片和活动列表
     * @param city_code     城市码
     */
    public Observable getBrandList(int offset, int count, int need_activity, String city_code, int operator) {
        Map<String, String> params = new HashMap<>();
        params.put("offset", Integer.toString(offset));
        params.put("count", Integer.toString(count));
        // need_activity is an int flag sent as decimal text; its values are not checked here.
        params.put("need_activity", Integer.toString(need_activity));
        params.put("city_code", city_code);
        params.put("operator", Integer.toString(operator));

        return post(params, "getBrandList.do").map(new ResponseConverter<>(BrandPage.class));
    }

}
