/*
 * Row holder for image rows: it looks up one icon view and keeps the superclass click listener, so
 * a click goes to FLItemClickListener.
 */
package com.cn21.flow800.adapter;

import android.view.View;
import android.widget.ImageView;

import com.cn21.flow800.R;

public class FXRecyclerAdapter$FLImageViewHolder extends FXRecyclerAdapter$FLViewHolder {

    final FXRecyclerAdapter adapter3;

    public ImageView icon;

    public FXRecyclerAdapter$FLImageViewHolder(FXRecyclerAdapter fxRecyclerAdapter, View itemView) {
        super(fxRecyclerAdapter, itemView);
        this.adapter3 = fxRecyclerAdapter;

        this.icon = (ImageView) itemView.findViewById(R.id.common_menu_img_icon);
    }
}
