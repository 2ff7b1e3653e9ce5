/*
 * Generic adapter base, typed on a holder and D, adding no members.
 */
package com.cn21.flow800.adapter.recycle;

import android.support.v7.widget.RecyclerView;

public abstract class BaseRecyclerAdapter<T extends BaseRecyclerAdapter$BaseRecyclerViewHolder, D> extends RecyclerView.Adapter<T> {
}
