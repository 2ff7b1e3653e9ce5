/*
 * Handles the response to saving the first int field. A non-null, successful ApiResponse3 shows
 * the success toast, posts a PositionEvent with the saved position and finishes the owner's
 * context. Any other response shows the error toast and keeps the screen open. onSuccess does not
 * call super.
 */
package com.cn21.flow800.user.repository;

import com.cn21.flow800.model.ApiResponse3;
import com.cn21.flow800.user.event.PositionEvent;
import com.cn21.flow800.util.ActivityUtils;

import org.greenrobot.eventbus.EventBus;

class FirstIntUpdateCallback extends ApiCallback {
    final UserEditRepository owner;
    final int position;

    FirstIntUpdateCallback(UserEditRepository owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onSuccess(Object object) {
        // Assumes the request produced an ApiResponse3; any other type throws ClassCastException
        // here.
        handleResponse((ApiResponse3) object);
    }

    public void handleResponse(ApiResponse3 response) {
        if ((null != response) && response.isSuccessful()) {
            super.showSuccessMessage();
            EventBus.getDefault().post(new PositionEvent(position));
            ActivityUtils.finishActivity(owner.context);
        } else {
            super.showErrorMessage();
        }
    }
}
