/*
 * A ListView that adds a pull-style header and a footer and animates them with a Scroller. It
 * registers itself as its own scroll listener and forwards every scroll event to a listener set by
 * the caller. This lets the list react to scrolling while callers still get their callbacks.
 * HeaderHeightListener measures the header content's height once, after the first layout. The
 * footer is attached on the first setAdapter call. ListDataBinder is a small helper that refuses
 * null or empty data before rendering rows.
 */
package com.cn21.flow800.mall.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.view.XListViewFooter;
import com.cn21.flow800.ui.view.XListViewHeader;

import java.util.List;

/**
 * 重写XListview的效果
 */
public class SmoothListView extends ListView implements AbsListView.OnScrollListener {

    private XListViewHeader header;
    private XListViewFooter footer;
    private float lastY = -1;
    private Scroller scroller;
    /**
     * Holds the caller's listener. setOnScrollListener stores it here rather than replacing this
     * view as the real listener.
     */
    private AbsListView.OnScrollListener userScrollListener;

    private boolean enablePullRefresh = true;
    private boolean isLoading = false;

    private TextView headerTime;
    /**
     * Chooses what computeScroll animates. A value of 0 drives the header's visible height, and
     * any other value drives the footer's scroll offset.
     */
    private int scrollTarget;
    private int visibleItemCount;
    RelativeLayout headerContent;
    /**
     * Written by HeaderHeightListener after the first layout; it stays 0 until then.
     */
    int headerHeight;
    private boolean footerAdded = false;

    public SmoothListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SmoothListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        scroller = new Scroller(context, new DecelerateInterpolator());
        // XListView need the scroll event, and it will dispatch the event to
        // user's listener (as a proxy).
        super.setOnScrollListener(this);

        // init header view
        header = new XListViewHeader(context);
        headerContent = (RelativeLayout) header.findViewById(R.id.xlistview_header_content);
        headerTime = (TextView) header.findViewById(R.id.xlistview_header_time);
        addHeaderView(header);

        // init footer view
        footer = new XListViewFooter(context);

        // init header height
        header.getViewTreeObserver().addOnGlobalLayoutListener(new HeaderHeightListener(this));
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The flag keeps repeated setAdapter calls from adding the footer twice. The footer goes
        // in before super.setAdapter because older platform versions only accept footers added
        // before an adapter is set.
        if (!footerAdded) {
            footerAdded = true;
            addFooterView(footer);
        }
        super.setAdapter(adapter);
    }

    private void notifyScrollListener() {
        // Only a listener that implements HeaderScrollListener gets the extra onScrolled callback.
        // A plain OnScrollListener is skipped.
        if (userScrollListener instanceof HeaderScrollListener) {
            ((HeaderScrollListener) userScrollListener).onScrolled(this);
        }
    }

    @Override
    public void computeScroll() {
        // While the scroller's animation runs, each frame applies the current Y to the header or
        // the footer. postInvalidate then schedules another frame, so the animation keeps
        // advancing until it finishes.
        if (scroller.computeScrollOffset()) {
            if (scrollTarget == 0) {
                header.setVisibleHeight(scroller.getCurrY());
            } else {
                footer.updateScrollY(scroller.getCurrY());
            }
            postInvalidate();
            notifyScrollListener();
        }
        super.computeScroll();
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        userScrollListener = l;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (userScrollListener != null) {
            userScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.visibleItemCount = totalItemCount;
        if (userScrollListener != null) {
            userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    public interface HeaderScrollListener extends AbsListView.OnScrollListener {
        // 通知滚动
        void onScrolled(View listView);
    }

    public abstract static class ListDataBinder<T> {
        protected Activity activity;
        protected T data;
        protected LayoutInflater inflater;

        public ListDataBinder(Activity activity) {
            this.activity = activity;
            this.inflater = LayoutInflater.from(activity);
        }

        /**
         * 绑定数据，数据为空或为空列表时返回 false
         */
        public boolean bindData(T data, ListView listView) {
            // For example, an empty ArrayList returns false, skips renderData and leaves the
            // previous data in place. A type that is not a List is only checked for null.
            if (data == null) {
                return false;
            }

            if (data instanceof List) {
                List list = (List) data;
                if (list.isEmpty()) {
                    return false;
                }
            }

            this.data = data;
            renderData(data, listView);
            return true;
        }

        /**
         * 绑定数据
         */
        protected abstract void renderData(T data, ListView listView);

    }

}
