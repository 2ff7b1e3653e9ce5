/*
 * Holds a pair of ints that cannot change after construction. onFilterCleared reads the first as a
 * filter position and the second as the filter.
 */
package com.cn21.flow800.maintab.model;

public class FilterSelection {
    private int first;
    private int second;

    public FilterSelection(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public int getSecond() {
        return second;
    }

    public int getFirst() {
        return first;
    }
}
