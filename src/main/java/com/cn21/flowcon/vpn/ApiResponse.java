/*
 * Wraps a platform response string: the constructor parses it into a JSONObject and reads resCode
 * and resMsg from it, the boolean accessors classify the result by that code, and ignoreResult and
 * fromCache are plain flags that callers set.
 */
package com.cn21.flowcon.vpn;

import com.cn21.common.LogUtils;

import org.json.JSONObject;

public class ApiResponse {
    private String rawData;
    private JSONObject json;
    private int resCode;
    private String resMsg;
    private boolean ignoreResult = false;
    private boolean fromCache;

    /**
     * Null or unparsable data leaves json null and resCode at -1, so both isSuccess and
     * isSessionExpired return false.
     */
    public ApiResponse(String data) {
        try {
            this.rawData = data;
            if (data != null)
                json = new JSONObject(data);
            else
                resCode = -1;
        } catch (Exception e) {
            LogUtils.logError("综合平台返回数据解析异常", e);
            resCode = -1;
        }

        if (json != null) {
            // optInt yields 0 when resCode is absent, which also counts as neither success nor
            // session expiry.
            resCode = json.optInt("resCode");
            resMsg = json.optString("resMsg");
        }
    }

    public JSONObject getJson() {
        return json;
    }

    public boolean isSuccess() {
        return resCode == 10000;
    }

    public boolean isSessionExpired() {
        return resCode == 10014;
    }

    public boolean isIgnoreResult() {
        return ignoreResult;
    }

    public void setIgnoreResult(boolean ignoreResult) {
        this.ignoreResult = ignoreResult;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }
}
