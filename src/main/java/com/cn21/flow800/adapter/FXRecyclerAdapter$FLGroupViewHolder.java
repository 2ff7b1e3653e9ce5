/*
 * Row holder for group headers: it adds an icon, a title, a "more" label and an arrow to the
 * inherited row fields. Inherited fields whose ids are absent from this layout are left null.
 */
package com.cn21.flow800.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn21.flow800.R;

public class FXRecyclerAdapter$FLGroupViewHolder extends FXRecyclerAdapter$FLViewHolder {

    final FXRecyclerAdapter adapter2;

    public ImageView icon;
    public TextView title;
    public TextView arrowTitle;
    public ImageView arrow2;


    public FXRecyclerAdapter$FLGroupViewHolder(FXRecyclerAdapter fxRecyclerAdapter, View itemView) {
        super(fxRecyclerAdapter, itemView);

        this.adapter2 = fxRecyclerAdapter;
        // Replaces the FLItemClickListener set by the superclass, because a view keeps only its
        // last click listener.
        itemView.setOnClickListener(new FLGroupItemClickListener(this, fxRecyclerAdapter));

        this.icon = (ImageView) itemView.findViewById(R.id.common_menu_img_icon);
        this.title = (TextView) itemView.findViewById(R.id.common_menu_tv_title);
        this.arrowTitle = (TextView) itemView.findViewById(R.id.common_menu_tv_arrow_title);
        this.arrow2 = (ImageView) itemView.findViewById(R.id.common_menu_img_arrow);
    }
}
