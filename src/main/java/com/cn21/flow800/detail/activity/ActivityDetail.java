/*
 * Holds one activity's detail record as plain fields, with a getter and setter for each, plus a
 * few nested objects and lists. Nothing validates, converts or defaults the values: text fields
 * stay null and int fields stay 0 until set, and getters hand back exactly what was stored. Field
 * names keep their underscore form, and the accessor names follow them. The class is Serializable,
 * so an instance can travel whole, for example as an Intent extra.
 */
package com.cn21.flow800.detail.activity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field, so it succeeds only when each non-null
 * nested object and list element is itself Serializable. With no explicit serialVersionUID the
 * default id is derived from the class's members, so adding, removing or retyping a field makes
 * earlier serialized copies unreadable.
 */
public class ActivityDetail implements Serializable {
    /**
     * The id is plain text; nothing here checks it for null or format.
     */
    private String activity_id;
    private String banner_url;
    private String logo_url;
    private String product_name;
    private String activity_title;
    private String href;
    private String short_activity_rule;
    private String short_activity_desc;
    private String custom_service_desc;
    private String custom_service_tel;
    /**
     * begin_time and end_time are raw strings; any parsing or comparison is left to callers, and
     * an absent value is null.
     */
    private String begin_time;
    private String end_time;
    private String download_url;
    private String detail_activity_rule;
    private String detail_activity_desc;
    private String share_href;
    private String activity_source;
    private String activity_disclaimer;
    /**
     * Lists are held by reference; a null list means the value was never set, which differs from
     * an empty list, so callers must check both.
     */
    private List<ActivityProcess> activity_process;
    private String source_type;
    private String source_desc;
    private String app_size;
    private String participated_url;
    /**
     * is_collected is text rather than a boolean, so callers compare its string value; it is null
     * when unset.
     */
    private String is_collected;

    private String brand_id;
    private String brand_name;
    private String brand_logo_url;

    /**
     * int fields default to 0 when never set, so an unset value cannot be told apart from an
     * explicit 0.
     */
    private int activity_type;
    private String wechat_id;
    private int top_level_type;
    private String plan_desc;
    private String activity_fee;
    /**
     * Nested objects such as activity_param, company_introduction and financial_institution stay
     * null until set and are shared, not copied, by the setters and getters.
     */
    private ProductParams activity_param;
    private List<RewardItem> reward_info;
    private WebsiteInfo company_introduction;
    private CompanyInfo financial_institution;
    private String operator;
    private String busi_scope;
    private String appoint_phone_id;
    private String os_system;
    private String account_des;
    private String account_time;
    private String include_info;
    private String tags;
    /**
     * Unlike the other fields, traffic_desc_max has package access, so classes in this package can
     * read or write it directly without the accessors.
     */
    String traffic_desc_max;

    /**
     * participants is 0 until set, and any int, negative included, is accepted.
     */
    private int participants;
    /**
     * Holds an ActivityEvaluation; null when never set, so callers must check before reading its
     * fields.
     */
    private ActivityEvaluation activity_evaluation;
    private List<GoodsInfo> recom_goods_items;

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getBanner_url() {
        return banner_url;
    }

    public void setBanner_url(String banner_url) {
        this.banner_url = banner_url;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getActivity_title() {
        return activity_title;
    }

    public void setActivity_title(String activity_title) {
        this.activity_title = activity_title;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getShort_activity_rule() {
        return short_activity_rule;
    }

    public void setShort_activity_rule(String short_activity_rule) {
        this.short_activity_rule = short_activity_rule;
    }

    public String getShort_activity_desc() {
        return short_activity_desc;
    }

    public void setShort_activity_desc(String short_activity_desc) {
        this.short_activity_desc = short_activity_desc;
    }

    public String getCustom_service_desc() {
        return custom_service_desc;
    }

    public void setCustom_service_desc(String custom_service_desc) {
        this.custom_service_desc = custom_service_desc;
    }

    public String getCustom_service_tel() {
        return custom_service_tel;
    }

    public void setCustom_service_tel(String custom_service_tel) {
        this.custom_service_tel = custom_service_tel;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String getDetail_activity_rule() {
        return detail_activity_rule;
    }

    public void setDetail_activity_rule(String detail_activity_rule) {
        this.detail_activity_rule = detail_activity_rule;
    }

    public String getDetail_activity_desc() {
        return detail_activity_desc;
    }

    public void setDetail_activity_desc(String detail_activity_desc) {
        this.detail_activity_desc = detail_activity_desc;
    }

    public String getShare_href() {
        return share_href;
    }

    public void setShare_href(String share_href) {
        this.share_href = share_href;
    }

    public String getActivity_source() {
        return activity_source;
    }

    public void setActivity_source(String activity_source) {
        this.activity_source = activity_source;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object too.
     */
    public List<ActivityProcess> getActivity_process() {
        return activity_process;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list change this object as well.
     */
    public void setActivity_process(List<ActivityProcess> activity_process) {
        this.activity_process = activity_process;
    }

    public String getActivity_disclaimer() {
        return activity_disclaimer;
    }

    public void setActivity_disclaimer(String activity_disclaimer) {
        this.activity_disclaimer = activity_disclaimer;
    }

    public String getSource_type() {
        return source_type;
    }

    public void setSource_type(String source_type) {
        this.source_type = source_type;
    }

    public String getSource_desc() {
        return source_desc;
    }

    public void setSource_desc(String source_desc) {
        this.source_desc = source_desc;
    }

    public String getApp_size() {
        return app_size;
    }

    public void setApp_size(String app_size) {
        this.app_size = app_size;
    }

    public String getParticipated_url() {
        return participated_url;
    }

    public void setParticipated_url(String participated_url) {
        this.participated_url = participated_url;
    }

    /**
     * Returns the raw text; turning it into a collected or not-collected flag is up to the caller.
     */
    public String getIs_collected() {
        return is_collected;
    }

    public void setIs_collected(String is_collected) {
        this.is_collected = is_collected;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    /**
     * Returned as stored, with no check against known values; 0 also means never set.
     */
    public int getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(int activity_type) {
        this.activity_type = activity_type;
    }

    public String getWechat_id() {
        return wechat_id;
    }

    public void setWechat_id(String wechat_id) {
        this.wechat_id = wechat_id;
    }

    public String getBrand_logo_url() {
        return brand_logo_url;
    }

    public void setBrand_logo_url(String brand_logo_url) {
        this.brand_logo_url = brand_logo_url;
    }

    /**
     * Same as activity_type: no range check, and 0 when never set.
     */
    public int getTop_level_type() {
        return top_level_type;
    }

    public void setTop_level_type(int top_level_type) {
        this.top_level_type = top_level_type;
    }

    public String getPlan_desc() {
        return plan_desc;
    }

    public void setPlan_desc(String plan_desc) {
        this.plan_desc = plan_desc;
    }

    public String getActivity_fee() {
        return activity_fee;
    }

    public void setActivity_fee(String activity_fee) {
        this.activity_fee = activity_fee;
    }

    public ProductParams getActivity_param() {
        return activity_param;
    }

    public void setActivity_param(ProductParams activity_param) {
        this.activity_param = activity_param;
    }

    /**
     * Returns 0 if the count was never set.
     */
    public int getParticipants() {
        return participants;
    }

    public void setParticipants(int participants) {
        this.participants = participants;
    }

    /**
     * May return null when no evaluation was set.
     */
    public ActivityEvaluation getActivity_evaluation() {
        return activity_evaluation;
    }

    public void setActivity_evaluation(ActivityEvaluation activity_evaluation) {
        this.activity_evaluation = activity_evaluation;
    }

    /**
     * Returns the stored reward list without copying; null if never set.
     */
    public List<RewardItem> getReward_info() {
        return reward_info;
    }

    public void setReward_info(List<RewardItem> reward_info) {
        this.reward_info = reward_info;
    }

    public WebsiteInfo getCompany_introduction() {
        return company_introduction;
    }

    public void setCompany_introduction(WebsiteInfo company_introduction) {
        this.company_introduction = company_introduction;
    }

    public CompanyInfo getFinancial_institution() {
        return financial_institution;
    }

    public void setFinancial_institution(CompanyInfo financial_institution) {
        this.financial_institution = financial_institution;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getBusi_scope() {
        return busi_scope;
    }

    public void setBusi_scope(String busi_scope) {
        this.busi_scope = busi_scope;
    }

    public String getAppoint_phone_id() {
        return appoint_phone_id;
    }

    public void setAppoint_phone_id(String appoint_phone_id) {
        this.appoint_phone_id = appoint_phone_id;
    }

    public String getOs_system() {
        return os_system;
    }

    public void setOs_system(String os_system) {
        this.os_system = os_system;
    }

    public String getAccount_des() {
        return account_des;
    }

    public void setAccount_des(String account_des) {
        this.account_des = account_des;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getInclude_info() {
        return include_info;
    }

    public void setInclude_info(String include_info) {
        this.include_info = include_info;
    }

    /**
     * Returns the stored goods list without copying; null if never set.
     */
    public List<GoodsInfo> getRecom_goods_items() {
        return recom_goods_items;
    }

    public void setRecom_goods_items(List<GoodsInfo> recom_goods_items) {
        this.recom_goods_items = recom_goods_items;
    }

    public String getAccount_time() {
        return account_time;
    }

    public void setAccount_time(String account_time) {
        this.account_time = account_time;
    }

    /**
     * Package code can also touch this field directly, so a value read here may have been written
     * without the setter.
     */
    public String getTraffic_desc_max() {
        return traffic_desc_max;
    }

    /**
     * Stores the reference as given; null is accepted.
     */
    public void setTraffic_desc_max(String traffic_desc_max) {
        this.traffic_desc_max = traffic_desc_max;
    }
}
