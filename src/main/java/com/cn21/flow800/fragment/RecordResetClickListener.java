/*
 * Click handler that reloads the record list from the top by resetting the offset to 0 before
 * loading, with a true flag.
 */
package com.cn21.flow800.fragment;

import android.view.View;

class RecordResetClickListener implements View.OnClickListener {
    final RecordFragment recordFragment;

    RecordResetClickListener(RecordFragment recordFragment) {
        this.recordFragment = recordFragment;
    }

    @Override
    public void onClick(View v) {
        recordFragment.offset = 0;
        recordFragment.loadRecords(true);
    }
}
