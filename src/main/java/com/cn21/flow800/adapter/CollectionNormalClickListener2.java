/*
 * Opens the web page linked to a normal collection row when it is tapped. The activity id, link
 * and item are read from the view holder at click time, so the listener follows whatever the
 * holder was last bound to.
 */
package com.cn21.flow800.adapter;

import android.text.TextUtils;
import android.view.View;

import com.cn21.flow800.util.IntentRouter;

class CollectionNormalClickListener2 implements View.OnClickListener {
    final ActivityInfoAdapter.CollectionNormalViewHolder holder;
    final View view;

    CollectionNormalClickListener2(ActivityInfoAdapter.CollectionNormalViewHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Nothing opens unless both the id and the link are non-null and non-empty.
        if (TextUtils.isEmpty(holder.activityId) || TextUtils.isEmpty(holder.href)) {
            return;
        }
        // Item type 3 opens the page with a share menu. A null item or any other type opens the
        // plain page.
        if (holder.item != null && 3 == holder.item.getItem_type()) {
            IntentRouter.openWebUrlWithShareMenu(view.getContext(), holder.href);
        } else {
            IntentRouter.openWebUrl(view.getContext(), holder.href);
        }
    }
}
