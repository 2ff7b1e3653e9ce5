/*
 * LoginRouteCallback is given to LoginHelper by IntentRouter.startActivityAfterLogin. It keeps the
 * target class, its parameters and the context. On success it starts LoginRouterActivity with
 * these and the user info; on failure it shows the message.
 */
package com.cn21.flow800.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cn21.flow800.model.UserInfo2;
import com.cn21.flow800.ui.LoginRouterActivity;
import com.cn21.flow800.ui.dialog2.ToastHelper;

import java.util.HashMap;

/**
 * 登录跳转回调
 *
 */
final class LoginRouteCallback implements LoginHelper.LoginCallback {
    final Class routerClass;
    final HashMap intentParams;
    final Context context;

    LoginRouteCallback(Class cls, HashMap targetParams, Context aty) {
        this.routerClass = cls;
        this.intentParams = targetParams;
        this.context = aty;
    }

    @Override
    public void onSuccess(UserInfo2 userInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("EAccountUserInfo", userInfo);
        // Class and HashMap are both Serializable, so the target and its parameters travel in the
        // bundle, and a null class or map is stored as null.
        bundle.putSerializable("RouterClass", routerClass);
        bundle.putSerializable("IntentParams", intentParams);//跳转到目标页面的参数
        Intent intent = new Intent(context, LoginRouterActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onFail(int code, String message) {
        ToastHelper.show(message);
    }
}
