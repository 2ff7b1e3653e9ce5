package com.tencent.tauth;

/**
 * Stand-in for the Tencent QQ SDK: the callbacks of a QQ or Qzone request.
 */
public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
