/*
 * Handles the response to saving the second int field. On a non-null, successful ApiResponse3 it
 * shows the success toast, posts an IntEvent with the saved position and finishes the owner's
 * context. Otherwise it shows the error toast and keeps the screen open.
 */
package com.cn21.flow800.user.repository;

import com.cn21.flow800.model.ApiResponse3;
import com.cn21.flow800.user.event.IntEvent;
import com.cn21.flow800.util.ActivityUtils;

import org.greenrobot.eventbus.EventBus;

class SecondIntUpdateCallback extends ApiCallback {
    final UserEditRepository owner;
    final int position;

    SecondIntUpdateCallback(UserEditRepository owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onSuccess(Object object) {
        handleResponse((ApiResponse3) object);
    }

    public void handleResponse(ApiResponse3 response) {
        if ((null != response) && response.isSuccessful()) {
            super.showSuccessMessage();
            EventBus.getDefault().post(new IntEvent(position));
            ActivityUtils.finishActivity(owner.context);
        } else {
            super.showErrorMessage();
        }
    }

}
