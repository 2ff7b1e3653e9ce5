/*
 * Plain value holder for a tab entry's id and label, exposed through getters.
 */
package com.cn21.flow800.ui.view.expandtab;

public class PopTabItem {
    private int id;
    private String label;

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }
}
