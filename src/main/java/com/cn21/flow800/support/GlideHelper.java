/*
 * Loads images into views with Glide and supplies a transformation that clips a bitmap to a
 * rounded rectangle and draws a coloured border along the same outline.
 */
package com.cn21.flow800.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class GlideHelper {
    public static void loadImage(Context context, String url, ImageView iv, int defResId, int errResId) {
        // The memory cache is skipped for these loads, while DiskCacheStrategy.ALL keeps both the
        // source and the transformed image on disk.
        Glide.with(context).load(url).placeholder(defResId).error(errResId).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv);
    }

    public static class RoundedStrokeTransformation extends BitmapTransformation {
        /**
         * Each instance keeps its own radius, stroke colour and stroke width.
         */
        private float radius = 0f;
        private int strokeColor = 0;
        private float strokeWidth = 0f;

        /**
         * The dp and stroke values are stored unconverted, so they act as pixel sizes on the
         * canvas.
         */
        public RoundedStrokeTransformation(Context context, int dp, int color, int stokeDp) {
            super(context);
            this.radius = dp;
            this.strokeColor = color;
            this.strokeWidth = stokeDp;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            return roundAndStroke(pool, toTransform);
        }

        private Bitmap roundAndStroke(BitmapPool pool, Bitmap source) {
            if (source == null)
                return null;

            // Reuses a pooled ARGB_8888 bitmap of the same size when one is free, else allocates
            // one; the alpha channel keeps the cut-off corners transparent.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            canvas.drawRoundRect(rectF, radius, radius, paint);

            Log.e("strokeColor", strokeColor + "");
            Paint paint2 = new Paint();
            paint2.setAntiAlias(true);
            // The stroke is centred on the same rectangle as the fill, so half its width falls
            // outside the bitmap and is clipped.
            paint2.setStyle(Paint.Style.STROKE);
            paint2.setColor(strokeColor);
            paint2.setStrokeWidth(strokeWidth);
            canvas.drawRoundRect(rectF, radius, radius, paint2);
            return result;
        }

        /**
         * Example: radius 8, colour -1 and width 2 give the class name followed by 8.0_-1_2.0, so
         * transformations with equal settings share cached results.
         */
        @Override
        public String getId() {
            // The cache key holds the radius, stroke colour and stroke width.
            return getClass().getName() + radius + "_" + strokeColor + "_" + strokeWidth;
        }
    }
}
