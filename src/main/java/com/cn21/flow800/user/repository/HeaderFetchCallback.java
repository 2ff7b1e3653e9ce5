/*
 * Handles the avatar upload result. A null result or a blank header shows the error toast.
 * Otherwise the header string goes to the caller's ResultCallback before the success toast. Unlike
 * the update callbacks, it does not finish the activity.
 */
package com.cn21.flow800.user.repository;

import com.cn21.flow800.user.model.AvatarResult;
import com.cn21.flow800.util.DateUtils;

class HeaderFetchCallback extends ApiCallback {
    final UserEditRepository owner;
    final ResultCallback<String> callback;

    HeaderFetchCallback(UserEditRepository owner, ResultCallback<String> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object object) {
        handleHeaderResponse((AvatarResult) object);
    }

    public void handleHeaderResponse(AvatarResult response) {
        if (response == null || DateUtils.isBlank(response.getHeader())) {
            super.showErrorMessage();
        } else {
            callback.onResult(response.getHeader());
            super.showSuccessMessage();
        }
    }
}
