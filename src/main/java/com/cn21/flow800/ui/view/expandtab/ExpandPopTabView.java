/*
 * Horizontal bar that shows a popup window below itself, holding the tab view chosen by
 * currentIndex. Construction reads a style colour and records the screen size, which requires an
 * Activity context. showPopup picks the content view and positions the window. onDismiss shows it
 * again once and then removes itself as the dismiss listener.
 */
package com.cn21.flow800.ui.view.expandtab;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.cn21.flow800.ResourceIds;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.util.Logger;

import java.util.ArrayList;

public class ExpandPopTabView extends LinearLayout implements PopupWindow.OnDismissListener {
    private PopupWindow popupWindow;
    /**
     * Popup content views, one per tab, indexed by currentIndex.
     */
    private ArrayList<RelativeLayout> tabViews = new ArrayList<>();
    private int styleColor;
    private int screenHeight;
    private int screenWidth;

    private Context context;

    private int currentIndex;

    private int lastIndex = -1;

    public ExpandPopTabView(Context context) {
        super(context);
        readStyle(context, null);
    }

    public ExpandPopTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readStyle(context, attrs);
    }

    private void readStyle(Context context, AttributeSet attrs) {
        TypedArray typedArray = null;
        try {
            typedArray = context.obtainStyledAttributes(attrs, ResourceIds.Styleable.CheckBoxAttrs);
            styleColor = typedArray.getColor(4, -1);
        } catch (Exception e) {
            Logger.logException(e);
        } finally {
            // Recycled in finally so the TypedArray is released even when reading fails.
            if (typedArray != null) {
                typedArray.recycle();
            }
        }

        this.context = context;
        // The context is cast to Activity, so constructing this view with any other context throws
        // ClassCastException. The screen size is read once here and is not updated later.
        screenWidth = ((Activity) this.context).getWindowManager().
                getDefaultDisplay().getWidth();
        screenHeight = ((Activity) this.context).getWindowManager().
                getDefaultDisplay().getHeight();

        setOrientation(HORIZONTAL);

    }

    public void showPopup() {
        // An index outside tabViews, including any index when the list is empty, only shows a busy
        // toast and no popup.
        if (currentIndex < 0 || currentIndex >= tabViews.size()) {
            ToastHelper.show("系统繁忙，请稍后重试");
        } else {
            int showIndex = currentIndex;
            if (showIndex <= 0 || showIndex >= tabViews.size()) {
                showIndex = 0;
            }
            // Content is replaced only when a different tab view is wanted.
            if (popupWindow.getContentView() != tabViews.get(showIndex)) {
                popupWindow.setContentView(tabViews.get(showIndex));
            }
            // Below API 24 the window drops down directly under this view. Otherwise it is placed
            // at x 0 and y equal to this view's screen top plus its height, so top 200 and height
            // 48 give y 248.
            if (Build.VERSION.SDK_INT < 24) {
                popupWindow.showAsDropDown(this, 0, 0);
            } else {
                int[] location = new int[2];
                this.getLocationOnScreen(location);
                int top = location[1];
                popupWindow.showAtLocation(this, Gravity.NO_GRAVITY, 0,
                        top + this.getHeight());
            }
        }
    }

    @Override
    public void onDismiss() {
        showPopup();
        popupWindow.setOnDismissListener(null);
    }

}
