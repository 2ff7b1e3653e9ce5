/*
 * Click handler for a result row: it hands the stored item to the adapter's openItem. The position
 * value is passed as openItem's item-type argument, which picks the screen to open.
 */
package com.cn21.flow800.search.adapter;

import android.view.View;

import com.cn21.flow800.search.result.SearchResultItem;

class ItemClickListener implements View.OnClickListener {

  final SearchResultRVAdapter adapter;
  final int position;
  final SearchResultItem item;

  ItemClickListener(SearchResultRVAdapter adapter, int position, SearchResultItem item) {
  	this.adapter = adapter;
  	this.position = position;
  	this.item = item;
  }
  
  public void onClick(View view) {
    adapter.openItem(adapter.context, position, item);
  }

}
