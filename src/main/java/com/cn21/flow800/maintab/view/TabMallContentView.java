package com.cn21.flow800.maintab.view;

import com.cn21.flow800.mall.view.BaseView;

/**
 * Marker view contract for mall content, with nothing beyond BaseView.
 */
public interface TabMallContentView extends BaseView {
}
