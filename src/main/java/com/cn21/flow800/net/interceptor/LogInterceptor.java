package com.cn21.flow800.net.interceptor;

import b.ad;
import b.al;
import b.ar;

import com.cn21.flow800.stat.PageStatistics;

import java.io.IOException;

/**
 * 对网络请求进行简单的统计记录
 */
public class LogInterceptor implements ad {
    /**
     * Runs on every request that passes through this interceptor and reports the URL path with
     * response.b().
     */
    @Override
    public ar a(ad.a_2 chain) throws IOException {
        al request = chain.a();
        // The request has to go on down the chain before anything can be reported; the response is
        // returned unchanged.
        ar response = chain.a(request);

        PageStatistics.reportByName(request.a().a().getPath(), response.b());
        return response;
    }
}
