/*
 * On a long press, shows an image menu for the row's image with the third item's text set to the
 * open-large-image string. It passes a ProcessImageMenuListener that reads this listener's owner
 * and position. It returns false, so the long press is not reported as consumed.
 */
package com.cn21.flow800.detail.adapter;

import android.view.View;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.dialog.ImageMenuDialog;

class ProcessImageLongClickListener implements View.OnLongClickListener {
    final DetailProcessAdapter owner;
    final String imageUrl;
    final int position;

    ProcessImageLongClickListener(DetailProcessAdapter own, String imgUrl, int pos) {
        owner = own;
        imageUrl = imgUrl;
        position = pos;
    }

    @Override
    public boolean onLongClick(View v) {
        ImageMenuDialog dialog = new ImageMenuDialog(owner.context, imageUrl);
        dialog.setItem3Text(owner.context.getString(R.string.dialog_image_menu_tolargeimage));
        dialog.setMenuListener(new ProcessImageMenuListener(this));
        dialog.show();
        return false;
    }
}
