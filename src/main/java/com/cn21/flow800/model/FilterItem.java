package com.cn21.flow800.model;

/**
 * One choice of a filter group: the code sent to the server and the name shown.
 */
public class FilterItem {

    /**
     * The code the request carries when this choice is picked.
     */
    private int items_code;
    private String items_name;

    public int getItems_code() {
        return items_code;
    }

    public String getItems_name() {
        return items_name;
    }
}
