/*
 * Adds a text label to SelectedCode; the no-argument form leaves the code at 0 and the label null.
 */
package com.cn21.flow800.model2;

public class SelectedLabel extends SelectedCode{
    private String label;

    public SelectedLabel() {
        super();
    }

    public SelectedLabel(int code,String label) {
        super(code);
        this.label=label;
    }

    public String getLabel() {
        return label;
    }
}
