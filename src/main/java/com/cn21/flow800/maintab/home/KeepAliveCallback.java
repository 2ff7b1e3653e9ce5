/*
 * Reads the server parameter list and sets the application-wide keep-alive flag from the entry
 * whose code is A@IS_KEEP_ALIVE.
 */
package com.cn21.flow800.maintab.home;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.mall.callback.ApiCallback;
import com.cn21.flow800.model.ParamInfoList;
import com.cn21.flow800.util.Logger;

import java.util.List;

/**
 * 是否允许后台保活
 */
class KeepAliveCallback extends ApiCallback.ResultListener<ParamInfoList> {

    final HomePresenter owner;

    KeepAliveCallback(HomePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(ParamInfoList data, String message) {
        Logger.logInfo("onSuccess", "");
        List<ParamInfoList.ParamInfo> list = data.getItem();
        // If the list is null or empty, or no entry matches, the flag is left untouched.
        if (null != list && list.size() > 0) {
            for (ParamInfoList.ParamInfo item : list) {
                // Null entries are skipped. Every matching entry is applied in order, so with
                // duplicates the last one wins.
                if (null != item && "A@IS_KEEP_ALIVE".equals(item.getParam_code())) {
                    String value = item.getParam_value();
                    // Only the exact string "1" turns keep-alive on; null, "0" or any other value
                    // turns it off.
                    if ("1".equals(value)) {
                        FLApplication.setNeedKeepAlive(true);
                    } else {
                        // 不需要保活
                        FLApplication.setNeedKeepAlive(false);
                    }
                }
            }
        }
    }
}
