/*
 * Base row holder for the special-sale list. It keeps the adapter, attaches a click listener to
 * the whole row and caches the flow-item views (logo, red dot, three text lines, arrow, divider)
 * so that binding does not repeat lookups. Subclasses call this constructor first and may then
 * replace the listener and add their own views.
 */
package com.cn21.flow800.adapter.recycle;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn21.flow800.R;

public class FLViewHolder extends RecyclerView.ViewHolder{
    final SpeailSaleRecyclerAdapter adapter;

    public ImageView image;
    public ImageView redDot;
    public TextView title;
    public TextView subtitle;
    public TextView participants;
    public ImageView arrow;
    public View divider;

    public FLViewHolder(SpeailSaleRecyclerAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Attached before the view lookups. A subclass that sets its own listener afterwards
        // replaces this one.
        itemView.setOnClickListener(new ItemClickListener(this, this.adapter));

        image = (ImageView) itemView.findViewById(R.id.flow_list_item_img);
        redDot = (ImageView) itemView.findViewById(R.id.flow_list_item_img_reddot);
        title = (TextView) itemView.findViewById(R.id.flow_list_item_tv1);
        subtitle = (TextView) itemView.findViewById(R.id.flow_list_item_tv2);
        participants = (TextView) itemView.findViewById(R.id.flow_list_item_tv3);
        arrow = (ImageView) itemView.findViewById(R.id.flow_list_item_img_arrow);
        divider = (View) itemView.findViewById(R.id.flow_list_item_diveder_line);
    }
}
