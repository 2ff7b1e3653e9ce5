/*
 * Common base of every row holder, letting the adapter hold any row kind and dispatch by subclass.
 */
package com.cn21.flow800.adapter.recycle;

import android.support.v7.widget.RecyclerView;
import android.view.View;

// 视图抓取器，避免多次执行findViewById
public class ActivityInfoRecyclerAdapter$FLViewHolder extends RecyclerView.ViewHolder {
   public ActivityInfoRecyclerAdapter$FLViewHolder(ActivityInfoRecyclerAdapter adapter, View view) {
      super(view);
   }
}
