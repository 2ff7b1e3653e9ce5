/*
 * Wraps an inner adapter so the list shows header views, then the inner rows, then footer views.
 * getItemViewType gives each header and footer its own negative code, and onCreateViewHolder
 * decodes that code back to the view. onBindViewHolder shifts positions past the headers before
 * handing inner rows on, so inner type codes must not be negative. Header and footer lists are
 * kept by reference, so changing them changes the counts reported here.
 */
package com.cn21.flow800.adapter.recycle;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class RecyclerWrapAdapter extends RecyclerView.Adapter {
	private ArrayList<View> headerViews;
	private ArrayList<View> footerViews;
	
	private RecyclerView.Adapter innerAdapter;
	
	/**
	 * Shared by every instance given a null list, so it must stay empty.
	 */
	static final ArrayList<View> emptyViews = new ArrayList<View>();

	public RecyclerWrapAdapter(ArrayList<View> headers,ArrayList<View> footers,RecyclerView.Adapter innerAdapter){
		this.innerAdapter = innerAdapter;
		if (headers == null) {
			headerViews = emptyViews;
		} else {
			headerViews = headers;
		}
		if (footers == null) {
			footerViews = emptyViews;
		} else {
			footerViews = footers;
		}
	}

	public int getHeaderCount() {
		return headerViews.size();
	}

	public int getFooterCount() {
		return footerViews.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder mViewHolder = null;
		// Odd negative types (-1, -3, ...) are headers and even ones (-2, -4, ...) are footers,
		// each header or footer having a type of its own.
		if (viewType < 0 && viewType % 2 != 0 && (-1 - viewType) / 2 < headerViews.size()) {
			View headerView = headerViews.get((-1 - viewType) / 2);
			mViewHolder = new WrapperViewHolder(headerView);
			return mViewHolder;
		} else if (viewType < 0 && viewType % 2 == 0 && (-2 - viewType) / 2 < footerViews.size()) {
			View footerView = footerViews.get((-2 - viewType) / 2);
			mViewHolder = new WrapperViewHolder(footerView);
			return mViewHolder;
		}
		
		mViewHolder = innerAdapter.onCreateViewHolder(parent, viewType);
		return mViewHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Headers and footers are never bound. With 2 headers and 5 inner rows, position 4 binds
		// inner row 2, while position 8 maps to 6, past the inner count, so it binds nothing.
		int headerCount = getHeaderCount();
		if (position >= headerCount) {
			position -= headerCount;
			if (innerAdapter != null && position < innerAdapter.getItemCount()) {
				innerAdapter.onBindViewHolder(holder, position);
			}
		}
	}

	@Override
	public int getItemCount() {
	    if(innerAdapter!=null){
	       return getHeaderCount() + getFooterCount() + innerAdapter.getItemCount();
	    }
	    return getHeaderCount() + getFooterCount();
	}

	private int position;

	@Override
	public int getItemViewType(int position) {
		this.position = position;
		int headerCount = getHeaderCount();
		int positionType = -2;  //header为-1,-3,...,footer为-2,-4,...
		if (position < headerCount){
			positionType = -1 - 2 * position;
		}else{
			position -= headerCount;
			if (innerAdapter != null && position < innerAdapter.getItemCount()) {
				// --->AdapterData的类型
				positionType = innerAdapter.getItemViewType(position);
			} else {
				// With 2 headers and 5 inner rows, position 8 gives footerIndex 1 and code -4.
				// Without an inner adapter, footers start right after the headers.
				int footerIndex = innerAdapter != null ? position - innerAdapter.getItemCount() : position;
				positionType = -2 - 2 * footerIndex;
			}
		}
		return positionType;
	}

	@Override
	public long getItemId(int position) {
		int headerCount = getHeaderCount();
		// -1 equals RecyclerView.NO_ID, returned for headers, footers and when there is no inner
		// adapter.
		if ( innerAdapter == null || position < headerCount){
			return -1;
		}
		position -= headerCount;
		if (position < innerAdapter.getItemCount()) {
			return innerAdapter.getItemId(position);
			
		}
		return -1;
	}

	/** Holds a header or footer view as it is. */
	static class WrapperViewHolder extends RecyclerView.ViewHolder {
		WrapperViewHolder(View itemView) {
			super(itemView);
		}
	}
}
