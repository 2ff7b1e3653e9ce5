package com.cn21.flow800.util;

/**
 * Alpha helpers for the fading title bars; every alpha passed in is a percentage, 0 to 100.
 */
public class ColorUtils {

    /**
     * A percentage as a 0..1 fraction.
     */
    public static float toFraction(int percent) {
        // Clamped first: -5 gives 0, 50 gives 0.5, and 150 gives 1.0.
        return clampPercent(percent) / 100f;
    }

    /**
     * A percentage as a View alpha (0..1).
     */
    public static float toAlpha(int percent) {
        return toFraction(percent);
    }

    /**
     * Same as toFraction.
     */
    public static float percentToFraction(int percent) {
        return toFraction(percent);
    }

    /**
     * A percentage as a Drawable alpha (0..255).
     */
    public static int alpha(int percent) {
        // Integer math truncates: 50 gives 127, and 100 gives 255.
        return clampPercent(percent) * 255 / 100;
    }

    /**
     * The color with its alpha channel replaced by alpha (0..255).
     */
    public static int blendColor(int color, int alpha) {
        // Out-of-range alpha is clamped: 300 becomes 255.
        int a = Math.max(0, Math.min(255, alpha));
        // Only the RGB bits of color are kept; its old alpha is dropped.
        return (a << 24) | (color & 0x00FFFFFF);
    }

    private static int clampPercent(int percent) {
        return Math.max(0, Math.min(100, percent));
    }
}
