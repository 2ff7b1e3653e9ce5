package cn.com.chinatelecom.account.lib.auth;

import cn.com.chinatelecom.account.lib.model.AuthResultModel;

/**
 * Stand-in for the carrier account sign-in SDK: receives the result of openAuthActivity.
 */
public interface AuthResultListener {

    void onSuccess(AuthResultModel authResultModel);

    void onFail(AuthResultModel authResultModel);

    void onCustomDeal();
}
