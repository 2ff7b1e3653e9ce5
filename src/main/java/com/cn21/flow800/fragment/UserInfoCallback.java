/*
 * Merges a fetched UserInfo into the fragment's existing userInfo and saves the result. Only
 * non-blank strings and positive sex and age values overwrite the stored ones. profileUpdated is
 * cleared when a request starts and set after a merge.
 */
package com.cn21.flow800.fragment;

import com.cn21.flow800.model.UserInfo;
import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.util.CitySelectionRecorder;
import com.cn21.flow800.util.DateUtils;

/**
 * 用户基础信息回调
 */
class UserInfoCallback extends ResultCallback {
    final TabMineFragment fragment;
    boolean profileUpdated = false;

    UserInfoCallback(TabMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {
        if (response instanceof UserInfo) {
            UserInfo ui = (UserInfo) response;
            // Nothing is merged or saved when the fragment has no userInfo to update.
            if (fragment.userInfo == null) {
                return;
            }
            if (!DateUtils.isBlank(ui.getRef_phone_id())) {
                fragment.userInfo.setRef_phone_id(ui.getRef_phone_id());
            }
            if (!DateUtils.isBlank(ui.getHeader())) {
                fragment.userInfo.setHeader(ui.getHeader());
            }
            if (!DateUtils.isBlank(ui.getNickname())) {
                fragment.userInfo.setNickname(ui.getNickname());
            }
            // A sex or age of zero or below counts as absent, so a response with age 0 keeps the
            // stored age.
            if (ui.getSex() > 0) {
                fragment.userInfo.setSex(ui.getSex());
            }
            if (ui.getAge() > 0) {
                fragment.userInfo.setAge(ui.getAge());
            }
            // Set even when no field changed, for example when every field in the response was
            // blank.
            profileUpdated = true;
            CitySelectionRecorder.saveUserInfo(fragment.getActivity(), fragment.userInfo);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        profileUpdated = false;
    }

    /**
     * Empty override, so the base class onEnd is not called.
     */
    @Override
    public void onEnd() {
    }
}
