/*
 * Adapter for a grid of city name buttons. Each cell is inflated once from a layout, its TextView
 * is cached in a holder stored as the view tag, and recycled cells are rebound with the city name
 * at their position. A null list is replaced by an empty one, which gives a count of zero.
 */
package com.cn21.flow800.ui.widget.citylist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.widget.citylist.model.CityItem;

import java.util.ArrayList;
import java.util.List;

public final class CityGridAdapter extends BaseAdapter {
	private List<CityItem> items = new ArrayList<CityItem>();
	private Context context;
	public CityGridAdapter(Context context, List<CityItem> items) {
		
		if (items != null) {
			this.items = items;
		}
		this.context = context;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Ids are just positions, so they do not stay stable when the list changes.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		GridViewHolder viewHolder = null;

		if (convertView == null) {
			viewHolder = new GridViewHolder();
			convertView = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.item_city_header_grid_btn, null);
			convertView.setTag(viewHolder);
			viewHolder.textView = (TextView) convertView.findViewById(R.id.city_header_grid_btn_text);
		} else {
			viewHolder = (GridViewHolder) convertView.getTag();
		}

		CityItem item = items.get(position);
		viewHolder.textView.setText(item.getCityName());

		return convertView;
	}

	private final class GridViewHolder {
		TextView textView;
	}

}
