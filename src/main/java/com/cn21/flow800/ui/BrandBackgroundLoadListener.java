package com.cn21.flow800.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cn21.flow800.R;

/**
 * Raw Glide listener; the casts assume the model is a String URL and the resource a Bitmap.
 */
@SuppressWarnings("unchecked")
class BrandBackgroundLoadListener implements RequestListener {
    final BrandActivity activity;

    BrandBackgroundLoadListener(BrandActivity activity) {
        this.activity = activity;
    }

    /**
     * On load failure the bundled default background is blurred instead, so the header is never
     * left blank.
     */
    @Override
    public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
        return loadFallbackBackground(e, (String)model, (Target<Bitmap>) target, isFirstResource);
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, boolean isFirstResource, boolean isFromMemoryCache) {
        return applyBitmapBackground((Bitmap)resource, (String)model, (Target<Bitmap>) target, isFirstResource, isFromMemoryCache);
    }

    /**
     * provide fallback resource for brand in loading
     * @param e exception
     * @param model model
     * @param target target
     * @param isFirstResource if first
     * @return always false
     */
    public boolean loadFallbackBackground(Exception e,
                                          String model, Target<Bitmap> target, boolean isFirstResource) {
        Resources res = activity.getResources();
        Bitmap tempbBitmap = BitmapFactory.decodeResource(res,
                R.drawable.icon_brand_background_default);
        activity.blurBackground(tempbBitmap);
        // Returning false lets Glide continue its normal failure handling for the target.
        return false;
    }

    /**
     * apply loaded image as brand background
     * @param resource resource
     * @param model model
     * @param target target
     * @param isFirstResource if first
     * @param isFromMemoryCache is from memory cache
     * @return always false
     */
    public boolean applyBitmapBackground(Bitmap resource,
                                         String model, Target<Bitmap> target, boolean isFirstResource, boolean isFromMemoryCache) {
        activity.blurBackground(resource);
        // Returning false lets Glide still deliver the bitmap to the target after the blur is
        // started.
        return false;
    }
}
