/*
 * Province items are built by pairing two string-array resources by index, ids with names, with
 * the first entry skipped when withAll is false.
 */
package com.cn21.flow800.util;

import android.content.Context;

import com.cn21.flow800.R;
import com.cn21.flow800.model.ContactItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 省份列表
 *
 */
public class ProvinceList {
	/**
	 * 获取省份列表
	 * 
	 * @param withAll 是否包含第一项
	 */
	public static List<ContactItem> getProvinces(Context context, boolean withAll) {
		List<ContactItem> list = new ArrayList<ContactItem>();
		
		String provinces[] = context.getResources().getStringArray(R.array.provices_names);  
		String provinceid[] = context.getResources().getStringArray(R.array.provices_ids);
		
		// The count follows the names array, so the id array must be at least as long or the loop
		// throws.
		int count = provinces.length;		
		int i = 0;
		if (withAll == false) {
			i = 1;//跳过第一项
		}
		
		for (; i < count; i++) {
			list.add(new ContactItem(provinceid[i], provinces[i]));
		}
		
		return list;
	}	
}
