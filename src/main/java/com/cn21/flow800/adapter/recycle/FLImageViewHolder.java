/*
 * Holds the single icon of an image-only row. The superclass constructor runs first and attaches
 * the item click listener to the row.
 */
package com.cn21.flow800.adapter.recycle;

import android.view.View;
import android.widget.ImageView;

import com.cn21.flow800.R;

public class FLImageViewHolder extends FLViewHolder {
    final SpeailSaleRecyclerAdapter adapter;

    public ImageView icon;

    public FLImageViewHolder(SpeailSaleRecyclerAdapter adapter, View itemView) {
        super(adapter, itemView);
        this.adapter = adapter;
        icon = (ImageView) itemView.findViewById(R.id.common_menu_img_icon);
    }
}
