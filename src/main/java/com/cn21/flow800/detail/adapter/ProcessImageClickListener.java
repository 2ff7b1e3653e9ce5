/*
 * Opens the adapter's gallery at the captured position when the image is tapped, with no bounds
 * check of its own.
 */
package com.cn21.flow800.detail.adapter;

import android.view.View;

class ProcessImageClickListener implements View.OnClickListener {
    final DetailProcessAdapter owner;
    final int position;

    ProcessImageClickListener(DetailProcessAdapter own, int pos) {
        owner = own;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        owner.openLargeImage(position);
    }
}
