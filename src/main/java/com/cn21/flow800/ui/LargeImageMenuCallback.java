/*
 * Acts as the menu listener whose onCancel finishes the LargeImageActivity, reached through the
 * long-click listener that created it.
 */
package com.cn21.flow800.ui;

import com.cn21.flow800.ui.dialog.ImageMenuDialog;

class LargeImageMenuCallback extends ImageMenuDialog.MenuListener {

    final LargeImageLongClickListener owner;

    LargeImageMenuCallback(LargeImageLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {
        owner.activity.finish();
    }

}
