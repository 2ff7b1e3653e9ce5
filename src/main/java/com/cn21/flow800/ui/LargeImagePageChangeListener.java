/*
 * Updates LargeImageActivity when a page is selected. It records currentPosition, which
 * LargeImageLoadListener checks before showing its failure toast, moves the indicator and shows
 * the title and description. It then rebinds the PhotoView's listeners and either reloads a failed
 * image or resets the zoom.
 */
package com.cn21.flow800.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import uk.co.senab.photoview.PhotoView;
import com.cn21.flow800.R;
import com.cn21.flow800.util.Logger;

class LargeImagePageChangeListener implements ViewPager.OnPageChangeListener {

    final LargeImageActivity activity;

    LargeImagePageChangeListener(LargeImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Positions outside pageViews are ignored.
        if (position >= 0 && position < activity.pageViews.size()) {
            try {
                activity.currentPosition = position;
                activity.highlightPoint(position);
                activity.showTitleAndDesc(position);

                Logger.logInfo("LargeImage: ", " position: " + position);
                // 将之前的图片复原
                View view = activity.pageViews.get(position);
                if (view != null) {
                    View imageView = view.findViewById(R.id.imageview);
                    View loadingView = view.findViewById(R.id.loading);
                    if (imageView != null && imageView instanceof PhotoView) {
                        PhotoView photoView = (PhotoView) imageView;
                        // Listeners are rebound only when a URL exists for the position.
                        if (position < activity.urls.size()) {
                            activity.bindPhotoListeners(photoView, activity.urls.get(position));
                        }
                        // A state of -1 is what LargeImageLoadListener records on failure, so the
                        // image is fetched again; without a loading view the reload is skipped.
                        if (position < activity.loadingStates.length && activity.loadingStates[position] == -1
                                && loadingView != null) {
                            // 重新加载下
                            activity.loadImage(activity.urls.get(position), photoView, loadingView, position);
                        } else {
                            // Otherwise a page that was left zoomed is reset to scale 1.0, so it
                            // opens at normal size.
                            if (photoView.getScale() != 1.0f) {
                                photoView.setScale(1.0f);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Exceptions from the views or lists are logged, and the page stays selected.
                Logger.logException(e);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
