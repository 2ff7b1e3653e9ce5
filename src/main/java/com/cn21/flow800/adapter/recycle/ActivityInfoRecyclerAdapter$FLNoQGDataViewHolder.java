/*
 * Holds the single layout of the placeholder row used for items whose isNoQGData is true, so the
 * adapter can set its height from the row position.
 */
package com.cn21.flow800.adapter.recycle;

import android.view.View;
import android.widget.RelativeLayout;

import com.cn21.flow800.R;

public class ActivityInfoRecyclerAdapter$FLNoQGDataViewHolder extends ActivityInfoRecyclerAdapter$FLViewHolder {
   public RelativeLayout layout;

   public ActivityInfoRecyclerAdapter$FLNoQGDataViewHolder(ActivityInfoRecyclerAdapter adapter, View view) {
      super(adapter, view);
      this.layout = (RelativeLayout)view.findViewById(R.id.flow_list_item_notsuggest_activity);
   }
}
