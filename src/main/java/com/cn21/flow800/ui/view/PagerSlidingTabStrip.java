/*
 * Builds one TextView tab per adapter page inside a horizontal LinearLayout and keeps the tabs in
 * step with a ViewPager through PageListener. setViewPager has to come first, since
 * notifyDataSetChanged reads the pager's adapter. That method rebuilds the tabs, colours the
 * selected one and registers TabStripLayoutListener. While the pager scrolls, onPageScrolled
 * records the page and fraction, scrolls the strip and redraws. onDraw then places the indicator
 * between two tabs and draws the underline and dividers. The style setters change a field and then
 * redraw or restyle the tabs.
 */
package com.cn21.flow800.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of text tabs over a ViewPager: one tab per page title, tapping a tab turns the pager, and
 * an indicator line under the selected tab follows the pager as it scrolls.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    ViewPager pager;
    /**
     * Page at the left of the current scroll, set by onPageScrolled and read by onDraw for the
     * indicator.
     */
    int currentPosition = 0;
    /**
     * Fraction from 0 to 1 of the way from currentPosition to the next page.
     */
    private float currentPositionOffset = 0f;
    /**
     * Tab drawn in selectedTextColor; it follows onPageSelected, not the scroll.
     */
    private int selectedPosition = 0;
    private final LinearLayout tabsContainer;
    /**
     * Stays 0 until tabs are built; drawing and scrolling do nothing while it is 0.
     */
    private int tabCount;

    private final Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int indicatorColor = 0xFF2D8CF0;
    private int underlineColor = 0x1A000000;
    private int dividerColor = 0x1A000000;
    private int indicatorHeight;
    private int underlineHeight;
    private int dividerPadding;
    private int tabPadding;
    /**
     * Room kept to the left of the target tab when the strip scrolls, so the previous tab stays
     * partly visible.
     */
    private int scrollOffset;
    /**
     * Last position passed to scrollTo, so repeated scroll events with the same target skip the
     * call.
     */
    private int lastScrollX = 0;
    private boolean shouldExpand = false;
    private int textSize;
    private int textColor = 0xFF666666;
    private int selectedTextColor = 0xFF2D8CF0;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Stretches the tab container to the strip's width when the tabs are narrower, which lets
        // the weighted tabs of shouldExpand share that width.
        setFillViewport(true);
        // As a ViewGroup the strip would otherwise skip onDraw, and no indicator would appear.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);

        // Sizes in dp converted to pixels, for example a 4 px indicator and a 104 px scrollOffset
        // at density 2.
        indicatorHeight = dp(2);
        underlineHeight = dp(1);
        dividerPadding = dp(12);
        tabPadding = dp(20);
        scrollOffset = dp(52);
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        dividerPaint.setStrokeWidth(dp(1));
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Takes the pager's pages as tabs. The strip adds its own page listener, so one the caller set
     * on the pager stays.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // The adapter must be set on the pager before this call; it supplies the tab count and
        // titles.
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        pager.addOnPageChangeListener(new PageListener());
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        // Old tabs are removed first, so calling again after the adapter changes replaces the tabs
        // instead of adding to them.
        tabsContainer.removeAllViews();
        tabCount = pager.getAdapter().getCount();
        for (int i = 0; i < tabCount; i++) {
            CharSequence title = pager.getAdapter().getPageTitle(i);
            TextView tab = new TextView(getContext());
            // A page without a title gets an empty tab that can still be tapped.
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setFocusable(true);
            tab.setOnClickListener(new TabClickListener(this, i));
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            // With shouldExpand each tab has width 0 and weight 1, so the tabs get equal shares;
            // otherwise each tab is as wide as its text plus padding.
            LinearLayout.LayoutParams lp = shouldExpand
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            tabsContainer.addView(tab, i, lp);
        }
        selectedPosition = pager.getCurrentItem();
        updateTabStyles();
        getViewTreeObserver().addOnGlobalLayoutListener(new TabStripLayoutListener(this));
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabCount; i++) {
            View v = tabsContainer.getChildAt(i);
            // Skips anything in the container that is not a TextView.
            if (v instanceof TextView) {
                TextView tab = (TextView) v;
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                tab.setTextColor(i == selectedPosition ? selectedTextColor : textColor);
            }
        }
    }

    /** Scrolls the strip so the tab at position (plus offset pixels) is in view. */
    void scrollToChild(int position, int offset) {
        if (tabCount == 0) {
            return;
        }
        // A tab whose left edge is 300 px, with offset 0, gives 300 - 104 = 196 at density 2. Page
        // 0 with no offset scrolls to 0 and is not shifted, so the strip never aims left of its
        // start.
        int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
        if (position > 0 || offset > 0) {
            newScrollX -= scrollOffset;
        }
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode() || tabCount == 0) {
            return;
        }
        final int height = getHeight();

        rectPaint.setColor(indicatorColor);
        View currentTab = tabsContainer.getChildAt(currentPosition);
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        // Between two pages the indicator lies between the two tabs, in proportion to the offset.
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            // With offset 0.25, a current tab spanning 0 to 100 and a next tab spanning 100 to
            // 220, the line runs from 25 to 130.
            lineLeft = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft;
            lineRight = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight;
        }
        canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, rectPaint);

        rectPaint.setColor(underlineColor);
        // The underline spans the whole container, including tabs scrolled out of view.
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);

        dividerPaint.setColor(dividerColor);
        // One divider between each pair of neighbouring tabs, inset by dividerPadding at the top
        // and bottom.
        for (int i = 0; i < tabCount - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, dividerPaint);
        }
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentPositionOffset = positionOffset;
            if (tabCount > 0) {
                // Adds the same fraction of the current tab's width, so the strip scrolls smoothly
                // along with the swipe.
                scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
            }
            invalidate();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // Once the pager settles, the strip snaps to the selected tab with no partial
                // offset.
                scrollToChild(pager.getCurrentItem(), 0);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Changes only the text colours; the indicator position comes from onPageScrolled.
            selectedPosition = position;
            updateTabStyles();
        }
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setIndicatorHeight(int indicatorLineHeightPx) {
        this.indicatorHeight = indicatorLineHeightPx;
        invalidate();
    }

    public void setUnderlineColor(int underlineColor) {
        this.underlineColor = underlineColor;
        invalidate();
    }

    public void setUnderlineHeight(int underlineHeightPx) {
        this.underlineHeight = underlineHeightPx;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    /** With true the tabs share the strip's width equally. */
    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        // Without a pager the flag waits and applies when setViewPager builds the tabs.
        if (pager != null) {
            notifyDataSetChanged();
        }
    }

    /**
     * The value is in pixels, as updateTabStyles applies it with COMPLEX_UNIT_PX.
     */
    public void setTextSize(int textSizePx) {
        this.textSize = textSizePx;
        updateTabStyles();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        updateTabStyles();
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        updateTabStyles();
    }
}
