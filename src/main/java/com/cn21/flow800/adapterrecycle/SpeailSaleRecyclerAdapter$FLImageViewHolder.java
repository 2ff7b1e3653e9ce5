/*
 * Holds the single image view of an image row; bindImageItem sets its picture from a local
 * resource id and leaves it as it was when the id is not positive.
 */
package com.cn21.flow800.adapterrecycle;

import android.view.View;
import android.widget.ImageView;

import com.cn21.flow800.R;

public class SpeailSaleRecyclerAdapter$FLImageViewHolder extends SpeailSaleRecyclerAdapter$FLViewHolder {

    public ImageView iconView3;

    final SpeailSaleRecyclerAdapter adapter3;
    public SpeailSaleRecyclerAdapter$FLImageViewHolder(SpeailSaleRecyclerAdapter adapter, View itemView){
        super(adapter,itemView);
        adapter3 = adapter;
        iconView3 = (ImageView) itemView.findViewById(R.id.common_menu_img_icon);
    }
}
