/*
 * Tap handler for a photo in the gallery pager: a tap anywhere on the image dismisses the gallery
 * fragment the adapter holds, and the tap coordinates are ignored.
 */
package com.cn21.flow800.fragment;

import android.view.View;

import com.cn21.comm.view.photoview.PhotoViewAttacher;

class PhotoTapDismissListener implements PhotoViewAttacher.OnViewTapListener {
    final GalleryFragment.PhotoPagerAdapter galleryOwner;

    PhotoTapDismissListener(GalleryFragment.PhotoPagerAdapter galleryOwner) {
        this.galleryOwner = galleryOwner;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        galleryOwner.fragment.dismiss();
    }
}
