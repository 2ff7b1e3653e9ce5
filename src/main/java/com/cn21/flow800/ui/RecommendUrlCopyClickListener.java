/*
 * Debounced click listener for the URL-copy view, created by RecommendActivityBinding; each
 * accepted click is forwarded to the activity's onClick, which takes no arguments.
 */
package com.cn21.flow800.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RecommendUrlCopyClickListener extends DebouncingOnClickListener {
    final RecommendActivityBinding binding;
    final RecommendActivity activity;

    RecommendUrlCopyClickListener(RecommendActivityBinding binding, RecommendActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }

}
