/*
 * Base row holder for the adapter. It looks up the product-row views once at creation so that each
 * bind can reuse them, and it wires the row's click to a ViewHolderClickListener built from this
 * holder and the adapter. The group and image holders extend it, so their constructors run these
 * same lookups and listener setup before doing their own.
 */
package com.cn21.flow800.adapterrecycle;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn21.flow800.R;

public class SpeailSaleRecyclerAdapter$FLViewHolder extends RecyclerView.ViewHolder{
    public ImageView iconView;
    public ImageView redDotView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView participantsView;
    public ImageView arrowView;
    public View dividerView;

    final SpeailSaleRecyclerAdapter adapter;

    public SpeailSaleRecyclerAdapter$FLViewHolder(SpeailSaleRecyclerAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Subclasses may call setOnClickListener again afterwards, which replaces this listener.
        itemView.setOnClickListener(new ViewHolderClickListener(this,adapter));
        iconView = (ImageView) itemView.findViewById(R.id.flow_list_item_img);
        redDotView = (ImageView) itemView.findViewById(R.id.flow_list_item_img_reddot);
        titleView = (TextView) itemView.findViewById(R.id.flow_list_item_tv1);
        subtitleView = (TextView) itemView.findViewById(R.id.flow_list_item_tv2);
        participantsView = (TextView) itemView.findViewById(R.id.flow_list_item_tv3);
        arrowView = (ImageView) itemView.findViewById(R.id.flow_list_item_img_arrow);
        dividerView = itemView.findViewById(R.id.flow_list_item_diveder_line);
    }
}
