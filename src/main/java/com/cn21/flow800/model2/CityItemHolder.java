/*
 * Wraps one CityItem, set only in the constructor and read through its getter.
 */
package com.cn21.flow800.model2;

import com.cn21.flow800.ui.widget.citylist.model.CityItem;

public class CityItemHolder {
    private CityItem cityItem;

    public CityItemHolder(CityItem cityItem) {
        this.cityItem = cityItem;
    }

    public CityItem getCityItem() {
        return cityItem;
    }
}
