/*
 * One page of earning activities: the items, the offset to request next, and the total count
 * across all pages.
 */
package com.cn21.flow800.wallet.model;

import java.util.List;

/**
 * 赚点券的活动分页
 */
public class ActivityItem {
    private List<TaskItem> item;
    private int next_offset;
    private int total_count;

    public List<TaskItem> getItem() {
        return item;
    }

    public int getNext_offset() {
        return next_offset;
    }

    public int getTotal_count() {
        return total_count;
    }
}
