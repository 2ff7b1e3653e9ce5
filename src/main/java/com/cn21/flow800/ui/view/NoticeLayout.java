/*
 * Shows a centred, single-line white notice on a translucent blue bar that starts hidden.
 * showNotice sets the text, makes the bar visible and starts an alpha animation. The animation
 * waits SHOW_DURATION and then fades over FADE_DURATION, and NoticeAnimationListener receives its
 * end.
 */
package com.cn21.flow800.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A one-line notice bar over the list: showNotice shows the text, and after a few seconds the bar
 * fades out and is gone.
 */
public class NoticeLayout extends LinearLayout {
    /** How long a notice stays before it fades. */
    static final long SHOW_DURATION = 3000;
    static final long FADE_DURATION = 500;

    private TextView noticeText;

    public NoticeLayout(Context context) {
        super(context);
        initView(context);
    }

    public NoticeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setGravity(Gravity.CENTER);
        noticeText = new TextView(context);
        noticeText.setSingleLine(true);
        noticeText.setGravity(Gravity.CENTER);
        noticeText.setTextColor(0xFFFFFFFF);
        noticeText.setTextSize(13);
        // 8dp in pixels, for example 16 px at density 2.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        noticeText.setPadding(padding, padding, padding, padding);
        addView(noticeText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Alpha 0xCC lets about a fifth of the list show through the blue.
        setBackgroundColor(0xCC2D8CF0);
        setVisibility(GONE);
    }

    public void showNotice(String content) {
        noticeText.setText(content);
        // Cancels a fade still running, so a new notice restarts the full wait instead of
        // inheriting the old timing.
        clearAnimation();
        setVisibility(VISIBLE);
        AlphaAnimation fade = new AlphaAnimation(1f, 0f);
        fade.setStartOffset(SHOW_DURATION);
        fade.setDuration(FADE_DURATION);
        fade.setAnimationListener(new NoticeAnimationListener(this));
        startAnimation(fade);
    }

}
