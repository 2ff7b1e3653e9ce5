/*
 * Plain data holder for one city row as filled by CityDataManager. The area code and capital flag
 * are write-only here: they are set, but no getter exposes them.
 */
package com.cn21.flow800.ui.widget.citylist.model;

public class CityItem {
	
	private String cityCode;
	private String cityName;
	private String provinceCode;
	private String provinceName;
	private String areaCode;
	/**
	 * First letter of the city name, taken from the column the all-cities query sorts on.
	 */
	private String firstLetter;
	/**
	 * True when the row's IsCapital column is above zero.
	 */
	private boolean capital;
	
	public String getCityCode() {
		return cityCode;
	}
	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
	
	
	public void setAreaCode(String AreaCode) {
		this.areaCode = AreaCode;
	}
	
	public String getProvinceName() {
		return provinceName;
	}
	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}
	public String getProvinceCode() {
		return provinceCode;
	}
	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}
	public String getCityName() {
		return cityName;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	
	
	public void setCapital(boolean isCapital){
		this.capital = isCapital;
	}
	
	public String getFirstLetter() {
		return firstLetter;
	}

	public void setFirstLetter(String fistLetter) {
		this.firstLetter = fistLetter;
	}
}
