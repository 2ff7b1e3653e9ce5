/*
 * Caches the views of one ordinary activity row, inflated from flow_list_item, so binding can fill
 * them without repeated lookups. The constructor also hangs a DataItemClickListener, built from
 * this holder and the adapter, on the whole row.
 */
package com.cn21.flow800.adapter.recycle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn21.flow800.R;

public class ActivityInfoRecyclerAdapter$FLDataViewHolder extends ActivityInfoRecyclerAdapter$FLViewHolder {
   public ImageView image;
   public ImageView redDot;     // new 效果
   public TextView title;
   public TextView subtitle;
   public TextView tag;
   public ImageView arrow;
   public View divider;

   public ActivityInfoRecyclerAdapter$FLDataViewHolder(ActivityInfoRecyclerAdapter adapter, View view) {
      super(adapter, view);
      // The listener goes on the row view itself, so a tap anywhere on the row reaches it.
      view.setOnClickListener(new DataItemClickListener(this, adapter));
      this.image = (ImageView)view.findViewById(R.id.flow_list_item_img);
      this.redDot = (ImageView)view.findViewById(R.id.flow_list_item_img_reddot);
      this.title = (TextView)view.findViewById(R.id.flow_list_item_tv1);
      this.subtitle = (TextView)view.findViewById(R.id.flow_list_item_tv2);
      this.tag = (TextView)view.findViewById(R.id.flow_list_item_tv3);
      this.arrow = (ImageView)view.findViewById(R.id.flow_list_item_img_arrow);
      this.divider = view.findViewById(R.id.flow_list_item_diveder_line);
   }
}
