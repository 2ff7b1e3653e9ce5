/*
 * Glide request listener for the avatar image. On success it passes the loaded Bitmap to
 * fragment.uploadAvatar. On failure it decodes the bundled default avatar and passes that instead.
 * Both paths return false, so Glide still delivers the outcome to the target as usual.
 */
package com.cn21.flow800.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cn21.flow800.R;
import com.cn21.flow800.util.Logger;

class HeadImageLoadListener implements RequestListener {
    final TabMineFragment fragment;

    HeadImageLoadListener(TabMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onException(Exception e, Object model,
                               Target target, boolean isFirstResource) {
        // The model is cast to String, so the request must be keyed by a String.
        return onLoadFailed(e, (String) model, target, isFirstResource);
    }

    @Override
    public boolean onResourceReady(Object resource, Object model,
                                   Target target, boolean isFromMemoryCache, boolean isFirstResource) {
        // The resource is cast to Bitmap, so the request must load as a bitmap.
        return onResourceLoaded((Bitmap) resource,
                (String) model, target, isFromMemoryCache, isFirstResource);
    }

    /**
     * 加载失败时使用默认头像
     */
    public boolean onLoadFailed(Exception e, String url,
                                Target<Bitmap> target, boolean isFirstResource) {
        try {
            Bitmap defaultBitmap = BitmapFactory.decodeResource(
                    fragment.getResources(), R.drawable.icon_user_logo_default);
            fragment.uploadAvatar(defaultBitmap);
        } catch (Exception e1) {
            Logger.logException(e1);
        }
        return false;
    }

    /**
     * 头像加载完成
     */
    public boolean onResourceLoaded(Bitmap resource, String model,
                                    Target<Bitmap> target, boolean isFromMemoryCache,
                                    boolean isFirstResource) {
        fragment.uploadAvatar(resource);
        return false;
    }
}
