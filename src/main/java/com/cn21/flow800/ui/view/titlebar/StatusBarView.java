/*
 * Makes two strips the height of the system status bar, one in the chosen colour and one opaque
 * black whose view alpha acts as a shadow, and adds both to the window decor view, the content
 * view or a given group. It also sets the window's translucent-status flags so the strips can sit
 * in the status bar area. The context must be the owning Activity; colour and alpha setters called
 * before attaching only store values, which take effect when the strips are created. Below KitKat
 * both attach methods return without doing anything.
 */
package com.cn21.flow800.ui.view.titlebar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.cn21.flow800.R;
import com.cn21.flow800.util.ColorUtils;

public class StatusBarView extends View {

    private Activity activity;
    private int color;
    private View statusView;
    private View shadowView;
    private int statusAlpha;
    private int shadowAlpha;
    private int layoutMode;

    /**
     * This leaves activity null; only the three-argument constructor sets up what attaching needs.
     */
    public StatusBarView(Context mContext) {
        super(mContext);
    }

    public StatusBarView(Context mContext, @ColorInt int color, int shadowAlpha) {
        this(mContext);
        // The context must be an Activity, or this cast fails.
        this.activity = (Activity) mContext;
        this.color = color;
        this.shadowAlpha = shadowAlpha;
    }

    public void attachToBar(FLTitleBar titleBar, int mode, @Nullable ViewGroup group) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        layoutMode = mode;
        this.statusView = createStatusView(activity, color);
        // The shadow strip is opaque black, and only its view alpha controls how visible it is.
        shadowView = createStatusView(activity, Color.rgb(0, 0, 0));
        setShadowAlpha(shadowAlpha);
        // Mode 0 makes the window fully translucent and lays the strips over the decor view. The
        // first child of the content view is set to fit system windows, so its padding keeps it
        // below the bar; that child must already exist, which means the content has been set.
        if (layoutMode == 0) {
            // add to the window decor view
            setTranslucent(activity);

            ViewGroup view = (ViewGroup) activity.getWindow().getDecorView();
            view.addView(statusView);
            view.addView(shadowView);
            ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
            ViewGroup rootView = (ViewGroup) contentView.getChildAt(0);
            rootView.setFitsSystemWindows(true);
            rootView.setClipToPadding(true);

        } else if (layoutMode == 1) {
            // add to the content view
            setTranslucentFlag(activity);
            ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
            contentView.addView(statusView);
            contentView.addView(shadowView);
            ((ViewGroup.MarginLayoutParams) titleBar.getLayoutParams()).setMargins(0, getStatusBarHeight(activity), 0, 0);
        } else if (layoutMode == 2) {
            // add to the given group
            setTranslucentFlag(activity);
            if (group != null) {
                group.addView(statusView);
                group.addView(shadowView);

            }
            ((ViewGroup.MarginLayoutParams) titleBar.getLayoutParams()).setMargins(0, getStatusBarHeight(activity), 0, 0);
        }
    }

    /**
     * This does the same as attachToBar mode 2, but without setting a title bar margin.
     */
    public void attachToGroup(ViewGroup group) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        this.statusView = createStatusView(activity, color);
        shadowView = createStatusView(activity, Color.rgb(0, 0, 0));
        setShadowAlpha(shadowAlpha);
        setTranslucentFlag(activity);
        if (group != null) {
            group.addView(statusView);
            group.addView(shadowView);
        }
    }

    public void setStatusBackground() {
        if (statusView != null) {
            // A later setStatusAlpha or setStatusColor replaces this drawable with a plain colour.
            statusView.setBackgroundResource(R.drawable.new_home_tab_bg);
        }
    }

    /**
     * 设置状态栏颜色
     */
    public void setStatusColor(@ColorInt int color) {
        // The colour is stored so that later setStatusAlpha calls blend from it.
        this.color = color;
        if (statusView != null) {
            statusView.setBackgroundColor(color);
        }
    }

    public void setStatusAlpha(int alpha) {
        statusAlpha = alpha;
        if (statusView != null) {
            float fraction = ColorUtils.toFraction(alpha);
            // Blending starts from the stored colour each time, so repeated calls do not compound.
            int newColor = ColorUtils.blendColor(color, (int) (fraction * 255));
            statusView.setBackgroundColor(newColor);
        }
    }

    public void setShadowAlpha(int alpha) {
        this.shadowAlpha = alpha;
        if (shadowView != null) {
            shadowView.setAlpha(ColorUtils.toAlpha(alpha));
        }
    }

    /**
     * @param activity the activity to be warp up
     * @param color    状态栏颜色
     * @return 状态栏
     */
    private View createStatusView(Activity activity, int color) {
        // 绘制一个和状态栏一样高的矩形
        View statusView = new View(activity);
        // The strip fills the full width and is exactly as tall as the system status bar.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getStatusBarHeight(activity));
        statusView.setLayoutParams(params);
        statusView.setBackgroundColor(color);
        return statusView;
    }

    /**
     * 状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // This looks up the platform's own status_bar_height dimension. If the identifier is 0,
        // getDimensionPixelSize throws Resources.NotFoundException.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * 将内容区域顶到屏幕最顶部
     */
    public void setTranslucent(Activity activity) {
        // On API 21 and later the window draws its own bar backgrounds and sets a transparent
        // status bar colour instead of using the translucent-status flag, and it also makes
        // navigation translucent.
        if (Build.VERSION.SDK_INT >= 21) {//5.0及以上
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {//4.4及以上
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 设置窗口的半透明状态栏标志
     */
    public void setTranslucentFlag(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4及以上
            // Using the same flag as both value and mask sets only that flag and leaves the others
            // unchanged.
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
