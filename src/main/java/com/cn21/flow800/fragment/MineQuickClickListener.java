/*
 * Click handler that opens the participation list through IntentRouter using the fragment's host
 * activity; it records no statistics event.
 */
package com.cn21.flow800.fragment;

import android.view.View;

import com.cn21.flow800.util.IntentRouter;

/**
 * “我”页面快速点击事件监听器
 */
class MineQuickClickListener implements View.OnClickListener {
    final TabMineFragment fragment;

    MineQuickClickListener(TabMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        IntentRouter.openParticipateList(fragment.getActivity());
    }
}
