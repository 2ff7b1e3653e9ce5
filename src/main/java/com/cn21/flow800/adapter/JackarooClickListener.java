/*
 * Opens the link held by a collection row's holder as a web page with a share menu when the row is
 * tapped.
 */
package com.cn21.flow800.adapter;

import android.view.View;

import com.cn21.flow800.util.IntentRouter;

class JackarooClickListener implements View.OnClickListener {
    final ActivityInfoAdapter.CollectionJackarooViewHolder holder;
    final ActivityInfoAdapter adapter;
    final View view;

    JackarooClickListener(ActivityInfoAdapter.CollectionJackarooViewHolder holder, ActivityInfoAdapter adapter, View view) {
        this.holder = holder;
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // The context comes from the view passed in at construction, while the link is read from
        // the holder only when the tap happens.
        IntentRouter.openWebUrlWithShareMenu(view.getContext(), holder.href);
    }
}
