/*
 * Carries one activity as read from JSON, plus local view-state flags that let the same type stand
 * for list rows such as no-data or network-error placeholders. Fields marked @Expose(deserialize =
 * false) are client-side state that Gson does not fill from JSON when it honours Expose
 * annotations; the other fields map to JSON keys of the same name. Identity rests on activity_id
 * alone: equals and hashCode ignore every other field, so two objects with the same id but
 * different titles or flags are equal.
 */
package com.cn21.flow800.model;

import com.cn21.flow800.adapter.ActivityInfoAdapter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Title: 活动信息实体类型
 */

public class ActivityInfo implements Serializable {


    /**
     * Values for item_type that choose a row style. An item_type absent from the JSON stays 0,
     * which matches none of these four.
     */
    public static final int ITEM_TYPE_NORMAL = 1;//普通样式
    public static final int ITEM_TYPE_COLLECTION_JACKAROO = 2;//流量宝 (英文的)
    public static final int ITEM_TYPE_COLLECTION_NORMAL = 3;//流量宝 (中文的)
    public static final int ITEM_TYPE_SALE = 4;//促销活动

    /**
     * Client-side id set through setId; it plays no part in equality.
     */
    @Expose(deserialize = false)
    private int id;//本地id

    @Expose(deserialize = false)
    private int delfaultImgId;//默认加载图片id

    @Expose(deserialize = false)
    private boolean isMenuFlowActivity;//用于流量记录标识

    /**
     * This flag and the ones around it default to false, so an object read from JSON is an
     * ordinary row until code calls their setters.
     */
    @Expose(deserialize = false)
    private boolean isNoData;//无数据标识

    @Expose(deserialize = false)
    private boolean isNetError;//网络错误标识

    /**
     * Stays null unless setEmptyInfo is called; it goes together with the placeholder flags above.
     */
    @Expose(deserialize = false)
    private ErrorInfo emptyInfo;//错误页面展现信息

    @Expose(deserialize = false)
    private boolean isNew;//业内流量公告用于 区分是否是新的 true - 是

    @Expose(deserialize = false)
    private boolean isNoQGData;//当前频道无轻果数据

    @Expose(deserialize = false)
    private boolean isNoProvinceSuggestData;//无省会数据页面必要数据

    /**
     * Per-row state of type ActivityInfoAdapter.ItemInfo kept on the model, so it moves with the
     * item through lists. It is null until setStatusInfo runs.
     */
    @Expose(deserialize = false)
    private ActivityInfoAdapter.ItemInfo statusInfo;

    /**
     * Static accessor for the serialization version constant; it returns the same value whatever
     * instance it is called through.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * Fixed version for Java serialization. Changing it makes instances serialized earlier fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 5078177798020433923L;
    /**
     * The serialized name equals the field name, so the annotation leaves the JSON key unchanged.
     * This field is the sole input of equals and hashCode.
     */
    @SerializedName("activity_id")
    private String activity_id; // 活动ID
    private String product_name; // 产品名称
    private String activity_title; // 活动标题
    private String logo_url; // 图片URL
    private String begin_time; // 开始时间
    private String end_time; // 结束时间
    private String participants; // 参与次数
    private String href; // 链接地址
    private String release_time; // 发布时间
    private String source_type; // 活动来源
    private String source_desc; // 活动来源说明
    private String tags; // 带广角标签 （活动描述）
    /**
     * Kept as a String, like the fee and participant count, so any conversion to a boolean or
     * number is left to the code that reads it.
     */
    private String is_offline; // 是否线下参与
    private String activity_fee; // 产品金额
    private String brand_id; // 手机品牌
    private String brand_name; // 手机品牌名称
    private String sp_tag;// 商品标签
    /**
     * Plain int; it stays 0 when the JSON lacks the key.
     */
    private int top_level_type;
    private int item_type;//活动类型
    /**
     * Nested entries for this activity; null when the JSON has no item key.
     */
    private List<ActivityItem> item; // 基础活动信息

    /**
     * 错误页面展现信息
     *
     * @return
     */
    public ErrorInfo getEmptyInfo() {
        return emptyInfo;
    }

    /**
     * 错误页面展现信息
     *
     * @param emptyInfo
     */
    public void setEmptyInfo(ErrorInfo emptyInfo) {
        this.emptyInfo = emptyInfo;
    }

    public List<ActivityItem> getItem() {
        return item;
    }

    public void setItem(List<ActivityItem> item) {
        this.item = item;
    }

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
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

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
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

    public String getParticipants() {
        return participants;
    }

    public void setParticipants(String participants) {
        this.participants = participants;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getRelease_time() {
        return release_time;
    }

    public void setRelease_time(String release_time) {
        this.release_time = release_time;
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

    /**
     * Builds a short one-line summary with only the id, product name, title and time range. Null
     * values print as "null".
     */
    public String logInfo() {
        return "FLActivityInfo [activity_id=" + activity_id + ", product_name=" + product_name + ", activity_title="
                + activity_title + ", begin_time=" + begin_time + ", end_time=" + end_time + "]";
    }

    public ActivityInfoAdapter.ItemInfo getStatusInfo() {
        return statusInfo;
    }

    public void setStatusInfo(ActivityInfoAdapter.ItemInfo statusInfo) {
        this.statusInfo = statusInfo;
    }

    public boolean isMenuFlowActivity() {
        return isMenuFlowActivity;
    }

    public void setMenuFlowActivity(boolean isMenuFlowActivity) {
        this.isMenuFlowActivity = isMenuFlowActivity;
    }

    public boolean isNoData() {
        return isNoData;
    }

    public void setNoData(boolean isNoData) {
        this.isNoData = isNoData;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDelfaultImgId() {
        return delfaultImgId;
    }

    public void setDelfaultImgId(int delfaultImgId) {
        this.delfaultImgId = delfaultImgId;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getIs_offline() {
        return is_offline;
    }

    public void setIs_offline(String is_offline) {
        this.is_offline = is_offline;
    }

    public boolean isNetError() {
        return isNetError;
    }

    public void setNetError(boolean isNetError) {
        this.isNetError = isNetError;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public String getActivity_fee() {
        return activity_fee;
    }

    public void setActivity_fee(String activity_fee) {
        this.activity_fee = activity_fee;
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

    public String getSp_tag() {
        return sp_tag;
    }

    public void setSp_tag(String sp_tag) {
        this.sp_tag = sp_tag;
    }

    public int getTop_level_type() {
        return top_level_type;
    }

    public void setTop_level_type(int top_level_type) {
        this.top_level_type = top_level_type;
    }

    public boolean isNoQGData() {
        return isNoQGData;
    }

    public void setNoQGData(boolean isNoQGData) {
        this.isNoQGData = isNoQGData;
    }

    public boolean isNoProvinceSuggestData() {
        return isNoProvinceSuggestData;
    }

    public void setNoProvinceSuggestData(boolean isNoProvinceSuggestData) {
        this.isNoProvinceSuggestData = isNoProvinceSuggestData;
    }

    /**
     * Uses only activity_id, matching equals. A null id hashes to 31 (31 * 1 + 0); the id "a"
     * gives 31 + 97 = 128.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((activity_id == null) ? 0 : activity_id.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ActivityInfo other = (ActivityInfo) obj;
        if (activity_id == null) {
            if (other.activity_id != null)
                return false;
        } else if (!activity_id.equals(other.activity_id))
            return false;
        return true;
    }
}
