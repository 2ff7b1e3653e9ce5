/*
 * Stacks its children top to bottom and scrolls the stack vertically as one page, so the second
 * child can be scrolled into view below the first. Interception hands a vertical drag to this view
 * when the first child can scroll no further down, or the second no further up, and the pair still
 * has room. onTouchEvent then follows the finger, and on release it starts a Scroller fling that
 * computeScroll advances each frame. Every step goes through computeScrollDelta.
 */
package com.cn21.flow800.ui.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * this view layout 2 vertical view on 1 scroller
 * then user can scroll this page ,and see the other view.
 */
public class PairScrollView extends ViewGroup {
    private OnScrollListener scrollListener;
    private Scroller scroller;
    /**
     * True while this view, not a child, owns the current vertical gesture; it is returned from
     * onInterceptTouchEvent and gates moves in onTouchEvent.
     */
    private boolean dragging;
    private VelocityTracker velocityTracker;
    /**
     * Finger Y in view coordinates, from which the next move's delta is measured.
     */
    private int lastY;

    private int touchSlop;
    private int minFlingVelocity;
    private int maxFlingVelocity;

    public PairScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public PairScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        scroller = new Scroller(getContext());
        ViewConfiguration vc = ViewConfiguration.get(getContext());
        touchSlop = vc.getScaledTouchSlop();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
    }

    /**
     * Places visible children one below another from the top padding, each offset by its margins;
     * GONE children take no space. Example: with a first child 1000 tall and no margins, a second
     * child with top margin 20 starts at 1020.
     */
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        final int count = getChildCount();

        final int parentLeft = getPaddingLeft();
        int childTop = getPaddingTop();

        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

                final int width = child.getMeasuredWidth();
                final int height = child.getMeasuredHeight();

                final int childLeft = parentLeft + lp.leftMargin;
                childTop += lp.topMargin;
                child.layout(childLeft, childTop, childLeft + width, childTop + height);
                childTop += height;
                childTop += lp.bottomMargin;
            }
        }
    }

    /**
     * Each child is measured against this view's own specs, so a MATCH_PARENT child can be as tall
     * as the view; the view's own size ignores the children's sizes.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int count = getChildCount();

        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (scrollListener != null) {
            this.scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public void computeScroll() {
        // While a fling runs, the scroller's raw position is clamped through computeScrollDelta;
        // once the clamp yields zero, the fling is stopped so it cannot pass either end.
        if (scroller.computeScrollOffset()) {
            int oldX = getScrollX();
            int oldY = getScrollY();
            int x = scroller.getCurrX();
            int y = scroller.getCurrY();

            if (oldX != x || oldY != y) {
                int scrollY = computeScrollDelta(y - oldY);
                if (scrollY != 0) {
                    scrollBy(x - oldX, scrollY);
                    onScrollChanged(getScrollX(), getScrollY(), oldX, oldY);
                } else {
                    scroller.forceFinished(true);
                }
            }

            // If no scrollbar fade was started, another frame is requested, so computeScroll keeps
            // running until the scroller finishes.
            if (!awakenScrollBars()) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }
        super.computeScroll();
    }

    @Override
    protected int computeVerticalScrollRange() {
        // The range ends at the second child's bottom; this bounds flings and, measured against
        // the view height, decides canScrollVertically.
        View child = getChildAt(1);
        if(child != null){
            return child.getBottom();
        }
        return super.computeVerticalScrollRange();
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        ensureVelocityTracker();
        velocityTracker.addMovement(ev);

        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // A down reaches here only if no child consumed it, and it starts a drag only when
                // it catches a running fling, which is halted in place.
                dragging = !scroller.isFinished();
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }

                lastY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if(dragging){
                    int y = (int) ev.getY(0);
                    int oldY = getScrollY();
                    // Finger movement is inverted: a finger moving up by 30 asks to scroll content
                    // down by 30, before clamping.
                    int dy = computeScrollDelta(-(y - lastY));
                    if (dy != 0) {
                        scrollBy(0, dy);
                        onScrollChanged(getScrollX(), getScrollY(), getScrollX(), oldY);
                    }

                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                if(dragging){
                    final VelocityTracker velocityTracker = this.velocityTracker;
                    // Velocity is in pixels per second, capped at the maximum fling speed. Its
                    // sign is flipped, so an upward swipe flings content downward.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int initVelocity = (int) velocityTracker.getYVelocity(0);

                    if (Math.abs(initVelocity) > minFlingVelocity) {
                        fling(-initVelocity);
                    }

                    recycleVelocityTracker();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                recycleVelocityTracker();
                break;
        }

        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int childCount = getChildCount();

        // Interception needs both panes and a touch inside one of them; otherwise the event is
        // left to the children.
        if (childCount < 2) {
            return false;
        }

        View child0 = getChildAt(0);
        View child1 = getChildAt(1);

        boolean shouldHandleEvent = isPointInView(child0, ev) || isPointInView(child1, ev);
        if(!shouldHandleEvent){
            return false;
        }

        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                lastY = (int) ev.getY();

                resetVelocityTracker();
                velocityTracker.addMovement(ev);

                dragging = !scroller.isFinished();
                break;
            }
            case MotionEvent.ACTION_MOVE:
                int y = (int)ev.getY();
                final int yDiff = y - lastY;
                // Slop is measured from the down point, since lastY is not updated on smaller
                // moves.
                if (Math.abs(yDiff) > touchSlop) {
                    ensureVelocityTracker();
                    velocityTracker.addMovement(ev);

                    // moves that stay inside one child keep the previous dragging state
                    if(yDiff < 0){
                        if(isPointInView(child0, ev)){
                            // An upward swipe in the first child is taken only once that child is
                            // at its bottom and the pair can still scroll down. lastY is reset so
                            // the first step does not include the slop distance.
                            if(!child0.canScrollVertically(1) && canScrollVertically(1)){
                                lastY = (int) ev.getY();
                                dragging = true;
                            }
                        } else if(isPointInView(child1,ev)){
                            if(canScrollVertically(1)){
                                dragging = true;
                            }
                        } else {
                            dragging = false;
                            lastY = y;
                        }
                    } else if(yDiff > 0){
                        if(isPointInView(child0,ev)){
                            if(canScrollVertically(-1)){
                                dragging = true;
                            }
                        } else if(isPointInView(child1, ev)){
                            // A downward swipe in the second child is taken only when it is at its
                            // top and the pair can still scroll up.
                            if(!child1.canScrollVertically(-1) && canScrollVertically(-1)){
                                lastY = y;
                                dragging = true;
                            }
                        } else {
                            dragging = false;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                dragging = false;
                recycleVelocityTracker();
                break;
        }

        // Returning true routes the rest of the gesture to onTouchEvent and sends the child a
        // cancel.
        return dragging;
    }

    /**
     * Positive steps stop where the second child's top meets this view's top or its bottom meets
     * this view's bottom, whichever comes first; negative steps stop at scroll 0. Example: with
     * height 1000, the second child spanning 1200 to 1800 and scroll 700, dy 300 gives min(500,
     * 100, 300) = 100. With scroll 40, dy -100 gives -40.
     */
    private int computeScrollDelta(int dy) {
        int scrollDy = 0;
        int dyAbs = Math.abs(dy);
        int oldY = getScrollY();

        if (dy > 0) {
            View child1 = getChildAt(1);
            if (child1 != null) {
                scrollDy = Math.min(child1.getTop() - oldY, child1.getBottom() - oldY - getHeight());
                scrollDy = Math.min(scrollDy, dyAbs);
            }
        } else if (dy < 0) {
            scrollDy = -Math.min(dyAbs, oldY);
        }
        return scrollDy;
    }

    /**
     * Scroller bounds run from 0 to the second child's bottom, and computeScroll applies the
     * tighter clamp frame by frame.
     */
    private void fling(int velocityY) {
        scroller.fling(getScrollX(), getScrollY(), 0, velocityY, 0,
                computeHorizontalScrollRange(), 0, computeVerticalScrollRange());
        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * Child bounds are in content coordinates, so the vertical scroll is subtracted before
     * comparing with the touch point; horizontal scroll is not applied.
     */
    private boolean isPointInView(View child, MotionEvent ev){
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        int oldY = getScrollY();

        return y >= (child.getTop() - oldY) && y < (child.getBottom() - oldY) && x >= (child.getLeft()) && x < (child.getRight());
    }

    private void resetVelocityTracker() {
        if (this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
        } else {
            this.velocityTracker.clear();
        }
    }

    private void ensureVelocityTracker() {
        if (this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
        }
    }

    private void recycleVelocityTracker() {
        if (this.velocityTracker != null) {
            this.velocityTracker.recycle();
            this.velocityTracker = null;
        }
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        if (disallowIntercept) {
            recycleVelocityTracker();
        }

        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    public interface OnScrollListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
