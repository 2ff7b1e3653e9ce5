/*
 * Watches the floating phone field as the user types. Each change passes the text to the view's
 * formatter, hides the status line and switches the right-hand button: the clear button while
 * there is text, the contact button when the field is empty. From four characters on, it also runs
 * the auto-complete filter. Once the text reaches its full formatted length, a valid number resets
 * the filters, closes the keyboard, goes to the header state, and is copied into the list header's
 * field and location line. An invalid number shows a red prompt instead.
 */
package com.cn21.flow800.mall.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cn21.flow800.R;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.PhoneUtils;

class FlowPhoneTextWatcher  implements TextWatcher {
    final FlowPhoneView flowPhoneView;

    FlowPhoneTextWatcher(FlowPhoneView flowPhoneView) {
        this.flowPhoneView = flowPhoneView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        flowPhoneView.formatPhoneText(flowPhoneView.autoTextView, s, start, before);
        flowPhoneView.operatorText.setVisibility(View.GONE);
        flowPhoneView.headerState.showError();
        if (s.length() != 0) {
            flowPhoneView.showClearButton();
            if(s.length()>=4) {
                if (flowPhoneView.autoFillEnabled) {
                    if (flowPhoneView.autoCompleteAdapter != null) {

                        // Filters on digits only: the regex strips every whitespace character, so
                        // '138 1' is filtered as '1381'.
                        flowPhoneView.autoCompleteAdapter.getFilter().filter(
                                flowPhoneView.autoTextView.getText().toString().replaceAll("\\s*", ""));
                    }
                }

                // Any length under 11 still counts as an incomplete number, so an operator name
                // resolved earlier is discarded.
                if (s.length() < 11) {
                    flowPhoneView.operatorName = "";
                    Logger.logDebug("TAG","当删除号码的时候："+flowPhoneView.operatorName);
                }

            }

        } else {
            // The text was cleared entirely, so the clear button shown above gives way to the
            // contact button.
            flowPhoneView.initContactButton();


        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 13 characters is an 11-digit number with two separating spaces, for example '138 1234
        // 5678'.
        if (s.length() == 13) {
            flowPhoneView.phoneNumber = s.toString().replaceAll("\\s*", "");
            if (PhoneUtils.isPhoneNumber(flowPhoneView.phoneNumber)) {

                if (flowPhoneView.autoFillEnabled) {

                    //通过动态查找的方式，获取当前联系人
                    flowPhoneView.contactName = PhoneUtils
                            .findContactName(flowPhoneView.phoneNumber, flowPhoneView.historyItems);
                    Logger.logDebug("TAG", "悬浮输完号码查找通讯录：" + flowPhoneView.contactName);
                    // With no matching contact, operatorName keeps whatever it held before; a
                    // match replaces it, so the contact name is shown in the location line.
                    if (flowPhoneView.contactName.equals("")) {
                        if (flowPhoneView.operatorName.equals("")) {
                            flowPhoneView.operatorName = "";
                        }
                    } else {
                        //联系人查找到之后，将对这个进行显示
                        flowPhoneView.operatorName = flowPhoneView.contactName;
                    }
                }
                // Filters are reset and focus and keyboard dropped before the number is announced
                // to the header state.
                flowPhoneView.initContactButton();
                flowPhoneView.headerState.clearFilters();
                flowPhoneView.autoTextView.clearFocus();
                flowPhoneView.hideKeyboard();
                flowPhoneView.headerState.showMessage(flowPhoneView.phoneNumber);
                // setPhone on the list header detaches that header's own watcher while writing, so
                // mirroring the number here does not re-run the header's input handling.
                flowPhoneView.phoneHeader.setPhone(flowPhoneView.phoneNumber);
                flowPhoneView.phoneHeader.setLocation(flowPhoneView.operatorName);

            } else {
                // Full length but not a valid number. The red prompt stays until the next edit,
                // because onTextChanged hides the status line on every change.
                flowPhoneView.operatorText.setText("请输入正确的手机号码");
                flowPhoneView.operatorText.setTextColor(flowPhoneView.context.getResources().getColor(R.color.default_red_normal));
                flowPhoneView.operatorText.setVisibility(View.VISIBLE);
            }
        }

    }
}
