/*
 * Holds the text and counts that describe a single activity, such as title, brand, fee, plan,
 * operator, scope and end time, each read and written through a plain getter and setter with no
 * checks or conversion. No field is derived from another, so every value stays exactly as last
 * set. Unset strings read as null and unset ints as 0.
 */
package com.cn21.flow800.detail.activity;

public class ActivityInfo {
    /**
     * These six fields have no access modifier, so any class in this package can read or change
     * them directly without the setters below; the other thirteen fields are private.
     */
    String include_info;
    String os_system;
    String tags;
    String account_des;
    String traffic_desc_max;
    String account_time;
    /**
     * The fee is kept as a String, so no parsing, rounding or currency handling happens here, and
     * an empty string is stored just as given.
     */
    private String activity_fee;
    private String source_type;
    private String activity_title;
    private String brand_logo_url;
    private String brand_name;
    private String brand_id;
    private String plan_desc;
    /**
     * A plain int count with no lower bound: a negative value, or one near Integer.MAX_VALUE, is
     * stored unchanged, and nothing here increments it.
     */
    private int participants;
    /**
     * Separate from the field of the same name in ActivityDetail2; no code here copies one into
     * the other.
     */
    private int top_level_type;
    private String appoint_phone_id;
    private String operator;
    private String busi_scope;
    /**
     * The end time is text, not a date type, so no format is checked and nothing here compares it
     * with the current time.
     */
    private String end_time;

    public String getActivity_title() {
        return activity_title;
    }

    public void setActivity_title(String activity_title) {
        this.activity_title = activity_title;
    }

    public String getBrand_logo_url() {
        return brand_logo_url;
    }

    public void setBrand_logo_url(String brand_logo_url) {
        this.brand_logo_url = brand_logo_url;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getSource_type() {
        return source_type;
    }

    public void setSource_type(String source_type) {
        this.source_type = source_type;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public int getParticipants() {
        return participants;
    }

    public void setParticipants(int participants) {
        this.participants = participants;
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

    public int getTop_level_type() {
        return top_level_type;
    }

    public void setTop_level_type(int top_level_type) {
        this.top_level_type = top_level_type;
    }

    public String getAppoint_phone_id() {
        return appoint_phone_id;
    }

    public void setAppoint_phone_id(String appoint_phone_id) {
        this.appoint_phone_id = appoint_phone_id;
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

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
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

    public String getInclude_info() {
        return include_info;
    }

    public void setInclude_info(String include_info) {
        this.include_info = include_info;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getAccount_time() {
        return account_time;
    }

    public void setAccount_time(String account_time) {
        this.account_time = account_time;
    }

    /**
     * Returns the package-private field as it stands, which may have been assigned directly by
     * same-package code rather than through setTraffic_desc_max.
     */
    public String getTraffic_desc_max() {
        return traffic_desc_max;
    }

    public void setTraffic_desc_max(String traffic_desc_max) {
        this.traffic_desc_max = traffic_desc_max;
    }
}
