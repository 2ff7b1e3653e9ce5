/*
 * Shows one tab as a title with an underline, inflated from a layout into this view. It switches
 * between two looks. The selected look shows the title and a visible underline in the selected
 * color. The normal look shows the title in the normal color with the underline removed. Colors
 * default to resource values, and the tab starts unselected.
 */
package com.cn21.flow800.ui.view.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn21.flow800.R;

public class FLTabButton extends RelativeLayout {
    private int tabIndex;
    private int selectedColor;
    private int normalColor;
    private TextView titleView;
    private View lineView;

    public FLTabButton(Context context) {
        this(context, null);
    }

    public FLTabButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.custom_btn_tab, this);
        titleView = (TextView) v.findViewById(R.id.custom_btn_tab_title);
        lineView = v.findViewById(R.id.custom_btn_tab_line);
        setSelectedColor(getResources().getColor(R.color.default_blue_normal));
        setNormalColor(getResources().getColor(R.color.default_font_black_99));
        // Runs after the default colors are stored, so the initial normal look uses them.
        setTabSelected(false);
    }

    /** 选中此项 */
    public void setTabSelected(boolean selected) {
        if (selected) {
            titleView.setTextColor(selectedColor);
            lineView.setBackgroundColor(selectedColor);
            lineView.setVisibility(View.VISIBLE);
        } else {
            titleView.setTextColor(normalColor);
            // GONE rather than INVISIBLE, so the hidden underline takes no space.
            lineView.setVisibility(View.GONE);
        }
    }

    public void setTitle(String text) {
        titleView.setText(text);
    }

    /**
     * Only stores the color; it shows on the next setTabSelected call.
     */
    public void setSelectedColor(int color) {
        selectedColor = color;
    }

    public void setNormalColor(int color) {
        normalColor = color;
    }

    public void setTabIndex(int index) {
        this.tabIndex = index;
    }

    public int getTabIndex() {
        return tabIndex;
    }

}
