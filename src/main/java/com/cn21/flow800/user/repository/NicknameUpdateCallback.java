/*
 * Handles the response to the recommend-phone binding request. On a non-null, successful
 * ApiResponse3 it shows the success toast, posts a TextHolder with the submitted value and
 * finishes the owner's context. Otherwise it shows the error toast and keeps the screen open.
 */
package com.cn21.flow800.user.repository;

import com.cn21.flow800.model.ApiResponse3;
import com.cn21.flow800.model2.TextHolder;
import com.cn21.flow800.util.ActivityUtils;

import org.greenrobot.eventbus.EventBus;

class NicknameUpdateCallback extends ApiCallback {
    final UserEditRepository owner;
    final String value;

    NicknameUpdateCallback(UserEditRepository owner, String value) {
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
            EventBus.getDefault().post(new TextHolder(value));
            ActivityUtils.finishActivity(owner.context);
        } else {
            super.showErrorMessage();
        }
    }

}
