/*
 * Single-line edit field with a delete button. When it loses focus it moves its text into the hint
 * and clears the box, and when it regains focus it puts the text back. notifyFocusChanged moves
 * the text between the input and hiddenText and shows or hides the delete button and zone. While
 * unfocused, getInputText answers from hiddenText and notifyTextChanged stops forwarding to the
 * base class. The delete views are bound through ButterKnife, and a delete tap empties the input.
 */
package com.cn21.flow800.ui.view.edit;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn21.flow800.R;

public class FLEditSimpleView extends FLBaseEditView {

    @BindView(R.id.custom_edit_single_delete_btn)
    RelativeLayout mEditDeleteBtn;

    @BindView(R.id.custom_edit_single_delete_zone)
    FrameLayout mEditDeleteZone;

    /**
     * Text saved when focus is lost. It is shown as the hint while unfocused and put back into the
     * input when focus returns.
     */
    private String hiddenText = "";
    private boolean unfocused = false;        // 是否失去了焦点

    public FLEditSimpleView(Context context) {
        this(context, null);
    }

    public FLEditSimpleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 初始化view
        View root = LayoutInflater.from(context).inflate(R.layout.custom_edit_simple_view, this);
        ButterKnife.bind(this);
        bindViews(root);
    }

    @Override
    public String getInputText() {
        String inputText;
        // While unfocused the input box is empty, so the value comes from hiddenText. For
        // digits-only input the spaces are dropped, so "123 4567 8901" returns "12345678901".
        if (unfocused) {
            if (input == null || !input.isDigitsOnly()) {
                inputText = hiddenText;
            } else {
                inputText = hiddenText.replace(" ", "");
            }
        } else {
            inputText = super.getInputText();
        }
        return inputText;
    }


    @OnClick(R.id.custom_edit_single_delete_btn)
    public void onClick() {
        input.setText("");
    }

    @Override
    protected void notifyFocusChanged(View view, boolean hasFocus) {
        super.notifyFocusChanged(view, hasFocus);
        // 获得焦点时恢复之前的文字
        if (hasFocus) {
            // Only a non-empty saved value is restored, and restoring it re-shows the delete
            // button. unfocused is cleared only after the restore, so any notifyTextChanged raised
            // during the restore still sees the hidden state and does not forward it.
            if (!TextUtils.isEmpty(hiddenText)) {
                mEditDeleteBtn.setVisibility(VISIBLE);
                input.setText(hiddenText);
            }
            input.setHintTextColor(this.getResources().getColor(R.color.default_font_hint));
            mEditDeleteZone.setVisibility(VISIBLE);
            unfocused = false;
        } else {
            // This is set before the input is cleared below, so any notifyTextChanged raised by
            // that clear is not forwarded to the base class.
            unfocused = true;
            mEditDeleteBtn.setVisibility(GONE);

            mEditDeleteZone.setVisibility(GONE);
            // 失去焦点时保存文字，并以 hint 显示
            hiddenText = input.getText().toString();
            input.setText("");
            // 有值
            if (!TextUtils.isEmpty(hiddenText)) {
                input.setHint(hiddenText);
                input.setHintTextColor(this.getResources().getColor(R.color.default_font_black_33));
            } else {
                // 没有值了
                input.setHint(hintText);
                input.setHintTextColor(this.getResources().getColor(R.color.default_font_hint));
            }
        }
    }

    @Override
    protected void notifyTextChanged(String text) {
        // Forwarding is suppressed while unfocused, because text changes then come from moving
        // text into or out of hiddenText, not from typing.
        if (!unfocused) {
            super.notifyTextChanged(text);
        }
        if (!TextUtils.isEmpty(text)) {
            mEditDeleteBtn.setVisibility(VISIBLE);
        } else {
            mEditDeleteBtn.setVisibility(GONE);
            input.setHint(hintText);
            input.setHintTextColor(this.getResources().getColor(R.color.default_font_hint));
        }
    }
}
