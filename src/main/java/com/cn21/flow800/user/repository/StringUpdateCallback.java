/*
 * Handles the response to saving the string field. On a non-null, successful ApiResponse3 it shows
 * the success toast, posts a StringEvent with the saved value and finishes the owner's context.
 * Otherwise it shows the error toast and keeps the screen open.
 */
package com.cn21.flow800.user.repository;

import com.cn21.flow800.model.ApiResponse3;
import com.cn21.flow800.user.event.StringEvent;
import com.cn21.flow800.util.ActivityUtils;

import org.greenrobot.eventbus.EventBus;

class StringUpdateCallback extends ApiCallback {
    final UserEditRepository owner;
    final String value;

    StringUpdateCallback(UserEditRepository owner, String value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void onSuccess(Object object) {
        handleResponse((ApiResponse3) object);
    }

    public void handleResponse(ApiResponse3 response) {
        if ((response != null) && response.isSuccessful()) {
            super.showSuccessMessage();
            EventBus.getDefault().post(new StringEvent(value));
            ActivityUtils.finishActivity(owner.context);
        } else {
            super.showErrorMessage();
        }
    }

}
