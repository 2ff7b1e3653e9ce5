/*
 * Opens an image menu dialog for the gallery's current image when an image is long-pressed. The
 * URL comes from the fragment's url list at currentPosition, and the third menu item gets the
 * exit-large-image text.
 */
package com.cn21.flow800.fragment;

import android.view.View;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.dialog.ImageMenuDialog;

class GalleryLongClickListener implements View.OnLongClickListener {

    final GalleryFragment.PhotoPagerAdapter owner;

    GalleryLongClickListener(GalleryFragment.PhotoPagerAdapter owner){
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View view) {
        // currentPosition must be a valid index into urls, or get throws before the dialog is
        // built.
        ImageMenuDialog menuDialog = new ImageMenuDialog(owner.galleryFragment.getActivity(), owner.galleryFragment.urls.get(owner.galleryFragment.currentPosition));

        menuDialog.setItem3Text(owner.galleryFragment.getString(R.string.dialog_image_menu_exitlargeimage));
        menuDialog.setMenuListener(new DialogDismissCallback(this));
        menuDialog.show();
        // Returning false reports the long click as not consumed to the view system.
        return false;
    }

}
