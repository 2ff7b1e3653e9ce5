/*
 * Builds a vertical menu from groups of MenuItems. Each item becomes an inflated
 * common_menu_item_general view, items within a group are separated by indented line views, and
 * groups are spaced by top margins. setMenuGroups replaces all children and rebuilds, and it needs
 * a non-null list.
 */
package com.cn21.flow800.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.model.MenuItem;
import com.cn21.flow800.util.DisplayUtils;
import com.cn21.flow800.util.Logger;

import java.util.List;

public class FLMenuLayout extends LinearLayout {

    List<List<MenuItem>> menuGroups;
    /**
     * Both values are in dp and are turned into pixels with DisplayUtils.dipToPx; lineIndent
     * becomes the left padding of the separator lines.
     */
    int groupSpacing = 16;
    int lineIndent = 15;
    /**
     * When false, the first group gets no top margin.
     */
    boolean hasTopPadding = true;

    public FLMenuLayout(Context context) {
        super(context);
    }

    public FLMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FLMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMenuGroups(List<List<MenuItem>> menuGroups) {
        this.menuGroups = menuGroups;
        removeAllViews();
        buildMenu();
    }

    private void buildMenu() {
        Context context = getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        int groupSpacingInDp = DisplayUtils.dipToPx(context.getResources(), groupSpacing);

        int numGroups = this.menuGroups.size();
        for (int groupIndex = 0; groupIndex < numGroups; groupIndex++) {
            List<MenuItem> menuItems = this.menuGroups.get(groupIndex);
            int numItems = menuItems.size();
            for  (int itemIndex = 0; itemIndex < numItems; itemIndex++) {
                MenuItem menuItem = menuItems.get(itemIndex);

                View itemView = inflater.inflate(R.layout.common_menu_item_general, null);
                // A view that is not an FLMenuView is added without the item's data.
                if(itemView instanceof FLMenuView) {
                    ((FLMenuView)itemView).setMenuItem(menuItem);
                }
                addView(itemView);

                int lineIndentInDp = DisplayUtils.dipToPx(getResources(), lineIndent);

                int topMargin = 0;

                // 每组的第一个要设置组间间距
                if(itemIndex == 0) {
                    topMargin =  groupIndex == 0 && hasTopPadding == false ? 0 : groupSpacingInDp;
                    applyMargins(this, itemView, 0, topMargin, 0, 0);
                }

                // 最后一个要设置底部组间间距
                if(itemIndex == numItems - 1 && groupIndex == numGroups -1) {
                    // This replaces the params set above, so topMargin is passed again to keep the
                    // group gap.
                    applyMargins(this, itemView, 0, topMargin, 0, groupSpacingInDp);
                }

                if(itemIndex != numItems-1) {
                    RelativeLayout lineLayout = (RelativeLayout)inflater.inflate(R.layout.common_menu_item_line, null);
                    lineLayout.setPadding(lineIndentInDp, 0, 0, 0);
                    addView(lineLayout);
                }
            }
        }
    }

    private void applyMargins(LinearLayout container, View view, int left, int top, int right, int bottom) {
        try{
            // The new params take the container's width and a MATCH_PARENT height. If the
            // container has no layout params yet, the exception is logged and the item keeps its
            // earlier params.
            ViewGroup.LayoutParams cp = container.getLayoutParams();
            LinearLayout.LayoutParams vp = new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            vp.width = cp.width;
            vp.setMargins(left, top, right, bottom);
            view.setLayoutParams(vp);
        }catch (Exception e) {
            Logger.logException(e);
        }
    }

}
