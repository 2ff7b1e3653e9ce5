/*
 * A vertical pull-to-refresh container holds one content child and a header laid out just above
 * its top edge, and it reveals the header by scrolling the whole layout. Drags come in through
 * onInterceptTouchEvent and onTouchEvent or from a nested-scrolling child, and flings come from a
 * ScrollerCompat stepped in computeScroll. All of these go through movePullOffset, which moves the
 * shared ScrollOffsetTracker, scrolls by the change and updates currentState. Releasing a touch
 * calls finishPull, which starts or ends a refresh; a single reused OffsetAnimation then runs, and
 * its listeners advance the state and call the header's PullRefreshView callbacks and the
 * OnRefreshListener. Scroll and fling distance the layout does not use is passed on to its own
 * nested-scrolling parent.
 */
package com.cn21.flow800.mall.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingChildHelper;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.NestedScrollingParentHelper;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ScrollerCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;

import com.cn21.flow800.mall.view.PullRefreshView;
import com.cn21.flow800.mall.view.PullRefreshView.RefreshState;

public class FlowPullRefreshLayout extends ViewGroup implements NestedScrollingChild, NestedScrollingParent{
    private static final String TAG = FlowPullRefreshLayout.class.getSimpleName();

    private View targetView; //true target view
    private View headerView; //header view laid out above the target view

    /**
     * Shared by the touch, nested-scroll, fling and animation paths; it is built from the normal,
     * min and max offsets and the extent resolved in the constructor.
     */
    ScrollOffsetTracker offsetHelper;
    private ScrollerCompat scroller;
    /**
     * Starts at GONE. movePullOffset switches between MOVE_PULL and MOVE_WAIT_REFRESH,
     * setRefreshingWithDelay enters MOVE_REFRESH, the end of a refresh enters MOVE_SRPINGBACK, and
     * resetListener can return it to GONE.
     */
    RefreshState currentState;

    private int touchSlop; //系统认为的touch事件处理的最小移动,当movement超过该值才认为onMove
    private int initialDownY; //初始Touch down时的Y坐标值，用来计算移动距离movement
    private boolean isBeingDragged; //根移动Touch event判断 pull process

    private int totalOffset; //每次按下时重置为0，用来决定onTouchEvent中的MotionEvent位置更新

    OnRefreshListener refreshListener;
    private Interpolator interpolator; //用于pull down/up offset animation
    /**
     * -1 means no pointer is tracked; it is set on ACTION_DOWN and cleared on ACTION_UP and
     * ACTION_CANCEL.
     */
    private int activePointerId;

    /**
     * These two arrays are reused as out-parameters for every nested dispatch in onTouchEvent.
     * onNestedPreScroll allocates its own array instead.
     */
    private int[] parentScrollConsumed;
    private int[] parentOffsetInWindow;
    private NestedScrollingChildHelper nestedScrollingChildHelper;
    private NestedScrollingParentHelper nestedScrollingParentHelper;
    private OffsetAnimation offsetAnimation;
    /**
     * Duration in ms of each offset animation, read from attribute index 5 with a default of 300.
     */
    private int animDuration;

    /**
     * Reads the sizes and header layout from attributes, builds the scroller, tracker and offset
     * animation, and finally attaches a header view. The animation has to exist before any touch
     * arrives, because finishPull can start it.
     */
    @SuppressWarnings("deprecation")
    public FlowPullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        activePointerId = -1;
        parentScrollConsumed = new int[2];
        parentOffsetInWindow = new int[2];
        currentState = RefreshState.GONE;

        // Attribute indices map as follows: 0 is the header layout, 1 normal offset, 2 max offset,
        // 3 min offset and 4 extent. Min offset and extent fall back to the normal offset when
        // unset.
        TypedArray a = context.obtainStyledAttributes(attrs, com.cn21.flow800.AppResources.Styleable.RadioAttrs);
        int normalOffset = a.getDimensionPixelSize(1, 0);
        int maxOffset = a.getDimensionPixelSize(2, 0);
        int minOffset = a.getDimensionPixelSize(3, normalOffset);
        int maxExtent = a.getDimensionPixelSize(4, normalOffset);
        animDuration = a.getInteger(5, 300);
        int layoutId = a.getResourceId(0, -1);
        a.recycle();

        // When a header layout is given, its layout-param height replaces both the extent and the
        // normal offset, so that height must be a concrete pixel value. The min offset is also
        // overwritten with a fixed value.
        if (layoutId != -1) {
            headerView = LayoutInflater.from(context).inflate(layoutId, this, false);
            maxExtent = headerView.getLayoutParams().height;
            int scaledExtent = maxExtent * 3 / 2;
            minOffset = 10086;
            normalOffset = maxExtent;
        }

        scroller = ScrollerCompat.create(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        interpolator = new DecelerateInterpolator(2.0f);

        nestedScrollingParentHelper = new NestedScrollingParentHelper(this);
        nestedScrollingChildHelper = new NestedScrollingChildHelper(this);
        offsetHelper = new ScrollOffsetTracker(normalOffset, minOffset, maxOffset, maxExtent);
        setWillNotDraw(false);
        // Enabling nested scrolling as a child lets this layout's own drags be offered to an outer
        // nested-scrolling parent.
        setNestedScrollingEnabled(true);
        // The animation gives absolute offsets, and the tracker and header move by the difference from the
        // tracker's current offset, so every frame stays relative to where the pull actually is.
        offsetAnimation = new OffsetAnimation() {
            @Override
            public void onOffsetChanged(int offset) {
                final int origin = offsetHelper.getOffset();
                offsetHelper.consumeScroll(offset - origin);
                scrollHeaderBy(offsetHelper.getOffset() - origin);
            }
        };
        // The header is added with normalOffset as its height. Without a layout attribute, a
        // FlowPullRefreshHeaderView is created in its place.
        attachRefreshView(normalOffset, headerView != null ? headerView : new FlowPullRefreshHeaderView(context));
    }

    /**
     * The early return skips a header that is already attached here. A previous header is detached
     * before the new one is added at index 0. Any view that is not a PullRefreshView is rejected
     * with a ClassCastException.
     */
    private void attachRefreshView(int extent, View view) {
        if (view == null || (headerView == view && view.getParent() == this)) return;
        if (headerView != null && headerView.getParent() != null)
            ((ViewGroup) headerView.getParent()).removeView(headerView);

        headerView = view;
        if (!(headerView instanceof PullRefreshView))
            throw new ClassCastException("the refreshView must implement the interface IPullRefreshView");
        refreshView = (PullRefreshView) headerView;

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, extent);
        addView(headerView, 0, params);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The target gets exactly the padded content size. The header gets the padded width and
        // its own layout-param height.
        if (targetView != null)
            targetView.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));

        if (headerView != null)
            headerView.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(headerView.getLayoutParams().height, MeasureSpec.EXACTLY));

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        ensureTarget();
        if (targetView == null) return;

        // childRight and childBottom hold the padded width and height, not edge coordinates.
        int childWidth = getMeasuredWidth();
        int childHeight = getMeasuredHeight();
        int childTop = getPaddingTop();
        int childLeft = getPaddingLeft();
        int childRight = childWidth - getPaddingLeft() - getPaddingRight();
        int childBottom = childHeight - getPaddingTop() - getPaddingBottom();
        targetView.layout(childLeft, childTop, childLeft + childRight, childTop + childBottom);

        // The header's top is minus its height, so it sits fully above the visible area until the
        // layout's scrollY goes negative.
        int headerTop = -headerView.getMeasuredHeight();
        headerView.layout(childLeft, headerTop, childLeft + childRight, headerTop + headerView.getMeasuredHeight());
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        ensureTarget();
    }

    // NestedScrollingParent
    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Reject the nested scroll if it's not vertical.
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        nestedScrollingParentHelper.onNestedScrollAccepted(child, target, axes);
        // Dispatch up to the nested parent
        startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // An upward scroll (dy > 0) goes to the pull offset first whenever the tracker reports
        // canScrollForward. Only the remainder reaches the parent and then the child list.
        final boolean backPullUp = offsetHelper.canScrollForward();
        // If we are in the middle of consuming a scroll, then we want to move the header back up
        // before allowing the list to scroll
        if (dy > 0 && backPullUp)
            consumed[1] = movePullOffset(dy);

        // Now let our nested parent consume the leftovers
        final int[] parentConsumed = new int[2];
        if (dispatchNestedPreScroll(dx - consumed[0], dy - consumed[1], parentConsumed, null)) {
            consumed[0] += parentConsumed[0];
            consumed[1] += parentConsumed[1];
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed) {
        // Dispatch up our nested parent
        final int consumed = movePullOffset(dyUnconsumed);
        // Distance the child could not use goes to the pull offset first. Whatever movePullOffset
        // leaves over is reported as unconsumed to this layout's parent.
        dispatchNestedScroll(dxConsumed, consumed, dxUnconsumed, dyUnconsumed - consumed, null);
    }

    @Override public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        return handleFling((int) velocityY);
    }

    @Override public boolean onNestedFling(View target, float velocityX, float velocityY,
                                           boolean consumed) {
        // The fling is handled only when the child did not consume it.
        return consumed ? false : handleFling((int) velocityY);
    }

    @Override
    public int getNestedScrollAxes() {
        return nestedScrollingParentHelper.getNestedScrollAxes();
    }

    @Override
    public void onStopNestedScroll(View child) {
        nestedScrollingParentHelper.onStopNestedScroll(child);
        stopNestedScroll();
    }

    // NestedScrollingChild
    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        nestedScrollingChildHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return nestedScrollingChildHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return nestedScrollingChildHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        nestedScrollingChildHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return nestedScrollingChildHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed,
                                        int dyUnconsumed, int[] offsetInWindow) {
        return nestedScrollingChildHelper
                .dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return nestedScrollingChildHelper
                .dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return nestedScrollingChildHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return nestedScrollingChildHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        final int action = MotionEventCompat.getActionMasked(event);

        // already dragging: keep intercepting the move events
        if (action == MotionEvent.ACTION_MOVE && isBeingDragged) return true;

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                initialDownY = (int) event.getY();
                scroller.computeScrollOffset();
                // If a fling from the scroller is still running, a new touch takes over right away
                // as a drag.
                isBeingDragged = !scroller.isFinished(); // consumed fling situation
                activePointerId = MotionEventCompat.getPointerId(event, 0);
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (activePointerId == -1) break;

                final int actionIndex = MotionEventCompat.findPointerIndex(event, activePointerId);
                if (actionIndex == -1) break;

                int currMovePointerY = (int) MotionEventCompat.getY(event, actionIndex); //get current pointer point y position
                int mLastMovePosInDownEventy = currMovePointerY - initialDownY; //movePos

                // A drag is intercepted only when it passes the touch slop and no vertical nested
                // scroll has been accepted from a child. This avoids handling the same motion
                // twice.
                if (Math.abs(mLastMovePosInDownEventy) > touchSlop &&
                        (getNestedScrollAxes() & ViewCompat.SCROLL_AXIS_VERTICAL) == 0) {
                    isBeingDragged = true;
                    // The baseline resets to the current Y, so onTouchEvent measures from where
                    // dragging began.
                    initialDownY = currMovePointerY;
                    ViewParent parent = getParent();
                    if (parent != null) parent.requestDisallowInterceptTouchEvent(true); //如果父类同样存在onTouch Event，该函数将通知父类不处理
                }
                break;
            }
            case MotionEventCompat.ACTION_POINTER_UP:
                onPointerUp(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isBeingDragged = false;
                activePointerId = -1;
                stopNestedScroll();
                break;
        }
        return isBeingDragged;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // finishPull runs on every ACTION_UP or ACTION_CANCEL before children see the event, so a
        // release ends the pull whether or not this layout intercepted the gesture.
        switch (MotionEventCompat.getActionMasked(ev)) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                finishPull();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean ret = true;
        MotionEvent vortualEvent = MotionEvent.obtain(ev);
        final int action = MotionEventCompat.getActionMasked(ev);

        // totalOffset collects the window shifts reported by nested parents during one gesture,
        // and it resets on each new touch.
        if(action == MotionEvent.ACTION_DOWN) totalOffset = 0;
        vortualEvent.offsetLocation(0, totalOffset);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                isBeingDragged = false;
                initialDownY = (int) ev.getY();
                activePointerId = MotionEventCompat.getPointerId(ev, 0);
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                break;
            case MotionEvent.ACTION_MOVE: {
                final int actionIndex = MotionEventCompat.findPointerIndex(ev, activePointerId);
                if (actionIndex == -1) break;

                final int currMovePointerY = (int) MotionEventCompat.getY(ev, actionIndex);
                // The delta is positive when the finger moves up. For example, a down at Y 300 and
                // a move to 280 give 20.
                int mLastMovePosInDownEvent = initialDownY - currMovePointerY; //movePosy

                if (dispatchNestedPreScroll(0, mLastMovePosInDownEvent, parentScrollConsumed, parentOffsetInWindow)) {
                    mLastMovePosInDownEvent -= parentScrollConsumed[1];
                    vortualEvent.offsetLocation(0, parentOffsetInWindow[1]);
                    totalOffset += parentOffsetInWindow[1];
                }

                // Crossing the slop subtracts the slop, so the first pull does not jump. With a
                // slop of 8 and a delta of 20, the pull moves by 12; with -20, it moves by -12.
                if (!isBeingDragged && Math.abs(mLastMovePosInDownEvent) > touchSlop) {
                    final ViewParent parent = getParent();
                    if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
                    isBeingDragged = true;
                    if (mLastMovePosInDownEvent > 0) {
                        mLastMovePosInDownEvent -= touchSlop;
                    } else {
                        mLastMovePosInDownEvent += touchSlop;
                    }
                }

                if (isBeingDragged) {
                    // The baseline becomes the current Y, so each later move carries only the new
                    // delta.
                    initialDownY = currMovePointerY - parentOffsetInWindow[1]; //重置DownEvent
                    // The scrollY change caused by movePullOffset is the distance actually
                    // consumed. The rest of the delta is offered to the nested parent as
                    // unconsumed.
                    int movePosition = getScrollY(); //obtain current scroll position
                    movePullOffset(mLastMovePosInDownEvent);
                    movePosition = getScrollY() - movePosition; //real consumed distance
                    if (dispatchNestedScroll(0, movePosition, 0,
                            mLastMovePosInDownEvent - movePosition, parentOffsetInWindow)) {
                        initialDownY -= parentOffsetInWindow[1]; //重置CurrentPos
                        vortualEvent.offsetLocation(0, parentOffsetInWindow[1]);
                        totalOffset += parentOffsetInWindow[1];
                    }
                }
                break;
            }
            case MotionEventCompat.ACTION_POINTER_DOWN: {
                // A second finger becomes the active pointer, and the baseline moves to its Y.
                final int actionIndex = MotionEventCompat.getActionIndex(ev);
                initialDownY = (int) MotionEventCompat.getY(ev, actionIndex);
                activePointerId = MotionEventCompat.getPointerId(ev, actionIndex);
                break;
            }
            case MotionEventCompat.ACTION_POINTER_UP:
                onPointerUp(ev);
                // After onPointerUp picks the active pointer, the baseline is re-read from that
                // pointer's Y. This avoids a jump when tracking switches fingers.
                initialDownY = (int) MotionEventCompat.getY(ev, MotionEventCompat.findPointerIndex(ev, activePointerId));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isBeingDragged = false;
                activePointerId = -1;
                stopNestedScroll();
                break;
        }
        return ret;
    }

    /**
     * finger move distance, the return value, is actual move distance
     */
    private int movePullOffset(int offset) {
        // A zero offset, or any offset during spring-back, is returned unchanged without moving
        // anything.
        if (offset == 0 || currentState == RefreshState.MOVE_SRPINGBACK) return offset;
        final int origin = offsetHelper.getOffset();
        int distance = offsetHelper.consumeScroll(offset);
        int offsetChanged = offsetHelper.getOffset() - origin;

        // Outside a refresh, the state changes only when crossing the tracker threshold. The
        // header callback fires once per change, not once per move.
        if (currentState != RefreshState.MOVE_REFRESH && currentState != RefreshState.MOVE_REFRESH) {
            if (offsetHelper.isPastThreshold()) {
                if (currentState != RefreshState.MOVE_WAIT_REFRESH) {
                    currentState = RefreshState.MOVE_WAIT_REFRESH;
                    refreshView.onRefreshComplete();
                }
            } else {
                if (currentState != RefreshState.MOVE_PULL) {
                    currentState = RefreshState.MOVE_PULL;
                    refreshView.resetPull();
                }
            }
        }

        // Only the tracker's real change is applied as scroll. This keeps scrollY in step with the
        // tracker offset, and computeScroll compares the two.
        if (offsetChanged != 0)
            scrollHeaderBy(offsetChanged);
        return distance;
    }

    /**
     * Scrolls the layout by the given offset and reports the new position to the header.
     */
    final void scrollHeaderBy(int offset) {
        // bringToFront keeps the header drawn above the target while the two overlap during a
        // pull.
        headerView.bringToFront();
        //scrollby : negative : up ; positive ： down
        scrollBy(0, offset);
        refreshView.onMove(offsetHelper.getOffset(), offsetHelper.getScrollRatio());
    }

    private synchronized void finishPull() {
        // During a refresh, a release snaps the header back to -extent only when the tracker is
        // past the threshold. Otherwise the offset is left where it is.
        if (currentState == RefreshState.MOVE_REFRESH) {
            if (offsetHelper.isPastThreshold())
                animateBackToStart(offsetHelper.getOffset(), null, 0);
            return;
        }

        if(currentState == RefreshState.MOVE_SRPINGBACK) return;

        //use same method to pull down/up view
        setRefreshing(offsetHelper.isPastThreshold());
    }

    /**
     * Starts refreshing, or ends it and lets the header go back.
     */
    public void setRefreshing(boolean refreshing) {
        setRefreshingWithDelay(refreshing, 0);
    }

    /**
     * Starting a refresh happens at once. Stopping ends an ongoing refresh at once and posts
     * delayedRefresh after delayMills ms, which then resets the header.
     */
    public void setRefreshingWithDelay(boolean refreshing, long delayMills) {
        final int origin = offsetHelper.getOffset();
        if (refreshing) {
            // The animation runs from the current offset to -extent. refreshEndListener notifies
            // the header and the listener when it starts, then begins the spring-back when it
            // ends.
            currentState = RefreshState.MOVE_REFRESH;

            animateBackToStart(origin, refreshEndListener, 0);
            //set refresh flag depend on animator
            return;
        }
        // Only an ongoing refresh moves to spring-back. delayedRefresh is posted in every case.
        if (currentState == RefreshState.MOVE_REFRESH) currentState = RefreshState.MOVE_SRPINGBACK;
        postDelayed(delayedRefresh, delayMills);
    }

    /**
     * Animates from the given offset to 0.
     */
    final void animateOffsetTo(int offset, Animation.AnimationListener listener, long delay) {
        startOffsetAnimation(offset, 0, delay, listener);
    }

    private void animateBackToStart(int initOffset, Animation.AnimationListener listener, long delay) {
        //目标位置 = -extent
        startOffsetAnimation(initOffset, -offsetHelper.getExtent(), delay, listener);
    }

    /**
     * @param origin          原始位置
     * @param target          目标位置
     * @param startDelayMills 距离执行时间
     * @param listener     动画事件监听者
     */
    public void startOffsetAnimation(int origin, int target, long startDelayMills, Animation.AnimationListener listener) {
        // The single OffsetAnimation is reset and restarted, so a new call cancels any running
        // offset animation and replaces its listener. The delay is applied as the animation's
        // start offset.
        offsetAnimation.reset();
        offsetAnimation.setStartValue(origin);
        offsetAnimation.setEndValue(target);
        offsetAnimation.setStartOffset(startDelayMills);
        offsetAnimation.setDuration(animDuration);
        offsetAnimation.setInterpolator(interpolator);
        offsetAnimation.setAnimationListener(listener);

        clearAnimation();
        startAnimation(offsetAnimation);
    }

    private boolean handleFling(int velocityY) {
        // A fling is taken only when it is upward (velocityY > 0) and the tracker reports
        // canScrollForward. The nested parent gets first refusal through dispatchNestedPreFling.
        boolean consumed = offsetHelper.canScrollForward() && velocityY > 0;
        if (!dispatchNestedPreFling(0, velocityY)) {
            dispatchNestedFling(0, velocityY, consumed);
            if (consumed) fling(velocityY);
        }
        return consumed; // can fling
    }

    @Override
    public void computeScroll() {
        // Each frame, the gap between the scroller's Y and scrollY goes through movePullOffset, so
        // flings obey the same clamping and state changes as drags. For example, scrollY -80 and a
        // scroller Y of -60 move the pull by 20.
        if (scroller.computeScrollOffset()) {
            int x = getScrollX();
            int y = getScrollY();
            int newX = scroller.getCurrX();
            int newY = scroller.getCurrY();

            int dy = newY - y;
            // If the fling hasn't reached its current position yet, move and redraw.
            if (x != newX || y != newY) {
                movePullOffset(dy);
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }
    }

    /**
     * Begin a fling with {@code velocityY} as the initial velocity.
     */
    public void fling(int velocityY) {
        scroller.abortAnimation(); //stop last fling and other animations
        // The fling is limited to the offset range
        scroller.fling(0, offsetHelper.getOffset(), 0, velocityY, 0, 0, offsetHelper.getMinOffset(), offsetHelper.getMaxOffset(), 0, 0);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    private void onPointerUp(MotionEvent event) {
        // The index of the lifted pointer comes from the action bits. If that pointer was the
        // active one, tracking moves to index 1 when index 0 lifted, and to index 0 otherwise.
        final int actionIndex = (event.getAction() &
                MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        if (MotionEventCompat.getPointerId(event, actionIndex) == activePointerId) {
            // active pointerId is up, use another pointer to down/move event
            final int newPointerIndex = actionIndex == 0 ? 1 : 0;
            initialDownY = (int) MotionEventCompat.getY(event, newPointerIndex);
            activePointerId = MotionEventCompat.getPointerId(event, newPointerIndex);
        }
    }

    /**
     * Picks the first child that is not the header as the target view.
     */
    private void ensureTarget() {
        // The existing target is kept while it is still a child; otherwise the first child that is
        // not the header becomes the target.
        if (hasTarget()) return;

        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if(child.equals(headerView)) continue;
            targetView = child;
            return;
        }
    }

    public boolean hasTarget() {
        // Children are compared by identity, so a null or detached target yields false.
        boolean contain = false;
        for (int i = 0; i < getChildCount(); i++) {
            if(targetView == getChildAt(i)){
                contain = true;
                break;
            }
        }
        return contain;
    }

    //---------------------internal class----------------------------------------------------------
    public static abstract class SimpleAnimationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
            onStart(animation);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            onEnd(animation);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        public abstract void onStart(Animation animation);

        public abstract void onEnd(Animation animation);
    }

    /**
     * Called from refreshEndListener when a refresh animation starts.
     */
    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * Shared by the start of a refresh and by delayedRefresh while refreshing. On end it enters
     * spring-back and animates to 0 after 500 ms with resetListener.
     */
    private final SimpleAnimationListener refreshEndListener = new SimpleAnimationListener() {
        @Override
        public void onStart(Animation animation) {
            refreshView.onRefresh();
            if (refreshListener != null)
                refreshListener.onRefresh();
        }

        @Override
        public void onEnd(Animation animation) {
            currentState = RefreshState.MOVE_SRPINGBACK;
            refreshView.onRefreshComplete();
            animateOffsetTo(offsetHelper.getOffset(), resetListener, 500);
        }
    };

    /**
     * On start it moves to MOVE_PULL unless already pulling or refreshing. On end it goes to GONE
     * only from spring-back.
     */
    final SimpleAnimationListener resetListener = new SimpleAnimationListener() {
        @Override
        public void onStart(Animation animation) {
            if (currentState != RefreshState.MOVE_PULL && currentState != RefreshState.MOVE_REFRESH) {
                currentState = RefreshState.MOVE_PULL;
                refreshView.onRefreshComplete();
            }
        }

        @Override
        public void onEnd(Animation animation) {
            if(currentState == RefreshState.MOVE_SRPINGBACK)
                currentState = RefreshState.GONE;
        }
    };

    /**
     * If no longer refreshing, it resets the header and animates it back to 0. Otherwise it animates to the normal
     * offset when past the threshold, else to 0. The start delay shrinks as the target nears the
     * max offset: for example, with normal 120, max 240 and duration 300, endTarget / max is 0.5
     * and the delay is 150 ms.
     */
    private final Runnable delayedRefresh = new Runnable() {
        public void run() {
            if (currentState != RefreshState.MOVE_REFRESH) {
                currentState = RefreshState.MOVE_PULL;
                refreshView.resetPull();
                animateOffsetTo(offsetHelper.getOffset(), resetListener, 0);
                return;
            }

            int endTarget = offsetHelper.isPastThreshold() ? offsetHelper
                    .getNormalOffset() : 0;
            float durationToEndtarget = endTarget
                    / (float) offsetHelper.getMaxOffset();

            int currentTop = offsetHelper.getOffset();
            int duration = (int) (animDuration * (1 - durationToEndtarget));

            clearAnimation();
            startOffsetAnimation(currentTop, endTarget, duration, refreshEndListener);
        }
    };

    public static abstract class OffsetAnimation extends Animation {
        private int startValue;
        private int endValue;

        /**
         * The offset is interpolated linearly and truncated toward zero. For example, a start of
         * -120, an end of 0 and a time of 0.33 give -80.4, which becomes -80.
         */
        @Override protected void applyTransformation(float interpolatedTime, Transformation t) {
            int offset = (int) (startValue + (endValue - startValue) * interpolatedTime);
            onOffsetChanged(offset);
        }

        public void setStartValue(int value) {
            this.startValue = value;
        }

        public void setEndValue(int value) {
            this.endValue = value;
        }

        public abstract void onOffsetChanged(int offset);
    }

    /**
     * The header cast to PullRefreshView in attachRefreshView; every header callback goes through
     * it.
     */
    PullRefreshView refreshView;
}
