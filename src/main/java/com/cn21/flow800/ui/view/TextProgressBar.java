/*
 * Draws a horizontal progress bar with one line of text centred over it. setProgressText and
 * setProgressTextColor store the text or paint colour and call invalidate, so the next onDraw
 * repaints with the new values.
 */
package com.cn21.flow800.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar with a line of text drawn centred over it (a download button's label
 * and percentage).
 */
public class TextProgressBar extends ProgressBar {
    private String progressText = "";
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();

    public TextProgressBar(Context context) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
        init();
    }

    public TextProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        init();
    }

    private void init() {
        textPaint.setColor(0xFF333333);
        // 15 scaled pixels turned into pixels through scaledDensity, so the text follows the
        // user's font-size setting.
        textPaint.setTextSize(15 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgressText(String text) {
        // Null becomes an empty string, so onDraw can always call length on it.
        progressText = text == null ? "" : text;
        invalidate();
    }

    public void setProgressTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // The bar is painted first so the text lands on top of it.
        super.onDraw(canvas);
        textPaint.getTextBounds(progressText, 0, progressText.length(), textBounds);
        // Subtracting left and bottom offsets the glyphs from the drawing origin; e.g. width 200,
        // bounds 60 wide with left 2 gives x 68, and height 40, bounds 20 high with bottom 4 gives
        // a baseline at 26, so the text box spans 10 to 30.
        float x = (getWidth() - textBounds.width()) / 2f - textBounds.left;
        float y = (getHeight() + textBounds.height()) / 2f - textBounds.bottom;
        canvas.drawText(progressText, x, y, textPaint);
    }
}
