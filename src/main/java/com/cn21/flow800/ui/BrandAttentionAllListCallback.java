/*
 * Handles one page of results for the full brand list of BrandAttentionAllActivity. onSuccess
 * merges the page into the activity's shared brands list and paging counters, while the error
 * callbacks only raise flags. onEnd then reads those flags to refresh the adapter and the list's
 * refresh state and to choose between the list, an empty view and a retry view. The flags live on
 * this instance, so one callback holds the outcome of one request.
 */
package com.cn21.flow800.ui;

import android.view.View;

import java.util.List;

import com.cn21.flow800.R;
import com.cn21.flow800.model.BrandActivity2;
import com.cn21.flow800.model.BrandPage;
import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.ui.dialog2.XListViewHelper;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.NetworkUtils;

class BrandAttentionAllListCallback extends ResultCallback {
                final BrandAttentionAllActivity activity;
                /**
                 * Set only when a BrandPage with a non-null item list was merged; a null list,
                 * another reply type or an exception leaves it false, so onEnd reports a failed
                 * load.
                 */
                boolean loadSuccess = false;
                boolean networkError = false;
                boolean serverError = false;

                BrandAttentionAllListCallback(BrandAttentionAllActivity activity) {
                    this.activity = activity;
                }

                @Override
                public void onSuccess(Object response) {
                    try {
                        if (response instanceof BrandPage) {
                            List<BrandActivity2> list = ((BrandPage) response).getItem();
                            if (list != null) {
                                // Offset 0 means a first page, so earlier entries are dropped; for
                                // example offset 0 with a 20-item reply leaves exactly 20 brands,
                                // while a later page appends to them.
                                if (activity.offset == 0) {
                                    activity.brands.clear();
                                }
                                activity.brands.addAll(list);
                                // The next request starts at next_offset from the reply, and
                                // loadedPages takes the reply's total count; both feed
                                // updateRefreshState below.
                                activity.offset = ((BrandPage) response).getNext_offset();
                                activity.loadedPages = ((BrandPage) response).getTotal_count();
                                loadSuccess = true;
                            }
                        }
                    } catch (Exception ex) {
                        Logger.logException(ex);
                    }
                }

                @Override
                public void onServerError(String code, String message) {
                    loadSuccess = false;
                    serverError = true;
                }

                @Override
                public void onNetWorkError(String code, String message) {
                    loadSuccess = false;
                    networkError = true;
                }

                @Override
                public void onEnd() {
                    activity.brandAdapter.notifyDataSetChanged();

                    XListViewHelper.updateRefreshState(activity.mXListView, loadSuccess, activity.mainHandler, activity.offset, activity.pageSize, activity.loadedPages);

                    activity.setBusy(false);
                    // With no brands the list is hidden and one view is chosen: the empty view
                    // after a server error, a no-data notice when the server answered with
                    // nothing, or the loading view with a retry handler when the device is offline
                    // or a network error occurred.
                    if (activity.brands.isEmpty()) {
                        activity.mXListView.setVisibility(View.INVISIBLE);

                        if (NetworkUtils.isNetworkAvailable(activity.context) && !networkError) {
                            if (serverError) {
                                activity.setEmptyVisible(true);
                            } else {
                                activity.emptyLayout.setVisibility(View.VISIBLE);
                                activity.emptyLayout.showErrorRes(R.drawable.icon_no_data, R.string.error_no_brands);
                            }
                        } else {
                            activity.setLoadingVisible(true);
                            activity.setRetryListener(new BrandAttentionAllRetryListener(this));
                        }

                    } else {
                        activity.mXListView.setVisibility(View.VISIBLE);
                    }
                }
            }
