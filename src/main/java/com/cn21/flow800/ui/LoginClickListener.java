/*
 * Dispatches the login screen's clicks by view id: back, clearing the phone and code, requesting
 * an SMS code, logging in, opening a help page and toggling agreement to the terms. Phone and code
 * are read before the switch on every click, including clicks on buttons that don't use them.
 */
package com.cn21.flow800.ui;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.cn21.flow800.R;
import com.cn21.flow800.config.ServerConfig;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.util.IntentRouter;
import com.cn21.flow800.util.PhoneUtils;

class LoginClickListener implements View.OnClickListener {

    private final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String phoneString = activity.getPhone();
        String codeString = activity.codeEdit.getText().toString();

        switch (v.getId()) {
            case R.id.titlebar_imgbtn_left_back:
                activity.onBackPressed();
                break;

            // 清空手机号及验证码
            case R.id.login_ib_phone_delete:
                // Clearing the phone also clears the code and hides the code's clear button.
                activity.phoneEdit.setText("");
                activity.codeEdit.setText("");
                activity.codeDeleteBtn.setVisibility(View.GONE);
                break;

            // 清空验证码
            case R.id.login_ib_code_delete:
                activity.codeEdit.setText("");
                break;

            // 发送短信验证码
            case R.id.login_btn_get_code:
                // The countdown starts before the request, so the button is locked at once;
                // LoginSmsCallback cancels the countdown if the request fails.
                if (PhoneUtils.isPhoneNumber(phoneString)) {
                    activity.countDownTimer.start();
                    activity.requestSmsCode();
                } else {
                    activity.showErrorDialog("请输入正确的11位手机号");
                    activity.phoneEdit.requestFocus();
                }
                break;

            // 登录
            case R.id.login_btn_login:
                // The checks run in order: a valid phone, then a non-empty code, then agreement.
                // Only the first failing check is reported, and login runs only when all three
                // pass.
                if (!PhoneUtils.isPhoneNumber(phoneString)) {
                    activity.showErrorDialog("请输入正确的11位手机号");
                    activity.phoneEdit.requestFocus();
                } else if (TextUtils.isEmpty(codeString)) {
                    ToastHelper.show("请输入验证码");
                    activity.codeEdit.requestFocus();
                } else if (!activity.agreed) {
                    ToastHelper.show("请接受服务与隐私协议");
                } else {
                    activity.login();
                }
                break;

            // 遇到问题
            case R.id.login_tv_encounter_problem: {
                String model = Build.MANUFACTURER;
                String systemVersion = Build.VERSION.SDK;
                // The manufacturer and the SDK string are joined without a separator into EInfo,
                // so "Foo" and "19" give EInfo=Foo19, and pNum is appended empty.
                String url = ServerConfig.getUrl("/app/jsp/faq_list2.jsp?list=1&EInfo=") + model + systemVersion;
                url += "&pNum=";
                IntentRouter.openWebUrl(activity.context, url);
                break;
            }

            // 选中或取消同意服务与隐私协议
            case R.id.login_iv_agree_clause:
                // This flips agreed, which the login branch checks, and swaps the checkbox image
                // to match.
                if (activity.agreed) {
                    activity.agreeIv.setBackgroundResource(R.drawable.login_agree_clause_unselected);
                    activity.agreed = false;
                } else {
                    activity.agreeIv.setBackgroundResource(R.drawable.login_agree_clause_selected);
                    activity.agreed = true;
                }
                break;

            default:
                break;
        }
    }
}
