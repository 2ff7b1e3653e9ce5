/*
 * Loads an image URL into an ImageView with Glide as a bitmap. It can set a placeholder and error
 * image, round the corners with a stroked border, and either load straight into the view or go
 * through ResizingBitmapTarget to fit the screen width.
 */
package com.cn21.flow800.flowcon.view.viewhelper;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.cn21.flow800.R;
import com.cn21.flow800.support.GlideHelper.RoundedStrokeTransformation;
import com.cn21.flow800.util.DisplayUtils;

public class FlowImageAdapter {
    /**
     * 图片加载显示
     */
    public static void bindImage(ImageView imageView, String imageUrl, Boolean useCustomTarget, Drawable errorDrawable, float round, int borderColor, float strokeWidth) {
        // The application context ties the request to the application lifecycle.
        // DiskCacheStrategy.ALL caches both the source image and the transformed result.
        BitmapRequestBuilder<String, Bitmap> requestBuilder = Glide.with(imageView.getContext().getApplicationContext()).load(imageUrl).asBitmap().fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL);

        // Without a supplied drawable, the default commodity image serves as both placeholder and
        // error image.
        if (errorDrawable == null) {
            requestBuilder.placeholder(R.drawable.commodity1_default).
                    error(R.drawable.commodity1_default);
        } else {
            requestBuilder.placeholder(errorDrawable).error(errorDrawable);
        }
        // Rounding applies only when round is positive. The radius is given in dp and converted to
        // px, the border color comes from a fixed line color resource, and strokeWidth is
        // truncated to an int.
        if (round > 0f) {
            BitmapTransformation bitmapTransformation = new RoundedStrokeTransformation(imageView.getContext(), DisplayUtils.dp2px(round), imageView.getResources().getColor(R.color.default_line_light_color), (int) strokeWidth);
            requestBuilder.transform(bitmapTransformation);
        }
        // A null useCustomTarget counts as false. With true, ResizingBitmapTarget sizes the view
        // to the screen width instead of Glide loading into the ImageView directly.
        if (useCustomTarget != null && useCustomTarget) {
            ResizingBitmapTarget customTarget = new ResizingBitmapTarget(imageView, errorDrawable);
            requestBuilder.into(customTarget);
        } else {
            requestBuilder.into(imageView);
        }
    }
}
