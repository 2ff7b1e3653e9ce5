/*
 * Sends activity-participation requests through the shared request runner: a paged list of
 * participated activities, and the deletion of one participated activity.
 */
package com.cn21.flow800.mall.model.impl;

import com.cn21.flow800.mall.callback.ApiCallback;
import com.cn21.flow800.mall.model.BaseModel;
import com.cn21.flow800.net.api3.ActivityApi;
import com.cn21.flow800.util.Logger;

import rx.Observable;

public class ParticipationModel extends BaseModel {
    public void getParticipatedActivities(int offset, int count,String cookieAndUID, ApiCallback callback) {
        Logger.logVerbose("getParticipatedActivities" , "offset:"+offset+",count:"+count+",phoneId"+cookieAndUID);
        Observable observable = ActivityApi.getInstance().getParticipatedActivities(offset, count,cookieAndUID);
        executeRequest(observable, callback);
    }

    public void queryActivity(String activityId, String phoneId, ApiCallback callback) {
        // This sends the delete-participation request for the activity and phone id, not a read.
        Observable observable = ActivityApi.getInstance().delParticipatedActivity(activityId, phoneId);
        executeRequest(observable, callback);
    }
}
