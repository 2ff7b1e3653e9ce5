/*
 * Holds one traffic record row: name, time, amount, attribute and logo strings from JSON, plus a
 * status flag and status text that the client sets. The two status fields are marked
 * @Expose(deserialize = false), so Gson leaves them at false and null when it honours Expose
 * annotations. A row only carries a status after setStatus and setStatusStr are called.
 */
package com.cn21.flow800.model;

import com.google.gson.annotations.Expose;

/**
 * Title: 流量记录
 */

public class TrafficRecord {
    private String activity_name;
    private String account_time;
    /**
     * The amount is kept as a String; this class does no parsing.
     */
    private String traffic;
    private String traffic_attr;
    private String logo_url;
    
    @Expose(deserialize = false)
    private boolean isStatus;
    
    @Expose(deserialize = false)
    private String statusStr;

    public String getTraffic_attr() {
        return traffic_attr;
    }

    public void setTraffic_attr(String traffic_attr) {
        this.traffic_attr = traffic_attr;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public String getAccount_time() {
        return account_time;
    }

    public void setAccount_time(String account_time) {
        this.account_time = account_time;
    }

    public String getTraffic() {
        return traffic;
    }

    public void setTraffic(String traffic) {
        this.traffic = traffic;
    }

    /**
     * 是否有状态管理
     * @return
     */
    public boolean isStatus() {
        return isStatus;
    }

    /**
     * 是否有状态管理
     */
    public void setStatus(boolean isStatus) {
        this.isStatus = isStatus;
    }

    /**
     * 状态类容
     * @return
     */
    public String getStatusStr() {
        return statusStr;
    }

    /**
     * 状态类容
     */
    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }
}
