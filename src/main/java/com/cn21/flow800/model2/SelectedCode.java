/*
 * Holds one int code; the no-argument constructor leaves it at Java's default of 0.
 */
package com.cn21.flow800.model2;

public class SelectedCode {
    private int code;

    public SelectedCode(){}
    public SelectedCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
