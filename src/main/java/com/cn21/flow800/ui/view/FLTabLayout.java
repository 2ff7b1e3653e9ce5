/*
 * TabLayout that registers itself as its own tab-selection listener and tells a TabSelectListener
 * whether each selection came from the user or from selectTabByIndex. A flag set just before a
 * programmatic select is read and cleared in onTabSelected.
 */
package com.cn21.flow800.ui.view;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

/**
 * 功能描述: 标签页切换
 */
public class FLTabLayout extends TabLayout implements TabLayout.OnTabSelectedListener {

    private boolean programmaticSelect = false;
    private TabSelectListener listener;
    /**
     * Starting at 0, the tab selected by default, means selectTabByIndex(0) is skipped until
     * onTabSelected has recorded a different position.
     */
    private int selectedPosition = 0;

    public FLTabLayout(Context context) {
        super(context);
    }

    public FLTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FLTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void selectTabByIndex(int index) {
        // Out-of-range indexes and the already recorded position are ignored; otherwise the
        // indicator moves straight to the tab, and select() then runs onTabSelected with the flag
        // set.
        if (index >= 0 && index < getTabCount() && index != selectedPosition) {
            programmaticSelect = true;
            setScrollPosition(index, 0, true);
            getTabAt(index).select();
        }
    }

    public void setTabSelectListener(TabSelectListener listener) {
        this.listener = listener;
        // onTabSelected only receives events after this call, so selectedPosition is updated only
        // once a listener has been set here.
        setOnTabSelectedListener(this);
    }

    @Override
    public void onTabSelected(Tab tab) {
        int position = tab.getPosition();
        // The position is recorded before notifying, and the flag is cleared afterwards so the
        // next selection counts as the user's.
        selectedPosition = position;
        if (!programmaticSelect) {
            if (listener != null) {
                listener.onUserTabSelected(position);
            }
        } else if (listener != null) {
            listener.onProgrammaticTabSelected(position);
        }
        programmaticSelect = false;
    }

    @Override
    public void onTabUnselected(Tab tab) {
        //do nothing
    }

    @Override
    public void onTabReselected(Tab tab) {
        //do nothing
    }

    public interface TabSelectListener {
        void onUserTabSelected(int index);

        void onProgrammaticTabSelected(int index);
    }
}
