/*
 * Restarts card loading from the first page after a failed or empty load.
 */
package com.cn21.flow800.maintab.view;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final CardDataCallback parent;

    RetryClickListener(CardDataCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // Both counters go back to 0, so the reload replaces the list instead of appending to it.
        parent.fragment.page = 0;
        parent.fragment.loadCount = 0;
        parent.fragment.loadCards(true);
    }
}
