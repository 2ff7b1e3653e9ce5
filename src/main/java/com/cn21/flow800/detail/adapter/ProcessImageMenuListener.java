/*
 * When the image menu reports onCancel, opens the adapter's gallery at the long-pressed position,
 * with no bounds check.
 */
package com.cn21.flow800.detail.adapter;

import com.cn21.flow800.ui.dialog.ImageMenuDialog;

class ProcessImageMenuListener extends ImageMenuDialog.MenuListener {
    final ProcessImageLongClickListener parent;

    ProcessImageMenuListener(ProcessImageLongClickListener par) {
        parent = par;
    }

    @Override
    public void onCancel() {
        parent.owner.openLargeImage(parent.position);
    }
}
