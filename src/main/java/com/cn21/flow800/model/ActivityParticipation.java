/*
 * Record of one won recharge: its activity, app and phone number, a status and a start date. id,
 * status and startDate have setters only, so this class never hands them back.
 */
package com.cn21.flow800.model;

import java.util.Date;

/**
 * A recharge the user won in a special activity, kept until RechargeService has submitted it.
 */
public class ActivityParticipation {

    private int id;
    private String activity_id;
    private String app_id;
    private String phone_num;
    private String status;
    /**
     * The Date reference passed to setStartDate is stored as is, not copied, so later changes to
     * that Date object show up here.
     */
    private Date startDate;

    public void setId(int id) {
        this.id = id;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getPhone_num() {
        return phone_num;
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }
}
