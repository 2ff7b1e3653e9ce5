/*
 * Opens a normal collection card's href on click. It uses the share-menu variant of IntentRouter
 * for item type 3 and the plain variant for every other type.
 */
package com.cn21.flow800.adapter;

import android.text.TextUtils;
import android.view.View;

import com.cn21.flow800.util.IntentRouter;

class CollectionNormalClickListener implements View.OnClickListener {

final ActInfoCardAdapter.CollectionNormalViewHolder holder;


final View view;

CollectionNormalClickListener(ActInfoCardAdapter.CollectionNormalViewHolder holder, View view) {
                        this.holder = holder;
                        this.view = view;
                        }

@Override
public void onClick(View v) {
                                // Both activityId and href must be non-empty. If either is null or
                                // empty, the click is ignored with no feedback.
                                if (!TextUtils.isEmpty(holder.activityId)) {
                                        if (!TextUtils.isEmpty(holder.href)) {
                                                // A null info falls through to the plain openWebUrl
                                                // instead of failing, so type 3 is the only case
                                                // that gets the share menu.
                                                if (holder.info != null && 3 == holder.info.getItem_type()) {
                                                        IntentRouter.openWebUrlWithShareMenu(view.getContext(), holder.href);
                                                } else {
                                                        IntentRouter.openWebUrl(view.getContext(), holder.href);
                                                }
                                        }
                                }

                        }
}
