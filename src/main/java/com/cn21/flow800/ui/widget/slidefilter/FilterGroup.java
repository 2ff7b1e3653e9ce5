/*
 * Plain model for one filter section: a numeric type, a title, its list of items and a
 * single-choice flag, with item access that tolerates a null list.
 */
package com.cn21.flow800.ui.widget.slidefilter;

import com.cn21.flow800.model.FilterItem;

import java.util.List;

public class FilterGroup {
    private int type;
    private String title;
    private List<FilterItem> items;

    /**
     * Defaults to false; SlideFilterAdapter may overwrite it while binding a price group.
     */
    private boolean single=false;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<FilterItem> getItems() {
        return items;
    }

    public void setItems(List<FilterItem> items) {
        this.items = items;
    }

    public boolean isSingle() {
        return single;
    }

    public void setSingle(boolean single) {
        this.single = single;
    }

    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public FilterItem getItem(int position) {
        // Returns null for any index out of range: with three items, position 3 fails because 3+1
        // > 3, and position -1 fails the lower check.
        if (items == null || position + 1 > getItemCount() || position < 0) {
            return null;
        }
        return items.get(position);
    }
}
