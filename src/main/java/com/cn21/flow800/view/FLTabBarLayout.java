/*
 * Bottom navigation bar that, once its XML children are inflated, gives each FLTabBarItem child
 * its icons and title from three parallel arrays indexed by child position. Later it passes unread
 * counts on to a chosen tab.
 */
package com.cn21.flow800.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.cn21.flow800.R;

/**
 * 导航栏
 *
 */
public class FLTabBarLayout extends LinearLayout {

    /**
     * Entry i of this array and of the two below belongs to the child at position i; each array
     * holds four entries.
     */
    private int[] normalIconIds = new int[]{
            R.drawable.icon_nav_qg1,
            R.drawable.icon_nav_fs1,
            R.drawable.icon_nav_fx1,
            R.drawable.icon_nav_me1,
    };

    private int[] selectedIconIds = new int[]{
            R.drawable.icon_nav_qg2,
            R.drawable.icon_nav_fs2,
            R.drawable.icon_nav_fx2,
            R.drawable.icon_nav_me2,
    };


    private int[] titleStringIds = new int[]{
            R.string.tab_bar_item1,
            R.string.tab_bar_item2,
            R.string.tab_bar_item3,
            R.string.tab_bar_item4,
    };


    public FLTabBarLayout(Context context) {
        super(context);
    }

    public FLTabBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FLTabBarLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        int itemCnt = getChildCount();
        for(int i = 0; i < itemCnt; ++i) {
            final View itemView = getChildAt(i);
            // Children that are not FLTabBarItem are skipped but still use up their index, so the
            // arrays stay aligned with child positions.
            if(itemView instanceof FLTabBarItem) {
                FLTabBarItem tabBarItem = (FLTabBarItem)itemView;
                tabBarItem.setTabItemResources(normalIconIds[i], selectedIconIds[i], titleStringIds[i]);
            }
        }
    }

    /**
     * 给TabItem显示对应的消息数目
     * @param itemIndex
     * @param messageNumber
     */
    public void setItemMessageNumber(int itemIndex, int messageNumber) {
        // Negative counts and indices are ignored. An index equal to the child count passes this
        // check, but getChildAt then returns null and the instanceof test skips it. A count of 0
        // passes and hides the badge.
        if(messageNumber < 0 || itemIndex < 0 || itemIndex > getChildCount())
            return;

        final View targetTab = getChildAt(itemIndex);
        if(targetTab instanceof FLTabBarItem) {
            ((FLTabBarItem)targetTab).setMessageNumber(messageNumber);
        }
    }
}
