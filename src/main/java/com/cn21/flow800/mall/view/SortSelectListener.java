/*
 * Callback for a sort selector that reports a chosen goods item and a changed position.
 */
package com.cn21.flow800.mall.view;

import com.cn21.flow800.mall.bean.GoodsDetail;

public interface SortSelectListener {
    void onItemSelected(GoodsDetail data);
    void onIndexChanged(int position);
}
