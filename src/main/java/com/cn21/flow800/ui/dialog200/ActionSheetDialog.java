/*
 * Dialog pinned to the bottom of the screen whose content spans the display width. The constructor
 * anchors the window at the bottom with zero offsets. Every setContentView overload routes through
 * the two-argument one, which forces the width to the display width. show() does nothing while the
 * owning Activity is finishing.
 */
package com.cn21.flow800.ui.dialog200;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.cn21.flow800.R;

public class ActionSheetDialog extends Dialog {

    /**
     * This must be an Activity, because show() casts it and throws ClassCastException otherwise;
     * it also supplies the layout inflater.
     */
    Context context;

    public ActionSheetDialog(Context context) {
        this(context, R.style.ActionSheetDialogStyle);
    }

    public ActionSheetDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;

        configureWindow();
    }

    private void configureWindow() {
        Window window = getWindow();

        window.setGravity(Gravity.BOTTOM);

        // 得到布局属性
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        // 设置对齐底部
        layoutParams.y = 0;
        layoutParams.x = 0;

        window.setAttributes(layoutParams);
    }

    /**
     * 设置Dialog的内容
     */
    @Override
    public void setContentView(int layoutResID) {
        //以窗体的宽度作为布局的宽度，剩下的就是布局的高度了
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent drops the layout root's own layout params, so full-width
        // params are supplied here.
        View view = inflater.inflate(layoutResID, null);
        ViewGroup.LayoutParams layoutParams = createFullWidthParams();
        setContentView(view, layoutParams);
    }

    @Override
    public void setContentView(View view) {
        ViewGroup.LayoutParams layoutParams = createFullWidthParams();
        setContentView(view, layoutParams);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        if (params == null) {
            params = createFullWidthParams();
        }else {
            //设置弹窗尺寸的选择范围为窗体
            Display display = getWindow().getWindowManager().getDefaultDisplay();
            // Caller-supplied params keep their height, but their width is overwritten with the
            // display width.
            params.width = display.getWidth();
        }
        super.setContentView(view, params);
    }

    private ViewGroup.LayoutParams createFullWidthParams(){
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        return layoutParams;
    }

    @Override
    public void show() {
        if (!((Activity) context).isFinishing()) {
            super.show();
        }

    }


}
