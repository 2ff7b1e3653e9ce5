/*
 * A RecyclerView that keeps lists of header and footer views. When either list is non-empty at
 * setAdapter time, it wraps the given adapter in a RecyclerWrapAdapter around them. Both lists
 * start empty and nothing in this class adds to them, so unless they are filled first, setAdapter
 * passes the adapter through unchanged.
 */
package com.cn21.flow800.adapter.recycle;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class WrapRecyclerView extends RecyclerView {

    private ArrayList<View> headerViews = new ArrayList<>();
    private ArrayList<View> footerViews = new ArrayList<>();

    private Adapter adapter;

    public WrapRecyclerView(Context context) {
        super(context);
    }

    public WrapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public void setAdapter(Adapter adapter) {
        if (headerViews.isEmpty()  && footerViews.isEmpty()){
            super.setAdapter(adapter);
        } else {
            RecyclerWrapAdapter wrapAdapter = new RecyclerWrapAdapter(headerViews, footerViews, adapter);

            super.setAdapter(wrapAdapter);
            // Reassigning the parameter means the adapter field holds the wrapper, not the
            // caller's adapter, whenever headers or footers exist.
            adapter = wrapAdapter;
        }
        this.adapter = adapter;
    }


}
