/*
 * Lays out a horizontal row of equal-width tab buttons with one highlighted. Each added tab is
 * tagged with its position. A click clears all tabs through deselectAll, selects the clicked one
 * and passes its position to the listener. removeTabs empties the row and restarts numbering at
 * zero.
 */
package com.cn21.flow800.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.cn21.flow800.ui.view.button.FLTabButton;

public class FLTabStrip extends LinearLayout {
    /**
     * Position that starts selected; with it at 0, the first tab added after construction or after
     * removeTabs is the one pre-selected.
     */
    private int      selectedIndex = 0;

    OnTabSelectedListener listener;
    private int selectedColor;
    private int normalColor;
    private int tabCount     = 0;
    private Context context;

    public FLTabStrip(Context context, AttributeSet attrs) {
	super(context, attrs);
	this.context = context;
	setOrientation(LinearLayout.HORIZONTAL);
    }

    public FLTabStrip(Context context) {
	this(context, null);
    }

    /** 使用统一颜色 */
    public void addTab(String title) {
	this.addTabWithColors(title, selectedColor, normalColor);
    }

    /** 设置单独的颜色 */
    public void addTabWithColors(String title, int _selectedColor, int _normalColor) {
	// Width 0 with weight 1 splits the row evenly: three tabs each take a third of the strip's
	// width.
	LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
	FLTabButton tabButton = new FLTabButton(context);
	tabButton.setTitle(title);
	tabButton.setLayoutParams(layoutParams);
	tabButton.setTabIndex(tabCount);
	// A color of 0 is skipped, so the button keeps the default color it set for itself.
	if (_selectedColor != 0) {
	    tabButton.setSelectedColor(_selectedColor);
	}
	if (_normalColor != 0) {
	    tabButton.setNormalColor(_normalColor);
	}
	if (selectedIndex == tabCount) {
	    tabButton.setTabSelected(true);
	}
	tabButton.setOnClickListener(new TabClickListener(this));
	this.addView(tabButton);
	tabCount++;
    }

    class TabClickListener implements OnClickListener {
	FLTabStrip parent;

	public TabClickListener(FLTabStrip parent) {
	    this.parent = parent;
	}

	@Override
	public void onClick(View v) {
	    if (v instanceof FLTabButton) {
		FLTabButton button = (FLTabButton) v;
		deselectAll();
		button.setTabSelected(true);
		// The listener may be unset; the selection still changes without it.
		if (listener != null) {
		    listener.onTabSelected(button.getTabIndex());
		}
	    }
	}

    }

    public void removeTabs() {
	this.removeAllViews();
	tabCount = 0;
    }

    final void deselectAll() {
	int childCount = this.getChildCount();
	for (int i = 0; i < childCount; i++) {
	    View v = this.getChildAt(i);
	    if (v instanceof FLTabButton) {
		FLTabButton button = (FLTabButton) v;
		button.setTabSelected(false);
	    }
	}
    }

    public void setListener(OnTabSelectedListener listener) {
	this.listener = listener;
    }
}
