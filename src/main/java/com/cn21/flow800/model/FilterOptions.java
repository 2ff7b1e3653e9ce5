/*
 * Bundles seven independent lists of FilterItem, one per filter category. Each list is stored and
 * returned as the same reference, with no copy and no null check, so a caller that changes a
 * returned list changes this object's contents. Implementing Serializable lets an instance be
 * written with Java serialization. That succeeds only if every list in use, and every FilterItem
 * in it, is itself serializable; unset lists are null and serialize as null.
 */
package com.cn21.flow800.model;

import java.io.Serializable;
import java.util.List;

public class FilterOptions implements Serializable {
    /**
     * All seven fields start null, so a category that was never set reads as null rather than as
     * an empty list.
     */
    private List<FilterItem> activity_type_items;
    private List<FilterItem> card_type_items;
    private List<FilterItem> contract_period_items;
    private List<FilterItem> phone_brand_items;
    private List<FilterItem> price_range_items;
    private List<FilterItem> sort_rule_items;
    private List<FilterItem> top_level_type_items;

    public List<FilterItem> getSort_rule_items() {
        return this.sort_rule_items;
    }

    public void setSort_rule_items(List<FilterItem> sort_rule_items) {
        this.sort_rule_items = sort_rule_items;
    }

    public List<FilterItem> getTop_level_type_items() {
        return this.top_level_type_items;
    }

    public void setTop_level_type_items(List<FilterItem> top_level_type_items) {
        this.top_level_type_items = top_level_type_items;
    }

    public List<FilterItem> getActivity_type_items() {
        return this.activity_type_items;
    }

    public void setActivity_type_items(List<FilterItem> activity_type_items) {
        this.activity_type_items = activity_type_items;
    }

    public List<FilterItem> getPrice_range_items() {
        return this.price_range_items;
    }

    public void setPrice_range_items(List<FilterItem> price_range_items) {
        this.price_range_items = price_range_items;
    }

    public List<FilterItem> getCard_type_items() {
        return this.card_type_items;
    }

    public void setCard_type_items(List<FilterItem> card_type_items) {
        this.card_type_items = card_type_items;
    }

    public List<FilterItem> getPhone_brand_items() {
        return this.phone_brand_items;
    }

    public void setPhone_brand_items(List<FilterItem> phone_brand_items) {
        this.phone_brand_items = phone_brand_items;
    }

    public List<FilterItem> getContract_period_items() {
        return this.contract_period_items;
    }

    public void setContract_period_items(List<FilterItem> contract_period_items) {
        this.contract_period_items = contract_period_items;
    }
}
