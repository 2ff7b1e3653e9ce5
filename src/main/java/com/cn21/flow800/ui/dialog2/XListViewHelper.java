/*
 * Updates an XListView's footer after a page of data arrives. Each public method uses the paging
 * numbers and an adapter count to pick between the no-more-data footer, a footer update, or
 * toggling load-more. All three end in finishLoading, which completes the refresh or load-more and
 * schedules LoadStopRunnable 1000ms later.
 */
package com.cn21.flow800.ui.dialog2;

import android.os.Handler;

import com.cn21.flow800.mall.adapter.MallSmoothAdapter;
import com.cn21.flow800.ui.view.XListView;
import com.cn21.flow800.util.Logger;

public class XListViewHelper {

    public static void updateLoadState(
            XListView xListView,
            boolean isRefresh,
            Handler handler,
            int pageStart,
            int pageSize,
            int totalCount) {
        // The last page is reached when start plus size covers the total; for example start 20,
        // size 10 and total 25 give 30 ≥ 25.
        if (pageStart + pageSize >= totalCount) {
            int ct = 0;
            // If reading the adapter count throws, ct stays 0, so load-more is disabled instead of
            // showing the no-more-data footer.
            try {
                ct = xListView.getAdapter().getCount();
            } catch (Exception e) {
                Logger.logException(e);
            }
            if (ct >= pageSize) {
                xListView.showNoMoreData();
            } else {
                xListView.setLoadMoreEnabled(false);
            }
        } else {
            //是否加载过，加载过就说明上拉了
            if (isRefresh || pageStart != 0) {
                xListView.setLoadMoreEnabled(true);
            } else {
                xListView.setLoadMoreEnabled(false);
            }
        }

        finishLoading(xListView, isRefresh, handler);
    }

    public static void updateRefreshState(
            XListView xListView,
            boolean isRefresh,
            Handler handler,
            int pageStart, int pageSize, int totalCount) {
        if (xListView == null) return;
        // Here and in the adapter variant, the end is reached only when pageStart is at or past
        // totalCount.
        if (pageStart >= totalCount) {
            int ct = 0;
            try {
                // The adapter count less two is compared with pageSize; for example 12 items and
                // page size 10 give 10 ≥ 10, so a refresh shows no-more-data.
                ct = xListView.getAdapter().getCount() - 2;
            } catch (Exception e) {
                Logger.logException(e);
            }
            if (ct >= pageSize) {
                if (isRefresh) {
                    xListView.showNoMoreData();
                } else {
                    xListView.updateFooter();
                }
            } else {
                xListView.setLoadMoreEnabled(false);
            }
        } else {
            if (isRefresh) {
                xListView.setLoadMoreEnabled(true);
            } else {
                xListView.updateFooter();
            }
        }
        finishLoading(xListView, isRefresh, handler);
    }

    public static void updateLoadStateWithAdapter(
            XListView xListView,
            MallSmoothAdapter smoothAdapter,
            boolean isRefresh,
            Handler handler,
            int pageStart,
            int pageSize,
            int totalCount) {
        if (xListView == null) return;
        if (pageStart >= totalCount) {
            int ct = 0;
            try {
                ct = smoothAdapter.getCount();
                Logger.logDebug("TAG", "ct ：" + ct);
            } catch (Exception e) {
                Logger.logException(e);
            }
            if (ct >= pageSize) {
                if (isRefresh) {
                    // On a refresh, a full last page still disables load-more when the adapter
                    // holds two items or fewer, e.g. pageSize 2 and count 2.
                    if (ct > 2) {
                        xListView.showNoMoreData();
                    } else {
                        xListView.setLoadMoreEnabled(false);
                    }
                } else {
                    xListView.updateFooter();
                }
            } else {
                xListView.setLoadMoreEnabled(false);
            }
        } else {
            if (isRefresh) {
                xListView.setLoadMoreEnabled(true);
            } else {
                xListView.updateFooter();
            }
        }
        finishLoading(xListView, isRefresh, handler);
    }

    private static void finishLoading(
            XListView xListView,
            boolean isRefresh,
            Handler handler) {
        if (isRefresh) {
            xListView.onRefreshComplete();
        } else {
            xListView.onLoadMoreComplete();
        }
        // The delayed LoadStopRunnable later stops both states and, 300ms after that, resets the
        // view.
        handler.postDelayed(new LoadStopRunnable(xListView, handler), 1000);
    }

}
