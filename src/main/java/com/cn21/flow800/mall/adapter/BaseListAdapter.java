/*
 * Base for list adapters that keep their rows in the public items list. Count, item lookup and ids
 * all read that list, and subclasses supply getView using the shared inflater.
 */
package com.cn21.flow800.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<E> extends BaseAdapter {

	public Context context;
	public List<E> items = new ArrayList<E>();

	protected LayoutInflater inflater;

	public BaseListAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	public void clear() {
		items.clear();
	}

	/**
	 * Null or empty input is ignored. Items are appended after existing ones, and the list is not
	 * refreshed here.
	 */
	public void addItems(List<E> items) {
		if (items == null || items.isEmpty()) {
			return;
		}

		this.items.addAll(items);
	}

	@Override
	public E getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so an item's id changes when items before it are added or
		// removed.
		return position;
	}

}
