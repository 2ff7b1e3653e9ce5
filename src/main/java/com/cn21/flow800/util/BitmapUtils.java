package com.cn21.flow800.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Draws the red badges that show unread counts on tabs and menus.
 */
public class BitmapUtils {

    private static final int BADGE_COLOR = Color.parseColor("#FFF2453D");

    /**
     * A round badge with the count; counts above 99 show "99+".
     */
    public static Bitmap createBadgeBitmap(Context context, int count) {
        // 100 and above show "99+". Other counts, negatives included, are printed as they are.
        return createBadgeBitmap(context, count > 99 ? "99+" : Integer.toString(count));
    }

    /**
     * A badge with the text: round for one character, a pill for more.
     */
    public static Bitmap createBadgeBitmap(Context context, String text) {
        float density = context.getResources().getDisplayMetrics().density;
        // 16dp high with 10dp text. At density 3 that is 48 px and 30 px.
        int height = Math.round(16 * density);
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(10 * density);
        textPaint.setFakeBoldText(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // At least as wide as it is high, so a single character gives a circle. Longer text gets
        // 4dp of padding on each side.
        int width = Math.max(height, Math.round(textPaint.measureText(text) + 8 * density));

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(BADGE_COLOR);
        // A corner radius of half the height rounds the ends fully.
        canvas.drawRoundRect(new RectF(0, 0, width, height), height / 2f, height / 2f, bgPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Centres the text vertically: ascent is negative, so this shifts the baseline below the
        // middle.
        float baseline = height / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text, width / 2f, baseline, textPaint);
        return bitmap;
    }
}
