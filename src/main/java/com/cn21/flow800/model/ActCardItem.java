package com.cn21.flow800.model;

/**
 * Title: 卡类活动 卡种子Item
 */

public class ActCardItem {
    private int card_series;// 卡种
    private String series_english_name;// 卡种类型
    private String series_name;// 卡种类型名称
    private ActivityInfo flActivityInfo;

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

    public ActivityInfo getFlActivityInfo() {
        return flActivityInfo;
    }

    public void setFlActivityInfo(ActivityInfo flActivityInfo) {
        this.flActivityInfo = flActivityInfo;
    }

    /**
     * Determines whether this ActCardItem is equal to the specified object.
     * 
     * @param obj
     *            The specified instance.
     * @return
     *         Return <code>true</code> if two instances are equal; otherwise <code>false</code>.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // flActivityInfo may be null when the item is built with the no-arg constructor.
        if (obj instanceof ActCardItem) {
            ActCardItem flActCardItem = (ActCardItem)obj;
            return card_series == flActCardItem.card_series && (flActivityInfo == null ? flActCardItem.flActivityInfo == null : flActivityInfo.equals(flActCardItem.flActivityInfo));
        }

        return false;
    }

    /**
     * Returns the hash code of this object
     * 
     * @return
     *         The hash code of this object
     */
    @Override
    public int hashCode() {
        return (card_series * 31 + (flActivityInfo == null ? 0 : flActivityInfo.hashCode()));
    }

    public ActCardItem(int card_series, String series_name, String series_english_name, ActivityInfo flActivityInfo) {
        super();
        this.card_series = card_series;
        this.series_name = series_name;
        this.series_english_name = series_english_name;
        this.flActivityInfo = flActivityInfo;
    }

    public ActCardItem(ActivityInfo flActivityInfo) {
        super();
        this.flActivityInfo = flActivityInfo;
    }

    public ActCardItem() {
        super();
    }

    @Override
    public String toString() {
        return "FLActCardItem{" +
                "card_series=" + card_series +
                ", series_english_name='" + series_english_name + '\'' +
                ", series_name='" + series_name + '\'' +
                ", flActivityInfo=" + flActivityInfo +
                '}';
    }
}
