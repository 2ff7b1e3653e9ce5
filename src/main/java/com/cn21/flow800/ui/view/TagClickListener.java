/*
 * Handles a click on one tag according to the layout's select mode. Mode 0 only reports the click.
 * Mode 1 makes the clicked tag the only selection, and mode 2 toggles it. In modes 1 and 2,
 * checkedStates and each view's selected flag are kept in step, and the selection listener gets
 * the checked positions.
 */
package com.cn21.flow800.ui.view;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 绑定标签布局的点击事件
 */
class TagClickListener implements View.OnClickListener {
    final FLFlowTagLayout layout;
    final View view;
    final int position;

    TagClickListener(FLFlowTagLayout layout, View view, int position) {
        this.layout = layout;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        //点击普通标签布局
        if (layout.selectMode == 0) {
            if (layout.itemClickListener != null) {
                layout.itemClickListener.onItemClick(layout, view, position);
            }
        }
        //点击单选标签布局
        else if (layout.selectMode == 1) {
            // Clears every position up to the adapter count, relying on child i of the layout
            // being the view for item i.
            for (int i = 0; i < layout.adapter.getCount(); i++) {
                layout.checkedStates.put(i, false);
                layout.getChildAt(i).setSelected(false);
            }
            layout.checkedStates.put(position, true);
            view.setSelected(true);
            if (layout.tagSelectedListener != null) {
                layout.tagSelectedListener.onTagsSelected(layout,
                        Arrays.asList(new Integer[]{position}));
            }
        }
        //点击多选标签布局
        else if (layout.selectMode == 2) {
            // The stored flag is unboxed, so every position needs an entry in checkedStates before
            // any click.
            if (layout.checkedStates.get(position)) {
                layout.checkedStates.put(position, false);
                view.setSelected(false);
            } else {
                layout.checkedStates.put(position, true);
                view.setSelected(true);
            }
            if (layout.tagSelectedListener != null) {
                List<Integer> list = new ArrayList<Integer>();
                // The list is rebuilt in adapter order, so checking 3 and then 1 reports [1, 3].
                for (int i = 0; i < layout.adapter.getCount(); i++) {
                    if (layout.checkedStates.get(i)) {
                        list.add(i);
                    }
                }
                layout.tagSelectedListener.onTagsSelected(layout, list);
            }
        }
    }
}
