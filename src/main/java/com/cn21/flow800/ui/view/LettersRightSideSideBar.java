/*
 * Draws 27 index entries, "#" then A to Z, in equal-height cells and maps each touch to a cell by
 * its y position. dispatchTouchEvent consumes every touch itself. When the finger enters a new
 * cell, it records that cell in chosen (drawn highlighted), shows the letter in the optional
 * letterDialog and passes it to onLetterTouched, which calls the listener. Lifting or cancelling
 * clears the selection and hides the dialog.
 */
package com.cn21.flow800.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A vertical A-Z index on the right of a list: touching or sliding over it picks a letter, which
 * is shown large in the letter dialog while the finger is down.
 */
public class LettersRightSideSideBar extends View {

    public interface OnLetterChangedListener {
        void onLetterSelected(String letter);
    }

    static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index into LETTERS of the highlighted entry, or -1 when no finger is down.
     */
    private int chosen = -1;
    private TextView letterDialog;
    private OnLetterChangedListener letterChangedListener;

    public LettersRightSideSideBar(Context context) {
        super(context);
    }

    public LettersRightSideSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLetterDialog(TextView letterDialog) {
        this.letterDialog = letterDialog;
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.letterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        float cell = (float) height / LETTERS.length;
        // Text fills 80% of a cell but never exceeds 12sp. With a 540 px height the cell is 20 px,
        // giving 16 px, below the 24 px that 12sp is at scaledDensity 2.
        paint.setTextSize(Math.min(cell * 0.8f, 12 * getResources().getDisplayMetrics().scaledDensity));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == chosen ? 0xFF2D8CF0 : 0xFF666666);
            float x = width / 2f - paint.measureText(LETTERS[i]) / 2f;
            float y = cell * i + cell * 0.8f;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // At a 540 px height, y = 100 gives 100 / 540 * 27 = 5, which is "E". The cast truncates
        // toward zero, so a touch just above the top still maps to "#", while larger out-of-range
        // values are skipped below.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            chosen = -1;
            if (letterDialog != null) {
                letterDialog.setVisibility(View.INVISIBLE);
            }
            onLetterTouched(null, MotionEvent.ACTION_UP);
            invalidate();
            return true;
        }
        // Only a change of cell updates the dialog and listener, so sliding within one cell calls
        // back once.
        if (index != chosen && index >= 0 && index < LETTERS.length) {
            chosen = index;
            if (letterDialog != null) {
                letterDialog.setText(LETTERS[index]);
                letterDialog.setVisibility(View.VISIBLE);
            }
            onLetterTouched(LETTERS[index], action);
            invalidate();
        }
        return true;
    }

    /** A letter was touched (letter null when the finger is lifted). */
    protected void onLetterTouched(String letter, int action) {
        if (letter != null && letterChangedListener != null) {
            letterChangedListener.onLetterSelected(letter);
        }
    }
}
