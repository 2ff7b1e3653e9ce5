/*
 * Handles the option picked from the menu shown for a followed brand in BrandAttentionActivity.
 * Only the option titled "0" acts: it reads the brand at the stored list position and, with a
 * non-blank brand id, asks FavoriteHelper to delete the follow, passing a BrandUnfollowCallback
 * that updates the list afterwards. A position below 1, a null brand or a blank id shows the
 * failure toast instead, and exceptions are logged.
 */
package com.cn21.flow800.ui;

import android.app.Activity;
import android.view.View;

import com.cn21.flow800.favorite.FavoriteHelper;
import com.cn21.flow800.model.BrandActivity2;
import com.cn21.flow800.ui.dialog200.OptionMenuDialog;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.ui.model.ListItem;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.Logger;

class BrandUnfollowDialogListener implements OptionMenuDialog.OnOptionClickListener{
            final BrandAttentionActivity activity;
            /**
             * Row position in the list view when the menu opened; BrandUnfollowCallback later
             * removes brands entry position - 1.
             */
            final int position;

            BrandUnfollowDialogListener(BrandAttentionActivity activity, int position) {
                this.activity = activity;
                this.position = position;
            }

            @Override
            public void onOptionClick(View view, ListItem item) {
                switch (item.getTitle()) {
                    case "0":
                        try {
                            // Positions below 1 are rejected here, so the position - 1 used for
                            // removal is never negative.
                            if (position < 1) {
                                ToastHelper.show("取消关注失败，请稍后再试");
                                return;
                            }
                            BrandActivity2 brand = (BrandActivity2) activity.mXListView.getAdapter().getItem(position);
                            if (brand != null) {
                                String brandId = brand.getBrand_id();
                                if (!DateUtils.isBlank(brandId)) {

                                    FavoriteHelper helper = new FavoriteHelper((Activity) activity.context);
                                    // The delete-OK and not-exist messages are the same success
                                    // text, matching the callback, which treats both outcomes as
                                    // unfollowed.
                                    helper.setDeleteOKMsg("取消关注成功");
                                    helper.setDeleteNotExistMsg("取消关注成功");
                                    helper.setDeleteErrorMsg("取消关注失败，请稍后再试");
                                    helper.delete(2, brandId, new BrandUnfollowCallback(this));

                                } else {
                                    ToastHelper.show("取消关注失败，请稍后再试");
                                }
                            } else {
                                ToastHelper.show("取消关注失败，请稍后再试");
                            }
                        } catch (Exception ex) {
                            Logger.logException(ex);
                        }

                        break;
                }
            }
        }
