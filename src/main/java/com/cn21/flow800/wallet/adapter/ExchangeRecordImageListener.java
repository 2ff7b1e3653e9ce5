/*
 * Image-loader callback for exchange record rows. When a load finishes, the bitmap goes through
 * BitmapBlurUtil.processRecordImage and the result is shown in the ImageView given to the
 * constructor.
 */
package com.cn21.flow800.wallet.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.cn21.flow800.util.BitmapBlurUtil;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ExchangeRecordImageListener extends SimpleImageLoadingListener {
    final ImageView imageView;
    final WalletExchangeRecordAdapter exchangeRecordAdapter;

    ExchangeRecordImageListener(WalletExchangeRecordAdapter adapter, ImageView view) {
        super();
        this.exchangeRecordAdapter = adapter;
        this.imageView = view;
    }

    /**
     * The loader's view argument is ignored, so the processed bitmap always lands in the captured
     * imageView.
     */
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        Bitmap bitmap = BitmapBlurUtil.processRecordImage(loadedImage);
        imageView.setImageBitmap(bitmap);
    }

}
