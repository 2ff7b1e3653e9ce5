/*
 * Opens the builder's gallery at the row's captured position when its image is tapped, and does
 * nothing if that position lies outside the builder's current url list.
 */
package com.cn21.flow800.detail.adapter;

import android.view.View;

class BriefImageClickListener implements View.OnClickListener {
    final BriefDescriptionBuilder owner;
    final int position;

    BriefImageClickListener(BriefDescriptionBuilder own, int pos) {
        owner = own;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        if (position >= 0 && position < owner.urls.size()) {
            owner.openLargeImage(position);
        }
    }
}
