/*
 * Single-choice editing screen. It reads the preselected index from the intent extra
 * "selectPosition", where -1 means no preselection. It lists options through showSelectMenu, and
 * SelectItemClickListener writes each tap into currentPosition. The save button calls onConfirm,
 * which subclasses override, only when the selection changed.
 */
package com.cn21.flow800.user.base;

import android.view.LayoutInflater;
import android.widget.ListView;

import com.cn21.flow800.R;
import com.cn21.flow800.user.select.SelectMenuAdapter;
import com.cn21.flow800.util.Logger;

public class UserEditSelectActivity extends UserEditBaseActivity {

    private int initialPosition = -1;
    /**
     * Package-private so SelectItemClickListener can read and update it.
     */
    int currentPosition = -1;

    @Override
    protected void initViews() {
        try {
            initialPosition = getIntent().getIntExtra("selectPosition", -1);
        } catch (Exception e) {
            Logger.logException(e);
        }
        // 初始化
        currentPosition = initialPosition;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // The save button's handler chooses between submitting and closing.
        mTitleBar.setRightClickListener(new SelectBackClickListener(this));
    }

    protected void onConfirm() {
    }

    protected void showSelectMenu(String[] items) {
        // The adapter draws the check icon at currentPosition.
        SelectMenuAdapter adapter = new SelectMenuAdapter(mContext, items, currentPosition);
        // Inflating against mEditContainer with attachToRoot false gives the list layout params
        // for that container; addView then attaches it.
        ListView listView = (ListView) LayoutInflater.from(mContext).inflate(R.layout.common_listview, mEditContainer, false);
        // 添加到编辑容器View
        listView.setAdapter(adapter);
        mEditContainer.addView(listView);
        listView.setOnItemClickListener(new SelectItemClickListener(this));
    }

    /**
     * Example: with an initial value of 2, tapping 2 gives false and tapping 0 gives true; -1
     * always gives false.
     */
    protected boolean isSelectionChanged() {
        // 当选中的位置有效并且和初始化位置不一致时认为是有变动的
        return (currentPosition >= 0 && currentPosition != initialPosition);
    }

    protected int getCurrentPosition() {
        return currentPosition;
    }
}
