package com.cn21.flow800.adapter.recycle;

import android.support.v7.widget.RecyclerView;

public class BaseRecyclerAdapter$BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
   /**
    * Passes a null item view to the parent constructor.
    */
   protected BaseRecyclerAdapter$BaseRecyclerViewHolder() {
      super(null);
   }
}
