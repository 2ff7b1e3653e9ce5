/*
 * Sets a GridView's layout height from its adapter's items. It builds every other item view and
 * adds each one's measured height, or a fixed 120dp below SDK 19, plus 10dp of spacing per item.
 * It then adds 20dp and sets 10px margins.
 */
package com.cn21.flow800.ui.dialog2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.cn21.flow800.util.DisplayUtils;

public class GridViewHelper {
    public static void setGridHeight(GridView gridView) {
        if (gridView == null) return;
        // 获取adapter
        ListAdapter listAdapter = gridView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        // 计算所有子项的高度
        int totalHeight = 0;
        // The loop steps by two, so 5 items measure items 0, 2 and 4, giving three heights and
        // three 10dp gaps before the final 20dp.
        for (int i = 0; i < listAdapter.getCount(); i=i+2) {
            View listItem = listAdapter.getView(i, null, gridView);

            if (android.os.Build.VERSION.SDK_INT >= 19) {
                listItem.measure(0, 0);  //计算子项View 的宽高
                totalHeight += listItem.getMeasuredHeight();  //统计所有子项的总高度
            } else {
                totalHeight += DisplayUtils.dp2px(120.0F);
            }
            totalHeight += DisplayUtils.dp2px(10.0F);
        }
        totalHeight += DisplayUtils.dp2px(20.0F);
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight;
        // The cast needs margin-capable params from the grid's parent, or it throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
        // 设置间隔
        marginParams.setMargins(10, 10, 10, 10);
        gridView.setLayoutParams(params);
    }
}
