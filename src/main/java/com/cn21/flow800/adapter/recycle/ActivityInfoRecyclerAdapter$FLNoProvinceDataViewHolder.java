/*
 * Holds the views of the no-activity placeholder row, which the adapter wires to a click listener
 * and, for the suggestion variant, partly hides and resizes.
 */
package com.cn21.flow800.adapter.recycle;

import android.view.View;
import android.widget.RelativeLayout;

import com.cn21.flow800.R;

public class ActivityInfoRecyclerAdapter$FLNoProvinceDataViewHolder extends ActivityInfoRecyclerAdapter$FLViewHolder {
   public View button;
   public View moreLayout;
   public View moreLayoutCopy;
   public View lineView;
   public RelativeLayout suggestLayout;

   public ActivityInfoRecyclerAdapter$FLNoProvinceDataViewHolder(ActivityInfoRecyclerAdapter adapter, View view) {
      super(adapter, view);
      this.button = view.findViewById(R.id.flow_list_item_notactivity_btn);
      this.moreLayout = view.findViewById(R.id.flow_list_item_notactivity_layout_more);
      // Looks up the same id as moreLayout, so both fields refer to one view; hiding this one
      // hides the clickable more row too.
      this.moreLayoutCopy = view.findViewById(R.id.flow_list_item_notactivity_layout_more);
      this.lineView = view.findViewById(R.id.flow_list_item_notactivity_lineview);
      this.suggestLayout = (RelativeLayout)view.findViewById(R.id.flow_list_item_notsuggest_activity);
   }
}
