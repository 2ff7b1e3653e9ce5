/*
 * Starts user-info save requests. Each save method gets an RxJava Observable from an API singleton
 * and passes it, with a callback holding the saved value, to executeRequest, which wraps both in a
 * TaskSubscriber. The update callbacks finish this repository's context on success, so that
 * context should be the editing activity.
 */
package com.cn21.flow800.user.repository;

import android.content.Context;

import com.cn21.flow800.model.ApiResponse3;
import com.cn21.flow800.net.api3.ActivityApi;
import com.cn21.flow800.net.api3.SinglePointApi;
import com.cn21.flow800.net.api3.UserInfoApi;
import com.cn21.flow800.net.subscriber.TaskSubscriber;
import com.cn21.flow800.user.model.AvatarResult;

import rx.Observable;

public class UserEditRepository {
    public UserEditRepository(Context context) {
        this.context = context;
    }

    /**
     * Package-private so the callbacks can finish this context.
     */
    Context context;

    public void saveFirstIntValue(int position) {
        // updateUserInfo takes a string and two ints; only the slot being saved carries a value.
        // For example, position 3 sends (null, 3, 0).
        Observable<ApiResponse3> observable = UserInfoApi.getInstance().updateUserInfo(null, position, 0);
        executeRequest(observable, new FirstIntUpdateCallback(this, position));
    }

    public void saveSecondIntValue(int position) {
        // Same call with the value in the third slot: position 3 sends (null, 0, 3).
        Observable<ApiResponse3> observable = UserInfoApi.getInstance().updateUserInfo(null, 0, position);
        executeRequest(observable, new SecondIntUpdateCallback(this, position));
    }

    public void saveStringValue(String value) {
        // The string goes in the first slot with both ints 0.
        Observable<ApiResponse3> observable = UserInfoApi.getInstance().updateUserInfo(value, 0, 0);
        executeRequest(observable, new StringUpdateCallback(this, value));
    }

    public void saveStringValueAlt(String phoneNo) {
        Observable<ApiResponse3> observable = ActivityApi.getInstance().bindRecommendPhone(phoneNo);
        executeRequest(observable, new NicknameUpdateCallback(this, phoneNo));
    }

    /**
     * The callback receives the header string only when the upload result has a non-blank header.
     */
    public void saveStringValueWithCallback(String value, ResultCallback<String> callback) {
        Observable<AvatarResult> observable = SinglePointApi.getInstance().uploadHeadPic(value);
        executeRequest(observable, new HeaderFetchCallback(this, callback));
    }

    private void executeRequest(Observable observable, ApiCallback callback) {
        // The builder disallows return to login, asks for a dialog with an empty message and
        // attaches the callback; build then takes the context and the observable.
        TaskSubscriber.Builder builder = new TaskSubscriber.Builder()
                .returnToLoginAllowed(false)
                .showDialogWithMessage(true, "")
                .callback(callback);
        builder.build(context, observable);
    }
}
