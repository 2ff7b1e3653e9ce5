/*
 * Holds one page of activities with its paging values and a notice text. Setters let callers build
 * or adjust a page, while item_count is write-only here.
 */
package com.cn21.flow800.model;

import java.util.List;

/**
 * One page of activities (queryActivityList.do, getActivityListByType.do, collections, brand and
 * theme lists), with the notice shown above the home list.
 */
public class ActivityListResponse {

    private List<ActivityInfo> item;
    private int total_count;
    /**
     * An int field left unset reads as 0, so a missing next_offset and a real 0 look the same.
     */
    private int next_offset;
    private int item_count;
    private String activity_notice_desc;

    public List<ActivityInfo> getItem() {
        return item;
    }

    public void setItem(List<ActivityInfo> item) {
        this.item = item;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public int getNext_offset() {
        return next_offset;
    }

    public void setNext_offset(int next_offset) {
        this.next_offset = next_offset;
    }

    /**
     * No getter reads item_count back in this class.
     */
    public void setItem_count(int item_count) {
        this.item_count = item_count;
    }

    public String getActivity_notice_desc() {
        return activity_notice_desc;
    }
}
