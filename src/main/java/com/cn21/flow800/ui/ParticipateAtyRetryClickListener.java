/*
 * Retry button for a failed first load. It zeroes pageOffset and listCount, requests the first
 * page at the current page size, then marks the activity busy.
 */
package com.cn21.flow800.ui;

import android.view.View;

class ParticipateAtyRetryClickListener implements View.OnClickListener {
    final ParticipateAtyListCallback parent;

    ParticipateAtyRetryClickListener(ParticipateAtyListCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.pageOffset = 0;
        parent.activity.listCount = 0;
        parent.activity.loadPage(parent.activity.pageOffset, parent.activity.pageSize);
        parent.activity.setBusy(true);
    }
}
