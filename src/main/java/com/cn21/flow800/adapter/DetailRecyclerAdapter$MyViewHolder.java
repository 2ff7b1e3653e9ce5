/*
 * Holds the image, title and description views of one inflated list row, looked up once when it is
 * built.
 */
package com.cn21.flow800.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn21.flow800.R;

public final class DetailRecyclerAdapter$MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView titleView;
        public TextView descView;

        public DetailRecyclerAdapter$MyViewHolder(View itemView) {
            super(itemView);

            imageView = (ImageView) itemView.findViewById(R.id.image);
            titleView = (TextView) itemView.findViewById(R.id.title111);
            descView = (TextView) itemView.findViewById(R.id.text);
        }
    }
