/*
 * Confirm-button handler for the image menu: it closes the confirmation dialog first, then passes
 * the menu's context and image path to ImageDownloader.saveImage.
 */
package com.cn21.flow800.ui.dialog;

import android.view.View;

import com.cn21.flow800.util.ImageDownloader;

class ConfirmClickListener implements View.OnClickListener {
    final ImageMenuDialog scanner;
    final CustomDialog dialog;

    ConfirmClickListener(ImageMenuDialog scanner, CustomDialog dialog) {
        this.scanner = scanner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        ImageDownloader.saveImage(scanner.dialogContext, scanner.imagePath);
    }
}
