/*
 * Converts between dp, sp and pixels using the display metrics of a given context, or of the
 * system resources when the context is null, and reads the default display's pixel size. Two
 * styles of conversion sit side by side. The Context-based methods round to nearest, while the
 * Resources-based ones go through TypedValue.applyDimension and truncate.
 */
package com.cn21.flow800.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

public class DisplayUtils {

    public static Resources getResources(Context context) {
        return context == null ? Resources.getSystem() : context.getResources();
    }

    public static int dp2px(float dpValue) {
        return dp2px(null, dpValue);
    }

    public static int px2sp(float pxValue) {
        return px2sp(null, pxValue);
    }

    /**
     * dp to px.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = getResources(context).getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive input to nearest: 10dp at density 2.75 is
        // 27.5, which gives 28.
        return (int) (dpValue * scale + 0.5);
    }

    /**
     * px to dp.
     */
    public static int px2dp(Context context, float pxValue) {
        final float scale = getResources(context).getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5);
    }

    public static int dipToPx(Resources resources, int dip) {
        // The float result of applyDimension is cast down without rounding, so 10 dip at density
        // 2.75 gives 27 here but 28 from dp2px.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, resources.getDisplayMetrics());
        return px;
    }
    
    /**
     * px to sp.
     */
    public static int px2sp(Context context, float pxValue) {
        // scaledDensity includes the user's font-size setting, so the same px value maps to fewer
        // sp when text is enlarged.
        final float fontScale = getResources(context).getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5);
    }
    
    public static int spToPx(Resources resources, int sp) {
    	int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.getDisplayMetrics());
    	return px;
    }

    public static String getScreenSizeString(Context context) {
        String screenSize = "";
        try {
            // Height comes before width, e.g. "1920x1080". A null context or a failing window
            // lookup is logged and gives "".
            screenSize = String.valueOf(DisplayUtils.getScreenHeight(context))
                    + "x" + String.valueOf(DisplayUtils.getScreenWidth(context));
        } catch (Exception e) {
            Logger.logException(e);
        }
        return screenSize;
    }

    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int ScreenWidth = displayMetrics.widthPixels;
        return ScreenWidth;

    }

    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int ScreenHight = displayMetrics.heightPixels;
        return ScreenHight;

    }
}
