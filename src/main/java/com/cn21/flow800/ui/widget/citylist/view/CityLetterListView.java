package com.cn21.flow800.ui.widget.citylist.view;

import android.content.Context;
import android.util.AttributeSet;

import com.cn21.flow800.ui.view.LettersRightSideSideBar;

/**
 * The letter index of the city list; its listener hears the letter and the touch action
 * (MotionEvent.ACTION_UP, 1, when the finger is lifted).
 */
public class CityLetterListView extends LettersRightSideSideBar {

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter, int action);
    }

    private OnLetterChangedListener listener;

    public CityLetterListView(Context context) {
        super(context);
    }

    public CityLetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLetterTouched(String letter, int action) {
        // Without a listener, letter touches are dropped.
        if (listener != null) {
            listener.onLetterChanged(letter, action);
        }
    }
}
