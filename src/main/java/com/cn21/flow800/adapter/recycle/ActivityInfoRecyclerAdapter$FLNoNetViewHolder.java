/*
 * Holds the no-network placeholder row: its retry button, whose click listener the adapter sets on
 * each bind, and its layout, whose height the adapter sets from the row's position.
 */
package com.cn21.flow800.adapter.recycle;

import android.view.View;
import android.widget.RelativeLayout;

import com.cn21.flow800.R;

public class ActivityInfoRecyclerAdapter$FLNoNetViewHolder extends ActivityInfoRecyclerAdapter$FLViewHolder {
   public View button;
   public RelativeLayout layout;

   public ActivityInfoRecyclerAdapter$FLNoNetViewHolder(ActivityInfoRecyclerAdapter adapter, View view) {
      super(adapter, view);
      this.button = view.findViewById(R.id.flow_list_item_notnetwork_btn);
      this.layout = (RelativeLayout)view.findViewById(R.id.flow_list_item_notnetwork_activity);
   }
}
