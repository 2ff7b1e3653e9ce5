/*
 * Groups one activity's process steps, its product parameters and an int top-level type into a
 * plain holder with no logic. Setters keep the passed references and getters return them as they
 * are, so changes made to the list through any holder are visible to every holder of it.
 */
package com.cn21.flow800.detail.activity;

import java.util.List;

public class ActivityDetail2 {
    private List<ActivityProcess> activity_process;
    private ProductParams activity_param;
    /**
     * Stays 0 until setTop_level_type is called, and no range is checked.
     */
    private int top_level_type;

    public List<ActivityProcess> getActivity_process() {
        return activity_process;
    }

    public void setActivity_process(List<ActivityProcess> activity_process) {
        this.activity_process = activity_process;
    }

    public ProductParams getActivity_param() {
        return activity_param;
    }

    public void setActivity_param(ProductParams activity_param) {
        this.activity_param = activity_param;
    }

    public int getTop_level_type() {
        return top_level_type;
    }

    public void setTop_level_type(int top_level_type) {
        this.top_level_type = top_level_type;
    }
}
