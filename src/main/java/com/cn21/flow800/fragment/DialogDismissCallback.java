/*
 * Menu callback for an image dialog shown on a gallery long-click: cancel dismisses the owning
 * fragment, and the scan action does nothing.
 */
package com.cn21.flow800.fragment;

import com.cn21.flow800.ui.dialog.ImageMenuDialog;

class DialogDismissCallback extends ImageMenuDialog.MenuListener {
    final GalleryLongClickListener dialogOwner;

    DialogDismissCallback(GalleryLongClickListener dialogOwner) {
        this.dialogOwner = dialogOwner;
    }

    @Override
    public void onScanImage() {
    }

    @Override
    public void onCancel() {
        dialogOwner.owner.fragment.dismiss();
    }
}
