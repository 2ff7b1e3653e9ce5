/*
 * Turns touch gestures into list actions. Down and fling go straight to the list's own handlers. A
 * scroll adds its distance to the list's nextX and requests layout. Taps and long presses are
 * hit-tested against the visible children and reported to the item listeners.
 */
package com.cn21.flow800.ui.view;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class HorizontalGestureListener extends GestureDetector.SimpleOnGestureListener {
    final HorizontalListView listView;

    HorizontalGestureListener(HorizontalListView currentListView) {
        listView = currentListView;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return listView.onDown(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        return listView.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        synchronized (listView) {
            // A finger moving left gives a positive distanceX, which increases nextX. The update
            // is made under the list's lock, the same one the data observer uses.
            listView.nextX += (int) distanceX;
        }
        listView.requestLayout();

        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        for (int i = 0; i < listView.getChildCount(); i++) {
            View child = listView.getChildAt(i);
            if (isTouchInView(e, child)) {
                if (listView.onItemClickListener != null) {
                    // The adapter position is leftViewIndex + 1 + i. For example, with
                    // leftViewIndex -1, the first child maps to position 0.
                    listView.onItemClickListener.onItemClick(listView, child,
                            listView.leftViewIndex + 1 + i, listView.adapter.getItemId(listView.leftViewIndex + 1 + i));
                }
                if (listView.onItemSelectedListener != null) {
                    listView.onItemSelectedListener.onItemSelected(listView, child,
                            listView.leftViewIndex + 1 + i, listView.adapter.getItemId(listView.leftViewIndex + 1 + i));
                }
                // Only the first child hit is reported, and both listeners receive the same child
                // and position.
                break;
            }
        }

        // Returns true even when no child was hit, so the tap is always consumed.
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        int childCount = listView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = listView.getChildAt(i);
            if (isTouchInView(e, child)) {
                if (listView.onItemLongClickListener != null) {
                    listView.onItemLongClickListener.onItemLongClick(listView, child,
                            listView.leftViewIndex + 1 + i,
                            listView.adapter.getItemId(listView.leftViewIndex + 1 + i));
                }
                break;
            }
        }
    }

    /**
     * Both sides use screen coordinates: the child's on-screen rectangle against the event's raw
     * position. Nesting or scrolling of the list therefore does not shift the test. The right and
     * bottom edges fall outside the rectangle.
     */
    private boolean isTouchInView(MotionEvent e, View child) {
        Rect viewRect = new Rect();
        int[] childPosition = new int[2];
        child.getLocationOnScreen(childPosition);

        int left = childPosition[0];
        int right = left + child.getWidth();
        int top = childPosition[1];
        int bottom = top + child.getHeight();

        viewRect.set(left, top, right, bottom);

        return viewRect.contains((int) e.getRawX(), (int) e.getRawY());
    }
}
