/*
 * Draws two filled, animated wave bands, a cosine band under a sine band. Each band is a polyline
 * sampled every 8 px across the width, then taken up the right edge and filled, and it is shaded
 * with a vertical gradient. A thread started by the two constructors that take attributes adds
 * speed to phase about every 40 ms and calls postInvalidate, so onDraw rebuilds both paths from
 * the new phase. The size, amplitude, frequency and speed are only set in updateSize when window
 * focus changes; until then they are 0 and the waves neither show shape nor move.
 */
package com.cn21.flow800.wallet.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.cn21.flow800.util.Logger;

public class WaterWaveView extends View implements Runnable {
    private Paint sinePaint;
    private Paint cosinePaint;

    private Path sinePath;
    private Path cosinePath;
    private int width;
    private int height;
    /**
     * Set to height/40. The curve is lifted by amplitude, so y runs from offset to offset + 2 *
     * amplitude.
     */
    private double amplitude;
    /**
     * Radians per pixel, 2π/width, so one full period spans the view width.
     */
    private float angularFrequency;
    private float speed;
    private float phase;


    private int sinePaintColor = 0x881E82D2;
    private int cosinePaintColor = 0x661E82D2;
    /**
     * Any array with more than one entry becomes a top-to-bottom gradient shader in the paint
     * builders.
     */
    private int[] sinePaintColors = new int[] { 0x881E82D2, 0xFF1E82D2 };
    private int[] cosinePaintColors = new int[] { 0x661E82D2, 0x881E82D2 };

    /**
     * Vertical shift added to every wave point; it is never changed from 0.
     */
    private float offset = 0;
    private int sinePaintAlpha = 0;
    private int cosinePaintAlpha = 0;

    /**
     * Loop flag for the animation thread, cleared in onDetachedFromWindow.
     */
    private boolean running = true;

    public WaterWaveView(Context context) {
        super(context);
    }

    public WaterWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public WaterWaveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The view itself is the Runnable, so the loop starts as soon as the view is constructed.
        new Thread(this).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The cosine band is drawn first so the sine band paints over it.
        canvas.drawPath(buildCosinePath(), buildCosinePaint());
        canvas.drawPath(buildSinePath(), buildSinePaint());
    }

    private Path buildCosinePath() {
        if (null == cosinePath) {
            cosinePath = new Path();
        }
        cosinePath.reset();
        cosinePath.moveTo(0, height);
        float tempY;
        float waveLen = 1.7F;
        // The last sample is the largest multiple of 8 not above width; the lineTo calls at x =
        // width finish the edge.
        for (float i = 0; i <= width; i += 8) {
            // Phase is scaled by 1.7, so this band moves 1.7 times as fast as the sine band and
            // drifts against it. With width 400, angularFrequency is about 0.0157, so x = 100 adds
            // about π/2 to the angle.
            tempY = (float) (amplitude * Math.cos(angularFrequency * i + phase * waveLen) + amplitude);
            tempY += offset;
            cosinePath.lineTo(i, tempY);
         }
        cosinePath.lineTo(width, 0);
        cosinePath.lineTo(width, height);
        return cosinePath;
    }

    private Paint buildCosinePaint() {
        if (null == cosinePaint) {
            cosinePaint = new Paint();
        }
        // setColor on the next line replaces this alpha with the colour's own alpha byte.
        cosinePaint.setAlpha(cosinePaintAlpha);
        cosinePaint.setColor(cosinePaintColor);
        cosinePaint.setStyle(Paint.Style.FILL);
        cosinePaint.setAntiAlias(true);
        if (cosinePaintColors.length > 1) {
            // A new gradient from y = 0 to height is built every frame, so it follows the current
            // height.
            cosinePaint.setShader(new LinearGradient(0, 0, 0, height, cosinePaintColors, null, Shader.TileMode.CLAMP));
        } else {
            cosinePaint.setColor(cosinePaintColors[0]);
        }
        return cosinePaint;
    }

    private Paint buildSinePaint() {
        if (null == sinePaint) {
            sinePaint = new Paint();
        }
        sinePaint.setAlpha(sinePaintAlpha);
        sinePaint.setColor(sinePaintColor);
        sinePaint.setStyle(Paint.Style.FILL);
        sinePaint.setAntiAlias(true);
        if (sinePaintColors.length > 1) {
            sinePaint.setShader(new LinearGradient(0, 0, 0, height, sinePaintColors, null, Shader.TileMode.CLAMP));
        } else {
            sinePaint.setColor(sinePaintColors[0]);
        }
        return sinePaint;
    }

    private Path buildSinePath() {
        if (null == sinePath) {
            sinePath = new Path();
        }
        sinePath.reset();
        sinePath.moveTo(0, height);
        float tempY;
        for (float i = 0; i <= width; i += 8) {
            tempY = (float) (amplitude * Math.sin(angularFrequency * i + phase) + amplitude);
            tempY += offset;
            sinePath.lineTo(i, tempY);
        }
        sinePath.lineTo(width, 0);
        sinePath.lineTo(width, height);
        return sinePath;
    }

    // 新线程里移动
    @Override
    public void run() {
        long startTime;
        while (running) {
            startTime = System.currentTimeMillis();
            // With speed 0.1 per tick of about 40 ms, the sine band moves about 2.5 radians per
            // second.
            phase += speed;
            postInvalidate();
            long gapTime = System.currentTimeMillis() - startTime;
            // Sleeps only for what is left of the 40 ms frame, so a slow tick is followed by the
            // next one at once.
            if (gapTime < 40) {
                try {
                    Thread.sleep(40 - gapTime);
                } catch (IllegalArgumentException | InterruptedException e) {
                    Logger.logException(e);
                }
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        // The size is re-read on every focus change. Before the first one, width and height are 0.
        updateSize();
        super.onWindowFocusChanged(hasWindowFocus);
    }

    private void updateSize() {
        width = getWidth();
        height = getHeight();
        // For example, a 200 px tall view gives amplitude 5, so the wave spans 10 px.
        amplitude = height / 40.0;
        angularFrequency = (float) (6.283185307179586d / width);
        speed = (float) 0.1;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends the loop after its current tick. The thread is not restarted if the view is
        // attached again.
        running = false;
        super.onDetachedFromWindow();
    }
}
