/*
 * A RelativeLayout title bar that builds its children in code: a one-pixel bottom divider at
 * construction, and on first use a centred title, a left icon, a right text action, and left and
 * right button containers. The constructor records the background colour and a status-strip
 * colour, and the alpha setters blend from that recorded colour rather than from whatever
 * background is current. attachStatusBar creates a StatusBarView on KitKat or later, and the
 * status setters forward to it only while statusBarShown is true; before that they just store
 * values. getTotalHeight adds the system status bar height on KitKat and later.
 */
package com.cn21.flow800.ui.view.titlebar;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.util.ColorUtils;
import com.cn21.flow800.util.DisplayUtils;

public class FLTitleBar extends RelativeLayout {

    private Context context;
    private View divider;
    private LinearLayout leftContainer;
    private LinearLayout rightContainer;
    private TextView titleView;
    private ImageView leftIconView;
    private TextView rightTextView;
    private StatusBarView statusBar;

    private int statusBarColor;
    private int backgroundColor;
    private int barAlpha;
    private int statusAlpha;
    private int shadowAlpha;
    /**
     * Set only in attachStatusBar, to its isTranslucent argument, on KitKat or later; it guards
     * every forward to statusBar except setStatusBackground.
     */
    private boolean statusBarShown = false;

    public FLTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initColors();
        initDivider();
    }

    private void initColors() {
        // The background must be null or a plain colour, since any other drawable fails this cast.
        ColorDrawable colorDrawable = (ColorDrawable) getBackground();
        if (colorDrawable != null) {
            backgroundColor = colorDrawable.getColor();
        } else {
            backgroundColor = getResources().getColor(R.color.default_titlebar_color);
        }
        // On KitKat and later the status strip has its own colour resource; below that it copies
        // the bar background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarColor = getResources().getColor(R.color.titlebar_rl_top);
        } else {
            statusBarColor = backgroundColor;
        }
        // Starting values on the scale the alpha setters take; shadowAlpha is handed to the
        // StatusBarView when attachStatusBar creates it.
        barAlpha = 100;
        statusAlpha = 100;
        shadowAlpha = 0;
    }

    private void initDivider() {
        // The divider is built in the constructor, so setDividerHidden can use it without a null
        // check.
        divider = createDivider();
    }

    /**
     * attach status bar
     *
     * @param isTranslucent whether use translucent bar
     * @param mode          0 adds the status bar views to the window decor view,
     *                      1 adds them to the content view,
     *                      2 adds them to the given group
     * @param group         {@link ViewGroup}
     */
    public void attachStatusBar(boolean isTranslucent, int mode, ViewGroup group) {
        // Below KitKat nothing is attached, so statusBar stays null, statusBarShown stays false,
        // and the status setters have no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarShown = isTranslucent;
            // Each call builds a new StatusBarView from the current statusBarColor and
            // shadowAlpha, so a second call attaches a second pair of strips instead of replacing
            // the first.
            statusBar = new StatusBarView(context, statusBarColor, shadowAlpha);
            statusBar.attachToBar(this, mode, group);
        }
    }

    public void setStatusBackground() {
        // This checks only that a status bar was created, not statusBarShown.
        if (statusBar != null) {
            statusBar.setStatusBackground();
        }
    }

    public void setDefaultBackground() {
        setBackgroundResource(R.drawable.new_home_tab_bg);
    }

    public TextView setTitle(String title) {
        // The title view is created on the first call and reused after that; it is returned so
        // callers can style it further.
        if (titleView == null) {
            titleView = createTitle(title);
        } else {
            titleView.setText(title);
        }
        return titleView;
    }

    /**
     * 设置标题字体颜色
     *
     * @param color
     * @attr <br>ref: android.R.styleable#TextView_textColor
     */
    public void setTitleColor(int color) {
        // This does nothing until setTitle has created the title view.
        if (titleView != null) {
            titleView.setTextColor(color);
        }
    }

    public ImageView getLeftIcon() {
        if (leftIconView == null) {
            // Passing 0 makes createLeftIcon show the default back selector.
            leftIconView = createLeftIcon(0);
        }
        return leftIconView;
    }

    public ImageView setLeftIcon(int drawableId) {
        if (leftIconView == null) {
            leftIconView = createLeftIcon(drawableId);
        } else {
            leftIconView.setImageResource(drawableId);
        }
        return leftIconView;
    }

    public TextView setRightText(String title) {
        if (rightTextView == null) {
            rightTextView = createRightText(title);
        } else {
            rightTextView.setText(title);
        }
        return rightTextView;
    }

    public void setRightClickListener(OnClickListener onClickListener) {
    // This does nothing before setRightText, and a null listener is ignored, so it cannot clear an
    // existing listener.
    if (rightTextView != null && onClickListener != null) {
        rightTextView.setOnClickListener(onClickListener);
    }
}

    public TextView setRightEnabled(boolean isEnabled) {
    // A disabled right text is shown at half opacity. The return value is null if setRightText has
    // not been called yet.
    if (rightTextView != null && isEnabled) {
        rightTextView.setEnabled(true);
        rightTextView.setAlpha(1.0f);
    } else if (rightTextView != null && !isEnabled) {
        rightTextView.setEnabled(false);
        rightTextView.setAlpha(0.5f);
    }
    return rightTextView;
}

    /**
     * 设置Right字体颜色
     *
     * @param color
     * @attr <br>ref: android.R.styleable#TextView_textColor
     */
    public void setRightTextColor(int color) {
        if (rightTextView != null) {
            rightTextView.setTextColor(color);
        }
    }

    /**
     * add button
     *
     * @param button
     * @param direction 1 adds to the right side, anything else to the left side
     */
    public void addButton(FLTitleBarButton button, int direction) {
        // Each side's container is created and padded on its outer edge on first use; later
        // buttons are appended in call order.
        if (1 == direction) {
            if (rightContainer == null) {
                rightContainer = createButtonContainer(true);
                int padding = (int) getResources().getDimension(R.dimen.titlebar_border_padding);
                rightContainer.setPadding(0, 0, padding, 0);
            }
            rightContainer.addView(button);
        } else {
            if (leftContainer == null) {
                leftContainer = createButtonContainer(false);
                int padding = (int) getResources().getDimension(R.dimen.titlebar_border_padding);
                leftContainer.setPadding(padding, 0, 0, 0);
            }
            leftContainer.addView(button);
        }
    }

    public void setStatusColor(int color) {
        // The stored colour is passed to any StatusBarView created later; an existing one is
        // updated only while it is shown.
        statusBarColor = color;
        if (statusBarShown) {
            statusBar.setStatusColor(color);
        }
    }

    public void setBarAlpha(int alpha) {
        barAlpha = alpha;
        // The same alpha goes to the background, the title and the status strip;
        // applyBackgroundAlpha alone leaves the strip unchanged.
        applyBackgroundAlpha(alpha);
        setStatusAlpha(alpha);
    }

    public void applyBackgroundAlpha(int alpha) {
        barAlpha = alpha;
        float fraction = ColorUtils.toFraction(alpha);
        // Blending always starts from backgroundColor recorded at construction, so repeated calls
        // do not compound. It also replaces any drawable set by setDefaultBackground with a plain
        // colour.
        int newColor = ColorUtils.blendColor(backgroundColor, (int) (fraction * 255));
        setBackgroundColor(newColor);
        if (titleView != null) {
            // The title fades together with the background.
            titleView.setAlpha(ColorUtils.toAlpha(alpha));
        }
    }

    public void setStatusAlpha(int alpha) {
        statusAlpha = alpha;
        if (statusBarShown) {
            statusBar.setStatusAlpha(alpha);
        }
    }

    public void setShadowAlpha(int alpha) {
        shadowAlpha = alpha;
        if (statusBarShown) {
            statusBar.setShadowAlpha(alpha);
        }
    }

    public void setDividerHidden(boolean hide) {
        if (hide) {
            // INVISIBLE keeps the divider's one-pixel row in the layout;
            // setDividerVisibility(GONE) removes it.
            divider.setVisibility(INVISIBLE);
        } else {
            divider.setVisibility(VISIBLE);
        }
    }

    public int getTotalHeight() {
        // getHeight is 0 before layout. On KitKat and later the status bar height is added whether
        // or not a status bar was attached.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return getHeight();
        }
        return getHeight() + StatusBarView.getStatusBarHeight(context);
    }

    private TextView createTitle(String title) {
        TextView titleView = new TextView(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        titleView.setLayoutParams(params);
        titleView.setText(title);
        titleView.setTextColor(getResources().getColor(R.color.default_font_black));
        // The dimension is read in pixels, converted to sp, and then passed to setTextSize, which
        // reads a plain float as sp.
        titleView.setTextSize(DisplayUtils.px2sp(getResources().getDimension(R.dimen.default_font_size_18sp)));
        addView(titleView);
        return titleView;
    }

    private ImageView createLeftIcon(int imageId) {
        ImageView imgView = new ImageView(context);
        // The outer (left) edge uses the border padding and the inner edge the button padding;
        // createRightText mirrors this layout.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(ALIGN_PARENT_LEFT);
        imgView.setLayoutParams(params);
        int padding = (int) getResources().getDimension(R.dimen.titlebar_btn_border_padding);
        int rightPadding = (int) getResources().getDimension(R.dimen.titlebar_btn_padding);
        imgView.setPadding(padding, 0, rightPadding, 0);
        if (imageId == 0) {
            imgView.setImageResource(R.drawable.common_btn_back_gray_selector);
        } else {
            imgView.setImageResource(imageId);
        }
        addView(imgView);
        return imgView;
    }

    private TextView createRightText(String text) {
        TextView textView = new TextView(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(ALIGN_PARENT_RIGHT);
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(params);
        int padding = (int) getResources().getDimension(R.dimen.titlebar_btn_padding);
        int rightPadding = (int) getResources().getDimension(R.dimen.titlebar_btn_border_padding);
        textView.setPadding(padding, 0, rightPadding, 0);
        textView.setText(text);
        textView.setTextColor(getResources().getColorStateList(R.color.text_titlebar_gray_selector));
        textView.setTextSize(DisplayUtils.px2sp(getResources().getDimension(R.dimen.default_font_size_15sp)));
        addView(textView);
        return textView;
    }

    private View createDivider() {
        View divider = new View(context);
        // The divider is one pixel high, aligned to the bottom edge.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        params.addRule(ALIGN_PARENT_BOTTOM);
        divider.setLayoutParams(params);
        divider.setBackgroundColor(getResources().getColor(R.color.default_line_dark_color));
        addView(divider);
        return divider;
    }

    private LinearLayout createButtonContainer(boolean isRight) {
        LinearLayout btnContainer = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Only the right container gets an alignment rule; the left one has none, so it sits at
        // the RelativeLayout's default top-left position.
        if (isRight) {
            btnContainer.setGravity(Gravity.RIGHT);
            params.addRule(ALIGN_PARENT_RIGHT);
        }
        btnContainer.setLayoutParams(params);
        addView(btnContainer);
        return btnContainer;
    }

    /**
     * 用户设置是否显示TitleBar分割线
     *
     * @param visibility {@link View#VISIBLE}
     *                   {@link View#INVISIBLE}
     *                   {@link View#GONE}
     */
    public void setDividerVisibility(int visibility) {
        // This accepts any View visibility constant, including GONE.
        if (divider != null) divider.setVisibility(visibility);
    }
}
