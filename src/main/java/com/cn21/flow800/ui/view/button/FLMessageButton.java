/*
 * Title-bar button with a message icon, a fixed label and a small dot. initView sets the icon,
 * text and size, then adds a right-aligned horizontal row that holds the dot image. The dot starts
 * hidden. buildLayout shows it and initContainer hides it again; both do nothing if the dot was
 * never created.
 */
package com.cn21.flow800.ui.view.button;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.view.titlebar.FLTitleBarButton;

/**
 * 标题栏上的消息按钮
 * 带有小红点(新的消息通知)
 */
public class FLMessageButton extends FLTitleBarButton {
    private ImageView redDot;

    public FLMessageButton(Context context) {
        super(context, null, 4);
        initView(context);
    }

    private void initView(Context context) {
        setIcon(R.drawable.icon_titlebar_news_white_selector);
        setText("消息");
        setTextSize(10.0F);
        // The row's width comes from a dimension resource and its gravity is right, so the dot
        // sits at the right edge of that width.
        LinearLayout layout = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.tab_home_message_layout_width), ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(lp);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.RIGHT);
        addView(layout);
        redDot = new ImageView(context);
        redDot.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        redDot.setImageResource(R.drawable.red_potint_icon);
        layout.addView(redDot);
        // Hides the dot right after it is added, so a new button shows no dot until buildLayout is
        // called.
        initContainer();
        setTextColor(getResources().getColor(R.color.text_titlebar_white_selector));
    }

    public void buildLayout(){
        if (redDot!=null) {
            redDot.setVisibility(View.VISIBLE);
        }
    }
    public void initContainer(){
        if (redDot!=null) {
            redDot.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

}
