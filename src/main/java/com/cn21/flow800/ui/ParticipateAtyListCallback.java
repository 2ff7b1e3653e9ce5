/*
 * Receives paged results for the participated-activities list and writes paging state back into
 * the activity. requestCode 0 replaces the list with the first page, and any other code appends.
 * On success pageOffset and listCount come from the response's next offset and total count. Error
 * callbacks first run the ApiCallback defaults, then choose between an empty view, a retry screen
 * or a failed result based on whether anything has loaded.
 */
package com.cn21.flow800.ui;

import java.util.List;

import com.cn21.flow800.mall.callback.ApiCallback;
import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.model.ParticipateAtyListResponse;
import com.cn21.flow800.ui.dialog2.SessionDialogs;

class ParticipateAtyListCallback extends ApiCallback {
    final ParticipateAtyListActivity activity;
    final int requestCode;

    ParticipateAtyListCallback(ParticipateAtyListActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onSuccess(Object t, String nickName) {
        handleListResponse((ParticipateAtyListResponse) t, nickName);
    }

    public void handleListResponse(ParticipateAtyListResponse paResponse, String nickName) {

        // Busy is cleared first, so a null response also ends the loading state.
        activity.setBusy(false);
        if (paResponse == null) {
            // A null response reports failure and leaves the paging values unchanged.
            activity.showResult(false, activity.pageOffset, activity.pageSize, activity.listCount);
        } else {
            if (paResponse != null) {
                activity.setBusy(false);
                List<ActivityInfo> activityList = paResponse.getItem();
                if (requestCode == 0){
                    activity.initPage(activityList);
                }
                else
                    activity.continueNext(activityList);
            }
            // For example, a response with next offset 20 and total 35 leaves pageOffset 20 and
            // listCount 35 for the next load.
            activity.pageOffset = paResponse.getNext_offset();
            activity.listCount = paResponse.getTotal_count();
            activity.showResult(true, activity.pageOffset, activity.pageSize, paResponse.getTotal_count());
        }
    }
    @Override
    public void onServerError(String errcode, String errmsg) {
        super.onServerError(errcode, errmsg);
        // Code 10070 resets paging to zero and reports a failed result instead of showing the
        // empty view.
        if (errcode.equals("10070")) {
            activity.pageOffset = 0;
            activity.listCount = 0;
            activity.showResult(false, activity.pageOffset, activity.pageSize, activity.listCount);
        } else {
            // Zero offset and zero count means nothing has loaded, so the empty view is shown.
            // Otherwise loaded rows stay and the failure goes through showResult.
            if (activity.pageOffset == 0 && activity.listCount == 0) {
                activity.setEmptyVisible(true);


            } else {
                activity.showResult(false, activity.pageOffset, activity.pageSize, activity.listCount);
            }
        }
    }

    @Override
    public void onNetworkError(String msg, String errcode) {
        super.onNetworkError(msg, errcode);
        if (activity.pageOffset == 0 && activity.listCount == 0) {
            // Before anything has loaded, a network failure shows the loading view with a retry
            // listener that reloads from offset zero.
            activity.setLoadingVisible(true);
            activity.setRetryListener(new ParticipateAtyRetryClickListener(this));
        } else {
            activity.showResult(false, activity.pageOffset, activity.pageSize, activity.listCount);
        }
    }

    @Override
    public void onLogionExpiredError(String msg, String errcode) {
        super.onLogionExpiredError(msg, errcode);
        // Only pageOffset is checked on this path, unlike the other error paths, and the relogin
        // dialog is shown in both branches.
        if (activity.pageOffset == 0) {
            activity.setEmptyVisible(true);
        } else {
            activity.showResult(false, activity.pageOffset, activity.pageSize, activity.listCount);
        }
        SessionDialogs.showReloginDialog(activity.context, false);
    }

}
