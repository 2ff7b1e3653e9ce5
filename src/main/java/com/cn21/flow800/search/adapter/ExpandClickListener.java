/*
 * Click handler for a section footer: it flips that section's entry in the adapter's
 * expandedStates map and asks the adapter to redraw.
 */
package com.cn21.flow800.search.adapter;

import android.view.View;

import com.cn21.flow800.search.adapter.holder.FooterHolder;

class ExpandClickListener implements View.OnClickListener {

  final SearchResultRVAdapter adapter;
  final int position;
  final FooterHolder holder;

  ExpandClickListener(SearchResultRVAdapter adapter, int position, FooterHolder holder) { 
  	this.adapter = adapter; 
  	this.position = position;
  	this.holder = holder;
  }

  public void onClick(View view) {
     // A section with no entry yet reads as false, so the first click expands it.
     boolean isExpanded = adapter.expandedStates.get(position);
     adapter.setExpandButton(position, holder.expandMoreText);
     adapter.expandedStates.put(position, !isExpanded);
     // notifyDataSetChanged also makes SectionedRecyclerViewAdapter recompute its position tables,
     // so the row count follows the new expanded state, and the footer label is rebound.
     adapter.notifyDataSetChanged();
  }   
}
