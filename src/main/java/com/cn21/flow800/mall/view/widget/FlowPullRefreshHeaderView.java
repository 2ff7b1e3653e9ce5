/*
 * Pull-to-refresh header: a light-grey strip 42dp tall that holds a centred tip label and, to its
 * right, a loading image, and reacts to the PullRefreshView callbacks. Each of the four state
 * callbacks makes the image visible, clears any animation on it, swaps in a new drawable and sets
 * the tip text, so the header shows whatever the last callback set. Pull start and reset show the
 * first drop frame with the pulling text, release shows a running spinner, and completion shows
 * the last drop frame.
 */
package com.cn21.flow800.mall.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.util.DisplayUtils;
import com.cn21.flow800.mall.view.PullRefreshView;

public class FlowPullRefreshHeaderView extends RelativeLayout implements PullRefreshView {
    private ImageView loadingIcon;

    private TextView tipText;

    /**
     * Shared by both flip animations.
     */
    private static final Interpolator interpolator = new DecelerateInterpolator();
    private Animation flipDownAnimation;
    private Animation flipUpAnimation;

    public FlowPullRefreshHeaderView(Context context) {
        this(context, null);
    }

    public FlowPullRefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#F4F4F9"));
        // The 42dp height is converted to pixels so the strip keeps the same physical height at
        // every screen density.
        this.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(42.0F)));
        RelativeLayout.LayoutParams lp;
        if (tipText == null) {
            lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            tipText = new TextView(getContext());
            tipText.setGravity(Gravity.CENTER_HORIZONTAL);
            tipText.setGravity(Gravity.CENTER_VERTICAL);
            tipText.setTextSize(14);
            tipText.setTextColor(Color.parseColor("#999999"));
            tipText.setText(R.string.pulling);
            // The id lets the loading image be placed with RIGHT_OF relative to this label.
            tipText.setId(R.id.stub_refresh_tv);
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            addView(tipText, lp);
        }

        if (loadingIcon == null) {
            // The image is 105dp by 42dp, the same height as the header, and sits bottom-aligned
            // to the right of the label.
            lp = new RelativeLayout.LayoutParams(DensityUtils.dp2px(105.0F), DensityUtils.dp2px(42.0F));
            loadingIcon = new ImageView(getContext());
            loadingIcon.setImageResource(R.drawable.loading_drop6);
            lp.addRule(RelativeLayout.RIGHT_OF, tipText.getId());
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            addView(loadingIcon, lp);
        }

        initAnimations();
    }

    /**
     * Builds a pair of 150ms half-turn rotations about the view's centre: flip up goes from 0 to
     * -180 degrees and flip down from -180 back to 0. Fill-after keeps the end angle once each one
     * finishes.
     */
    private void initAnimations() {
        flipUpAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipUpAnimation.setInterpolator(interpolator);
        flipUpAnimation.setDuration(150);
        flipUpAnimation.setFillAfter(true);

        flipDownAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipDownAnimation.setInterpolator(interpolator);
        flipDownAnimation.setDuration(150);
        flipDownAnimation.setFillAfter(true);
    }

    @Override
    public void onPullStart() {
        loadingIcon.setVisibility(View.VISIBLE);
        loadingIcon.clearAnimation();
        loadingIcon.setImageDrawable(getResources().getDrawable(R.drawable.loading_drop1));

        tipText.setTextColor(Color.parseColor("#999999"));
        tipText.setText(R.string.pulling);
    }

    @Override
    public void onRelease() {
        loadingIcon.setVisibility(View.VISIBLE);
        loadingIcon.clearAnimation();
        // The flow_spinner resource must be a frame animation, or this cast fails; start is called
        // so the frames run while the drawable is shown.
        AnimationDrawable loadingAni = (AnimationDrawable) getResources().getDrawable(R.drawable.flow_spinner);
        loadingAni.start();
        loadingIcon.setImageDrawable(loadingAni);

        tipText.setTextColor(Color.parseColor("#999999"));
        tipText.setText(R.string.pulling_refreshing);
    }

    @Override
    public void onRefreshComplete() {
        loadingIcon.setVisibility(View.VISIBLE);
        loadingIcon.clearAnimation();
        // Completion returns to the last drop frame, the same image the constructor sets, and
        // shows the refresh-done text.
        loadingIcon.setImageDrawable(getResources().getDrawable(R.drawable.loading_drop6));

        tipText.setTextColor(Color.parseColor("#999999"));
        tipText.setText(R.string.pulling_refresh);
    }

    @Override
    public void resetPull() {
        // Unlike the other callbacks, this one leaves the tip text colour unchanged.
        loadingIcon.setVisibility(View.VISIBLE);
        loadingIcon.clearAnimation();
        loadingIcon.setImageDrawable(getResources().getDrawable(R.drawable.loading_drop1));

        tipText.setText(R.string.pulling);
    }

    @Override
    public void onMove(float offsetX, float offsetY) {

    }

}
