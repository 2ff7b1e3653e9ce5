/*
 * Installs an InnerMultiAppAdapter into a RecyclerView with a fixed height, a vertical
 * LinearLayoutManager and the indented divider decoration.
 */
package com.cn21.flow800.flowcon.view.viewhelper;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.cn21.flow800.flowcon.view.widget.FlowBoughtAdapter;

public class RecyclerBindingAdapter {
  /**
   * 绑定adapter
   */
  public static void bindAdapter(RecyclerView recyclerView,
                                 FlowBoughtAdapter.InnerMultiAppAdapter adapter){
    // A null adapter leaves the RecyclerView untouched.
    if (adapter != null) {
      ViewGroup.LayoutParams layoutParams=recyclerView.getLayoutParams();
      // The height is item height times item count, so 3 items of 60 px give 180 px, enough to
      // hold every row. The 1 px divider offsets are not included.
      layoutParams.height=adapter.getItemHeight()*adapter.getItemCount();
      recyclerView.setEnabled(false);
      recyclerView.setLayoutParams(layoutParams);
      recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
      recyclerView.addItemDecoration(new AppDividerDecoration());
      // Layout params, layout manager and decoration are set before the adapter, so the first
      // layout already uses them.
      recyclerView.setAdapter(adapter);
    }
  }
}
