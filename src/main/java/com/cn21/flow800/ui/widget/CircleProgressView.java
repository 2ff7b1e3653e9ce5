/*
 * Draws a circular gauge: a gradient arc from startAngle covering the progress share of
 * sweepAngle, a grey track over the rest, a dot at the arc's end, the number with a percent sign
 * in the middle and a fixed label near the bottom. Styled attributes are read and paints built
 * once in the constructor. onSizeChanged then lays out the arc bounds, centre and text positions
 * that onDraw relies on. setProgress starts an animation from 0 whose listener rewrites progress
 * every frame and redraws, so the number and the arc climb to the target.
 */
package com.cn21.flow800.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.cn21.flow800.R;
import com.cn21.flow800.ResourceIds;
import com.cn21.flow800.util.DisplayUtils;
import com.cn21.flow800.util.Logger;

public class CircleProgressView extends View {
    private Context context;
    private float strokeWidth;
    private int accentColor;
    private float startAngle;
    private int sweepAngle;
    private int maxValue;
    private float valueTextSize;
    private float unitTextSize;
    private float labelTextSize;
    private float radius;
    Paint progressPaint;
    Paint trackPaint;
    Paint dotPaint;
    Paint labelPaint;
    Paint valuePaint;
    Paint placeholderPaint;
    Paint percentPaint;
    RectF bounds;
    private Point center;
    ValueAnimator animator;
    SweepGradient sweepShader;
    private float valueY;
    private float percentY;
    private float valueX;
    private float percentX;

    private float labelX;
    private float labelY;

    /**
     * -1 means no value has been set yet: drawLabels shows a placeholder, the arc has zero length
     * and no dot is drawn. It is package-private so ProgressUpdateListener can write it.
     */
    int progress = -1;


    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        bounds = new RectF();
        center = new Point();
        Log.d("init", "init");
        readAttributes(attrs);
        initPaints();
    }

    private void readAttributes(AttributeSet attrs) {
        // Values are read by position in the ProgressAttrs styleable, so these indexes must follow
        // its declared order; index 6 is not read. The TypedArray must be recycled once read.
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.Styleable.ProgressAttrs);
        strokeWidth = a.getDimension(0, 2f);
        accentColor = a.getInt(1, R.color.colorAccent);
        maxValue = a.getInt(2, 10);
        valueTextSize = a.getDimension(3, 10);
        unitTextSize = a.getDimension(4, 10);
        labelTextSize = a.getDimension(5, 10);
        startAngle = a.getFloat(7, 10);
        sweepAngle = a.getInt(8, 270);
        a.recycle();
    }

    private void initPaints() {
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        // The dot colour follows the same API 19 split as updateSweepShader; at or below 19 it
        // uses the same solid colour as the arc.
        if (Build.VERSION.SDK_INT > 19) {
            dotPaint.setColor(Color.parseColor("#F5BD40"));
        } else {
            dotPaint.setColor(Color.parseColor("#E78739"));
        }

        trackPaint = new Paint();

        trackPaint.setAntiAlias(true);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(Color.parseColor("#E8E8E8"));
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);


        labelPaint = new Paint();
        labelPaint.setColor(Color.parseColor("#bbbbbb"));
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(labelTextSize);

        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setTypeface(Typeface.DEFAULT_BOLD);

        valuePaint.setColor(Color.parseColor("#F5BD40"));

        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTextSize(valueTextSize);

        placeholderPaint = new Paint();
        placeholderPaint.setTypeface(Typeface.DEFAULT_BOLD);
        placeholderPaint.setColor(Color.parseColor("#bbbbbb"));
        placeholderPaint.setTextAlign(Paint.Align.CENTER);
        placeholderPaint.setTextSize(unitTextSize);

        percentPaint = new Paint();
        percentPaint.setColor(Color.parseColor("#F5BD40"));
        // The percent sign is 2.5 times smaller than the number; for example, a 50px value size
        // gives 20px.
        percentPaint.setTextSize(valueTextSize / 2.5f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The radius is taken from the smaller of the padded width and height, so the arc fits
        // inside the view; a wider view centres the arc horizontally.
        float mDiameter = Math.min(w - getPaddingLeft() - getPaddingRight() - (strokeWidth * 2), h - getPaddingTop()
                - getPaddingBottom() - (strokeWidth * 2));
        Log.i("wh", "w=" + w + ",h=" + h);
        radius = mDiameter / 2;
        // Example: w=300, h=200, no padding, strokeWidth 10: the diameter is min(280, 180)=180,
        // the radius is 90 and offsetX is (280-180)/2=50, so the bounds run from 55 to 245 across
        // and from 5 to 180 down.
        float offsetX = (w - getPaddingLeft() - getPaddingRight() - (strokeWidth * 2) - mDiameter) / 2;
        Log.i("mRadius", "" + radius);
        bounds.left = getPaddingLeft() + offsetX + strokeWidth / 2;
        bounds.top = getPaddingTop() + strokeWidth / 2;
        bounds.right = w - strokeWidth / 2 - getPaddingRight() - offsetX;
        bounds.bottom = radius * 2 + getPaddingTop();
        // The sum is cast to int before halving, so the division is integer and drops any .5; for
        // example, 5+180 gives 185/2=92.
        center.x = (int) (bounds.left + bounds.right) / 2;
        center.y = (int) (bounds.top + bounds.bottom) / 2;
        Log.i("mRectF", "l:" + bounds.left + ",t:" + bounds.top + ",r:" + bounds.right + ",b" + bounds.bottom);


        // The label is centred horizontally, and its baseline sits 2dp above the bottom padding.
        labelX = w / 2;
        labelY = h - getPaddingBottom() - DisplayUtils.dp2px(2.0F);
        Log.i("mBottomTextOffsetX", "" + labelX);


        // position of the value text
        valueX = w / 2;
        // The value baseline comes from the width, not the height, at three fifths of it in int
        // arithmetic; w=300 gives 180 minus 6dp.
        valueY = w * 3 / 5 - DisplayUtils.dp2px(6.0F);

        // position of the percent sign
        percentX = w / 2 + labelPaint.measureText("已使用用用")/2 - DisplayUtils.dp2px(3.0F);
        // The percent baseline is 9dp above the value baseline (15dp against 6dp), which raises
        // the smaller sign beside the number.
        percentY = w * 3 / 5 - DisplayUtils.dp2px(15.0F);

        initShaders();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.d("onDraw", "onDraw");
        // Labels are drawn first, so the arc and dot are painted over any text they overlap.
        drawLabels(canvas);
        drawProgress(canvas);

    }

    private void drawProgress(Canvas canvas) {

        canvas.save();
        float currentAngle = 0f;
        if(progress < 0){
            currentAngle = 0;
        }else {
            // sweepAngle times progress is computed as an int and then divided as a float:
            // sweepAngle 270 and progress 40 give 10800/100 = 108 degrees.
            currentAngle = sweepAngle * progress / 100.0F;
        }

        Logger.logDebug("progress", "currentAngle=" + currentAngle);


        // The gradient is rebuilt on every draw because its last stop position depends on the
        // current progress.
        updateSweepShader(progress);
        canvas.drawArc(bounds, startAngle, currentAngle, false, progressPaint);
        // The track starts where the progress arc ends and covers the rest of sweepAngle, so the
        // two arcs together span sweepAngle.
        canvas.drawArc(bounds, startAngle + currentAngle, sweepAngle - currentAngle, false, trackPaint);
        Logger.logVerbose("drawArc_progress", "mStartAngle:" + startAngle + ",currentAngle:" + currentAngle);
        Logger.logVerbose("drawArc_progress", "mStartAngle + currentAngle:" + (startAngle + currentAngle) + ",mSweepAngle - currentAngle:" + (sweepAngle - currentAngle));
        // point at the end of the progress arc
        double sin = Math.sin(2 * (startAngle + currentAngle) * Math.PI / 360);
        double sinEdge = radius * sin;
        double cos = Math.cos(2 * (startAngle + currentAngle) * Math.PI / 360);
        double cosEdge = radius * cos;
        Logger.logDebug("progress", "sin=" + sin);
        Logger.logDebug("progress", "cos=" + cos);
        Logger.logDebug("progress", "sinEdge=" + sinEdge);
        Logger.logDebug("progress", "cosEdge=" + cosEdge);
        double y = center.y + sinEdge;
        double x = center.x + cosEdge;

        // Near either end of the scale the dot is shifted 1dp sideways: right above 80 and left
        // below 20.
        if (progress > 80) {
            x += DisplayUtils.dp2px(1.0F);
        }

        if (progress < 20) {
            x -= DisplayUtils.dp2px(1.0F);
        }

        Logger.logDebug("progress","x=" + x);
        Logger.logDebug("progress","y="+ y);

        // No dot is drawn at zero, or while progress is still -1.
        if(progress > 0){
            canvas.drawCircle((float) x, (float) y, DisplayUtils.dp2px(3.0F), dotPaint);
        }

        canvas.restore();


    }

    private void drawLabels(Canvas canvas) {
        canvas.drawText("已使用", labelX, labelY, labelPaint);
        if(progress < 0){
            canvas.drawText("一一", valueX, valueY, placeholderPaint);
        } else {
            canvas.drawText("" + progress, valueX, valueY, valuePaint);
            // valuePaint centres its text, so half the number's width past valueX is its right
            // edge, where the left-aligned percent sign begins; a 40px-wide number puts the sign
            // at valueX + 20.
            percentX = valueX + valuePaint.measureText("" + progress) / 2;
            canvas.drawText("%", percentX, percentY, percentPaint);
        }
    }

    /**
     * Negative values are ignored. The target is stored and drawn at once, and then the animator
     * restarts from 0 and overwrites progress each frame, climbing linearly to the target over one
     * second.
     */
    public void setProgress(int progress) {
        if(progress >= 0){
            this.progress = progress;
            animateProgress(0, progress, 1000);
            postInvalidate();
        }
    }


    private void animateProgress(float from, float to, long duration) {
        animator = ValueAnimator.ofFloat(from, to);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(duration);
        animator.addUpdateListener(new ProgressUpdateListener(this));
        animator.start();
    }



    /**
     * Above API 19, the arc gets a sweep gradient around the centre whose stops are fractions of a
     * full turn from 3 o'clock. The stops are 0 and 0.42, and the last is 0.42 +
     * 0.58·progress/100, which gives 0.71 at 50. Older versions use one solid colour.
     */
    private void updateSweepShader(int progress) {
        if (Build.VERSION.SDK_INT > 19) {
            int[] colors = new int[]{Color.parseColor("#F8C031"), Color.parseColor("#E78739"), Color.parseColor("#F8C031")};
            float progPer = progress / 100.0F;
            float[] pos = new float[]{0.0f, 0.42f, progPer * 0.58f + 0.42f};
            sweepShader = new SweepGradient(center.x, center.y, colors, pos);
            progressPaint.setShader(sweepShader);
        } else {
            progressPaint.setColor(Color.parseColor("#E78739"));
        }

    }


    /**
     * Both gradients vary only along y and mirror past their ends, so the text shading reverses
     * every 100px for the number and every 36px for the percent sign.
     */
    private void initShaders() {
        //left
        LinearGradient leftShader = new LinearGradient(0, -50, 0, 50, Color.parseColor("#E68339"), Color.parseColor("#F5BD40"), Shader.TileMode.MIRROR);
        valuePaint.setShader(leftShader);
        //right
        LinearGradient rightShader = new LinearGradient(0, -18, 0, 18, Color.parseColor("#E68339"), Color.parseColor("#F5BD40"), Shader.TileMode.MIRROR);
        percentPaint.setShader(rightShader);
    }
}
