/*
 * Turns a brand bitmap into a blurred header backdrop as an RxJava source. On subscribe it copies
 * the bitmap to a mutable ARGB_8888 bitmap, scales it to 50x50, blurs it with radius 20 through
 * BitmapBlurUtil, crops the top 50x34 strip and emits it once as a BitmapDrawable.
 */
package com.cn21.flow800.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.cn21.flow800.util.BitmapBlurUtil;

import rx.Observable;
import rx.Subscriber;

@SuppressWarnings("unchecked")
class BlurBackgroundOnSubscribe implements Observable.OnSubscribe {
    final BrandActivity activity;
    final Bitmap bitmap;

    BlurBackgroundOnSubscribe(BrandActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void call(Object o) {
        emitBlurredDrawable((Subscriber<? super Drawable>) o);
    }

    /**
     * emit resource
     *
     * @param subscriber subscriber
     */
    public void emitBlurredDrawable(Subscriber<? super Drawable> subscriber) {

        //使用原图的加工图片
        Bitmap img_temp = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        // The fixed 50x50 size ignores the source's aspect ratio, so a 1000x600 image is stretched
        // to a square before blurring.
        Bitmap img_temp2 = Bitmap.createScaledBitmap(img_temp, 50, 50, true);
        img_temp2 = BitmapBlurUtil.blur(activity.context, img_temp2, 20.0f);

        //取出img_temp2中的前面可显示的部分
        Bitmap img_long = Bitmap.createBitmap(img_temp2, 0, 0, 50, 34, null, false);
        subscriber.onNext(new BitmapDrawable(activity.getResources(), img_long));
    }
}
