/*
 * Watches edits to the header's phone input. Each change reformats the text, hides the operator
 * label and swaps between the contact and clear icons. From four characters it filters contact
 * suggestions. When the text reaches the 13-character formatted length it validates the number,
 * resolves a contact name and hands phone and name to flowPhoneView. Otherwise it shows a red
 * error.
 */
package com.cn21.flow800.mall.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cn21.flow800.R;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.PhoneUtils;

class PhoneHeaderTextWatcher implements TextWatcher {

    final PhoneHeaderView view;

    PhoneHeaderTextWatcher(PhoneHeaderView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The input is formatted on every change. The length checks below count the formatted
        // text, separators included.
        view.formatPhoneInput(view.autoTextView, s, start, before);
        view.operatorText.setVisibility(View.GONE);
        view.presenter.showError();
        // Empty text shows the contact icon, and any other length shows the clear icon.
        if (s.length() == 0) {
            view.showContactIcon();
        } else {
            view.showClearIcon();
            // Filtering starts at four characters. The filter receives the text with all
            // whitespace removed, so "1234 5" becomes "12345".
            if (s.length() >= 4) {
                if (view.autoLookup && view.adapter != null) {
                    view.adapter.getFilter().filter(view.autoTextView.getText().toString().replaceAll("\\s*", ""));
                }

                // Below 11 formatted characters the stored location is reset to an empty string,
                // so a shortened number loses any name found earlier.
                if (s.length() < 11) {
                    view.location = "";
                    Logger.logDebug("TAG", "当删除号码的时候：" + view.location);
                }


            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

        // 带分隔符的完整手机号长度为 13
        if (s.length() == 13) {
            // Hyphens and whitespace are stripped, so the 13-character "123 4567 8901" becomes the
            // 11-digit "12345678901" before validation.
            view.phone = s.toString().replaceAll("\\-|\\s*", "");

            if (PhoneUtils.isPhoneNumber(view.phone)) {

                // 先查找通讯录
                if (view.autoLookup) {
                    // findContactName returns an empty string when no contact in suggestions has
                    // this number. It runs only when autoLookup was granted on focus.
                    view.lookupResult = PhoneUtils.findContactName(view.phone, view.suggestions);
                    Logger.logDebug("TAG", "输完号码查找通讯录：" + view.lookupResult);
                    // With no matching contact, location keeps its current value. A match replaces
                    // it with the contact's name.
                    if (view.lookupResult.equals("")) {
                        if (view.location.equals("")) {
                            view.location = "";
                        }
                    } else {
                        view.location = view.lookupResult;
                    }

                }


                // After a valid number the steps run in this order: reset the icon, clear the
                // presenter's filters, drop focus, hide the keyboard, show the message, then push
                // number and location to flowPhoneView.
                view.showContactIcon();
                view.presenter.clearFilters();
                view.autoTextView.clearFocus();
                view.hideKeyboard();
                view.presenter.showMessage(view.phone);

                // If autoLookup is off, location keeps its earlier value and is passed to
                // flowPhoneView as the operator name.
                view.flowPhoneView.setPhoneNumber(view.phone);
                view.flowPhoneView.setOperatorName(view.location);
            } else {
                // A 13-character entry that fails isPhoneNumber shows a red prompt asking for a
                // correct phone number. The next text change hides it again.
                view.operatorText.setText("请输入正确的手机号码");
                view.operatorText.setTextColor(view.context.getResources().getColor(R.color.default_red_normal));
                view.operatorText.setVisibility(View.VISIBLE);

            }

        }
    }
}
