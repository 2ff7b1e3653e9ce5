/*
 * Holds one card series (its numeric code and two names) together with the list of activities that
 * belong to it, as plain fields with getters and setters. ActCardSeriesList collects these series.
 * No equals is defined, so two series compare by identity.
 */
package com.cn21.flow800.model;

import java.util.List;

/**
 * Title: 卡类活动 卡种子项
 */

public class ActCardSeries {
    private int card_series;// 卡种
    private String series_english_name;// 卡种类型
    private String series_name;// 卡种类型名称
    private List<ActivityInfo> item;

    public int getCard_series() {
        return card_series;
    }

    public void setCard_series(int card_series) {
        this.card_series = card_series;
    }

    public String getSeries_english_name() {
        return series_english_name;
    }

    public void setSeries_english_name(String series_english_name) {
        this.series_english_name = series_english_name;
    }

    public String getSeries_name() {
        return series_name;
    }

    public void setSeries_name(String series_name) {
        this.series_name = series_name;
    }

    public List<ActivityInfo> getItem() {
        return item;
    }

    public void setItem(List<ActivityInfo> item) {
        this.item = item;
    }

    @Override
    public String toString() {
        // The item list is printed through each element's toString. ActivityInfo does not override
        // it, so elements appear as a class name and hash rather than their fields.
        return "FLActCardSeries{" +
                "card_series=" + card_series +
                ", series_english_name='" + series_english_name + '\'' +
                ", series_name='" + series_name + '\'' +
                ", item=" + item +
                '}';
    }
}
