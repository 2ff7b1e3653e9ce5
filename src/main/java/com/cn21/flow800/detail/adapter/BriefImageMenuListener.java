/*
 * When the image menu reports onCancel, opens the builder's gallery at the long-pressed row's
 * position, provided that position is still inside the builder's url list.
 */
package com.cn21.flow800.detail.adapter;

import com.cn21.flow800.ui.dialog.ImageMenuDialog;

class BriefImageMenuListener extends ImageMenuDialog.MenuListener {
    final BriefImageLongClickListener parent;

    BriefImageMenuListener(BriefImageLongClickListener par) {
        parent = par;
    }

    @Override
    public void onCancel() {
        if (parent.position >= 0 && parent.position < parent.owner.urls.size()) {
            parent.owner.openLargeImage(parent.position);
        }
    }
}
