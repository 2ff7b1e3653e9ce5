/*
 * Draws a bitmap cut to a circle. The bitmap is painted through a clamped shader. Each bounds
 * change rescales that shader so the image covers the bounds, and recomputes the radius so the
 * circle fits inside them, inset by the border width.
 */
package com.cn21.flow800.ui.view;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * 根据传入的位图、边框宽度绘制图形
 */
public class CircleBitmapDrawable extends Drawable {

	protected final Paint paint;

	protected final BitmapShader shader;

	protected final int borderWidth;

	/**
	 * Zero until the first bounds change, so a draw before bounds are set paints nothing.
	 */
	protected float radius;

	protected Bitmap bitmap;

	public CircleBitmapDrawable(Bitmap bitmap) {
		this(bitmap, 0);
	}

	public CircleBitmapDrawable(Bitmap bitmap, int borderWidth) {
		this.borderWidth = borderWidth;
		this.bitmap = bitmap;
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setShader(shader);
	}

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateShaderMatrix();
        updateRadius();
	}

	@Override
	public void draw(Canvas canvas) {
		Rect rect = getBounds();
		// The centre comes only from the bounds' size, so the circle is placed relative to the
		// canvas origin.
		canvas.drawCircle(rect.width() / 2.0f,rect.height() / 2.0f, radius, paint);
	}

	@Override
	public int getOpacity() {
		// Translucent because everything outside the circle is left transparent.
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		paint.setColorFilter(cf);
	}

	public void updateShaderMatrix() {
        Rect bounds = getBounds();
        if (bounds != null) {
            Matrix matrix = new Matrix();
            // Takes the larger scale factor so the bitmap covers both axes. For example, 100x50
            // bounds and a 200x200 bitmap give 0.5 and 0.25, so 0.5 is used. With no translation,
            // the image is anchored top-left and any overflow falls off the right or bottom.
            float scale = (float) bounds.width() / bitmap.getWidth();
            float scaleY = (float) bounds.height() / bitmap.getHeight();
            if (!(scale > scaleY)) {
                scale = scaleY;
            }
            matrix.postScale(scale, scale);
            shader.setLocalMatrix(matrix);
        }
    }

	public void updateRadius() {
        Rect bounds = getBounds();
        // Half the shorter side minus the border. For example, 100x60 bounds with border 4 give a
        // radius of 26.
        radius = bounds.width() < bounds.height() ? bounds.width() / 2.0f - borderWidth : bounds.height() / 2.0f - borderWidth;
    }

}
