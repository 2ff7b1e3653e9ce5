/*
 * Holds one page of brands with its paging counts. Every field has a setter, so a page can be
 * built locally as well as read, but item_count has no getter.
 */
package com.cn21.flow800.model;

import java.util.List;

/**
 * One page of brands (collected, recommended or found).
 */
public class BrandPage {

    private List<BrandActivity2> item;
    private int total_count;
    private int next_offset;
    private int item_count;

    public List<BrandActivity2> getItem() {
        return item;
    }

    public int getTotal_count() {
        return total_count;
    }

    public int getNext_offset() {
        return next_offset;
    }

    /**
     * Replaces the list reference itself; the counts are not updated to match.
     */
    public void setItem(List<BrandActivity2> item) {
        this.item = item;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public void setNext_offset(int next_offset) {
        this.next_offset = next_offset;
    }

    public void setItem_count(int item_count) {
        this.item_count = item_count;
    }
}
