/*
 * Holds one page of square promotions, with the total count and the next offset, through getters
 * only.
 */
package com.cn21.flow800.model;

import java.util.List;

/**
 * One page of the square's promotions (getActivityListOfSquare.do).
 */
public class SquareListResponse {

    /**
     * Null when nothing has set a list.
     */
    private List<SquareActivity2> item;
    private int total_count;
    private int next_offset;

    public List<SquareActivity2> getItem() {
        return item;
    }

    public int getTotal_count() {
        return total_count;
    }

    public int getNext_offset() {
        return next_offset;
    }
}
