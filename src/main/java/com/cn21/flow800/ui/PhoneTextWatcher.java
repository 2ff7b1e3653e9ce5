package com.cn21.flow800.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Watches the referrer phone field: an empty field hides the error and the delete button, greys
 * the underline and dims the "保存" text; any input shows the delete button and full "保存".
 */
class PhoneTextWatcher implements TextWatcher {
    final RecommendPhoneActivity activity;

    PhoneTextWatcher(RecommendPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only emptiness is checked here. The number's format is left to the save click.
        if (s.length() == 0) {
            activity.phoneErrorText.setVisibility(View.GONE);
            // 0xFFCCCCCC, opaque light grey, is the underline of an empty field.
            activity.phoneLine.setBackgroundColor(0xFFCCCCCC);
            activity.phoneDeleteButton.setVisibility(View.GONE);
            activity.titlebar.rightSettingText.setAlpha(0.5F);
            return;
        }
        // The error text and underline are not reset here, so an error that is shown stays until
        // the field is emptied.
        activity.phoneDeleteButton.setVisibility(View.VISIBLE);
        activity.titlebar.rightSettingText.setAlpha(1.0F);
    }
}
