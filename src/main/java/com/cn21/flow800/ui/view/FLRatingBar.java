/*
 * Star rating view: the constructor reads styled attributes into fields, onMeasure sizes one star
 * slot and scales it to fit, and onDraw paints filled, partly filled and empty star bitmaps across
 * the slots. Touch and D-pad input change the rating and report it through OnRatingChangeListener
 * with fromUser set to true, while setRating changes it silently. Both star bitmaps must be set,
 * by attribute or setter, before the view is drawn, because onDraw reads their sizes without null
 * checks. itemWidth and itemHeight, computed in onMeasure, are shared with onDraw and
 * onTouchEvent.
 */
package com.cn21.flow800.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.cn21.flow800.ResourceIds;
import com.cn21.flow800.util.Logger;

/**
 * 评分控件
 */
public class FLRatingBar extends View {

    private int starCount = 5; // 星星的个数
    private float rating; // 当前进度
    private float stepSize = 0.5f; // 点击的步长，默认0.5
    private float starSpacing; // 星星间隔
    private int precision = 0;// 显示的小数位数
    private float minRating = 0; // 最小星星个数
    private boolean readOnly; // 是否只读

    private Bitmap emptyStar; // 空星星图片
    private Bitmap filledStar; // 选中星星图片

    private float offsetX;
    private float offsetY;

    /**
     * Size of one star slot after scaling in onMeasure; onDraw and onTouchEvent both depend on
     * these, so they only hold real values after a measure pass.
     */
    private float itemWidth;                                                                           //每项宽度
    private float itemHeight;                                                                          //每项高度
    private Canvas drawCanvas;

    /**
     * Sizes chosen by the last onMeasure; onTouchEvent uses measuredHeight to drop touches outside
     * the view's height.
     */
    private int measuredWidth;
    private int measuredHeight;

    private OnRatingChangeListener listener;

    public FLRatingBar(Context context) {
        this(context, null);
    }

    public FLRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FLRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Each index returned by getIndex is a position in the ToggleAttrs styleable array, so the
        // case numbers below follow that array's order; an attribute missing from the layout
        // leaves the field at its default.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, ResourceIds.Styleable.ToggleAttrs, defStyleAttr, 0);
        if (a == null) return;
        int count = a.getIndexCount();
        for (int i = 0; i < count; ++i) {
            int attr = a.getIndex(i);

            switch (attr) {
                case 0:
                    starCount = a.getInt(attr, starCount);
                    break;
                case 1:
                    rating = a.getFloat(attr, rating);
                    break;
                case 2:
                    minRating = a.getFloat(attr, minRating);
                    break;
                case 3:
                    stepSize = a.getFloat(attr, stepSize);
                    break;
                case 4:
                    readOnly = a.getBoolean(attr, readOnly);

                    break;
                case 5:
                    starSpacing = a.getDimension(attr, starSpacing);
                    break;
                case 6:
                    precision = a.getInt(attr, precision);
                    break;
                case 7:
                    int emptyStarResId = a.getResourceId(attr, -1);
                    // If decoding yields null, setEmptyStar ignores it and the previous bitmap
                    // stays.
                    Bitmap emptyStarBitmap = BitmapFactory.decodeResource(getResources(), emptyStarResId);
                    setEmptyStar(emptyStarBitmap);
                    break;
                case 8:
                    int filledStarResId = a.getResourceId(attr, -1);
                    Bitmap filledStarBitmap = BitmapFactory.decodeResource(getResources(), filledStarResId);
                    setFilledStar(filledStarBitmap);
                    break;
            }
        }
    }

    /**
     * 测量控件的宽高
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Clearing the top byte of a measure spec leaves only its size part, because MeasureSpec
        // keeps the mode in the highest bits.
        final int modeMask = 0xff000000;
        int emptyStarWidth = (emptyStar == null ? 0 : emptyStar.getWidth());
        int fullStarWidth = (filledStar == null ? 0 : filledStar.getWidth());
        // A slot is as wide as the narrower of the two bitmaps, and a missing bitmap counts as 0
        // wide.
        itemWidth = ((emptyStarWidth > fullStarWidth) ? fullStarWidth : emptyStarWidth);

        int desiredWidth = (int) (itemWidth * starCount + getPaddingLeft() + getPaddingRight() + starSpacing * (starCount - 1)); //测量到的宽度
        int givenWidth = (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED)
                ? desiredWidth : widthMeasureSpec & (~modeMask); //传入的宽度

        int widthDiff = (desiredWidth - givenWidth);
        measuredWidth = widthDiff <= 0 ? desiredWidth : givenWidth;
        // When the stars do not fit, the overflow is spread over the stars and turned into a
        // shrink factor. Example: five 40 px stars with 10 px spacing want 240 px; given 200 px,
        // widthDiff is 40, 40 / 5 is 8 by integer division, and the scale is 1 - 8 / 40 = 0.8.
        float widthScale = (widthDiff <= 0 ? 1 : (1 - (widthDiff / starCount) / itemWidth)); //总体的缩放比例

        //宽度的mode固定为AT_MOST
        widthMeasureSpec = measuredWidth | MeasureSpec.AT_MOST;

        int emptyStarHeight = (emptyStar == null ? 0 : emptyStar.getHeight());
        int fullStarHeight = (filledStar == null ? 0 : filledStar.getHeight());
        itemHeight = ((emptyStarHeight > fullStarHeight) ? fullStarHeight : emptyStarHeight);

        int desiredHeight = (int) (itemHeight + getPaddingTop() + getPaddingBottom());
        int givenHeight = (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED)
                ? desiredHeight : heightMeasureSpec & (~modeMask);

        int heightDiff = desiredHeight - givenHeight;
        measuredHeight = (heightDiff <= 0 ? desiredHeight : givenHeight);
        float heightScale = heightDiff <= 0 ? 1 : (1 - heightDiff / itemHeight);

        //高度的mode同样固定为AT_MOST
        heightMeasureSpec = measuredHeight | MeasureSpec.AT_MOST;

        // The smaller of the two scales shrinks both sides, which keeps the star's aspect ratio;
        // with a width scale of 0.8 and a height scale of 1, a 40 x 40 slot becomes 32 x 32.
        if (widthScale > heightScale) {
            itemWidth *= heightScale;
            itemHeight *= heightScale;
        } else {
            itemWidth *= widthScale;
            itemHeight *= widthScale;
        }

        // Both specs are now AT_MOST with the chosen size, and the base View measure returns that
        // size for AT_MOST, so the view ends up measuredWidth by measuredHeight.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 此方法无用
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * 绘制评分控件
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCanvas = canvas;

        // Star i (counting from 1) starts at offsetX + (i - 1) * (itemWidth + starSpacing); stars
        // wholly below the rating are filled, the one the rating ends inside is split, and the
        // rest are empty.
        for (int i = 1; i <= starCount; i++) {
            if (i <= rating) {
                Rect src = new Rect(0, 0, filledStar.getWidth(), filledStar.getHeight());
                Rect dest = new Rect((int) (offsetX + (itemWidth * (i - 1)) + (starSpacing * (i - 1))), (int) offsetY,
                        (int) (offsetX + (itemWidth * i) + (starSpacing * (i - 1))), (int) (offsetY + itemHeight));
                canvas.drawBitmap(filledStar, src, dest, new Paint());
            } else if (i - 1 < rating) {

                // Example: a rating of 2.3 gives star 3 a partial of 0.3, so the left 30% of the
                // filled bitmap fills the left 30% of the slot, and the right 70% of the empty
                // bitmap fills the rest.
                float partial = rating - (i - 1);
                Rect src = new Rect(0, 0, (int) (filledStar.getWidth() * partial), filledStar.getHeight());
                Rect dest = new Rect((int) (offsetX + (itemWidth * (i - 1)) + (starSpacing * (i - 1))), (int) offsetY,
                        (int) (offsetX + (itemWidth * (i - 1)) + (starSpacing * (i - 1)) + (itemWidth * partial)), (int) (offsetY + itemHeight));
                canvas.drawBitmap(filledStar, src, dest, new Paint());

                // 剩余部分用空星星图片的对应部分绘制
                src = new Rect((int) (emptyStar.getWidth() * partial), 0, emptyStar.getWidth(), emptyStar.getHeight());
                dest = new Rect((int) (offsetX + (itemWidth * i) + (starSpacing * (i - 1)) - ((1 - partial) * itemWidth)), (int) offsetY,
                        (int) (offsetX + (itemWidth * i) + (starSpacing * (i - 1))), (int) (offsetY + itemHeight));
                canvas.drawBitmap(emptyStar, src, dest, new Paint());
            } else {
                Rect src = new Rect(0, 0, emptyStar.getWidth(), emptyStar.getHeight());
                Rect dest = new Rect((int) (offsetX + (itemWidth * (i - 1)) + (starSpacing * (i - 1))), (int) offsetY,
                        (int) (offsetX + (itemWidth * i) + (starSpacing * (i - 1))), (int) (offsetY + itemHeight));
                canvas.drawBitmap(emptyStar, src, dest, new Paint());
            }
        }
    }

    /**
     * 设置空星星的图片
     */
    public void setEmptyStar(Bitmap emptyStar) {
        // A null bitmap is ignored and the current one stays.
        if (emptyStar != null) {
            this.emptyStar = emptyStar;
        }
    }

    /**
     * 设置选中星星的图片
     */
    public void setFilledStar(Bitmap filledStar) {
        // Null is ignored here in the same way as in setEmptyStar.
        if (filledStar != null) {
            this.filledStar = filledStar;
        }
    }

    /**
     * 设置评分，评分有变化时返回true
     */
    public boolean setRating(float rating) {

        boolean reset = false;
        // Negative values are rejected and reported as no change, and there is no upper bound.
        // This method does not call the listener.
        if (rating < 0) return reset;

        // Returns true only when the value actually changes, which onKeyDown uses to decide
        // whether to notify the listener; an equal value neither redraws nor returns true.
        if (this.rating != rating) {
            this.rating = rating;
            reset = true;
            invalidate();
        }
        return reset;
    }

    public float getRating() {
        return rating;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        float y = event.getY();
        // Touches are dropped while read-only or when y falls outside 0 to measuredHeight;
        // returning false then leaves the event unconsumed.
        if (this.readOnly || y < 0 || y > measuredHeight) {
            return false;
        }

        float x = event.getX();
        float xx = x - offsetX;
        // Maps x to a star index and an offset within that star's slot plus its trailing gap.
        // Example with offsetX 0, itemWidth 40, starSpacing 10 and stepSize 0.5: x = 75 gives
        // start 1, partial 25, added (1 + 25 / 40) / 0.5 = 3.25 truncated to 3, and a rating of 4
        // * 0.5 = 2.
        int start = (int) (xx / (itemWidth + starSpacing));
        float partial = xx - start * (itemWidth + starSpacing); // 0<= partial < (itemWidth + starSpacing)
        int added = (int) ((start + partial / itemWidth) / stepSize); // 按步长计算的格数
        // The result always rounds up to the next step, so a touch at the left edge gives
        // stepSize, not zero. The result is clamped to the minimum and to the star count.
        rating = (added + 1) * stepSize;
        if (rating < minRating) {
            rating = minRating; //如果小于最小值，则重置为最小值
        }
        if (rating > starCount) {
            rating = starCount;
        }

        invalidate();   //调用那个方法，是为了调用ondraw

        // Touch updates notify the listener every time, even when the rating did not change.
        dispatchRatingChange(true);

        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys are handled only while the view is enabled; when it is disabled, or when setRating
        // reports no change, the key goes to the superclass.
        if (this.isEnabled()) {
            // The local copy becomes the amount added to the current rating: with a rating of 2,
            // left passes -2 + 2 = 0 to setRating and right passes 2 + 2 = 4; all other keys go
            // straight to the superclass.
            float rating = this.rating;
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    rating = -rating;
                    Logger.logInfo("FLRatingBar increment", "  " + rating);
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    break;
                default:
                    return super.onKeyDown(keyCode, event);
            }
            if (setRating(rating + this.rating)) {
                notifyRatingChanged();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    void notifyRatingChanged() {
        dispatchRatingChange(true);
    }

    /**
     * Calls the listener with the current rating, if one is set; both touch and key input pass
     * fromUser as true.
     */
    void dispatchRatingChange(boolean fromUser) {
        if (listener != null) {
            listener.onRatingChanged(this, getRating(), fromUser);
        }
    }

    public void setListener(OnRatingChangeListener listener) {
        // Replaces any earlier listener; null turns notifications off.
        this.listener = listener;
    }

    public interface OnRatingChangeListener {
        /**
         * @param ratingBar  The RatingBar whose rating has changed.
         * @param rating     当前分数
         * @param fromUser   whether the change came from the user
         */
        void onRatingChanged(FLRatingBar ratingBar, float rating, boolean fromUser);
    }
}
