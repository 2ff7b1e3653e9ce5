/*
 * Reacts to changes in the phone text by showing or hiding the phone's clear button, enabling or
 * disabling login together with the code field, and switching the get-code button and its colour.
 */
package com.cn21.flow800.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.cn21.flow800.R;
import com.cn21.flow800.util.DateUtils;

class LoginPhoneTextWatcher implements TextWatcher {

    private final LoginActivity activity;

    LoginPhoneTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!DateUtils.isBlank(s.toString())) {
            activity.phoneDeleteBtn.setVisibility(View.VISIBLE);

            String codeString = activity.codeEdit.getText().toString().trim();
            // Login is enabled only when the trimmed code is also non-empty.
            if (!TextUtils.isEmpty(codeString)) {
                activity.loginBtn.setEnabled(true);
            }

            // While the countdown runs it controls the get-code button, so typing neither enables
            // the button early nor disables it mid-count.
            if (!activity.countDownTimer.isRunning()) {
                activity.getCodeBtn.setEnabled(true);
                activity.getCodeBtn.setTextColor(activity.getResources().getColor(R.color.login_btn_get_sms_code_selected_color));
            }
        } else {
            activity.phoneDeleteBtn.setVisibility(View.GONE);
            // A blank phone always disables login, whatever the code field holds.
            activity.loginBtn.setEnabled(false);

            if (!activity.countDownTimer.isRunning()) {
                activity.getCodeBtn.setEnabled(false);
                activity.getCodeBtn.setTextColor(activity.getResources().getColor(R.color.login_btn_get_sms_code_disabled_color));
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
