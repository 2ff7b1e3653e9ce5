/*
 * Holds one int count, set at construction and without a setter.
 */
package com.cn21.flow800.model2;

public class CountHolder {
    private int count;

    public CountHolder(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
