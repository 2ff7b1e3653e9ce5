/*
 * Backs a list of city search matches, where each row shows a fixed label, the matched city's name
 * and a divider under every row but the last. Rows are recycled through a ViewHolder kept in the
 * view tag. updateData swaps in the whole list and refreshes the view.
 */
package com.cn21.flow800.ui.widget.citylist.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.widget.citylist.model.CityItem;

import java.util.List;

public class SearchResultAdapter extends BaseAdapter {

	private List<CityEntry> entries;
	private Context context;

	public SearchResultAdapter(List<CityEntry> entries, Context context) {
		this.entries = entries;
		this.context = context;
	}

	/**
	 * Keeps the caller's list reference rather than copying it, so later edits by the caller show
	 * through; entries must not be null, since getCount calls size on it.
	 */
	public void updateData(List<CityEntry> entries) {
		this.entries = entries;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return entries.size();
	}

	@Override
	public Object getItem(int pos) {
		return entries.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup convert) {
		ViewHolder holder;
		View v = convertView;
		if (v == null) {
			v = LayoutInflater.from(context).inflate(R.layout.item_list_search_key, null);
			holder = new ViewHolder();
			holder.iconView = (TextView)v.findViewById(R.id.search_key_icon);
			holder.textView = (TextView)v.findViewById(R.id.search_key_text);
			holder.dividerView = v.findViewById(R.id.search_diveder_line);
			v.setTag(holder);
		} else {
			holder = (ViewHolder)v.getTag();
		}
		
		holder.iconView.setText("省市");
		
		final CityEntry entry = entries.get(position);
		final CityItem city = entry.getCity();
		holder.textView.setText(city.getCityName());

		// With 3 results, positions 0 and 1 show the divider and position 2 hides it.
		if (position != getCount() - 1) {
			holder.dividerView.setVisibility(View.VISIBLE);
		} else {
			holder.dividerView.setVisibility(View.GONE);
		}
		
		return v;
	}

	class ViewHolder {
		private TextView iconView;
		private TextView textView;
		private View dividerView;
	}
}
