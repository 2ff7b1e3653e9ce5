/*
 * Completes an unfollow started from BrandUnfollowDialogListener by updating
 * BrandAttentionActivity. A successful delete and a delete of a follow that no longer exists both
 * count as unfollowed, so both drop the row from brands and refresh the adapter. If that empties
 * the list, the recommendation panel is shown and recommendations are loaded, as after an empty
 * first load.
 */
package com.cn21.flow800.ui;

import android.view.View;

import com.cn21.flow800.favorite.FavoriteHelper;
import com.cn21.flow800.util.Logger;

class BrandUnfollowCallback extends FavoriteHelper.FavoriteDeleteListener{
                final BrandUnfollowDialogListener parentListener;

                BrandUnfollowCallback(BrandUnfollowDialogListener parentListener) {
                    this.parentListener = parentListener;
                }

                @Override
                public void doSuccess() {
                    refreshList();
                }

                @Override
                public void doNotExist() {
                    refreshList();
                }

                private void refreshList() {
                    try {
                        // The dialog's position is the list view row, one higher than the index in
                        // brands; position 0 was rejected before the delete began.
                        parentListener.activity.brands.remove(parentListener.position - 1);
                        parentListener.activity.attentionAdapter.notifyDataSetChanged();
                        if (parentListener.activity.brands.isEmpty()) {
                            parentListener.activity.mXListView.setVisibility(View.INVISIBLE);
                            parentListener.activity.mBrandRecommendRl.setVisibility(View.VISIBLE);
                            parentListener.activity.loadRecommendBrands();
                        } else {
                            parentListener.activity.mXListView.setVisibility(View.VISIBLE);
                            parentListener.activity.mBrandRecommendRl.setVisibility(View.INVISIBLE);
                        }
                    } catch (Exception ex) {
                        Logger.logException(ex);
                    }
                }
            }
