/*
 * Updates the code's clear button and the login button as the code text changes;
 * LoginPhoneTextWatcher does the matching work for the phone field.
 */
package com.cn21.flow800.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.cn21.flow800.util.DateUtils;

class LoginCodeTextWatcher implements TextWatcher {

    private final LoginActivity activity;

    LoginCodeTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Login is enabled only when the trimmed phone is also non-empty, while a blank code
        // always hides the clear button and disables login.
        if (!DateUtils.isBlank(s.toString())) {
            activity.codeDeleteBtn.setVisibility(View.VISIBLE);
            String phoneString = activity.phoneEdit.getText().toString().trim();
            if (!TextUtils.isEmpty(phoneString)) {
                activity.loginBtn.setEnabled(true);
            }
        } else {
            activity.codeDeleteBtn.setVisibility(View.GONE);
            activity.loginBtn.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
