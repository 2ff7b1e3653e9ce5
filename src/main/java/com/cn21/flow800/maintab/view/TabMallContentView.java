package com.cn21.flow800.maintab.view;

import com.cn21.flow800.mall.view.BaseView;

/**
 * View contract of the home list: BaseView plus the sort change the presenter reports.
 */
public interface TabMallContentView extends BaseView {

    void onSortChanged(int type);
}
