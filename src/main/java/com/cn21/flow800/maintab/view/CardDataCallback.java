/*
 * Turns a series-grouped card response into the fragment's flat card list, and builds two lookup
 * tables between series tabs and list positions. It then refreshes the list and its empty or error
 * state when the request ends. onSuccess fills fragment.cardItems and seriesItems, while the two
 * error callbacks only set flags that refreshView reads from onEnd. Page 0 replaces the list and
 * later pages append to it, all through fields the fragment shares with the scroll and tab
 * listeners.
 */
package com.cn21.flow800.maintab.view;

import android.view.View;

import com.cn21.flow800.R;
import com.cn21.flow800.model.ActCardItem;
import com.cn21.flow800.model.ActCardSeries;
import com.cn21.flow800.model.ActCardSeriesList;
import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.model.ErrorInfo;
import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.ui.dialog2.XListViewHelper;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

class CardDataCallback extends ResultCallback {
    final TabMallCardFragment fragment;
    /**
     * Set only when a response was fully turned into cards; refreshView hands it on as the request
     * outcome.
     */
    boolean success = false;
    boolean networkError = false;
    boolean serverError = false;

    CardDataCallback(TabMallCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        try {
            if (result instanceof ActCardSeriesList) {
                ActCardSeriesList seriesList = (ActCardSeriesList) result;
                List<ActCardSeries> series = seriesList.getItems();

                List<ActCardItem> newItems = null;
                if (series != null) {
                    // Both tab tables are rebuilt from this response alone, even when a later page
                    // is being appended.
                    fragment.seriesTabIndexes.clear();
                    fragment.seriesTabIds.clear();

                    newItems = new ArrayList<>();
                    // Example: series sizes 2, 0, 3 give five cards and pos 1 to 5. Series 0 maps
                    // to 1 and series 2 maps to 3, and the empty series gets no entry. pos runs
                    // one ahead of the card's index in cardItems once the new cards are added.
                    int pos = fragment.page == 0 ? 0 : fragment.cardItems.size();
                    int seriesSize = series.size();
                    for (int i = 0; i < seriesSize; ++i) {
                        ActCardSeries s = series.get(i);
                        List<ActivityInfo> items = s.getItem();
                        int size = items.size();
                        // An empty series adds no cards and no table entry, so its tab has nothing
                        // to jump to.
                        if (size != 0) {
                            int id = s.getCard_series();
                            String name = s.getSeries_name();
                            String ename = s.getSeries_english_name();
                            for (int j = 0; j < size; ++j) {
                                pos++;
                                // Only a series' first card carries its id and names, and that
                                // card's position is the one its tab points at.
                                if (j == 0) {
                                    // first position
                                    newItems.add(new ActCardItem(id, name, ename, items.get(j)));
                                    // mapping
                                    fragment.seriesTabIndexes.put(i, pos);
                                    fragment.seriesTabIds.put(pos, i);
                                } else {
                                    newItems.add(new ActCardItem(items.get(j)));
                                }
                            }
                        }
                    }
                    Logger.logMessage(fragment.seriesTabIndexes.toString());
                    Logger.logMessage(fragment.seriesTabIds.toString());
                }

                // newItems stays null if the result is not a series list or has no series, so
                // cardItems is left as it was and success stays false.
                if (newItems != null) {
                    fragment.seriesItems = series;
                    if (fragment.page == 0) {
                        // Page 0 is a fresh load, so earlier cards are dropped before the new ones
                        // are added.
                        fragment.cardItems.clear();
                    }
                    fragment.cardItems.addAll(newItems);
                    success = true;
                }
            }
        } catch (Exception e) {
            // Any failure while parsing leaves success false, so refreshView falls through to the
            // empty or error state.
            Logger.logException(e);
        }
    }

    @Override
    public void onServerError(String errcode, String msg) {
        success = false;
        serverError = true;
    }

    @Override
    public void onNetWorkError(String errcode, String msg) {
        success = false;
        networkError = true;
    }

    @Override
    public void onEnd() {
        refreshView();
    }

    /**
     * Runs after every outcome, so it must cope with cardItems being empty or left over from an
     * earlier page.
     */
    private void refreshView() {
        try {
            fragment.setBusy(false);
            fragment.showSeriesTabs(fragment.seriesItems);
            fragment.cardAdapter.notifyDataSetChanged();

            // Passes the outcome and the fragment's paging counters to the helper together with
            // the fragment's handler.
            XListViewHelper.updateRefreshState(fragment.mXListView, success, fragment.handler,
                    fragment.page, fragment.pageSize, fragment.loadCount);
            fragment.mXListView.setVisibility(View.VISIBLE);
            // With no cards the list is hidden and one state is shown: the loading view for no
            // network or a network error, the empty view for a server error, and otherwise a
            // no-activity message with its icon.
            if (fragment.cardItems.isEmpty()) {
                fragment.mXListView.setVisibility(View.INVISIBLE);
                if (!NetworkUtils.isNetworkAvailable(fragment.context) || networkError) {
                    fragment.setLoadingVisible(true);
                } else if (serverError) {
                    fragment.setEmptyVisible(true);
                } else {
                    ErrorInfo errorInfo = new ErrorInfo();
                    errorInfo.setErrorImageId(R.drawable.icon_no_data);
                    errorInfo.setErrorMessage(fragment.getString(R.string.error_noactivity));
                    fragment.showEmptyState(true, errorInfo);
                }
                // The retry listener keeps this callback so it can reach the fragment and restart
                // from page 0.
                fragment.setRetryListener(new RetryClickListener(this));
            } else {
                fragment.mXListView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
