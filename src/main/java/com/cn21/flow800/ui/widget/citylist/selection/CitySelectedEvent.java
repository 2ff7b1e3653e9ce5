/*
 * Carries the chosen CityItem, fixed at construction with no setter; a null city is not rejected.
 */
package com.cn21.flow800.ui.widget.citylist.selection;

import com.cn21.flow800.ui.widget.citylist.model.CityItem;

public class CitySelectedEvent {
    private CityItem city;
    public CitySelectedEvent(CityItem city) {
        this.city = city;
    }
    public CityItem getCity() {
        return city;
    }
}
