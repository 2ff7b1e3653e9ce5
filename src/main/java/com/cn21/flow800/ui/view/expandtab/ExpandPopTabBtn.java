/*
 * Tab button whose label switches between a normal and an active colour, and between two arrow
 * icons, each time it is clicked. Construction inflates the layout, binds mText and calls
 * resetState, which loads the default colours and redraws for the current expanded flag.
 * performClick toggles that flag before running the base click handling, so click listeners see
 * the new state.
 */
package com.cn21.flow800.ui.view.expandtab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;

public class ExpandPopTabBtn extends RelativeLayout {

    @BindView(R.id.custom_btn_expand_pop_tab_text)
    TextView mText;
    private boolean expanded = false;
    private int normalColor;
    private int activeColor;
    private boolean clickable = true;

    public ExpandPopTabBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.custom_btn_expand_pop_tab, this);
        ButterKnife.bind(this);
        resetState();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * setActiveColor runs last and paints the text, so setExpanded has to repaint with the colour
     * that matches the flag.
     */
    public void resetState() {
        setNormalColor(getResources().getColor(R.color.default_font_black_66));
        setActiveColor(getResources().getColor(R.color.default_blue_normal));
        setExpanded(expanded);
    }

    public void setNormalColor(int color) {
        this.normalColor = color;
        // The null check lets a colour be stored even before mText is bound.
        if (mText != null) mText.setTextColor(color);
    }

    public void setActiveColor(int color) {
        this.activeColor = color;
        if (mText != null) mText.setTextColor(color);
    }

    public void setExpanded(boolean expanded) {
        if (expanded) {
            setActiveColor(activeColor);
            setArrowIcon(R.drawable.icon_common_keep);
            this.expanded = true;
        } else {
            setNormalColor(normalColor);
            setArrowIcon(R.drawable.icon_common_pull);
            this.expanded = false;
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public boolean performClick() {
        // When clickable is false the state stays as it is, but the base click handling still
        // runs.
        if (clickable) {
            if (isExpanded()) {
                setExpanded(false);
            } else {
                setExpanded(true);
            }
        }
        return super.performClick();
    }

    private void setArrowIcon(int resId) {
        if (mText != null) mText.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

}
