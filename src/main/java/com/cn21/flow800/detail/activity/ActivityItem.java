/*
 * Holds the id, title and brand name of an activity and two image addresses, all as plain strings.
 * Being Serializable, it passes through an Intent extra as one object.
 */
package com.cn21.flow800.detail.activity;

import java.io.Serializable;

/**
 * The activity an evaluation is about; EvaluationActivity receives it as a Serializable extra.
 */
public class ActivityItem implements Serializable {
    private String activity_id;
    private String activity_title;
    private String brand_name;
    private String logo_url;
    private String brand_logo_url;

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getActivity_title() {
        return activity_title;
    }

    public void setActivity_title(String activity_title) {
        this.activity_title = activity_title;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    /**
     * logo_url and brand_logo_url have getters only; no method here sets them.
     */
    public String getLogo_url() {
        return logo_url;
    }

    public String getBrand_logo_url() {
        return brand_logo_url;
    }
}
