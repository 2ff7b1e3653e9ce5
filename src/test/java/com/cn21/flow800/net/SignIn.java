package com.cn21.flow800.net;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.host.HostStandIns;
import com.cn21.flow800.model.UserInfo;
import com.cn21.flow800.net.api3.ActivityApi;
import com.cn21.flow800.net.api3.SinglePointApi;
import com.cn21.flow800.util.CitySelectionRecorder;

import org.robolectric.util.ReflectionHelpers;

/**
 * Signs a phone in against the stand-in as the login screen does (SMS code, clientLogin.do,
 * CitySelectionRecorder.saveUserLogin), for tests whose job needs a signed-in user.
 * <p>
 * The older request client (net.api.ActivityApi, a singleton) keeps the Application it was made
 * with and reads the token from its settings; a phone has one Application per process, Robolectric
 * one per test, so the client is made again for this test's Application.
 */
public final class SignIn {

    private SignIn() {
    }

    public static UserInfo as(String phone) {
        ReflectionHelpers.setStaticField(com.cn21.flow800.net.api.ActivityApi.class, "instance", null);
        ActivityApi.getInstance().getCheckCode(phone).toBlocking().first();
        String code = HostStandIns.backend().lastCheckCode(phone);
        UserInfo info = (UserInfo) SinglePointApi.getInstance().clientLogin(phone, code, 1).toBlocking().first();
        CitySelectionRecorder.saveUserLogin(FLApplication.getInstance(), phone, info);
        return info;
    }
}
