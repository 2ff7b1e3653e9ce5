/*
 * Adapter that shows each CityItem's name in a city selection row, reusing rows through a holder
 * kept in the view tag. The list is used as given, so a null list yields zero rows and null from
 * getItem.
 */
package com.cn21.flow800.ui.widget.citylist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.widget.citylist.model.CityItem;

import java.util.List;

public class CityListAdapter extends BaseAdapter {
	private Context context;
	private List<CityItem> items; 
	
	public CityListAdapter(Context context, List<CityItem> items) {
		super();
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityItemViewHolder holder = null;
		// Rows are inflated only when the list offers none to recycle. A recycled row must have
		// been created here, because its tag is cast to the holder.
		if(convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_list_city_select, null);
			holder = new CityItemViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.city_select_tv);
			holder.arrowView = (ImageView) convertView.findViewById(R.id.city_select_arrow);
			convertView.setTag(holder);
		} else {
			holder = (CityItemViewHolder) convertView.getTag();
		}
		
		if(items != null) {
			CityItem item = items.get(position);
			// A null item leaves a recycled row showing its previous name and arrow state. For any
			// non-null item the arrow is hidden.
			if(item != null) {
				String name = item.getCityName();
				holder.nameView.setText(name);
				holder.arrowView.setVisibility(View.GONE);
			}
		}
		return convertView;
	}
	
	/**
	 * <pre>
	 * 列表项包裹
	 * </pre>
	 */
	private class CityItemViewHolder {
		private TextView nameView = null;
		private ImageView arrowView = null;
	}

}
