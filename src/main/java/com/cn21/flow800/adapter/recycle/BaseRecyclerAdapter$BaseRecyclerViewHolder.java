package com.cn21.flow800.adapter.recycle;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseRecyclerAdapter$BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
   /**
    * Passes the row's item view to the parent constructor, which rejects null.
    */
   protected BaseRecyclerAdapter$BaseRecyclerViewHolder(View itemView) {
      super(itemView);
   }
}
