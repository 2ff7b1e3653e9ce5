/*
 * Applies the city emitted for the main tab. A non-null city becomes current. A null one is
 * replaced by a fixed fallback city, but only while the activity's current city or province is
 * blank.
 */
package com.cn21.flow800.ui;

import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.ui.widget.citylist.model.CityItem;

import rx.functions.Action1;

/* 城市选中后回调 */
class MainTabCitySelectListener implements Action1<CityItem> {
  final MainTabActivity activity;

  MainTabCitySelectListener(final MainTabActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(CityItem item) {
    this.selectCity(item);
  }

  public void selectCity(CityItem city) {
    if (city != null) {
      this.activity.setCurrentCity(city);
    } else if (DateUtils.isBlank(activity.currentCity) || DateUtils.isBlank(activity.currentProvince)) {
      // The fallback fields come from these literals. When city and province are both already set,
      // a null item changes nothing.
      city = new CityItem();
      city.setCityName("广州");
      city.setCityCode("CN4401");
      city.setCapital(true);
      city.setProvinceCode("CN44");
      city.setProvinceName("广东");
      city.setAreaCode("20");
      city.setFirstLetter("G");
      this.activity.setCurrentCity(city);
    }
  }
}
