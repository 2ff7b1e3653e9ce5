package com.cn21.flow800.ui;

import android.view.View;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.dialog.ImageMenuDialog;

/**
 * Shows an ImageMenuDialog for the given message on a long press. Its third item is relabelled
 * with the exit-large-image string, and LargeImageMenuCallback is set as its listener.
 */
class LargeImageLongClickListener implements View.OnLongClickListener {

    final LargeImageActivity activity;
    final String message;

    LargeImageLongClickListener(LargeImageActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View v) {
        ImageMenuDialog imageMenuDialog = new ImageMenuDialog(activity, message);
        imageMenuDialog.setItem3Text(activity.getString(R.string.dialog_image_menu_exitlargeimage));
        imageMenuDialog.setMenuListener(new LargeImageMenuCallback(this));
        imageMenuDialog.show();
        // Returning false leaves the long press unconsumed.
        return false;
    }

}
