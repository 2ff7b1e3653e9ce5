/*
 * Caches the views of a menu-style theme row, using the same flow_list_item layout and ids as the
 * data row holder. Unlike that holder, it sends the row's click to a ThemeItemClickListener built
 * from this holder and the adapter, and root keeps the row view so binding can give it the theme
 * background selector.
 */
package com.cn21.flow800.adapter.recycle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn21.flow800.R;

public class ActivityInfoRecyclerAdapter$FLThemeViewHolder extends ActivityInfoRecyclerAdapter$FLViewHolder {
   public View root;
   public ImageView image;
   public ImageView redDot;
   public TextView title;
   public TextView subtitle;
   public TextView tag;
   public ImageView arrow;
   public View divider;

   public ActivityInfoRecyclerAdapter$FLThemeViewHolder(ActivityInfoRecyclerAdapter adapter, View view) {
      super(adapter, view);
      view.setOnClickListener(new ThemeItemClickListener(this, adapter));
      this.root = view;
      this.image = (ImageView)view.findViewById(R.id.flow_list_item_img);
      this.redDot = (ImageView)view.findViewById(R.id.flow_list_item_img_reddot);
      this.title = (TextView)view.findViewById(R.id.flow_list_item_tv1);
      this.subtitle = (TextView)view.findViewById(R.id.flow_list_item_tv2);
      this.tag = (TextView)view.findViewById(R.id.flow_list_item_tv3);
      this.arrow = (ImageView)view.findViewById(R.id.flow_list_item_img_arrow);
      this.divider = view.findViewById(R.id.flow_list_item_diveder_line);
   }
}
