/*
 * Custom title bar whose parts (back and close buttons, divider, title, right icon, share icon,
 * right text button and an operator area) are found by id once inflation finishes and kept in
 * public fields. A bar declared with no children inflates the standard layout itself. A part
 * missing from the layout stays null, and every setter that touches a part checks its field first,
 * so a call for an absent part does nothing. Callers use either these setters or the public fields
 * directly after inflation.
 */
package com.cn21.flow800.ui.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.util.DisplayUtils;

/**
 * 标题bar：
 * 包含leftbackButton，标题titleText，以及rightIconButton或者rightSettingText
 *
 */
public class FLTitlebarView extends RelativeLayout {

    /**
     * Each field is null until onFinishInflate runs, and stays null afterwards for any id the
     * layout lacks.
     */
    public ImageButton leftBackButton;
    public ImageButton leftCloseButton;  //左侧的关闭按钮
    public TextView verticalLine;
    public TextView titleText;
    public ImageButton rightIconButton;
    public ImageView rightShareIcon;
    public TextView rightSettingText;
    public RelativeLayout operatorLayout;
    public TextView operatorText;
    public ImageView operatorPromptIcon;


    public FLTitlebarView(Context context) {
        super(context);
    }

    public FLTitlebarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FLTitlebarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A title bar declared without children gets the standard ones.
        if (getChildCount() == 0) {
            inflate(getContext(), R.layout.view_fl_titlebar, this);
        }

        // If a lookup finds a view of another type, the cast throws ClassCastException. It is
        // printed, and the fields assigned after it stay null.
        try{
            leftBackButton = (ImageButton)findViewById(R.id.titlebar_imgbtn_left_back);
            leftCloseButton = (ImageButton)findViewById(R.id.titlebar_imgbtn_left_close);
            verticalLine = (TextView)findViewById(R.id.titlebar_tv_vertical_line);
            titleText = (TextView)findViewById(R.id.titlebar_tv_title);
            rightIconButton = (ImageButton)findViewById(R.id.titlebar_imgbtn_right_icon);
            rightSettingText = (TextView)findViewById(R.id.titlebar_tv_right_setting);
            rightShareIcon = (ImageView) findViewById(R.id.titlebar_imgbtn_right_share_icon);
            operatorLayout = (RelativeLayout)findViewById(R.id.titlebar_rl_operator);
            operatorText = (TextView)findViewById(R.id.titlebar_tv_operator);
            operatorPromptIcon = (ImageView)findViewById(R.id.titlebar_iv_prompt_operator);

            // The back button starts hidden; a screen that wants it must call
            // setLeftBackVisible(true) after inflation.
            if(leftBackButton != null)
                leftBackButton.setVisibility(GONE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public void setTitle(String title){
        if(titleText != null)
        titleText.setText(title);
    }

    public void setTitleRes(int titleRes) {
        if(titleText != null)
        titleText.setText(titleRes);
    }

    //设置右边文字按钮的文字并显示
    public void setRightSettingText(String titleText){
        if(rightSettingText != null){
            rightSettingText.setVisibility(VISIBLE);
            rightSettingText.setText(titleText);
        }
    }

    //设置右边按钮为WebView菜单样式
    public void setRightIconToWebMenu(){
        if(rightIconButton != null)
        rightIconButton.setImageResource(R.drawable.common_btn_webmenu_selector);
    }

    //设置显示或隐藏左侧的返回按钮
    public void setLeftBackVisible(boolean show) {
        // The title's left padding follows the back arrow: 2dp when it is shown, 16dp when hidden,
        // converted to pixels. Top and bottom padding are reset to 0 and the right padding is
        // kept. If the back button is absent, nothing changes, padding included.
        if(leftBackButton != null){
            int showStatus = GONE;
            if(show){
                showStatus = VISIBLE;
            }
            leftBackButton.setVisibility(showStatus);

            int padding_left = show? 2:16; //显示左边的返回箭头时，标题偏移量为2，否则为16
            if(titleText != null){
                int titlePadding_right = titleText.getPaddingRight();
                titleText.setPadding(DisplayUtils.dipToPx(getResources(), padding_left),0, titlePadding_right, 0);
            }
        }
    }

    /**
     * 设置显示或隐藏"关闭"按钮
     */
    public void setLeftCloseVisible(boolean show){
        if(leftCloseButton != null){
            int showStatus = GONE;
            if(show){
                showStatus = VISIBLE;
            }
            leftCloseButton.setVisibility(showStatus);

            // This writes the same left padding as setLeftBackVisible with the opposite mapping
            // (close shown gives 16dp, hidden 2dp), so whichever of the two runs last sets the
            // title's offset.
            int padding_left = show?16:2; //显示左边的关闭按钮时，标题偏移量为16，否则为2
            if(titleText != null){
                int titlePadding_right = titleText.getPaddingRight();
                titleText.setPadding(DisplayUtils.dipToPx(getResources(), padding_left),0, titlePadding_right, 0);
            }
        }
    }

    //设置左侧返回button的点击事件
    public void setLeftBackClickListener(OnClickListener leftBackClickListener) {
        if(leftBackButton != null)
        leftBackButton.setOnClickListener(leftBackClickListener);
    }

    /**
     * 设置关闭按钮的点击事件
     */
    public void setLeftCloseClickListener(OnClickListener closeClickListener){
        if(leftCloseButton != null)
        leftCloseButton.setOnClickListener(closeClickListener);
    }

    /*显示右上角的菜单按钮*/
    public void showRightIcon(){
        // Shows the menu icon and hides the share icon, so this call never leaves both visible.
        if(rightIconButton != null)
            rightIconButton.setVisibility(VISIBLE);
        if(rightShareIcon != null)
            rightShareIcon.setVisibility(GONE);

    }

    /**
     * 显示或者隐藏运营商信息
     * @param showFlag
     */
    public void setOperatorVisible(boolean showFlag){
        if(operatorLayout != null){
            int visibility = GONE;
            if(showFlag)
                visibility = VISIBLE;
            operatorLayout.setVisibility(visibility);
        }
    }

    /*设置右侧运营商的小箭头为折叠状态*/
    public void setOperatorArrowFold(){
        if(operatorPromptIcon != null){
            operatorPromptIcon.setBackgroundResource(R.drawable.home_popwin_operator_arrow_fold);
        }
    }

    /*设置右侧运营商的小箭头为展开状态*/
    public void setOperatorArrowUnfold(){
        if(operatorPromptIcon != null){
            operatorPromptIcon.setBackgroundResource(R.drawable.home_popwin_operator_arrow_unfold);
        }
    }

    /*修改右侧显示的运营商名称*/
    public void setOperatorText(String strText){
        // Does nothing unless the operator layout was found as well as the text view.
        if(operatorLayout != null && operatorText != null){
            operatorText.setText(strText);
        }
    }

    /**
     * 获取包含运营商信息的布局对象
     */
    public View getOperatorLayout(){
        // Looks up the layout again if the field is null, for example when called before
        // onFinishInflate; it still returns null if the id is absent.
        if(operatorLayout == null)
            operatorLayout = (RelativeLayout)findViewById(R.id.titlebar_rl_operator);
        return operatorLayout;
    }

    /**
     * 隐藏标题栏右边的所有图标
     */
    public void hideRightIcons(){
        // The right text button is left as it is; only the icons and the operator area are hidden.
        if(rightIconButton != null)
            rightIconButton.setVisibility(GONE);
        if(rightShareIcon != null)
            rightShareIcon.setVisibility(GONE);
        if(operatorLayout != null){
            operatorLayout.setVisibility(GONE);
        }
    }

    /**
     * Enables or disables the right text button; a disabled one is shown faded.
     */
    public void setOptionEnabled(boolean enabled){
        if (rightSettingText != null) {
            rightSettingText.setEnabled(enabled);
            // Half alpha marks the disabled state, and setEnabled(false) also stops the view from
            // handling clicks.
            rightSettingText.setAlpha(enabled ? 1f : 0.5f);
        }
    }

    /**
     * Hides or shows the vertical divider beside the back button.
     */
    public void setDividerHidden(boolean hidden) {
        if (verticalLine != null) {
            verticalLine.setVisibility(hidden ? GONE : VISIBLE);
        }
    }

    /**
     * Lets the title bar's background run under the status bar: the status bar turns translucent
     * (API 19 and up) and the bar is padded down by its height.
     */
    public void setStatusBackground() {
        setTranslucentStatus(true);
    }

    /**
     * With true the window's status bar is translucent and the bar's top padding makes room for
     * it; false clears both. Below API 19 there is no translucent status bar.
     */
    public void setTranslucentStatus(boolean translucent) {
        int top = 0;
        // Reaching the window needs an Activity context; with any other context, or below API 19,
        // only the top padding is set, to 0.
        if (Build.VERSION.SDK_INT >= 19 && getContext() instanceof Activity) {
            if (translucent) {
                ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                // status_bar_height is the framework's dimension; if it is not found,
                // getIdentifier returns 0 and no room is made.
                top = resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
            } else {
                ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
        // Replaces the top padding outright, so any top padding from the layout is lost. For
        // example, a 24dp status bar at 3x density gives 72px.
        setPadding(getPaddingLeft(), top, getPaddingRight(), getPaddingBottom());
    }
}
