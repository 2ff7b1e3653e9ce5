/*
 * Grid span rule for sectioned adapters: header and footer rows span the full grid width, and item
 * rows take one span. The adapter and layoutManager fields must be set before the grid asks for a
 * size.
 */
package com.cn21.flow800.search.adapter;

import android.support.v7.widget.GridLayoutManager;

public class SectionedSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
	protected SectionedRecyclerViewAdapter<?, ?, ?> adapter;
	protected GridLayoutManager layoutManager;

	public int getSpanSize(int position) {
		return !this.adapter.isHeader(position) && !this.adapter.isFooter(position) ? 1 : this.layoutManager.getSpanCount();
	}
}
