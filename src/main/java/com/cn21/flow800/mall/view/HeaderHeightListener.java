/*
 * Records the header content's measured height into the list view once the first layout pass
 * completes. It then unregisters itself, so later layouts do not overwrite the value.
 */
package com.cn21.flow800.mall.view;

import android.view.ViewTreeObserver;

/**
 * 获取Header的高度
 */
class HeaderHeightListener implements ViewTreeObserver.OnGlobalLayoutListener  {

    final SmoothListView listView;

    HeaderHeightListener(SmoothListView view) {
        this.listView = view;
    }

    @Override
    public void onGlobalLayout() {
        listView.headerHeight = listView.headerContent.getHeight();
        listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
