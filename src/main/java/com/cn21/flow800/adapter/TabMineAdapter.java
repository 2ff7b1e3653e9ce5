/*
 * Supplies the personal-center list with a single row whose content TabMineFragment fills. The
 * items list holds one placeholder object, so getCount is always 1. getView ignores convertView
 * and returns the same cached view each time. It inflates that view on first use and passes it to
 * fragment.initViews on every call.
 */
package com.cn21.flow800.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cn21.flow800.R;
import com.cn21.flow800.fragment.TabMineFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心的Adapter
 *
 */

public class TabMineAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<Object> items;
    private View view;

    TabMineFragment fragment;

    public TabMineAdapter(Context context, TabMineFragment fragment) {
        this.context = context;
        this.fragment = fragment;
        this.items = new ArrayList<Object>();
        items.add(new Object());

        if (inflater == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row view is inflated once and kept for the adapter's whole lifetime, so each call
        // rebinds that same view instead of a recycled one.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_tab_mine_item, null);
        }
        if (fragment != null) {
            fragment.initViews(view);
        }
        return view;
    }

}
