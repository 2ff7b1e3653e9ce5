/*
 * Base row holder for FXRecyclerAdapter. The constructor installs FLItemClickListener on the row
 * view and looks up the product-row views once, so binding only has to set their content. The
 * group and image holders extend this class, so every holder the adapter creates carries these
 * fields.
 */
package com.cn21.flow800.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn21.flow800.R;

public class FXRecyclerAdapter$FLViewHolder extends RecyclerView.ViewHolder {
    final FXRecyclerAdapter adapter;

    public ImageView image;
    public ImageView redDot;
    public TextView title1;
    public TextView title2;
    public TextView title3;
    public ImageView arrow;
    public View divider;


    public FXRecyclerAdapter$FLViewHolder(FXRecyclerAdapter fxRecyclerAdapter, View itemView) {
        super(itemView);
        this.adapter = fxRecyclerAdapter;

        itemView.setOnClickListener(new FLItemClickListener(this, fxRecyclerAdapter));

        this.image = (ImageView) itemView.findViewById(R.id.flow_list_item_img);
        this.redDot = (ImageView) itemView.findViewById(R.id.flow_list_item_img_reddot);
        this.title1 = (TextView) itemView.findViewById(R.id.flow_list_item_tv1);
        this.title2 = (TextView) itemView.findViewById(R.id.flow_list_item_tv2);
        this.title3 = (TextView) itemView.findViewById(R.id.flow_list_item_tv3);
        this.arrow = (ImageView) itemView.findViewById(R.id.flow_list_item_img_arrow);
        // findViewById returns null for an id that the inflated layout lacks, so in the group and
        // image layouts any such field stays null.
        this.divider = itemView.findViewById(R.id.flow_list_item_diveder_line);
    }

}
