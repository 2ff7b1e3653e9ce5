/*
 * Holds one string given at construction; a null argument replaces the default.
 */
package com.cn21.flow800.model2;

public class TextHolder {
    private String text = "";

    public TextHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
