/*
 * Glide target that shows a loaded bitmap at full screen width in an ImageView, with the height
 * scaled to keep the bitmap's aspect ratio. A null bitmap shows the placeholder instead, and a
 * failed load shows the error drawable stretched to fill the view.
 */
package com.cn21.flow800.flowcon.view.viewhelper;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.cn21.flow800.util.DisplayUtils;

final class ResizingBitmapTarget extends SimpleTarget{
  final ImageView imageView;
  /**
   * Drawable shown when the ready resource is null. It is whatever drawable the caller passed and
   * may itself be null.
   */
  final Drawable placeholder;
  ResizingBitmapTarget(ImageView imageView, Drawable placeholder) {
    this.imageView = imageView;
    this.placeholder = placeholder;
  }

  @Override public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
    // Glide hands over an untyped resource, which is cast to Bitmap because the request was built
    // with asBitmap.
    showBitmap((Bitmap) resource, glideAnimation);
  }

  public void showBitmap(Bitmap suppliedBitmap,
                         GlideAnimation<? super Bitmap> animation) {
    Bitmap bitmap = suppliedBitmap;
    if (bitmap != null) {
      int originWidth = bitmap.getWidth();
      int originHeight = bitmap.getHeight();
      // The product is computed before dividing to keep integer precision. For a 400x200 bitmap on
      // a 1080 px wide screen, 200*1080/400 = 540 px.
      int realHeight = originHeight * DisplayUtils.getScreenWidth(imageView.getContext()) / originWidth;
      ViewGroup.LayoutParams layoutParams=imageView.getLayoutParams();
      // The view's existing layout params object is changed in place rather than replaced.
      layoutParams.height=realHeight;
      layoutParams.width=DisplayUtils.getScreenWidth(imageView.getContext());
      imageView.setImageBitmap(bitmap);
    } else {
      imageView.setImageDrawable(placeholder);
    }
  }

  @Override public void onLoadFailed(Exception e, Drawable errorDrawable) {
    super.onLoadFailed(e, errorDrawable);
    // FIT_XY stretches the error drawable to the view's bounds without keeping its aspect ratio.
    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    imageView.setImageDrawable(errorDrawable);
  }
}
