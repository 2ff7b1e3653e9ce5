/*
 * Holds the views of a group header row in the special-sale list: an icon, a title, a 更多 label and
 * an arrow, all looked up in the common menu item layout.
 */
package com.cn21.flow800.adapter.recycle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn21.flow800.R;

public class FLGroupViewHolder extends FLViewHolder {
    final SpeailSaleRecyclerAdapter adapter;

    public ImageView icon;
    public TextView title;
    public TextView arrowTitle;
    public ImageView arrow;

    public FLGroupViewHolder(SpeailSaleRecyclerAdapter adapter, View itemView) {
        super(adapter, itemView);
        this.adapter = adapter;
        // Replaces the listener that the superclass constructor attached, so a click on a group
        // row goes to GroupClickListener and not to ItemClickListener.
        itemView.setOnClickListener(new GroupClickListener(this, this.adapter));

        icon = (ImageView) itemView.findViewById(R.id.common_menu_img_icon);
        title = (TextView) itemView.findViewById(R.id.common_menu_tv_title);
        arrowTitle = (TextView) itemView.findViewById(R.id.common_menu_tv_arrow_title);
        arrow = (ImageView) itemView.findViewById(R.id.common_menu_img_arrow);
    }
}
