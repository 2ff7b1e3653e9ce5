/*
 * Click handler that only calls finishLoadMore on the phone view's headerState.
 */
package com.cn21.flow800.mall.view;

import android.view.View;

class FlowPhoneSortClickListener implements View.OnClickListener {
    final FlowPhoneView view;

    FlowPhoneSortClickListener(FlowPhoneView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.headerState.finishLoadMore();

    }
}
