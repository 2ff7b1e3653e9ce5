package com.cn21.flow800.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Bitmap work for the screens: blurred backgrounds, smaller share thumbnails, square logos and
 * unread badges.
 */
public class BitmapBlurUtil {

    /**
     * A box blur of the given radius (in pixels), run three times, which looks like a Gaussian
     * blur. The source is left as it is.
     */
    public static Bitmap blur(Context context, Bitmap source, float radius) {
        // A null source gives null.
        if (source == null) {
            return null;
        }
        // A radius below 0.5 still blurs by one pixel.
        int r = Math.max(1, Math.round(radius));
        int w = source.getWidth();
        int h = source.getHeight();
        // Two int arrays of w*h are allocated, so large bitmaps cost a lot of memory.
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] temp = new int[w * h];
        // Each pass blurs horizontally into temp, then vertically back into pixels, so the result
        // ends in pixels.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, temp, w, h, r, true);
            boxBlur(temp, pixels, w, h, r, false);
        }
        // Always a new ARGB_8888 bitmap; the source is only read.
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /**
     * Each output pixel sums up to 2r+1 inputs, so the cost grows with w*h*r.
     */
    private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges and n counts only real pixels, so edges are
                // not darkened. With r=2 at i=0, n is 3.
                for (int k = Math.max(0, i - r); k <= Math.min(length - 1, i + r); k++) {
                    int p = horizontal ? in[line * w + k] : in[k * w + line];
                    // The unsigned shift keeps alpha at 0..255 instead of sign-extending it.
                    a += p >>> 24;
                    red += (p >> 16) & 0xFF;
                    g += (p >> 8) & 0xFF;
                    b += p & 0xFF;
                    n++;
                }
                int color = ((a / n) << 24) | ((red / n) << 16) | ((g / n) << 8) | (b / n);
                if (horizontal) {
                    out[line * w + i] = color;
                } else {
                    out[i * w + line] = color;
                }
            }
        }
    }

    /**
     * The bitmap scaled to width x height (a share thumbnail must stay small).
     */
    public static Bitmap scaleBitmap(Bitmap source, int width, int height) {
        if (source == null) {
            return null;
        }
        // Filtering smooths the scaled result. The aspect ratio is not kept unless the caller
        // keeps it.
        return Bitmap.createScaledBitmap(source, width, height, true);
    }

    /**
     * A goods logo cut to the centred square, so it fills the square image undistorted.
     */
    public static Bitmap processGoodsImage(Bitmap source) {
        return centerSquare(source);
    }

    /**
     * An exchange record's logo, cut like a goods logo.
     */
    public static Bitmap processRecordImage(Bitmap source) {
        return centerSquare(source);
    }

    private static Bitmap centerSquare(Bitmap source) {
        if (source == null) {
            return null;
        }
        int w = source.getWidth();
        int h = source.getHeight();
        // A square source is returned itself, not a copy.
        if (w == h) {
            return source;
        }
        int side = Math.min(w, h);
        // For 400x300 the crop is the 300x300 square starting at x 50, y 0.
        return Bitmap.createBitmap(source, (w - side) / 2, (h - side) / 2, side, side);
    }

    public static Bitmap createBadgeWithCount(Context context, int count) {
        return BitmapUtils.createBadgeBitmap(context, count);
    }

    public static Bitmap createBadgeWithText(Context context, String text) {
        return BitmapUtils.createBadgeBitmap(context, text);
    }
}
