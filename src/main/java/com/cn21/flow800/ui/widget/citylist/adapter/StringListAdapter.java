/*
 * Adapter that shows plain strings in the same city selection row layout used by CityListAdapter,
 * caching only the text view in a holder on the view tag. A null list gives zero rows and null
 * from getItem.
 */
package com.cn21.flow800.ui.widget.citylist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cn21.flow800.R;

import java.util.List;

public class StringListAdapter extends BaseAdapter {
	private Context context;
	private List<String> items; 
	
	public StringListAdapter(Context context, List<String> items) {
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
		StringItemViewHolder holder = null;
		if(convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_list_city_select, null);
			holder = new StringItemViewHolder();
			holder.textView = (TextView) convertView.findViewById(R.id.city_select_tv);
			convertView.setTag(holder);
		} else {
			holder = (StringItemViewHolder) convertView.getTag();
		}
		
		// Unlike the city list, a null string is passed straight to setText rather than skipped,
		// and the row's arrow view is left as the layout defines it.
		if(items != null) {
			String item = items.get(position);
			holder.textView.setText(item);
		}
		return convertView;
	}
	
	/**
	 * <pre>
	 * 列表项包裹
	 * </pre>
	 */
	private class StringItemViewHolder {
		private TextView textView = null;
	}

}
