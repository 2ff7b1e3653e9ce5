/*
 * Handles a row tap on the select list: it shows the tapped row's check icon, hides the previous
 * row's icon, and records the tap in the activity.
 */
package com.cn21.flow800.user.base;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.cn21.flow800.R;

class SelectItemClickListener implements AdapterView.OnItemClickListener {
    final UserEditSelectActivity activity;

    SelectItemClickListener(UserEditSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int visibility = View.VISIBLE;
        ImageView selectIcon;
        // Gets the row through getChildAt with the adapter position as the child index.
        selectIcon = (ImageView) parent.getChildAt(position).findViewById(R.id.select_icon);
        if (selectIcon != null) {
            selectIcon.setVisibility(visibility);
        }
        // 取消上一个选中的图片
        if (activity.currentPosition >= 0 && activity.currentPosition != position) {
            selectIcon = (ImageView) parent.getChildAt(activity.currentPosition).findViewById(R.id.select_icon);
            if (selectIcon != null) {
                selectIcon.setVisibility(View.GONE);
            }
        }
        // Storing the tap lets the next tap clear this row's icon and lets isSelectionChanged
        // compare it with the initial choice.
        activity.currentPosition = position;
        // Enables the save button, which starts out disabled.
        activity.mTitleBar.setRightEnabled(true);
    }
}
