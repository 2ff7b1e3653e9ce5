/*
 * Serializable data holder for a brand entry with its activity and sales fields, read and written
 * through plain getters and setters. Equality and hash code depend only on brand_id, so two
 * entries for the same brand count as duplicates in collections whatever their other fields hold.
 */
package com.cn21.flow800.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BrandActivity2 implements Serializable{
    /**
     * Gson reads and writes this field under the JSON key brand_id; the other fields have no
     * annotation, so Gson uses their field names as keys.
     */
    @SerializedName("brand_id")
    private String brand_id;
    private String brand_name;
    private String brand_desc;
    private String logo_url;
    private String participants;
    private String collect_times;
    private int is_collected;

    private String activity_title;
    private String release_time;
    private String goods_sales;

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

    public String getBrand_desc() {
        return brand_desc;
    }

    public void setBrand_desc(String brand_desc) {
        this.brand_desc = brand_desc;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public String getParticipants() {
        return participants;
    }

    public void setParticipants(String participants) {
        this.participants = participants;
    }

    public String getCollect_times() {
        return collect_times;
    }

    public void setCollect_times(String collect_times) {
        this.collect_times = collect_times;
    }

    public int getIs_collected() {
        return is_collected;
    }

    public void setIs_collected(int is_collected) {
        this.is_collected = is_collected;
    }

    public String getActivity_title() {
        return activity_title;
    }

    public void setActivity_title(String activity_title) {
        this.activity_title = activity_title;
    }

    public String getRelease_time() {
        return release_time;
    }

    public void setRelease_time(String release_time) {
        this.release_time = release_time;
    }

    public String getGoods_sales() {
        return goods_sales;
    }

    public void setGoods_sales(String goods_sales) {
        this.goods_sales = goods_sales;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also accepts subclasses, and a null argument fails the check and returns
        // false.
        if (!(o instanceof BrandActivity2)) return false;

        BrandActivity2 that = (BrandActivity2) o;

        // Two null brand ids count as equal, and a null id never equals a non-null one.
        return brand_id != null ? brand_id.equals(that.brand_id) : that.brand_id == null;

    }

    @Override
    public int hashCode() {
        // Matches equals: equal brand ids give equal hashes, and a null id hashes to 0.
        return brand_id != null ? brand_id.hashCode() : 0;
    }
}
