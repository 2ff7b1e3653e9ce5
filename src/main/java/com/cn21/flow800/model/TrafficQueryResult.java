/*
 * Holds the result of a traffic query for one phone number: month and year totals as strings, two
 * counters and the list of detail records. Nothing ties total_count or item_count to the size of
 * item, so callers read the counts and the list separately. Missing counts stay 0 and a missing
 * list stays null.
 */
package com.cn21.flow800.model;

import java.util.List;

public class TrafficQueryResult {

    private String phone_id; // 号码
    private String query_type; // 流量查询类型
    private String month_traffic; // 本月级流量
    private String year_traffic; // 年流量
    /**
     * Stored as delivered; this class does not derive it from item.
     */
    private int total_count; // 总记录数
    private int item_count; // 项目数
    private List<TrafficRecord> item; // 明细数据

    public String getPhone_id() {
        return phone_id;
    }

    public void setPhone_id(String phone_id) {
        this.phone_id = phone_id;
    }

    public String getQuery_type() {
        return query_type;
    }

    public void setQuery_type(String query_type) {
        this.query_type = query_type;
    }

    public String getMonth_traffic() {
        return month_traffic;
    }

    public void setMonth_traffic(String month_traffic) {
        this.month_traffic = month_traffic;
    }

    public String getYear_traffic() {
        return year_traffic;
    }

    public void setYear_traffic(String year_traffic) {
        this.year_traffic = year_traffic;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public int getItem_count() {
        return item_count;
    }

    public void setItem_count(int item_count) {
        this.item_count = item_count;
    }

    public List<TrafficRecord> getItem() {
        return item;
    }

    public void setItem(List<TrafficRecord> item) {
        this.item = item;
    }

}
