/*
 * Holds one page of discover activities, with the total count and the next offset, through getters
 * only.
 */
package com.cn21.flow800.model;

import java.util.List;

/**
 * One page of the discover tab's activities (getFoundActivity.do).
 */
public class FoundResponse {

    private List<MenuActivity> item;
    private int total_count;
    private int next_offset;

    public List<MenuActivity> getItem() {
        return item;
    }

    public int getTotal_count() {
        return total_count;
    }

    public int getNext_offset() {
        return next_offset;
    }
}
