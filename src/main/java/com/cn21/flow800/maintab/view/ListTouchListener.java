/*
 * Touch handler for TabHomeFragmentV22's list that slides the floating suspension title up and
 * down with the finger by rewriting its top margin. Each move step takes the Y change since the
 * previous event and caps it at 30 pixels. The title then moves up toward the status bar or down
 * toward its full height. upAllowed and downAllowed block further movement in one direction once a
 * limit is hit, and they are reset as soon as the finger turns. It always returns false, so the
 * list still receives and scrolls with every event.
 */
package com.cn21.flow800.maintab.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.cn21.flow800.util.Logger;

class ListTouchListener implements View.OnTouchListener {
    final TabHomeFragmentV22 fragment;

    /**
     * lastY is the Y of the previous event in this gesture, and currentY is the Y of the one being
     * handled.
     */
    private float lastY, currentY;
    /**
     * Each flag is cleared when the title reaches its limit in that direction and set again by a
     * move the other way.
     */
    boolean upAllowed;
    boolean downAllowed;
    int viewHeight;

    ListTouchListener(TabHomeFragmentV22 fragment) {
        this.fragment = fragment;
        upAllowed = true;
        downAllowed = true;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        Logger.logVerbose("MainonTouch", "*******************************");
        Logger.logVerbose("MainonTouch", "开始.onTOuch:");
        // Re-read on every event so the limits follow the title's current measured height.
        viewHeight = fragment.suspensionTitle.getHeight();
        Logger.logVerbose("MainonTouch", "devidedY init:" + viewHeight);
        Logger.logVerbose("MainonTouch", "devidedY:" + viewHeight);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                Logger.logVerbose("MainonTouch", "结束.ACTION_DOWN:");
                break;
            case MotionEvent.ACTION_UP:
                // Reset so that a move arriving before the next ACTION_DOWN is measured from 0.
                lastY = 0;
                Logger.logVerbose("MainonTouch", "结束.ACTION_UP:");
                break;
            case MotionEvent.ACTION_MOVE:
                currentY = event.getY();
                Logger.logVerbose("MainonTouch", "lastY:" + lastY + "," + "currentY:" + currentY);
                // Touch Y grows downward, so a positive value means the finger moved down and a
                // negative one up.
                float deviationY = (currentY - lastY);
                // Any movement shows the back-to-top button, which ListScrollListener hides again
                // at position 0.
                if (deviationY != 0 && fragment.toTopImageView.getVisibility() == View.GONE)
                    fragment.toTopImageView.setVisibility(View.VISIBLE);

                // a single move step is limited to 30 either way
                deviationY = deviationY > 30f ? 30f : deviationY;
                deviationY = deviationY < -30f ? -30f : deviationY;
                Logger.logVerbose("MainonTouch", "deviationY:" + deviationY);

                // When neither floating view is shown, the drag is left to the list alone, but
                // lastY still advances so the next step is measured from here.
                if (fragment.mHomeSuspensionTitleInside.getVisibility() != View.VISIBLE
                        && fragment.mHomeSortbarViewInside.getVisibility() != View.VISIBLE) {
                    lastY = currentY;
                    return false;
                }

                // Finger moving up: the title slides up until its bottom meets the status bar's
                // bottom.
                if (deviationY < 0) {
                    downAllowed = true;
                    if (!upAllowed) {
                        lastY = currentY;
                        return false;
                    }
                    Logger.logVerbose("MainonTouch", "mStatusBar.getBottom:" + fragment.statusBar.getBottom());
                    // The title moves only while its bottom is still below the status bar bottom;
                    // otherwise nothing changes.
                    if (fragment.mHomeSuspensionTitleInside.getBottom() > fragment.statusBar.getBottom()) {
                        // If this step would carry the title past the status bar, the step is cut
                        // and further upward movement is blocked until a downward move.
                        if (fragment.mHomeSuspensionTitleInside.getBottom() + (int) deviationY < fragment.statusBar.getBottom()) {
                            Logger.logVerbose("MainonTouch", "限定偏移超出statusbar上限.deviationY:" + deviationY);
                            deviationY = fragment.mHomeSuspensionTitleInside.getBottom() - fragment.statusBar.getBottom();
                            upAllowed = false;
                        }

                        int titleTop = fragment.mHomeSuspensionTitleInside.getTop() + (int) deviationY;
                        int titleBottom = fragment.mHomeSuspensionTitleInside.getBottom() + (int) deviationY;
                        int sortbarTop = (int) deviationY + fragment.mHomeSortbarViewInside.getTop();
                        int sortbarBottom = fragment.mHomeSortbarViewInside.getBottom() + (int) deviationY;

                        // At the limit the title's top is pinned to minus its height, putting its
                        // bottom at 0. The sort bar values feed only the log, since only the
                        // title's margin is written.
                        if (!upAllowed) {
                            titleTop = -viewHeight;
                            titleBottom = 0;
                            sortbarTop = 0;
                            sortbarBottom = fragment.mHomeSortbarViewInside.getHeight();
                        }

                        Logger.logVerbose("MainonTouch", "上拉.deviationY:" + deviationY);
                        Logger.logVerbose("MainonTouch", "mHomeSuspensionTitleInside.layout:"
                                + "l:" + (int) fragment.mHomeSuspensionTitleInside.getLeft()
                                + "t:" + titleTop
                                + "r:" + (int) fragment.mHomeSuspensionTitleInside.getRight()
                                + "b:" + titleBottom
                        );
                        Logger.logVerbose("MainonTouch", "mHomeSortbarViewInside.layout:"
                                + "l:" + (int) fragment.mHomeSortbarViewInside.getLeft()
                                + "t:" + sortbarTop
                                + "r:" + (int) fragment.mHomeSortbarViewInside.getRight()
                                + "b:" + sortbarBottom
                        );
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fragment.mHomeSuspensionTitleInside.getLayoutParams();
                        // Only the top margin is set; the title's new position takes effect at the
                        // next layout pass.
                        layoutParams.setMargins(0, titleTop, 0, 0);
                        fragment.mHomeSuspensionTitleInside.setLayoutParams(layoutParams);
                    }
                } else {
                    upAllowed = true;
                    if (!downAllowed) {
                        lastY = currentY;
                        return false;
                    }
                    Logger.logVerbose("MainonTouch", "Title bottom " + fragment.mHomeSuspensionTitleInside.getBottom());
                    // Finger moving down: the title slides down only while its bottom has not
                    // passed viewHeight, its full height.
                    if (fragment.mHomeSuspensionTitleInside.getBottom() <= viewHeight) {
                        Logger.logVerbose("MainonTouch", "title高度未到达额定高度");
                        int titleTop = fragment.mHomeSuspensionTitleInside.getTop() + (int) deviationY;
                        int titleBottom = fragment.mHomeSuspensionTitleInside.getBottom() + (int) deviationY;
                        int sortbarTop = fragment.mHomeSortbarViewInside.getTop() + (int) deviationY;
                        int sortbarBottom = fragment.mHomeSortbarViewInside.getBottom() + (int) deviationY;
                        // Example: with viewHeight 100, a title bottom of 90 and a step of 20, 110
                        // > 100, so downward movement is blocked and the title snaps to top 0,
                        // bottom 100.
                        if (deviationY + fragment.mHomeSuspensionTitleInside.getBottom() > viewHeight) {
                            Logger.logVerbose("MainonTouch", "如果向下偏移大于额定的高度");
                            float fit = (viewHeight - fragment.mHomeSuspensionTitleInside.getBottom());
                            Logger.logVerbose("MainonTouch", "fit deviationY:" + fit);

                            downAllowed = false;
                        }
                        if (!downAllowed) {
                            titleTop = 0;
                            titleBottom = viewHeight;
                            sortbarTop = viewHeight;
                            sortbarBottom = viewHeight + fragment.mHomeSortbarViewInside.getHeight();
                        }
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fragment.mHomeSuspensionTitleInside.getLayoutParams();
                        layoutParams.setMargins(0, titleTop, 0, 0);
                        fragment.mHomeSuspensionTitleInside.setLayoutParams(layoutParams);

                    }
                }
                // Advance the reference point so each step is measured from the previous event.
                lastY = currentY;
                Logger.logVerbose("MainonTouch", "结束.ACTION_MOVE:");
                break;
            default:
                break;
        }
        Logger.logVerbose("MainonTouch", "结束.onTOuch:");
        Logger.logVerbose("MainonTouch", "///////////////////////////");
        return false;
    }
}
