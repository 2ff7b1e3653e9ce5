/*
 * Handles one page of results for the followed-brands list of BrandAttentionActivity. onSuccess
 * merges the page into the activity's brands list and paging counters, and the error callbacks
 * only set flags. onEnd reads those flags to refresh the adapter and list state and to pick what
 * is shown: the list, the recommended-brands panel, an empty view or a retry view.
 */
package com.cn21.flow800.ui;

import android.view.View;

import java.util.List;

import com.cn21.flow800.model.BrandActivity2;
import com.cn21.flow800.model.BrandPage;
import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.ui.dialog2.XListViewHelper;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.NetworkUtils;

class BrandAttentionListCallback extends ResultCallback {
                final BrandAttentionActivity activity;
                /**
                 * True only after a BrandPage with a non-null item list was merged; anything else
                 * leaves it false for updateRefreshState.
                 */
                boolean loadSuccess = false;
                boolean networkError = false;
                boolean serverError = false;

                BrandAttentionListCallback(BrandAttentionActivity activity) {
                    this.activity = activity;
                }

                @Override
                public void onSuccess(Object response) {
                    try {
                        if (response instanceof BrandPage) {
                            List<BrandActivity2> list = ((BrandPage) response).getItem();
                            if (list != null) {
                                // A zero offset marks a first page or a retry, so old entries are
                                // cleared before the new ones are added; later pages append.
                                if (activity.offset == 0) {
                                    activity.brands.clear();
                                }
                                activity.brands.addAll(list);
                                // For example a reply with next_offset 20 makes the next request
                                // start at 20; loadedPages takes the reply's total count.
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
                    activity.attentionAdapter.notifyDataSetChanged();

                    XListViewHelper.updateRefreshState(activity.mXListView, loadSuccess, activity.mainHandler, activity.offset, activity.pageSize, activity.loadedPages);

                    activity.setBusy(false);
                    if (activity.brands.isEmpty()) {
                        activity.mXListView.setVisibility(View.INVISIBLE);

                        // An empty result on a working connection without a server error means no
                        // brands are followed, so the recommendation panel is shown and
                        // recommendations are fetched; a server error shows the empty view, and an
                        // offline device or network error shows the loading view with a retry
                        // handler.
                        if (NetworkUtils.isNetworkAvailable(activity.context) && !networkError) {
                            if (serverError) {
                                activity.setEmptyVisible(true);
                            } else {
                                activity.mBrandRecommendRl.setVisibility(View.VISIBLE);
                                activity.loadRecommendBrands();
                            }
                        } else {
                            activity.setLoadingVisible(true);
                            activity.setRetryListener(new BrandAttentionRetryListener(this));
                        }

                    } else {
                        activity.mXListView.setVisibility(View.VISIBLE);
                        // Hiding the panel here covers the case where it was shown after an
                        // earlier empty result.
                        activity.mBrandRecommendRl.setVisibility(View.INVISIBLE);
                    }
                }
            }
