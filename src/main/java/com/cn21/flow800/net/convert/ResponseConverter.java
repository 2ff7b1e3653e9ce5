/*
 * Turns a raw reply body into a model object inside Observable.map. The body text is checked by
 * ApiException.parseError first, and an ApiException is thrown if that reports an error or the
 * body cannot be read. Otherwise Gson parses the same text into the requested class.
 */
package com.cn21.flow800.net.convert;

import okhttp3.ResponseBody;

import com.cn21.flow800.model.ApiResponse2;
import com.cn21.flow800.net.error.ApiException;
import com.cn21.flow800.util.Logger;
import com.google.gson.Gson;

import java.io.IOException;

import rx.functions.Func1;

public class ResponseConverter<T> implements Func1<ResponseBody, T> {
    private Class<T> type;

    public ResponseConverter(Class<T> type) {
        this.type = type;
    }

    @Override
    public T call(ResponseBody responseBody) {
        ApiResponse2 response = new ApiResponse2();
        try {
            String json = responseBody.string();
            // 判断是否有错误
            if (ApiException.parseError(response, json)) {
                throw new ApiException(response);
            }
            // 解析
            T t = new Gson().fromJson(json, type);
            return t;
        } catch (IOException e) {
            Logger.logVerbose("TAG", "Gson解析有问题：" + e.toString());
            response.setErrorMessage("-1", "");
            throw new ApiException(response, e);
        } finally {
            // The body is closed on success and on every throw.
            responseBody.close();
        }
    }
}
