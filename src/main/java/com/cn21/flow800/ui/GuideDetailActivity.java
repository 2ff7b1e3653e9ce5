/*
 * Shows one guide image full screen, at a height given by the launching intent, and closes on any
 * touch with a fade-out.
 */
package com.cn21.flow800.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cn21.flow800.R;
import com.cn21.flow800.util.DisplayUtils;
import com.cn21.flow800.util.Logger;

/**
 * 引导页面图片大图预览
 */
public class GuideDetailActivity extends BaseActivity {
    private ImageView imageView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // -1 is MATCH_PARENT, so the window fills the screen in both directions. This is applied
        // before super.onCreate.
        getWindow().setLayout(-1, -1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_detail);
        try {
            imageView = (ImageView) findViewById(R.id.imageview);
            int imageId = getIntent().getIntExtra("image_id", R.drawable.guide_sy);
            // The height extra is in dp, 408 by default, and is converted to pixels. The image is
            // applied only when its id is positive.
            int imageHeight = getIntent().getIntExtra("image_height", 408);
            if (imageId > 0) {
                imageView.setBackgroundResource(imageId);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        DisplayUtils.dipToPx(getResources(), imageHeight));
                imageView.setLayoutParams(params);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * 在页面任意点击后隐藏当前页
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch event finishes the page, so the first touch-down closes it.
        finish();
        return super.onTouchEvent(event);
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the exit animation with the alpha_out fade and uses no enter animation for the
        // screen underneath.
        if (Build.VERSION.SDK_INT > 5) {
            overridePendingTransition(0, R.anim.alpha_out);
        }
    }
}
