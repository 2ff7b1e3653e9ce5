/*
 * Handles a click that ends phone entry on the mall page. It first works on the list header's
 * phone field: it drops the keyboard and focus, restores the contact icon, clears the location and
 * marks a malformed number in red. It then does the same on the floating phone view. Filters are
 * reset when the matching view is in use and its status text is neither a prompt nor an
 * unsupported-number notice. The header branch returns right after its reset, so the floating
 * view's steps run only when the header is null or did not reset.
 */
package com.cn21.flow800.mall.view;

import android.view.View;

import com.cn21.flow800.R;
import com.cn21.flow800.util.PhoneUtils;

class ClearPhoneClickListener implements View.OnClickListener {
    final MallFragment fragment;

    ClearPhoneClickListener(MallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.phoneHeader != null) {
            fragment.phoneHeader.hideKeyboard();
            fragment.phoneHeader.autoTextView.clearFocus();
            fragment.phoneHeader.showContactIcon();
            fragment.phoneHeader.setLocation("");
            // A number that fails the check swaps the status text for the red prompt, and that
            // prompt then blocks the filter reset below because the text contains 请输入.
            if (!PhoneUtils.isPhoneNumber(fragment.phoneHeader.autoTextView.getText().toString())) {
                fragment.phoneHeader.operatorText.setText("请输入正确的手机号码");
                fragment.phoneHeader.operatorText.setTextColor(fragment.getActivity().getResources().getColor(R.color.default_red_normal));
                fragment.phoneHeader.operatorText.setVisibility(View.VISIBLE);
            }
            // Resets only while the floating phone view is hidden; a prompt or 暂不支持 text means
            // there is no usable number to filter for.
            if(fragment.flowPhoneView.getVisibility()!=View.VISIBLE&&
                    fragment.phoneHeader.operatorText.getText().toString().indexOf("请输入")==-1&&fragment.phoneHeader.operatorText.getText().toString().indexOf("暂不支持")==-1){
                //清除时重置筛选条件
                fragment.clearFilters();
                return;
            }
        }

        // Reached when the header is null or its check did not reset the filters; the same steps
        // are repeated on the floating phone view.
        if(fragment.flowPhoneView!=null){
            fragment.flowPhoneView.hideKeyboard();
            fragment.flowPhoneView.autoTextView.clearFocus();
            fragment.flowPhoneView.initContactButton();
            fragment.flowPhoneView.setOperatorName("");
            if (!PhoneUtils.isPhoneNumber(fragment.flowPhoneView.autoTextView.getText().toString())) {

                fragment.flowPhoneView.operatorText.setText("请输入正确的手机号码");
                fragment.flowPhoneView.operatorText.setTextColor(fragment.getActivity().getResources().getColor(R.color.default_red_normal));
                fragment.flowPhoneView.operatorText.setVisibility(View.VISIBLE);
            }
            // Mirror of the header check, except that here the floating view must be visible.
            if (fragment.flowPhoneView.getVisibility()==View.VISIBLE&&
                    fragment.flowPhoneView.operatorText.getText().toString().indexOf("请输入")==-1&&fragment.flowPhoneView.operatorText.getText().toString().indexOf("暂不支持")==-1){
                //清除时重置筛选条件
                fragment.clearFilters();
            }

        }

    }
}
