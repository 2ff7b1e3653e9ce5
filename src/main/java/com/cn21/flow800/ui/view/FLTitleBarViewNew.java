/*
 * Title bar that, after inflation, looks up its title, two left and two right image buttons, a
 * bottom line and a top bar view by id, and shows the top bar only on API level 19 (KitKat) and
 * later.
 */
package com.cn21.flow800.ui.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn21.flow800.R;

/**
 * 功能描述: 标题栏
 */
public class FLTitleBarViewNew extends RelativeLayout {
    private View topBarView;
    private TextView titleView;
    private ImageButton leftButton1;
    private ImageButton leftButton2;
    private ImageButton rightButton1;
    private ImageButton rightButton2;
    private View bottomLine;

    public FLTitleBarViewNew(Context context) {
        super(context);
    }

    public FLTitleBarViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FLTitleBarViewNew(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The layout must contain every id looked up here; topBarView is dereferenced below, so a
        // layout without it would throw.
        titleView = (TextView) findViewById(R.id.titlebar_tv_title);
        leftButton1 = (ImageButton) findViewById(R.id.titlebar_imgbtn_left1);
        leftButton2 = (ImageButton) findViewById(R.id.titlebar_imgbtn_left2);
        rightButton1 = (ImageButton) findViewById(R.id.titlebar_imgbtn_right1);
        rightButton2 = (ImageButton) findViewById(R.id.titlebar_imgbtn_right2);
        bottomLine = (View) findViewById(R.id.titlebar_bottom_line);
        topBarView = (View) findViewById(R.id.titlebar_topbar_view);


        // Below KitKat the top bar view is GONE, so it takes no space in the layout.
        int visibility = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? VISIBLE : GONE;
        topBarView.setVisibility(visibility);

    }
}
