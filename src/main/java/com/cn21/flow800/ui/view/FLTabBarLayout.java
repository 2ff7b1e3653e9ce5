/*
 * Bottom tab bar that, after inflation, gives each FLTabBarView child its normal icon, selected
 * icon and title from three parallel arrays indexed by child position. It also forwards badge
 * count, badge text and badge queries to the child at a given index. Children that are not
 * FLTabBarView are skipped but still use up an index.
 */
package com.cn21.flow800.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.cn21.flow800.R;

/**
 * 功能描述: 底部tab
 */
public class FLTabBarLayout extends LinearLayout {

    /* tab 左右顺序 */
    private int[] normalIcons = {
            R.drawable.icon_nav_qg1,
            R.drawable.icon_nav_fs1,
            R.drawable.icon_nav_fx1,
            R.drawable.icon_nav_me1,};

    /**
     * The three arrays must stay the same length and in the same order, since a single child index
     * reads all three.
     */
    private int[] selectedIcons = {
            R.drawable.icon_nav_qg2,
            R.drawable.icon_nav_fs2,
            R.drawable.icon_nav_fx2,
            R.drawable.icon_nav_me2,};

    private int[] tabTitles = {
            R.string.tab_bar_item1,
            R.string.tab_bar_item2,
            R.string.tab_bar_item3,
            R.string.tab_bar_item4};

    public FLTabBarLayout(Context context) {
        super(context);
    }

    public FLTabBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FLTabBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        int childCount = getChildCount();
        // Child i reads entry i of each array, so a FLTabBarView at index 4 or later would index
        // past these four-entry arrays.
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            if (view instanceof FLTabBarView) {
                FLTabBarView tabBarView = (FLTabBarView) view;
                tabBarView.setTabResources(normalIcons[i], selectedIcons[i], tabTitles[i]);
            }
        }
    }

    public void setTabMessageCount(int index, int newCount) {
        // A count of 0 is passed on and hides the badge, while negative counts do nothing. When
        // index equals getChildCount(), getChildAt returns null, which fails the instanceof test,
        // so nothing happens.
        if (newCount >= 0 && index >= 0 && index <= getChildCount()) {
            View view = getChildAt(index);
            if (view instanceof FLTabBarView) {
                FLTabBarView tabBarView = (FLTabBarView) view;
                tabBarView.setMessageCount(newCount);
            }
        }
    }

    public void setTabMessageText(int index, String content) {
        if (index >= 0 && index <= getChildCount()) {
            View view = getChildAt(index);
            if (view instanceof FLTabBarView) {
                FLTabBarView tabBarView = (FLTabBarView) view;
                tabBarView.setMessageText(content);
            }
        }
    }

    /**
     * Reports false for any index that does not hold a FLTabBarView.
     */
    public boolean hasTabMessage(int index) {
        boolean hasMsg = false;
        if (index >= 0 && index <= getChildCount()) {
            View view = getChildAt(index);
            if (view instanceof FLTabBarView) {
                FLTabBarView tabBarView = (FLTabBarView) view;
                hasMsg = tabBarView.hasMessage();
            }
        }
        return hasMsg;
    }
}
