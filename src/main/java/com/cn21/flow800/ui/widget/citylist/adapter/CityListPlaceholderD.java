/*
 * Empty package-private class with no members or behavior.
 */
package com.cn21.flow800.ui.widget.citylist.adapter;

class CityListPlaceholderD {
	
}
