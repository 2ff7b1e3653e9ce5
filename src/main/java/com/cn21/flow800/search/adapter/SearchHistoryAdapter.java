/*
 * Shows past search strings in a ListView, one TextView row per string, and reuses row views
 * through a holder stored in each view's tag.
 */
package com.cn21.flow800.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cn21.flow800.R;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryAdapter extends BaseAdapter {
	private List<String> history = new ArrayList<String>();
	private Context context;

	public SearchHistoryAdapter(Context context, List<String> history) {
		this.context = context;
		// A null list leaves the empty default in place, so getCount returns 0 instead of
		// throwing.
		if (history != null) {
			this.history = history;
		}

	}

	@Override
	public int getCount() {
		return history.size();
	}

	@Override
	public Object getItem(int position) {
		return history.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HistoryHolder holder;
		// A new row is inflated only when there is no recycled view. A recycled view already
		// carries its HistoryHolder tag, so findViewById runs once per row view.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_list_search_history, null);
			holder = new HistoryHolder();
			holder.historyText = (TextView) convertView
					.findViewById(R.id.search_hist_tv);
			convertView.setTag(holder);
		} else {
			holder = (HistoryHolder) convertView.getTag();
		}

		String text = this.history.get(position);
		holder.historyText.setText(text);
		return convertView;
	}

	/**
	 * Caches the row's TextView so later binds skip the lookup.
	 */
	private class HistoryHolder {
		private TextView historyText;
	}

}
