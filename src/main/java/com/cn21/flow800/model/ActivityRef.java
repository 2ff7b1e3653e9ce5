/*
 * Carries a single activity id string with a getter and setter.
 */
package com.cn21.flow800.model;

public class ActivityRef {

    String activity_id;

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }
}
