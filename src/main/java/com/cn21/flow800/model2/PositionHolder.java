/*
 * Holds one int position, set at construction and without a setter.
 */
package com.cn21.flow800.model2;

public class PositionHolder {
    private int position;

    public PositionHolder(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
