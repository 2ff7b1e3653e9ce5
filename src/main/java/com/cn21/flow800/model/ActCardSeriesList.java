/*
 * Wraps the list of card series in one object; the list is stored and returned as given and may be
 * null.
 */
package com.cn21.flow800.model;

import java.util.List;

/**
 * Title: 卡类活动列表
 */

public class ActCardSeriesList {

    private List<ActCardSeries> items;

    public List<ActCardSeries> getItems() {
        return items;
    }

    public void setItems(List<ActCardSeries> items) {
        this.items = items;
    }
}
