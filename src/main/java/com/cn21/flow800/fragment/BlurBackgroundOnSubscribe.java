/*
 * Builds a blurred Drawable from a bitmap when subscribed. The bitmap is copied, shrunk and
 * blurred, and the result is wrapped with the fragment's resources and emitted once through
 * onNext.
 */
package com.cn21.flow800.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.util.BitmapBlurUtil;

import rx.Observable;
import rx.Subscriber;

class BlurBackgroundOnSubscribe implements Observable.OnSubscribe {
    final TabMineFragment fragment;
    final Bitmap sourceBitmap;

    BlurBackgroundOnSubscribe(TabMineFragment fragment, Bitmap sourceBitmap) {
        this.fragment = fragment;
        this.sourceBitmap = sourceBitmap;
    }

    @Override
    public void call(Object o) {
        // The raw OnSubscribe hands over an untyped subscriber, and this cast fixes its element
        // type to Drawable.
        Subscriber<? super Drawable> subscriber = (Subscriber<? super Drawable>) o;
        blurBitmap(subscriber);
    }

    public void blurBitmap(Subscriber<? super Drawable> subscriber) {
        // The blur works on a mutable ARGB_8888 copy, so the caller's sourceBitmap is left
        // unchanged.
        Bitmap logo = sourceBitmap
                .copy(Bitmap.Config.ARGB_8888, true);
        // Shrinking to 50x50 first keeps the blur cheap, and the 20.0F radius is applied to this
        // small image.
        Bitmap scaledBmp = Bitmap.createScaledBitmap(logo, 50, 50, true);
        Context ctx = fragment.getActivity();
        // Falls back to the application context when the fragment is no longer attached to an
        // activity.
        if (ctx == null) {
            ctx = FLApplication.getInstance();
        }
        Bitmap resultBmp = BitmapBlurUtil.blur(ctx, scaledBmp, 20.0F);
        subscriber.onNext(new BitmapDrawable(
                fragment.getResources(), resultBmp));
    }
}
