/*
 * Holds the views of a group header row that bindGroupItem fills: an icon, a title, and a trailing
 * label with an arrow that are shown only for rows with more to show.
 */
package com.cn21.flow800.adapterrecycle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn21.flow800.R;

public class SpeailSaleRecyclerAdapter$FLGroupViewHolder extends SpeailSaleRecyclerAdapter$FLViewHolder {

    public ImageView iconView2;
    public TextView titleView2;
    public TextView arrowTitleView;
    public ImageView arrowView2;

    final SpeailSaleRecyclerAdapter adapter2;

    public SpeailSaleRecyclerAdapter$FLGroupViewHolder(SpeailSaleRecyclerAdapter adapter, View itemView){
        super(adapter,itemView);
        adapter2 = adapter;
        // This runs after the base constructor has set its own click listener. A view keeps only
        // the last listener set, so group rows end up with GroupClickListener instead.
        itemView.setOnClickListener(new GroupClickListener(this,adapter));
        iconView2 = (ImageView) itemView.findViewById(R.id.common_menu_img_icon);
        titleView2 = (TextView) itemView.findViewById(R.id.common_menu_tv_title);
        arrowTitleView = (TextView) itemView.findViewById(R.id.common_menu_tv_arrow_title);
        arrowView2 = (ImageView) itemView.findViewById(R.id.common_menu_img_arrow);
    }
}
