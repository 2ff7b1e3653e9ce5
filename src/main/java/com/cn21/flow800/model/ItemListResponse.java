/*
 * Holds one page of menu entries. next_offset is stored but has no getter, while the total and
 * page counts do.
 */
package com.cn21.flow800.model;

import java.util.List;

/**
 * One page of menu entries (getMenuByType.do).
 */
public class ItemListResponse {

    private List<MenuItem> item;
    private int total_count;
    private int next_offset;
    private int item_count;

    public List<MenuItem> getItem() {
        return item;
    }

    public int getTotal_count() {
        return total_count;
    }

    public int getItem_count() {
        return item_count;
    }

}
