/*
 * Holds the four option arrays that a filter-conditions response carries: flow size, recharge
 * region, time limit and effect time. FilterManager.getFilterGroup turns each non-null array into
 * one filter group, so a null array here means that group is left out of the menu.
 */
package com.cn21.flow800.mall.bean;

import com.cn21.flow800.model.FilterItem;

import java.io.Serializable;

/**
 * @describe 筛选所需要的数据类型
 */

public class FilterData implements Serializable{

    /**
     * Arrays are stored and returned as given, not copied, and a null array stays null.
     */
    private FilterItem[] flow_items;
    private FilterItem[] recharge_region_items;
    private FilterItem[] time_limit_items;
    private FilterItem[] effect_time_items;

    public FilterItem[] getFlow_items() {
        return flow_items;
    }

    public void setFlow_items(FilterItem[] flow_items) {
        this.flow_items = flow_items;
    }

    public FilterItem[] getRecharge_region_items() {
        return recharge_region_items;
    }

    public void setRecharge_region_items(FilterItem[] recharge_region_items) {
        this.recharge_region_items = recharge_region_items;
    }

    public FilterItem[] getTime_limit_items() {
        return time_limit_items;
    }

    public void setTime_limit_items(FilterItem[] time_limit_items) {
        this.time_limit_items = time_limit_items;
    }

    public FilterItem[] getEffect_time_items() {
        return effect_time_items;
    }

    public void setEffect_time_items(FilterItem[] effect_time_items) {
        this.effect_time_items = effect_time_items;
    }
}
