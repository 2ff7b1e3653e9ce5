/*
 * Animation frame callback for QueryFlowCollapseAction that shrinks the owner's noSupportView to
 * the current animated height.
 */
package com.cn21.flow800.maintab.view;

import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;

class CollapseAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final QueryFlowCollapseAction owner;

    CollapseAnimatorUpdateListener(QueryFlowCollapseAction owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int tempH;
        tempH = (Integer) valueAnimator.getAnimatedValue();
        Log.d("h", tempH + "");
        // The final value 0 hides the view with GONE rather than setting height 0, so it takes no
        // layout space. Every other frame sets the height and requests a new layout.
        if (tempH == 0) {
            owner.queryFlowView.noSupportView.setVisibility(View.GONE);
            Log.d("vDown", "gone");
        } else {
            owner.queryFlowView.noSupportView.getLayoutParams().height = tempH;
            owner.queryFlowView.noSupportView.requestLayout();
        }
    }
}
