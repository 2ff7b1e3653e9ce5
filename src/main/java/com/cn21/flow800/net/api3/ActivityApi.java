/*
 * Builds one signed POST request per server operation and maps the reply into a model object. Each
 * request method puts its arguments into a fresh map, as strings, and passes the map with an
 * operation name such as getCheckCode.do to the inherited post. post adds the common parameters,
 * turns them into the params and signature fields with AppConfig.secret, and appends the name to
 * the server URL from ServerConfig. The Observable is then mapped through ResponseConverter, so a
 * subscriber gets either the parsed model or an ApiException for an error code in the reply.
 * Parameters and signature are computed when the method is called, but Retrofit sends the request
 * only when the Observable is subscribed.
 */
package com.cn21.flow800.net.api3;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.detail.activity.ActivityDetail;
import com.cn21.flow800.model.ActCardSeriesList;
import com.cn21.flow800.model.ActivityListResponse;
import com.cn21.flow800.model.ActivityRef;
import com.cn21.flow800.model.ApiResponse3;
import com.cn21.flow800.model.AppointmentListResponse;
import com.cn21.flow800.model.AppointmentParam;
import com.cn21.flow800.model.FilterOptions;
import com.cn21.flow800.model.FlowUsage;
import com.cn21.flow800.model.NoticeInfo;
import com.cn21.flow800.model.ParamInfoList;
import com.cn21.flow800.model.ParticipateAtyListResponse;
import com.cn21.flow800.net.convert.ResponseConverter;
import com.cn21.flow800.util.DisplayUtils;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.NetworkUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class ActivityApi extends BaseApiClient {

    /**
     * The JVM initializes this holder only when getInstance first reads it, so the client and its
     * OkHttp and Retrofit setup are built once, lazily, even under concurrent first calls.
     */
    private static class SingletonHolder {
        private static final ActivityApi instance = new ActivityApi();
    }

    private ActivityApi() {
        // An empty base URL makes BaseApiClient use the /app/api/v2/ path with a 15-second connect
        // timeout; the server host is looked up from ServerConfig on every request.
        super("");
    }

    public static ActivityApi getInstance() {
        return SingletonHolder.instance;
    }


    /**
     * 获取验证码
     */
    public Observable getCheckCode(String phoneID) {
        Map<String, String> params = new HashMap<>();
        params.put("phone_id", phoneID);

        return post(params, "getCheckCode.do").map(new ResponseConverter<>(ApiResponse3.class));
    }

    /**
     * 获取动态提醒数据
     */
    public Observable getDynamicNotify() {
        // An empty map means the request carries only the common parameters that post adds;
        // clientLogout and getParamInfoList work the same way.
        Map<String, String> params = new HashMap<>();

        return post(params, "getDynamicNotify.do").map(new ResponseConverter<>(NoticeInfo.class));
    }

    /**
     * 退出客户端
     */
    public Observable clientLogout() {
        Map<String, String> params = new HashMap<>();

        return post(params, "clientLogout.do").map(new ResponseConverter<>(ApiResponse3.class));
    }

    /**
     * 商家合作信息上传
     *
     * @param name             合作人姓名
     * @param phone_id         合作人电话
     * @param company_name     公司
     * @param cooperation_type 合作类型
     * @param remark           备注
     */
    public Observable uploadBusinessCooperationInfo(String name, String phone_id, String company_name, int cooperation_type, String remark) {
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("phone_id", phone_id);
        params.put("company_name", company_name);
        // The parameter map holds only strings, so cooperation_type and every other int argument
        // in this class is sent as its decimal text.
        params.put("cooperation_type", Integer.toString(cooperation_type));
        params.put("remark", remark);

        return post(params, "uploadBusinessCooperationInfo.do").map(new ResponseConverter<>(ApiResponse3.class));
    }

    /**
     * 绑定推荐手机号
     */
    public Observable bindRecommendPhone(String ref_phone_id) {
        Map<String, String> params = new HashMap<>();
        params.put("ref_phone_id", ref_phone_id);

        return post(params, "bindRecommendPhone.do").map(new ResponseConverter<>(ApiResponse3.class));
    }

    /**
     * 校验流量
     */
    public Observable checkOrderRight(String phoneID) {
        Map<String, String> params = new HashMap<>();
        params.put("phone_id", phoneID);

        return post(params, "checkOrderRight.do").map(new ResponseConverter<>(ApiResponse3.class));
    }

    /**
     * 获取活动列表
     */
    public Observable queryActivityList(int queryType, String cityCode, int activityType, int topLevelType, int operator, int offset, int count, int sortRule, String priceRange, int cardType, int phoneBand, int contractPeriod, int topLevelTypeGroup) {
        //指定了顶级分类时不上传分组；否则按分组推算顶级分类
        if (topLevelType != 0) {
            // An explicit top-level type wins and the group is sent as 0. For example,
            // topLevelType 3 with group 2 sends top_level_type=3 and top_level_type_group=0.
            topLevelTypeGroup = 0;
        } else {
            // When topLevelType is 0, the type is derived from the group and the group is still
            // sent. Group 1 gives type 1, group 2 gives type 3, group 3 gives type 4, and any
            // other group, 0 included, falls back to type 1. For example, group 2 sends
            // top_level_type=3 and top_level_type_group=2.
            switch (topLevelTypeGroup) {
                case 1:
                    topLevelType = 1;
                    break;
                case 2:
                    topLevelType = 3;
                    break;
                case 3:
                    topLevelType = 4;
                    break;
                default:
                    topLevelType = 1;
                    break;
            }
        }

        Map<String, String> params = new HashMap<>();

        params.put("query_type", Integer.toString(queryType));
        params.put("city_code", cityCode);
        params.put("activity_type", Integer.toString(activityType));
        params.put("top_level_type", Integer.toString(topLevelType));
        params.put("top_level_type_group", Integer.toString(topLevelTypeGroup));
        params.put("operator", Integer.toString(operator));
        params.put("offset", Integer.toString(offset));
        params.put("count", Integer.toString(count));
        params.put("sort_rule", Integer.toString(sortRule));

        // The last four filters are optional: -1, or the string "-1" for priceRange, means not
        // set, and the key is left out of the request. priceRange must not be null, because equals
        // is called on it.
        if (!priceRange.equals("-1"))
            params.put("price_range", priceRange);
        if (cardType != -1)
            params.put("card_type", Integer.toString(cardType));
        if (phoneBand != -1)
            params.put("phone_band", Integer.toString(phoneBand));
        if (contractPeriod != -1)
            params.put("contract_period", Integer.toString(contractPeriod));

        return post(params, "queryActivityList.do").map(new ResponseConverter<>(ActivityListResponse.class));
    }

    /**
     * 根据活动类型获取活动列表
     */
    public Observable getActivityListByType(String cityCode, int type, int operator, int offset, int count) {
        // There is no sentinel handling here: every argument, including offset and count, is sent
        // exactly as given.
        Map<String, String> params = new HashMap<>();
        params.put("city_code", cityCode);
        params.put("type", Integer.toString(type));
        params.put("operator", Integer.toString(operator));
        params.put("offset", Integer.toString(offset));
        params.put("count", Integer.toString(count));

        return post(params, "getActivityListByType.do").map(new ResponseConverter<>(ActivityListResponse.class));
    }

    /**
     * 流量卡列表
     */
    public Observable getCardList(String cityCode, int sortRule, int operator) {
        Map<String, String> params = new HashMap<>();
        params.put("city_code", cityCode);
        params.put("sort_rule", Integer.toString(sortRule));
        params.put("operator", Integer.toString(operator));

        return post(params, "cardList.do").map(new ResponseConverter<>(ActCardSeriesList.class));
    }

    /**
     * 获取单个活动的详细信息
     */
    public Observable getActivityInfo(String activityID, String operator, String cityCode) {
        // Logs the lookup keys at verbose level first; operator arrives as a string here, while
        // the list queries take an int.
        Logger.logVerbose("getActivityInfo", "activity_id:" + activityID + ",operator:" + operator + ",city_code" + cityCode);
        Map<String, String> params = new HashMap<>();
        params.put("activity_id", activityID);
        params.put("operator", operator);
        params.put("city_code", cityCode);

        return post(params, "getActivityInfo.do").map(new ResponseConverter<>(ActivityDetail.class));
    }

    /**
     * 启动事件上报
     */
    public Observable uploadStartupInfo(String provinceName, String cityName, int containLocation) {
        // These device details are read from android.os.Build and the application context at call
        // time, not taken from the caller.
        String osVersion = android.os.Build.VERSION.RELEASE;    // android系统版本
        String deviceModel = android.os.Build.MODEL;    // 设备型号
        String cpuModel = android.os.Build.CPU_ABI;        // cpu型号
        String netWork = NetworkUtils.getNetworkType(FLApplication.getInstance());//网络状态
        String screenResolution = DisplayUtils.getScreenSizeString(FLApplication.getInstance());//屏幕分辨率

        // Province and city are percent-encoded as UTF-8 before they go into the map, so the
        // server receives the encoded text. A null name makes URLEncoder throw. The catch covers
        // UnsupportedEncodingException, and in that case the raw names are sent.
        try {
            provinceName = URLEncoder.encode(provinceName, "UTF-8");
            cityName = URLEncoder.encode(cityName, "UTF-8");
        } catch (IOException e) {
            Logger.logException(e);
        }

        Map<String, String> params = new HashMap<>();
        params.put("province_name", provinceName);
        params.put("city_name", cityName);
        params.put("contain_location", Integer.toString(containLocation));
        params.put("os_version", osVersion);
        params.put("device_model", deviceModel);
        params.put("cpu_model", cpuModel);
        params.put("network", netWork);
        params.put("screen_resolution", screenResolution);

        return post(params, "uploadStartupInfo.do").map(new ResponseConverter<>(ApiResponse3.class));
    }

    /**
     * 链接推荐
     */
    public Observable recommendActivity(String activityID, String url, String desc, int rechargeCase) {
        Map<String, String> params = new HashMap<>();
        params.put("activity_id", activityID);
        params.put("url", url);
        params.put("desc", desc);
        params.put("recharge_case", Integer.toString(rechargeCase));

        return post(params, "recommendActivity.do").map(new ResponseConverter<>(ApiResponse3.class));
    }

    /**
     * 用户投诉
     */
    public Observable uploadComplaint(String activityID, String activityType, String complaintType, String complaintDesc, String contactInformation) {
        Map<String, String> params = new HashMap<>();
        params.put("activity_id", activityID);
        params.put("activity_type", activityType);
        params.put("complaint_type", complaintType);
        params.put("complaint_desc", complaintDesc);
        params.put("contact_information", contactInformation);

        return post(params, "uploadComplaint.do").map(new ResponseConverter<>(ApiResponse3.class));
    }

    /**
     * 行为分析点击事件上报
     */
    public Observable uploadClickEvent(String clickData, String eventType) {
        Map<String, String> params = new HashMap<>();
        params.put("click_data", clickData);
        params.put("event_type", eventType);

        return post(params, "uploadClickEvent.do").map(new ResponseConverter<>(ApiResponse3.class));
    }

    /**
     * 流量筛选参数获取
     */
    public Observable getActivityConditions(int top_level_type, int activity_type, int sort_rule, String price_range, int card_type, int phone_band, int contract_period, int top_level_type_group) {
        // Every filter is optional here, top_level_type and its group included, and -1 leaves a
        // key out. A call with all -1 values and price_range "-1" sends only the common
        // parameters. queryActivityList, by contrast, treats a top-level type of 0, not -1, as
        // unset.
        Map<String, String> params = new HashMap<>();
        if (top_level_type != -1)
            params.put("top_level_type", Integer.toString(top_level_type));
        if (top_level_type_group != -1)
            params.put("top_level_type_group", Integer.toString(top_level_type_group));
        if (activity_type != -1)
            params.put("activity_type", Integer.toString(activity_type));
        if (sort_rule != -1)
            params.put("sort_rule", Integer.toString(sort_rule));
        if (!price_range.equals("-1"))
            params.put("price_range", price_range);
        if (card_type != -1)
            params.put("card_type", Integer.toString(card_type));
        if (phone_band != -1)
            params.put("phone_band", Integer.toString(phone_band));
        if (contract_period != -1)
            params.put("contract_period", Integer.toString(contract_period));

        return post(params, "getActivityConditions.do").map(new ResponseConverter<>(FilterOptions.class));
    }

    /**
     * 用户参与活动信息上报
     */
    public Observable uploadActivityAppointmentInfo(String activity_id, String contact_person, String phone_id, String city_code,
                                                    String address, String credit_card_number, AppointmentParam appointment_param) {
        Map<String, String> params = new HashMap<>();
        String appointmentJson = "";
        // If Gson fails to serialize the appointment parameters, the error is logged and
        // appointment_param is sent as an empty string, so the upload still goes out.
        try {
            appointmentJson = new Gson().toJson(appointment_param);
        } catch (Exception e) {
            Logger.logException(e);
        }
        params.put("activity_id", activity_id);
        params.put("contact_person", contact_person);
        params.put("phone_id", phone_id);
        params.put("city_code", city_code);
        params.put("address", address);
        params.put("credit_card_number", credit_card_number);
        params.put("appointment_param", appointmentJson);

        return post(params, "uploadActivityAppointmentInfo.do").map(new ResponseConverter<>(ApiResponse3.class));
    }

    /**
     * 用户评价信息上报
     */
    public Observable uploadActivityEvaluationInfo(String activity_id, int real_activity, int arrival_rate, int easy_participation) {
        Map<String, String> params = new HashMap<>();
        params.put("activity_id", activity_id);
        params.put("real_activity", Integer.toString(real_activity));
        params.put("arrival_rate", Integer.toString(arrival_rate));
        params.put("easy_participation", Integer.toString(easy_participation));

        return post(params, "uploadActivityEvaluationInfo.do").map(new ResponseConverter<>(ApiResponse3.class));
    }

    /**
     * 活动预约信息获取
     */
    public Observable getActivityAppointmentInfo(int page_num, int page_size) {
        Map<String, String> params = new HashMap<>();
        // page_num and page_size are sent unchanged as offset and count; no page number is
        // converted to an item offset here.
        params.put("offset", Integer.toString(page_num));
        params.put("count", Integer.toString(page_size));

        return post(params, "getActivityAppointmentInfo.do").map(new ResponseConverter<>(AppointmentListResponse.class));
    }

    /**
     * 流量套餐查询
     */
    public Observable packageQuery(String phone_id) {
        Map<String, String> params = new HashMap<>();
        params.put("phone_id", phone_id);

        return post(params, "packageQuery.do").map(new ResponseConverter<>(FlowUsage.class));
    }

    /**
     * 上传参与的活动
     */
    public Observable uploadParticipatedActivity(String phone_id, String activity_id) {
        Map<String, String> params = new HashMap<>();

        params.put("phone_id", phone_id);
        params.put("activity_id", activity_id);

        return post(params, "uploadParticipatedActivity.do").map(new ResponseConverter<>(ActivityRef.class));
    }

    /**
     * 获取参与的活动
     */
    public Observable getParticipatedActivities(int offset, int count, String phone_id) {
        Map<String, String> params = new HashMap<>();

        // A negative offset or count leaves that key out, while zero is still sent. For example,
        // offset -1 and count 20 send only count=20 and phone_id.
        if (offset >= 0) {
            params.put("offset", Integer.toString(offset));
        }

        if (count >= 0) {
            params.put("count", Integer.toString(count));
        }

        params.put("phone_id", phone_id);

        return post(params, "getParticipatedActivities.do").map(new ResponseConverter<>(ParticipateAtyListResponse.class));
    }

    /**
     * 删除参与的活动
     */
    public Observable delParticipatedActivity(String activity_id, String phone_id) {
        Map<String, String> params = new HashMap<>();

        params.put("activity_id", activity_id);
        params.put("phone_id", phone_id);

        return post(params, "delParticipatedActivity.do").map(new ResponseConverter<>(ActivityRef.class));
    }

    /**
     * 获取app中的热词
     */
    public Observable getParamInfoList() {
        Map<String, String> params = new HashMap<>();

        return post(params, "getParamInfoList.do").map(new ResponseConverter<>(ParamInfoList.class));
    }
}
