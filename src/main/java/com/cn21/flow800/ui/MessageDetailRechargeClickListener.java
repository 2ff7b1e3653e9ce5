/*
 * Handles the retry-recharge button on a message detail screen. The target number is decrypted
 * from the message's remark3 with AppConfig.secret. If SpecialRechargeDao has no successful
 * recharge for this order and number, the recharge restarts only when that number equals the
 * logged-in user's phone; otherwise a one-button dialog shows the number masked. An order already
 * marked successful gets a one-button dialog refusing resubmission.
 */
package com.cn21.flow800.ui;

import android.text.TextUtils;
import android.view.View;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.R;
import com.cn21.flow800.config.AppConfig;
import com.cn21.flow800.crypto.TeaStringCipher;
import com.cn21.flow800.db.cache.SpecialRechargeDao;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.ui.dialog.CustomDialog;
import com.cn21.flow800.util.IntentRouter;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.PhoneUtils;

class MessageDetailRechargeClickListener implements View.OnClickListener {
    final MessageDetailActivity activity;
    final String orderNo;
    final String productCode;
    final String extraInfo;

    MessageDetailRechargeClickListener(MessageDetailActivity activity, String orderNo, String productCode, String extraInfo) {
        this.activity = activity;
        this.orderNo = orderNo;
        this.productCode = productCode;
        this.extraInfo = extraInfo;
    }


    @Override
    public void onClick(View v) {

        // This stays empty when decryption throws. Unless the order is already recorded as
        // recharged, an empty number then leads to the mismatch dialog.
        String recharge_phone = "";
        try {
            recharge_phone = TeaStringCipher.decrypt(activity.message.getRemark3(), AppConfig.secret);
        } catch (Exception e) {
            Logger.logException(e);
        }
        Logger.logMessage("MessageDetailActivity initTryRecharge onClick" + recharge_phone + "  " + orderNo + " " + productCode + " " + extraInfo);

        if (!SpecialRechargeDao.getInstance().isRechargeSuccess(orderNo, recharge_phone)) {
            String phone = "";
            // When logged out, phone stays empty and can never equal a non-empty number, so no
            // recharge is started.
            if (UserPrefs.isLoggedIn(activity)) {
                phone = UserPrefs.getUserPhoneNumber(activity);
            }
            if (TextUtils.isEmpty(recharge_phone) || !(recharge_phone.equals(phone))) {
                // Both dialogs hide their title and cancel button, leaving one confirm button
                // whose listener only dismisses the dialog.
                String msg = String.format(activity.getString(R.string.specail_activity_not_userphone), PhoneUtils.maskPhone(recharge_phone, 4, 7));
                CustomDialog dialog = new CustomDialog(activity);
                dialog.setTitleVisibility(View.GONE);
                dialog.setMessage(msg);
                dialog.setConfirmButton(0, "我知道了", new PhoneConfirmDismissListener(this, dialog));
                dialog.setCancelVisibility(View.GONE);
                dialog.show();
            } else {
                // The recharge service is started with the application context and the product
                // code only; a toast then confirms the resubmission.
                IntentRouter.startRechargeService(FLApplication.getInstance(), productCode);
                ToastHelper.show(activity.getString(R.string.specail_activity_resubmit));
            }
        } else {
            CustomDialog dialog = new CustomDialog(activity);
            dialog.setTitleVisibility(View.GONE);
            dialog.setMessage(activity.getString(R.string.specail_activity_not_resubmit));
            dialog.setConfirmButton(0, "我知道了", new ResubmitDismissListener(this, dialog));
            dialog.setCancelVisibility(View.GONE);
            dialog.show();

        }
    }
}
