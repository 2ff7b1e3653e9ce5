package com.cn21.flow800.util;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * Encapsulates a {@link CountDownTimer} to change the countdown text of a {@link android.widget.Button}
 */

public class CountDownButtonTimer extends CountDownTimer {
    private Button button;
    private int tickColor;
    private int finishColor;
    /**
     * When true, the seconds come after prefixText, as in "text(59)"; when false, they come before
     * it.
     */
    private boolean countAtEnd = true;
    private boolean running = false;
    private String prefixText;
    private String finishText;

    public CountDownButtonTimer(long millisInFuture, long countDownInterval,
                                Button button, int tickColor, int finishColor) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.tickColor = tickColor;
        this.finishColor = finishColor;
    }

    /**
     * Updates the current button for the countdown
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        // The running flag is set on each tick, not in start(), so it stays false until the first
        // tick arrives.
        setRunning(true);
        if (button != null) {
            button.setEnabled(false);
            if (!countAtEnd) {
                // Integer division rounds the seconds down, so 59999 ms shows as 59. If prefixText
                // was never set, the text shows "null".
                button.setText("(" + millisUntilFinished / 1000 + ")" + prefixText);
            } else {
                button.setText(prefixText + "(" + millisUntilFinished / 1000 + ")");
            }
            button.setTextColor(tickColor);
        }
    }

    /**
     * Changes the text of the current button once the countdown is finished
     */
    @Override
    public void onFinish() {
        setRunning(false);
        if (button != null) {
            // Enables the button again once the count ends. If finishText was never set, the text
            // becomes null.
            button.setEnabled(true);
            button.setText(finishText);
            button.setTextColor(finishColor);
        }
    }

    public void setPrefixText(String prefixText) {
        this.prefixText = prefixText;
    }

    public void setFinishText(String finishText) {
        this.finishText = finishText;
    }

    public void setCountAtEnd(boolean countAtEnd) {
        this.countAtEnd = countAtEnd;
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }
}
