/*
 * Wraps each remote call the home tab needs. Every method takes an Observable from a singleton API
 * and passes it, with the caller's callback, to executeRequest from BaseModel. None of these
 * methods keeps state, so requests differ only in the API method and arguments.
 */
package com.cn21.flow800.maintab.model;

import com.cn21.flow800.mall.callback.ApiCallback;
import com.cn21.flow800.mall.model.BaseModel;
import com.cn21.flow800.net.api3.ActivityApi;
import com.cn21.flow800.net.api3.SearchApi;

import rx.Observable;

public class ActivityModel extends BaseModel {

    //加载热门搜索
    public void loadFlowActivities(ApiCallback mCallback) {
        // Hot words come from SearchApi; every other method here uses ActivityApi.
        Observable observable = SearchApi.getInstance().fetchHotWords();
        executeRequest(observable, mCallback);
    }

    public void loadFeaturedActivities(ApiCallback callback) {
        Observable observable = ActivityApi.getInstance().getDynamicNotify();
        executeRequest(observable, callback);
    }

    //推荐活动列表
    public void loadRecommendedActivities(ApiCallback callback) {
        Observable observable = ActivityApi.getInstance().getParamInfoList();
        executeRequest(observable, callback);
    }

    /**
     * The parameter named top_level_type_group is passed in the slot where ActivityListPresenter
     * passes top_level_type. The last argument, where that presenter passes its group, is fixed at
     * 1 here.
     */
    public void loadActivities(int order, String cityCode, int type, int top_level_type_group, int operationType, int offset, int limit, int rule, String priceRange, int cardType, int phoneSeries, int contractPeriod, ApiCallback callback) {
        Observable observable = ActivityApi.getInstance().queryActivityList(order, cityCode,
                type, top_level_type_group, operationType, offset, limit, rule, priceRange, cardType, phoneSeries,
                contractPeriod, 1);
        executeRequest(observable, callback);
    }

    //查询活动信息
    public void loadActivitiesByCity(String cityId, ApiCallback operateCallbackBH) {
        Observable observable = ActivityApi.getInstance().packageQuery(cityId);
        executeRequest(observable, operateCallbackBH);
    }

    public void loadActivitiesByCityAndType(String cityId, String type, ApiCallback operateCallbackBV) {
        Observable observable = ActivityApi.getInstance().uploadParticipatedActivity(cityId, type);
        executeRequest(observable, operateCallbackBV);
    }
}
