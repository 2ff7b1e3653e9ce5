package com.cn21.flow800.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.cn21.flow800.R;

/**
 * A ListView with a pull-to-refresh header (XListViewHeader) and a load-more footer
 * (XListViewFooter). Pulling the header past its height and letting go calls onRefresh; load-more
 * is started by startLoadMore (from a scroll listener at the end of the list, or a tap on the
 * footer) and calls onLoadMore.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    /** Callback of both gestures. */
    public interface OnRefreshLoadListener {
        void onRefresh();

        void onLoadMore();
    }

    /** The same callback, as some screens name it. */
    public interface OnRefreshListener extends OnRefreshLoadListener {
    }

    public interface RefreshListener extends OnRefreshLoadListener {
    }

    public interface XListViewListener extends OnRefreshLoadListener {
    }

    /** A scroll listener that also hears of each step of the header and footer animation. */
    public interface ScrollListener extends AbsListView.OnScrollListener {
        void onScrolling(View view);
    }

    private static final int SCROLL_DURATION = 400;
    /** A pull moves the header by the finger's distance divided by this. */
    private static final float OFFSET_RATIO = 1.8f;

    /**
     * -1 means no gesture is being tracked; onTouchEvent then takes the first event it sees as the
     * start, even when ACTION_DOWN never reached it.
     */
    private float lastY = -1;
    private Scroller scroller;
    private AbsListView.OnScrollListener scrollListener;
    private OnRefreshLoadListener refreshLoadListener;

    private XListViewHeader headerView;
    RelativeLayout headerViewContent;
    private TextView headerTimeView;
    /**
     * The pull height past which a release starts a refresh, and the height a running refresh
     * holds the header at.
     */
    int headerViewHeight;
    private boolean refreshEnabled = true;
    private boolean refreshing = false;

    private XListViewFooter footerView;
    private boolean footerAdded = false;
    private boolean loadMoreEnabled = false;
    private boolean loadingMore = false;
    private boolean noMoreData = false;

    public XListView(Context context) {
        super(context);
        initView(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        scroller = new Scroller(context, new DecelerateInterpolator());
        // The list hears its own scroll events and passes them on to the user's listener.
        super.setOnScrollListener(this);

        headerView = new XListViewHeader(context);
        headerViewContent = (RelativeLayout) headerView.findViewById(R.id.xlistview_header_content);
        headerTimeView = (TextView) headerView.findViewById(R.id.xlistview_header_time);
        addHeaderView(headerView);

        footerView = new XListViewFooter(context);
        footerView.setOnClickListener(new XListViewReloadListener(this));
        footerView.hide();

        headerView.getViewTreeObserver().addOnGlobalLayoutListener(new XListViewLayoutListener(this));
    }

    /** The footer is added once, before the first adapter, so it always follows the rows. */
    @Override
    public void setAdapter(ListAdapter adapter) {
        // A second setAdapter call does not add a second footer.
        if (!footerAdded) {
            footerAdded = true;
            addFooterView(footerView);
        }
        super.setAdapter(adapter);
    }

    public void setOnRefreshLoadListener(OnRefreshLoadListener listener) {
        refreshLoadListener = listener;
    }

    public void setRefreshLoadListener(OnRefreshLoadListener listener) {
        setOnRefreshLoadListener(listener);
    }

    public void setOnRefreshListener(OnRefreshLoadListener listener) {
        setOnRefreshLoadListener(listener);
    }

    public void setRefreshListener(OnRefreshLoadListener listener) {
        setOnRefreshLoadListener(listener);
    }

    public void setXListViewListener(OnRefreshLoadListener listener) {
        setOnRefreshLoadListener(listener);
    }

    public void setListener(OnRefreshLoadListener listener) {
        setOnRefreshLoadListener(listener);
    }

    /** Turns pull-to-refresh on or off; off hides the header content. */
    public void setRefreshEnabled(boolean enable) {
        refreshEnabled = enable;
        headerViewContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
    }

    public void setPullRefreshEnable(boolean enable) {
        setRefreshEnabled(enable);
    }

    public void setPullRefreshEnabled(boolean enable) {
        setRefreshEnabled(enable);
    }

    /** Turns load-more on (footer shown, "more" hint) or off (footer hidden). */
    public void setLoadMoreEnabled(boolean enable) {
        loadMoreEnabled = enable;
        // Any call clears "no more data" and a running load, so a list that reached its end can
        // load again.
        noMoreData = false;
        loadingMore = false;
        updateFooter();
    }

    public void setPullLoadEnable(boolean enable) {
        setLoadMoreEnabled(enable);
    }

    public void setPullLoadEnabled(boolean enable) {
        setLoadMoreEnabled(enable);
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled && !noMoreData;
    }

    /** Whether a load-more may start now: enabled, more data, none running. */
    public boolean canLoadMore() {
        return isLoadMoreEnabled() && !loadingMore;
    }

    public void startLoadMore() {
        // Repeat calls from a scroll listener are ignored while a load runs or after the end is
        // reached.
        if (!canLoadMore()) {
            return;
        }
        loadingMore = true;
        footerView.setState(XListViewFooter.STATE_LOADING);
        if (refreshLoadListener != null) {
            refreshLoadListener.onLoadMore();
        }
    }

    /** The list has all the data: the footer says so and load-more stops until re-enabled. */
    public void showNoMoreData() {
        noMoreData = true;
        loadingMore = false;
        footerView.show();
        footerView.setState(XListViewFooter.STATE_NO_MORE);
    }

    /** Shows the footer as the load-more state stands. */
    public void updateFooter() {
        if (!loadMoreEnabled) {
            footerView.hide();
            return;
        }
        footerView.show();
        if (noMoreData) {
            footerView.setState(XListViewFooter.STATE_NO_MORE);
        } else if (!loadingMore) {
            footerView.setState(XListViewFooter.STATE_NORMAL);
        }
    }

    public void onLoadMoreComplete() {
        stopLoadMore();
    }

    public void stopLoadMore() {
        loadingMore = false;
        // "No more data" outlasts the end of the load.
        if (!noMoreData) {
            footerView.setState(XListViewFooter.STATE_NORMAL);
        }
    }

    /** The refresh has its data: the header shows its success line until stopRefresh. */
    public void onRefreshComplete() {
        headerView.showSuccess();
    }

    /** Ends a refresh and scrolls the header away. */
    public void stopRefresh() {
        refreshing = false;
        resetHeaderHeight();
    }

    /** Text under the header hint (e.g. the time of the last refresh). */
    public void setStatusText(String text) {
        if (headerTimeView != null) {
            headerTimeView.setText(text);
        }
    }

    /** Returns the header to its pull state, success or failure lines hidden. */
    public void resetState() {
        headerView.reset();
        if (!refreshing) {
            resetHeaderHeight();
        }
    }

    private void startRefresh() {
        refreshing = true;
        // Header states as this class uses them: 0 pulled less than its height, 1 pulled past it,
        // 2 refreshing.
        headerView.setState(2);
        if (refreshLoadListener != null) {
            refreshLoadListener.onRefresh();
        }
    }

    private void updateHeaderHeight(float delta) {
        // The delta may be negative, so the header shrinks when the finger moves up.
        headerView.setVisibleHeight((int) delta + headerView.getVisibleHeight());
        // While a refresh runs, the header keeps state 2.
        if (refreshEnabled && !refreshing) {
            headerView.setState(headerView.getVisibleHeight() > headerViewHeight ? 1 : 0);
        }
        // Keeps the list pinned to its top while the header changes height.
        setSelection(0);
    }

    /** Scrolls the header back: to its full height while refreshing, else out of sight. */
    private void resetHeaderHeight() {
        int height = headerView.getVisibleHeight();
        if (height == 0) {
            return;
        }
        // A refreshing header at or below its full height stays where it is; only the excess is
        // scrolled back.
        if (refreshing && height <= headerViewHeight) {
            return;
        }
        int finalHeight = refreshing ? headerViewHeight : 0;
        // computeScroll applies this. For example, a header at 150 with headerViewHeight 100 while
        // refreshing scrolls by -50 to 100.
        scroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // The header only moves at the top of the list, and only when it already shows or
                // the finger moves down. Once the header is hidden, upward moves scroll the list
                // as usual.
                if (refreshEnabled && getFirstVisiblePosition() == 0
                        && (headerView.getVisibleHeight() > 0 || deltaY > 0)) {
                    // A 90px finger move changes the header by 50px.
                    updateHeaderHeight(deltaY / OFFSET_RATIO);
                    notifyScrolling();
                }
                break;
            default:
                // Every other action (up, cancel and the rest) ends the gesture.
                lastY = -1;
                if (getFirstVisiblePosition() == 0) {
                    // The refresh starts before the reset, so resetHeaderHeight sees refreshing
                    // and scrolls to the full height instead of to 0.
                    if (refreshEnabled && !refreshing && headerView.getVisibleHeight() > headerViewHeight) {
                        startRefresh();
                    }
                    resetHeaderHeight();
                }
                break;
        }
        // Every event still reaches the list, so it keeps its own scrolling.
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Sets the header height for each frame, and keeps posting frames until the scroller
            // finishes.
            headerView.setVisibleHeight(scroller.getCurrY());
            postInvalidate();
            notifyScrolling();
        }
        super.computeScroll();
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener l) {
        scrollListener = l;
    }

    private void notifyScrolling() {
        // Only a ScrollListener hears the header and footer animation steps.
        if (scrollListener instanceof ScrollListener) {
            ((ScrollListener) scrollListener).onScrolling(this);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
