package com.cn21.flow800.net.interceptor;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import com.cn21.flow800.stat.PageStatistics;

import java.io.IOException;

/**
 * 对网络请求进行简单的统计记录
 */
public class LogInterceptor implements Interceptor {
    /**
     * Runs on every request that passes through this interceptor and reports the URL path with
     * response.code().
     */
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // The request has to go on down the chain before anything can be reported; the response is
        // returned unchanged.
        Response response = chain.proceed(request);

        PageStatistics.reportByName(request.url().url().getPath(), response.code());
        return response;
    }
}
