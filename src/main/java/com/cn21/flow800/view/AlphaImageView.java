/*
 * Image view that fades each new bitmap or drawable in from 30% to full opacity over 400ms, by
 * starting the animation just before handing the image to ImageView. Images set by resource id
 * appear without the fade.
 */
package com.cn21.flow800.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

public class AlphaImageView extends ImageView {

    AlphaAnimation fadeAnimation;
    public AlphaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFadeAnimation();
    }

    public AlphaImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFadeAnimation();
    }

    /**
     * Also called from the setters, because ImageView's constructor can set an android:src
     * drawable before this class's constructor body has created the animation.
     */
    private void initFadeAnimation() {
        if ( fadeAnimation == null ) {
            fadeAnimation = new AlphaAnimation(0.30f, 1.0f);
            fadeAnimation.setDuration(400);
        }
    }

    public void setImageBitmap(Bitmap bm){
        initFadeAnimation();
        startAnimation(fadeAnimation);
        super.setImageBitmap( bm );
    }

    public void setImageDrawable(Drawable drawable){
        initFadeAnimation();
        startAnimation(fadeAnimation);
        super.setImageDrawable( drawable );
    }

    public void setImageResource(int resId){
        super.setImageResource( resId );
    }
}
