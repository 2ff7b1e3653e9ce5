/*
 * A RecyclerView that can wrap its adapter in a RecyclerWrapAdapter built from header and footer
 * view lists. The adapter actually installed, wrapped or not, is kept in wrappedAdapter.
 */
package com.cn21.flow800.adapterrecycle;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.cn21.flow800.adapter.recycle.RecyclerWrapAdapter;

import java.util.ArrayList;

public class WrapRecyclerView extends RecyclerView {

    private ArrayList<View> headerViews = new ArrayList<>();
    private ArrayList<View> footerViews = new ArrayList<>();
    private RecyclerView.Adapter wrappedAdapter;

    public WrapRecyclerView(Context context) {
        super(context);
    }

    public WrapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapRecyclerView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The lists are checked at call time, so headers or footers must already be in them for
        // the adapter to be wrapped; with both lists empty it is installed unchanged.
        if (headerViews.isEmpty() && footerViews.isEmpty()) {
            super.setAdapter(adapter);
        } else {
            adapter = new RecyclerWrapAdapter(headerViews, footerViews, adapter);
            super.setAdapter(adapter);
        }

        wrappedAdapter = adapter;
    }

}
