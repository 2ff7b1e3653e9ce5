/*
 * Draws a fixed 50dp round gauge for a traffic amount given in MB. setFlowValue stores the amount
 * and requests a redraw. Each onDraw first calls computeDisplayValue, which picks MB, GB or TB
 * with the matching fill colour and splits the amount into a whole part and an optional two-digit
 * fraction through formatDecimalPart. onDraw then paints a coloured disc with a white inner disc
 * and lays out the number, fraction and unit in one of three arrangements, chosen by whether there
 * is a fraction and how large the whole part is.
 */
package com.cn21.flow800.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.cn21.flow800.util.DisplayUtils;

/**
 * 流量表盘，自动绘制流量大小，并计算当前流量大小所在的单位
 *
 */
public class FlowMeterView extends View {

    private int meterHeight = 50;
    private int meterWidth = 50;
    private int mbColor = 0xff63c6ec;  //流量在MB范围内的表盘底色
    private int gbColor = 0xffeb641b;  //流量在GB范围内的表盘底色
    private int tbColor = 0xffe1539b;  //流量在TB范围内的表盘底色
    private String[] unitLabels = new String[]{
            "MB", "GB", "TB"
    };
    private String currentUnit = unitLabels[0];  //当前流量大小对应的单位
    private int valueTextSize = 20; //流量值的文字大小（高,宽）
    private int unitTextSize = 10;  //“MB，GB，TB”的文字大小
    private int decimalTextSize = 10;  //“MB,GB,TB”前面的小数点的文字大小
    private int largeValueTextSize = 18;  //流量值较大时的文字字体
    private int mediumValueTextSize = 16;  //流量值比较大时的文字字体
    private int smallValueTextSize = 13;   //流量值较小的文字字体(流量值大于1000时)
    private int strokeWidth = 2;  //绘制外圆圈的画笔的宽度
    private int valueGap = 2;  //流量值和单位之间的间隔
    private int unitGap = 2;   //文字距离圆圈边缘的距离

    /**
     * The cap to maxFlowValue is applied to this field in place during drawing, so a larger stored
     * value is rewritten on the next draw.
     */
    private int flowValue = 0;  //流量值，MB为单位
    private int displayValue = 0;  //要显示的流量大小
    private String decimalText = "";  //要显示的流量值的小数点文字
    private int currentColor = mbColor;  //当前表盘的底色
    private Paint paint;


    public FlowMeterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initMeterSizes();
    }

    public FlowMeterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMeterSizes();
    }

    public FlowMeterView(Context context) {
        super(context);
        initMeterSizes();
    }

    /**
     * 初始化表盘的尺寸
     */
    private void initMeterSizes() {

        // meterHeight/50 is integer division and equals 1 here, so each size is just its listed dp
        // value before the conversion to pixels, e.g. valueTextSize = 50/50*20 = 20dp.
        meterHeight = 50;
        meterWidth = meterHeight;
        valueTextSize = meterHeight/50*20;
        unitTextSize = meterHeight/50*10;
        decimalTextSize = meterHeight/50*10;
        largeValueTextSize = meterHeight/50*18;
        mediumValueTextSize = meterHeight/50*16;
        smallValueTextSize = meterHeight/50*13;
        strokeWidth = meterHeight/50*2;
        valueGap = meterHeight/50*2;
        unitGap = meterHeight/50*2;

        //dp转px
        meterHeight = DisplayUtils.dp2px(getContext(), meterHeight);
        meterWidth = DisplayUtils.dp2px(getContext(), meterWidth);
        valueTextSize = DisplayUtils.dp2px(getContext(), valueTextSize);
        unitTextSize = DisplayUtils.dp2px(getContext(), unitTextSize);
        decimalTextSize = DisplayUtils.dp2px(getContext(), decimalTextSize);
        largeValueTextSize = DisplayUtils.dp2px(getContext(), largeValueTextSize);
        mediumValueTextSize = DisplayUtils.dp2px(getContext(), mediumValueTextSize);
        smallValueTextSize = DisplayUtils.dp2px(getContext(), smallValueTextSize);
        strokeWidth = DisplayUtils.dp2px(getContext(), strokeWidth);
        valueGap = DisplayUtils.dp2px(getContext(), valueGap);
        unitGap = DisplayUtils.dp2px(getContext(), unitGap);


        // One paint is reused for every disc and text run in onDraw, which changes its colour and
        // text size step by step.
        paint = new Paint();
        paint.setColor(mbColor);
        paint.setStrokeJoin(Paint.Join.ROUND);    // set the join to round you want
        paint.setStrokeCap(Paint.Cap.ROUND);      // set the paint cap to round too
        paint.setStrokeWidth(strokeWidth);  // set the pen thickness
        paint.setAntiAlias(true);                 // set antialias so it smooths out
    }



    /**
     * 设置表盘显示的流量值，以MB为单位
     * @param flowValue
     */
    public void setFlowValue(int flowValue) {
        this.flowValue = flowValue;
        invalidate();
    }

    /**
     * 计算换算到合适的单位后要显示的流量值
     */
    private void computeDisplayValue() {
        // Reset first, so a value that moves from GB back to MB draws without a stale fraction.
        decimalText = "";
        // Caps the value at maxFlowValue, 99 × 1048576 MB, so at most 99 TB is ever shown.
        flowValue=flowValue<=maxFlowValue ? flowValue:maxFlowValue;
        // Negative values fall into the MB branch unchanged, and onDraw draws them as " *".
        if(flowValue < value1024) {
            //单位为MB
            displayValue = flowValue;
            currentUnit = unitLabels[0];
            currentColor = mbColor;
        } else if(flowValue >= value1024 && flowValue < value1048576) {
            //单位为GB
            displayValue = flowValue / value1024;
            currentUnit = unitLabels[1];
            currentColor = gbColor;

            //计算小数点部分
            int remainder = flowValue%value1024;
            // E.g. 1536 MB gives displayValue 1 and remainder 512; 512/1024 is 0.50, so the gauge
            // reads 1.50 GB. An exact 2048 leaves remainder 0 and no fraction.
            if(remainder != 0) {
                decimalText = formatDecimalPart(remainder);
            }

        } else {
            //单位为TB
            displayValue = flowValue / value1048576;
            currentUnit = unitLabels[2];
            currentColor = tbColor;

            //计算小数点部分
            int remainder = flowValue%value1048576/value1024;
            // The remainder is counted in whole GB, so amounts under 1 GB are dropped. E.g.
            // 1572864 MB gives 1 TB plus 524288 MB, which is 512 GB, shown as 1.50 TB.
            if(remainder != 0) {
                decimalText = formatDecimalPart(remainder);
            }
        }
    }

    /**
     * 格式化小数点保留两位
     * @param remainValue
     * @return
     */
    private String formatDecimalPart(int remainValue) {
        String decimalPart = "";
        if(remainValue != 0) {
            // Rounded to two places by String.format: a remainder of 512 gives "0.50", and the
            // substring from index 1 is ".50".
            final float decimalValue = (float)remainValue / (float)value1024;
            final String decimalValueStr = String.format("%.2f", decimalValue);

            // A remainder such as 3 (3/1024 ≈ 0.0029) rounds to "0.00" and shows no fraction. 1023
            // gives "1.00", which bumps displayValue, so 2047 MB shows as 2 GB. This is why
            // displayValue must be set before this method is called.
            if(zeroDecimalStr.equals(decimalValueStr))
                decimalPart = "";
            else if(decimalValueStr.startsWith("1")) {
                // A fraction that rounds up to a whole unit is carried into displayValue.
                displayValue++;
                decimalPart = "";
            }
            else
                decimalPart = decimalValueStr.substring(1);
        }
        return decimalPart;
    }

    /**
     * These constants are declared after the methods but are set when the instance is constructed,
     * so they are ready before any draw.
     */
    private final String zeroDecimalStr = "0.00";
    private final int value1024 = 1024;
    private final int value1048576 = 1048576;
    private final int maxFlowValue = 103809024;
    @Override
    protected void onDraw(Canvas canvas) {
        computeDisplayValue();  //计算一下要显示的流量值大小
        // The disc is centred at (radius, radius) from the view's top-left corner, inside a square
        // meterHeight wide.
        final int normalRadius = meterHeight / 2;

        //绘制填充表盘
        paint.setAntiAlias(true);
        paint.setColor(currentColor);  //根据当前流量单位设置不同颜色
        canvas.drawCircle(normalRadius, normalRadius, normalRadius, paint);
        //画内圈缝隙线
        paint.setColor(0xffffffff);
        // The paint keeps its default fill style, so this white disc covers all but an outer ring
        // strokeWidth/2 wide, and the text is then drawn in the unit colour on white.
        canvas.drawCircle(normalRadius, normalRadius, normalRadius-strokeWidth/2, paint);

        //绘制文字，包含要显示的流量值数字，以及单位文本(MB,GB,TB)
        paint.setColor(currentColor);
        paint.setTextSize(valueTextSize);
        // Widths are measured at the sizes used below; in the stacked layouts valueW is measured
        // again after the size changes.
        int valueW = (int) paint.measureText(displayValue + "");
        paint.setTextSize(decimalTextSize);
        int decimalPartW = (int) paint.measureText(decimalText);
        paint.setTextSize(unitTextSize);
        int unitW = (int) paint.measureText(currentUnit);

        if(TextUtils.isEmpty(decimalText)){  //没有小数部分
            // A single-digit whole value is drawn with its unit side by side on one baseline, and
            // the pair is centred horizontally.
            if(displayValue < 10){
            	int left = (meterWidth - valueW - unitW) / 2  ;
                int baseY = meterHeight - (meterHeight-valueW)/2;
                
                //绘制流量值数字
                final String flowValueStr = displayValue + "";
                paint.setTextSize(valueTextSize);
                // A negative value prints " *" in place of the number, still placed using the
                // width of the digits.
                canvas.drawText(displayValue<0?" *":flowValueStr, left, baseY, paint);
                //绘出流量值文字的单位文本
                paint.setTextSize(unitTextSize);
                canvas.drawText(currentUnit, left+valueW, baseY, paint);
               
            } else {
                int left;
                // From 1000 up the number switches to the 18dp size. In this branch the value sits
                // above the unit, each centred on its own line.
                if(displayValue >= 1000) {
                    //做个特殊处理，文字过多时字号减小
                    valueTextSize = largeValueTextSize;
                }

                //绘制流量值数字
                paint.setTextSize(valueTextSize);
                valueW = (int) paint.measureText(displayValue + "");
                // Centres the two stacked lines vertically. In dp terms halfHeight =
                // (50−20−10−2)/2 = 9, which puts the value baseline at 50−9−10−2 = 29 and the unit
                // baseline at 50−9−2 = 39.
                int halfHeight = (meterHeight - valueTextSize - unitTextSize
                		- valueGap)/2;
                left = (meterWidth - valueW)/2;
                int baseY = meterHeight - halfHeight - unitTextSize - valueGap;  //流量值文字的基线
                paint.setTextSize(valueTextSize);
                canvas.drawText(displayValue + "", left, baseY, paint);

                //绘制流量值文字的单位文本
                left = (meterWidth - unitW)/2;
                baseY = meterHeight - halfHeight - unitGap;  //单位文本的基线
                paint.setTextSize(unitTextSize);
                canvas.drawText(currentUnit, left, baseY, paint);
            }
        }else{  //有小数部分（单位是GB或TB类型）
            // With a fraction, the number shrinks to 16dp for 100–999 and to 13dp from 1000,
            // leaving room for the fraction beside it.
            if(displayValue >= 100 && displayValue < 1000) {
                valueTextSize = mediumValueTextSize;
            }else if(displayValue >= 1000){
                valueTextSize = smallValueTextSize;
            }
            int left;
            //绘制流量值数字
            paint.setTextSize(valueTextSize);
            valueW = (int) paint.measureText(displayValue + "");
            int halfHeight = (meterHeight-valueTextSize-unitTextSize-valueGap) / 2;
            // The number and fraction are centred as one run; the fraction starts where the number
            // ends, on the same baseline, at the smaller decimal size.
            left = (meterWidth - valueW - decimalPartW)/2;
            int baseY = meterHeight - halfHeight - unitTextSize - valueGap;  //流量值文字的基线
            paint.setTextSize(valueTextSize);
            canvas.drawText(displayValue + "", left, baseY, paint);
            //绘出小数点文字
            paint.setTextSize(decimalTextSize);
            canvas.drawText(decimalText, left+valueW, baseY, paint);

            //绘制流量值文字的单位文本
            left = (meterWidth - unitW)/2;
            baseY = meterHeight - halfHeight - unitGap;  //单位文本的基线
            paint.setTextSize(unitTextSize);
            canvas.drawText(currentUnit, left, baseY, paint);
        }
    }
}
