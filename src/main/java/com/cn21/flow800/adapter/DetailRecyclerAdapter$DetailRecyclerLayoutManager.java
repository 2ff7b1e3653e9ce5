/*
 * A LinearLayoutManager that sizes the RecyclerView to hold all of its items, so a nested list
 * shows in full. onMeasure gets every item view from the recycler, measures it without limits,
 * adds the margins and hands the view back. The sizes are summed along the orientation and maxed
 * across it, and an EXACTLY spec replaces the result.
 */
package com.cn21.flow800.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cn21.flow800.utils.ErrorLogger;

/**
 * 自定义的LayoutManager,可以让子列表充分展示
 */
public final class DetailRecyclerAdapter$DetailRecyclerLayoutManager extends LinearLayoutManager {
        /**
         * Output array reused by measureChild: [0] is width plus horizontal margins, [1] is height
         * plus vertical margins. If measuring fails it keeps the previous item's values.
         */
        private int[] childSize = new int[2];

        public DetailRecyclerAdapter$DetailRecyclerLayoutManager(Context context) {
            super(context);
        }

        @Override
        public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
            int widthMode = View.MeasureSpec.getMode(widthSpec);
            int heightMode = View.MeasureSpec.getMode(heightSpec);
            int widthSize = View.MeasureSpec.getSize(widthSpec);
            int heightSize = View.MeasureSpec.getSize(heightSpec);
            int width = 0;
            int height = 0;
            // Vertical example: items 300×100 and 280×120 give height 220 and width 300. AT_MOST
            // does not cap this sum.
            for (int i = 0; i < getItemCount(); i++) {
                //这些子View的Measure均在measureChild方法中进行
                measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i,
                                View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(i,
                                View.MeasureSpec.UNSPECIFIED), childSize);
                if (getOrientation() == HORIZONTAL) {
                    width = width + childSize[0];
                    if (height <= childSize[1]) {
                        height = childSize[1];
                    }
                } else {
                    height = height + childSize[1];
                    if (width <= childSize[0]) {
                        width = childSize[0];
                    }
                }
            }
            //给定精确尺寸时使用给定的尺寸
            switch (widthMode) {
                // The fall-through reaches only a break, so only an EXACTLY spec changes the
                // measured size.
                case View.MeasureSpec.EXACTLY:
                    width = widthSize;
                case View.MeasureSpec.AT_MOST:
                case View.MeasureSpec.UNSPECIFIED:
                    break;
            }
            switch (heightMode) {
                case View.MeasureSpec.EXACTLY:
                    height = heightSize;
                case View.MeasureSpec.AT_MOST:
                case View.MeasureSpec.UNSPECIFIED:
                    break;
            }

            setMeasuredDimension(width, height);
        }


        private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] sizes) {
            try {
                // This binds the view for the position, so measuring runs through the adapter's
                // onBindViewHolder.
                final View view = recycler.getViewForPosition(position);
                if (null != view) {
                    RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                    int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                            getPaddingLeft() + getPaddingRight(),
                            p.width);
                    int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                            getPaddingTop() + getPaddingBottom(),
                            p.height);
                    view.measure(childWidthSpec, childHeightSpec);
                    sizes[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                    sizes[1] = view.getMeasuredHeight() + p.bottomMargin +
                            p.topMargin;
                    // Hands the view back to the recycler so that layout can reuse it.
                    recycler.recycleView(view);
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
    }
