package com.cn21.flow800.net;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.host.HostStandIns;
import com.cn21.flow800.model.UserInfo;
import com.cn21.flow800.net.api3.ActivityApi;
import com.cn21.flow800.net.api3.SinglePointApi;
import com.cn21.flow800.util.CitySelectionRecorder;

/**
 * Signs a phone in against the stand-in as the login screen does (SMS code, clientLogin.do,
 * CitySelectionRecorder.saveUserLogin), for tests whose job needs a signed-in user.
 */
public final class SignIn {

    private SignIn() {
    }

    public static UserInfo as(String phone) {
        ActivityApi.getInstance().getCheckCode(phone).toBlocking().first();
        String code = HostStandIns.backend().lastCheckCode(phone);
        UserInfo info = (UserInfo) SinglePointApi.getInstance().clientLogin(phone, code, 1).toBlocking().first();
        CitySelectionRecorder.saveUserLogin(FLApplication.getInstance(), phone, info);
        return info;
    }
}
