/*
 * Fills the recommended-brands list that BrandAttentionActivity shows when no brands are followed.
 * onSuccess appends any received items to recommendBrands, and errors are not handled. onEnd shows
 * the recommendation panel over the hidden followed list, and shows the title and list only when
 * there is at least one recommendation.
 */
package com.cn21.flow800.ui;

import android.view.View;

import java.util.List;

import com.cn21.flow800.model.BrandActivity2;
import com.cn21.flow800.model.BrandPage;
import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.util.Logger;

class BrandRecommendCallback extends ResultCallback {
                final BrandAttentionActivity activity;

                BrandRecommendCallback(BrandAttentionActivity activity) {
                    this.activity = activity;
                }

                @Override
                public void onSuccess(Object response) {
                    try {
                        if (response instanceof BrandPage) {
                            List<BrandActivity2> list = ((BrandPage) response).getItem();
                            if (list != null) {
                                // Items are added to whatever recommendBrands already holds;
                                // nothing in this callback clears it.
                                activity.recommendBrands.addAll(list);
                            }
                        }
                    } catch (Exception ex) {
                        Logger.logException(ex);
                    }
                }

                @Override
                public void onServerError(String code, String message) {

                }

                @Override
                public void onNetWorkError(String code, String message) {

                }

                @Override
                public void onEnd() {
                    activity.recommendAdapter.notifyDataSetChanged();
                    activity.mBrandRecommendRl.setVisibility(View.VISIBLE);
                    activity.mXListView.setVisibility(View.INVISIBLE);

                    // With no recommendations the title and list are hidden, but the panel itself
                    // stays visible.
                    if (activity.recommendBrands.isEmpty()) {
                        activity.mRecommendTitle.setVisibility(View.INVISIBLE);
                        activity.mRecommendListView.setVisibility(View.INVISIBLE);
                    } else {
                        activity.mRecommendTitle.setVisibility(View.VISIBLE);
                        activity.mRecommendListView.setVisibility(View.VISIBLE);
                    }

                }
            }
