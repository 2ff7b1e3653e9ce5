/*
 * Links one recharge request's lifecycle back to RechargeService. The pre-execute hook counts the
 * submission in. Each of the three outcome hooks (success, network error and server error) reports
 * a result and calls taskFinished once. A successful ApiResponse2 first marks the activity
 * recharged in SpecialRechargeDao, then reports RESPONSE_CODE_OK.
 */
package com.cn21.flow800.service;

import com.cn21.flow800.db.cache.SpecialRechargeDao;
import com.cn21.flow800.model.ActivityParticipation;
import com.cn21.flow800.model.ApiResponse2;
import com.cn21.flow800.net.task.DialogRequestTask;

class RechargeSubmitCallback extends DialogRequestTask.DialogRequestCallback {

    final RechargeService service;

    final String activityId;

    final ActivityParticipation item;

    RechargeSubmitCallback(RechargeService service, String activityId, ActivityParticipation item) {
        this.service = service;
        this.activityId = activityId;
        this.item = item;
    }

    @Override
    public void taskOnPreExecute() {
        super.taskOnPreExecute();
        // Runs before any outcome hook for this request, so the service's count cannot reach zero
        // while the request is still outstanding.
        service.taskStarted();
    }

    @Override
    public void taskSuccesful(Object o) {
        super.taskSuccesful(o);
        if (o instanceof ApiResponse2) {
            ApiResponse2 result = (ApiResponse2) o;
            if (result.isSuccessful()) {
                SpecialRechargeDao.getInstance().markRecharged(activityId);
                // Returning here keeps the failure path below from reporting a second time.
                service.reportResult(item, result.RESPONSE_CODE_OK, "活动数据已提交成功，感谢参与");
                service.taskFinished();
                return;
            }
        }
        // A non-ApiResponse2 or unsuccessful response is reported with an empty code, which always
        // gives the generic failure text.
        service.reportResult(item, "", "活动数据提交失败，请登录重试");
        service.taskFinished();
    }

    @Override
    public void taskNetErrorMessage(String code, String message) {
        super.taskNetErrorMessage(code, message);
        // The error code is passed on unchanged, so codes 10009 and 10019 still select their own
        // texts, and 10019 marks the activity completed.
        service.reportResult(item, code, "活动数据提交失败，请登录重试");
        service.taskFinished();
    }

    @Override
    public void taskServErrorMessage(String code, String message) {
        super.taskServErrorMessage(code, message);
        service.reportResult(item, code, "活动数据提交失败，请登录重试");
        service.taskFinished();
    }
}
