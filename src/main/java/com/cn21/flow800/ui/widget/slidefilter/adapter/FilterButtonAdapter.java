/*
 * Builds the buttons for one filter group: each position gets an FLFilterButton, reused when a
 * recycled view is passed in, titled with that item's name. When the group reports isSingle,
 * exactly one button is drawn selected (selectedIndex when it is set, otherwise position 0), and
 * in the other case every button is drawn unselected.
 */
package com.cn21.flow800.ui.widget.slidefilter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cn21.flow800.model.FilterItem;
import com.cn21.flow800.ui.widget.slidefilter.FLFilterButton;
import com.cn21.flow800.ui.widget.slidefilter.FilterGroup;

public class FilterButtonAdapter extends BaseAdapter {

	private Context context;
	private FilterGroup filterModel;
	private boolean selectable;
	/**
	 * -1 means no explicit choice, so in single-select mode getView highlights position 0 instead.
	 */
	private int selectedIndex = -1;

	public FilterButtonAdapter(Context context, FilterGroup model) {
		this.context = context;
		this.filterModel = model;
		this.selectable = filterModel.isSingle();
	}

	@Override public int getCount() {
		return filterModel.getItemCount();
	}

	@Override public Object getItem(int position) {
		return filterModel.getItem(position);
	}

	@Override public long getItemId(int position) {
		return position;
	}

	@Override public View getView(int position, View convertView, ViewGroup parent) {
		FilterItem item;
		View view = convertView;
		// A recycled view is cast to FLFilterButton below, so this adapter must only receive views
		// it created itself.
		if (view == null) {
			view = new FLFilterButton(context);
		}

		item = (FilterItem) getItem(position);

		FLFilterButton button = (FLFilterButton)view;
		// A null item leaves the title unchanged, so a reused button keeps the title of the row it
		// last showed.
		if (item != null) {
			button.setTitle(item.getItems_name());
		}

		// Every branch sets the selected state explicitly, which clears a stale highlight left on
		// a recycled button.
		if (selectable) {
			if (selectedIndex != -1) {
				if (position == selectedIndex)
					button.setSelectedState(true);
				else
					button.setSelectedState(false);
			} else if (position == 0) {
				button.setSelectedState(true);
			} else {
				button.setSelectedState(false);
			}
		} else {
			button.setSelectedState(false);
		}

		return view;
	}

}
