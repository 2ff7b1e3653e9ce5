/*
 * Submits pending special-activity recharges in the background and posts a notification message
 * for each result. onStartCommand reads the "fl_packagename" extra. When it is empty, every
 * pending participation whose app is installed is submitted; otherwise only those whose app id
 * matches that package are. Each submission is a DialogRequestTask whose RechargeSubmitCallback
 * raises pendingCount when the request begins and lowers it when the request ends, and the service
 * stops itself once the count falls to zero. Results pass through reportResult, which may mark the
 * activity completed, and then through sendResultMessage, which builds and sends the message.
 */
package com.cn21.flow800.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.R;
import com.cn21.flow800.config.AppConfig;
import com.cn21.flow800.config.ServerConfig;
import com.cn21.flow800.db.cache.FlowActivityDao;
import com.cn21.flow800.db.cache.MessageDao;
import com.cn21.flow800.db.cache.RechargeTempDao;
import com.cn21.flow800.db.cache.SpecialRechargeDao;
import com.cn21.flow800.crypto.TeaStringCipher;
import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.model.ActivityParticipation;
import com.cn21.flow800.model.ApiResponse2;
import com.cn21.flow800.model.Message2;
import com.cn21.flow800.net.task.DialogRequestTask;
import com.cn21.flow800.support.MessageNotifier;
import com.cn21.flow800.util.AppUtils;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.PhoneUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargeService extends Service {

    /**
     * Kept so that stopSelf(startId) stops the service only if no newer start request has arrived
     * since.
     */
    int startId;

    private Context appContext;

    private String packageName;

    /**
     * Number of submissions begun but not yet finished. It is raised by the callback's pre-execute
     * hook and lowered once per outcome.
     */
    private int pendingCount;

    final void taskStarted() {
        pendingCount++;
    }

    final void taskFinished() {
        // For example, with two matching participations the count goes 1, 2, 1, 0, and only the
        // last completion stops the service.
        --pendingCount;
        if (pendingCount <= 0) {
            stopService();
        }
    }

    private void stopService() {
        stopSelf(startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        this.startId = startId;
        appContext = getApplicationContext();

        packageName = intent.getStringExtra("fl_packagename");
        if (TextUtils.isEmpty(packageName)) {
            rechargeAllApps();
        } else {
            rechargeByPackage(packageName);
        }
        // If the process is killed, the system restarts the service and redelivers the last
        // intent, so the same package filter applies again.
        return Service.START_REDELIVER_INTENT;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Started only; binding is not supported.
        return null;
    }

    /**
     * Matches each pending participation's app id against the package, after trimming both and
     * ignoring case. For example, " com.x.App" matches "com.x.app". A null or empty app id becomes
     * "" and never matches a non-empty package.
     */
    private void rechargeByPackage(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            stopService();
            return;
        }

        SpecialRechargeDao dao = SpecialRechargeDao.getInstance();
        List<ActivityParticipation> list = dao.queryPending();
        if (list.isEmpty()) {
            stopService();
            return;
        }

        boolean flag = false;
        for (ActivityParticipation item : list) {
            String pname = item.getApp_id();
            if (TextUtils.isEmpty(pname)) {
                pname = "";
            } else {
                pname = pname.trim();
            }
            packageName = packageName.trim();

            if (packageName.equalsIgnoreCase(pname)) {
                flag = true;
                rechargeActivity(item);
            }
        }

        // Nothing matched, so no request will ever call back to stop the service; it is stopped
        // here instead.
        if (!flag) {
            stopService();
        }
    }

    /**
     * The same flow as rechargeByPackage, but the filter is whether the participation's app is
     * installed on the device.
     */
    private void rechargeAllApps() {
        SpecialRechargeDao dao = SpecialRechargeDao.getInstance();
        List<ActivityParticipation> list = dao.queryPending();
        if (list.isEmpty()) {
            stopService();
            return;
        }

        boolean flag = false;
        for (ActivityParticipation item : list) {
            String pname = item.getApp_id();
            if (AppUtils.isAppInstalled(getApplication(), pname)) {
                flag = true;
                rechargeActivity(item);
            }
        }
        if (!flag) {
            stopService();
        }
    }

    /**
     * A participation without an activity id is skipped silently and starts no request. The form
     * posts the activity id with is_check set to "2" and runs without a dialog or a login
     * redirect, because no screen is attached.
     */
    private void rechargeActivity(ActivityParticipation item) {
        String activityId = item.getActivity_id();
        if (TextUtils.isEmpty(activityId)) {
            return;
        }
        Map<String, String> maps = new HashMap<>();
        maps.put("activity_id", activityId);
        maps.put("is_check", "2");

        DialogRequestTask task = new DialogRequestTask(appContext);
        task.setShowDialog(false);
        task.setRedirectOnLoginExpired(false);
        task.setCallback(new RechargeSubmitCallback(this, activityId, item));
        String url = ServerConfig.getSinglePointUrl() + "specialActivityTrafficRecharge.do";
        task.execute(url, maps, ApiResponse2.class);
    }

    final void reportResult(ActivityParticipation item, String code, String desc) {
        String activityId = item.getActivity_id();
        // A 10019 result marks the activity completed in SpecialRechargeDao. The notification
        // below is still considered.
        if ("10019".equals(code)) {
            SpecialRechargeDao dao = SpecialRechargeDao.getInstance();
            dao.markCompleted(activityId);
        }

        boolean flag = false;
        // packageName holds the value from the latest onStartCommand. A package-targeted run
        // always notifies.
        if (!TextUtils.isEmpty(packageName)) {
            flag = true;
        } else {
            // Only notify when no message for this activity exists yet
            MessageDao mao = MessageDao.getInstance();
            List<Message2> list = mao.getMessagesByMsgId(activityId);
            if (list == null || list.isEmpty()) {
                flag = true;
            }
        }

        if (flag) {
            sendResultMessage(item, code, desc);
        }
    }

    private void sendResultMessage(ActivityParticipation item, String code, String desc) {
        String activityId = item.getActivity_id();
        String appId = item.getApp_id();

        Message2 msg = new Message2();
        ActivityInfo info = null;

        RechargeTempDao tDao = RechargeTempDao.getInstance();
        // The product name comes from the temporary recharge table first and falls back to the
        // cached activity table. If neither has the activity, the product name is empty.
        List<ActivityInfo> list = tDao.queryTempByActivityId(activityId);
        if (list != null && !list.isEmpty()) {
            info = list.get(0);
        }
        if (info == null) {
            FlowActivityDao aDao = FlowActivityDao.getInstance();
            list = aDao.queryByActivityId(activityId);
            if (list != null && !list.isEmpty()) {
                info = list.get(0);
            }
        }

        // remark2 stays "0" for generic failures. The codes 10000, 10009 and 10019 set it to "1".
        String remark2 = "0";

        String rawPhone = item.getPhone_num();
        String phone = PhoneUtils.maskPhone(rawPhone, 4, 7);
        String packageSize = info == null ? "" : info.getProduct_name();

        String msgTitle;
        String sendText;
        if ("10000".equals(code)) {
            // 充值成功
            remark2 = "1";
            msgTitle = getString(R.string.specail_activity_title_success);
            sendText = getString(R.string.specail_activity_text_success);
        } else {
            msgTitle = getString(R.string.specail_activity_title_fail);
            if ("10009".equals(code)) {
                // 非电信用户
                remark2 = "1";
                sendText = getString(R.string.specail_activity_text_fail_not_telecom);
            } else if ("10019".equals(code)) {
                // 已充值过
                remark2 = "1";
                sendText = getString(R.string.specail_activity_text_recharged);
            } else {
                sendText = getString(R.string.specail_activity_text_fail);
            }
        }
        // Every chosen text is formatted with two arguments, in order: the masked phone and the
        // product name.
        sendText = String.format(sendText, phone, packageSize);
        msg.setDisplay("4");
        msg.setTitle(msgTitle);
        msg.setSendTime(DateUtils.formatDate(new Date()));
        msg.setContent(sendText);
        msg.setMsgId(activityId);
        msg.setRemark1(appId);
        msg.setRemark2(remark2);
        msg.setExtraPushType(1);

        // If encryption throws, the exception is logged and remark3 keeps "100".
        String remark3 = "100";
        try {
            remark3 = TeaStringCipher.encrypt(rawPhone, AppConfig.secret);
        } catch (Exception ex) {
            Logger.logException(ex);
        }
        msg.setRemark3(remark3);

        MessageNotifier.getInstance().sendMessage(FLApplication.getInstance(), msg);
    }
}
