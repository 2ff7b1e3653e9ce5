package com.cn21.flow800.ui.view.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cn21.flow800.R;

/**
 * Labelled row whose value is shown as text on the right (a value picked elsewhere, such as a city
 * or a reason), over the same underline as the other edit views.
 */
public class FLEditRightView extends FLBaseEditView {

    TextView mContentTv;
    View bottomLine;

    public FLEditRightView(Context context) {
        this(context, null);
    }

    public FLEditRightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated into this view, so the binding below can find its children.
        View root = LayoutInflater.from(context).inflate(R.layout.custom_edit_select_view, this);
        ButterKnife.bind(this);
        bindViews(root);
    }

    @Override
    protected void applyState() {
        super.applyState();
        // GONE rather than INVISIBLE, so a hidden underline takes no space.
        bottomLine.setVisibility(underlineHidden ? GONE : VISIBLE);
    }

    /** Shows the picked value on the right. */
    public void setSelectedText(String text) {
        mContentTv.setText(text);
    }
}
