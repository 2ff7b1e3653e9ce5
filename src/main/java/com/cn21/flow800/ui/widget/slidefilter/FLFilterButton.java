/*
 * Compound filter button that inflates the btn_filter layout into itself and binds its icon and
 * text views through ButterKnife. It shows a title and a selected state, in which the text view's
 * selected flag and the icon's visibility change together.
 */
package com.cn21.flow800.ui.widget.slidefilter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;

public class FLFilterButton extends RelativeLayout {
    @BindView(R.id.filter_selected_icon)
    ImageView mSelectedIcon;
    @BindView(R.id.filter_text)
    TextView mText;

    public FLFilterButton(Context context) {
        this(context, null);
    }

    public FLFilterButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating with this view as root attaches the layout's children here, so the bind on the
        // next line can find them.
        View view = LayoutInflater.from(context).inflate(R.layout.btn_filter, this);
        ButterKnife.bind(view, this);
    }

    public void setTitle(String title) {
        if (mText != null) {
            mText.setText(title);
        }
    }

    /**
     * Unselected uses GONE rather than INVISIBLE, so the hidden icon takes no space.
     */
    public void setSelectedState(boolean selected) {
        if (selected) {
            mText.setSelected(true);
            mSelectedIcon.setVisibility(VISIBLE);
        } else {
            mText.setSelected(false);
            mSelectedIcon.setVisibility(GONE);
        }
    }
}
