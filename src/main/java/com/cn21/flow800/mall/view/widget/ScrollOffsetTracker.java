/*
 * Tracks a drag offset kept between minus range and 0, applying scroll deltas through
 * consumeScroll and reporting the offset as a fraction of range, compared against extent over
 * range.
 */
package com.cn21.flow800.mall.view.widget;

public class ScrollOffsetTracker {
    /**
     * 手指拖动阻尼系数
     */
    private float resistance = 0.5f;

    private boolean dragging = false;

    private float offset = 0;
    private int baseOffset;

    private int viewSize;
    private int range;
    private int extent;

    private int maxOffset = 0;
    private int minOffset = 0;
    private float threshold;

    /**
     * Example: baseOffset 0, range 200, extent 100 gives minOffset -200 and threshold 0.5.
     */
    public ScrollOffsetTracker(int baseOffset, int range, int viewSize, int extent) {
        this.baseOffset = Math.max(0, baseOffset);
        this.viewSize = Math.max(0, viewSize);
        this.range = Math.max(this.baseOffset, range);
        this.extent = Math.max(this.baseOffset, extent);
        this.offset = 0;
        this.maxOffset = 0;
        this.minOffset = -this.range;
        this.threshold = this.extent * 1.f / this.range;
    }

    public int getOffset() {
        return (int) offset;
    }

    public int getMaxOffset() {
        return this.maxOffset;
    }

    public int getMinOffset() {
        return this.minOffset;
    }

    public boolean canScrollForward() {
        return offset < maxOffset;
    }

    /**
     * 正向滚动不超过最大偏移，反向滚动按阻尼系数衰减且不低于最小偏移
     */
    public int consumeScroll(int s) {
        // Positive deltas raise the offset up to maxOffset 0; negative ones are scaled by
        // resistance and stopped at minOffset: offset -190, s -40 gives -210, clamped to -200,
        // returning -10.
        float finalScroll = s;
        float o;
        if (s > 0) {
            o = offset + s;
            if (o > maxOffset) {
                o = maxOffset;
                finalScroll = o - maxOffset;
            }
        } else {
            o = offset + s * resistance;
            if (o < minOffset) {
                o = minOffset;
            }
            finalScroll = o - offset;
        }
        offset = o;
        return (int) finalScroll;
    }

    public float getScrollRatio() {
        // Offset -100 with range 200 gives 0.5, which meets a 0.5 threshold in isPastThreshold.
        return -offset / (range);
    }

    public boolean isPastThreshold() {
        return getScrollRatio() >= threshold;
    }

    public int getExtent() {
        return extent;
    }

    public void setOffset(float offset) {
        this.offset = offset;
    }
}
