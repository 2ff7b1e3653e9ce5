/*
 * Holds the status row at the top of the list. root keeps the row view itself so binding can set
 * its background and click listener, while icon, title and arrow are looked up once.
 */
package com.cn21.flow800.adapter.recycle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn21.flow800.R;

public class ActivityInfoRecyclerAdapter$FLStatusViewHolder extends ActivityInfoRecyclerAdapter$FLViewHolder {
   public View root;
   public ImageView icon;
   public TextView title;
   public ImageView arrow;

   public ActivityInfoRecyclerAdapter$FLStatusViewHolder(ActivityInfoRecyclerAdapter adapter, View view) {
      super(adapter, view);
      this.root = view;
      this.icon = (ImageView)view.findViewById(R.id.flow_list_item0_status_img_icon);
      this.title = (TextView)view.findViewById(R.id.flow_list_item0_status_tv_title);
      this.arrow = (ImageView)view.findViewById(R.id.flow_list_item0_status_img_arrow);
   }
}
