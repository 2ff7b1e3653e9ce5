package com.cn21.flow800.util;

/**
 * A percentage (0 to 100) as a Drawable alpha (0..255).
 */
public class AlphaUtils {

    /**
     * Clamped to 0..100 and truncated: 50 gives 127, and 150 gives 255.
     */
    public static int toAlpha(int percent) {
        return ColorUtils.alpha(percent);
    }
}
