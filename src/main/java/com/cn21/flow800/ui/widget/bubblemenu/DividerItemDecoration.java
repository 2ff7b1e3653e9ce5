/*
 * Draws the theme's listDivider drawable after each visible child of a RecyclerView and reserves
 * room for it through item offsets. ensureDivider loads the drawable from the parent's context the
 * first time either callback runs. The orientation field holds a LinearLayoutManager constant:
 * VERTICAL draws lines under children, and any other value draws lines to their right.
 */
package com.cn21.flow800.ui.widget.bubblemenu;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[] { android.R.attr.listDivider };

    private Drawable divider;

    private int orientation;

    @Override public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        ensureDivider(parent);
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    /**
     * Spans the divider across the parent's width inside its padding and places it just below each
     * child's bottom margin, following the child's current translationY so it moves with animated
     * items.
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin + Math.round(
                    ViewCompat.getTranslationY(child));
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) child.getLayoutParams();
            // Each strip starts right after the child's right margin, shifted by its translationX,
            // and runs the parent's full height inside padding.
            final int left = child.getRight() + params.rightMargin + Math.round(
                    ViewCompat.getTranslationX(child));
            final int right = left + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /**
     * The divider is loaded from the theme's listDivider attribute on first use.
     */
    @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                         RecyclerView.State state) {
        ensureDivider(parent);
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Only the bottom or right side gets space, so every item, the last one included, is
            // followed by a divider gap.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    private void ensureDivider(RecyclerView parent) {
        // Loaded once and cached; the TypedArray is recycled immediately after reading, as the
        // framework requires.
        if (divider == null) {
            final TypedArray a = parent.getContext().obtainStyledAttributes(ATTRS);
            divider = a.getDrawable(0);
            a.recycle();
        }
    }
}
