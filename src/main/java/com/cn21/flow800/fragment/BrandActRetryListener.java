/*
 * Retry handler for the brand-activity list: it resets the fragment's paging to 0 and reloads, so
 * the next successful page replaces the old rows.
 */
package com.cn21.flow800.fragment;

import android.view.View;

class BrandActRetryListener implements View.OnClickListener {


    final BrandActCallback callback;

    BrandActRetryListener(BrandActCallback cb) {
        this.callback = cb;
    }

    @Override
    public void onClick(View view) {
        callback.fragment.pageIndex = 0;
        callback.fragment.pageOffset = 0;
        callback.fragment.loadBrandActs(true);
    }

}
