/*
 * Title-bar button that shows the user's mobile operator. The constructor reads the stored
 * operator code from UserPrefs and lets createIcon pick the matching label and icon, then sets the
 * text colour and size.
 */
package com.cn21.flow800.ui.view.button;

import android.content.Context;

import com.cn21.flow800.R;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.ui.view.titlebar.FLTitleBarButton;

public class FLOperatorButton extends FLTitleBarButton {

    public FLOperatorButton(Context context) {
        super(context, null, 4);
        int operator = UserPrefs.getGlobalOperator(context);
        createIcon(operator);
        setTextColor(getResources().getColor(R.color.text_titlebar_white_selector));
        setTextSize(10.0F);
    }

    /**
     * Codes 1, 2 and 3 each set one fixed label and its icon. Any other code, such as 0, sets
     * neither, so the button keeps whatever text and icon it already has.
     */
    public void createIcon(int operator) {
        switch (operator) {
            case 1: {
                setText("电信");
                setIcon(R.drawable.icon_titlebar_operator_dianxin_white_selector);
                break;
            }
            case 2: {
                setText("联通");
                setIcon(R.drawable.icon_titlebar_operator_liantong_white_selector);
                break;
            }
            case 3: {
                setText("移动");
                setIcon(R.drawable.icon_titlebar_operator_yidong_white_selector);
                break;
            }
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

}
