/*
 * Image-loader callback for goods cells. Each finished bitmap is run through
 * BitmapBlurUtil.processGoodsImage and set on the ImageView captured at construction.
 */
package com.cn21.flow800.wallet.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.cn21.flow800.util.BitmapBlurUtil;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class GoodsImageListener extends SimpleImageLoadingListener {
    final ImageView imageView;
    final WalletGoodsAdapter goodsAdapter;

    GoodsImageListener(WalletGoodsAdapter adapter, ImageView view) {
        super();
        this.goodsAdapter = adapter;
        this.imageView = view;
    }

    /**
     * The loader's own view argument is not used, so the result goes only to the imageView this
     * listener was built with.
     */
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        Bitmap bitmap = BitmapBlurUtil.processGoodsImage(loadedImage);
        imageView.setImageBitmap(bitmap);
    }

}
