package com.cn21.flow800.net.api3;

import b.ag;
import b.an;
import b.at;

import com.cn21.flow800.config.AppConfig;
import com.cn21.flow800.net.RequestParamUtils;
import com.cn21.flow800.net.api2.RequestApi;
import com.cn21.flow800.net.interceptor.LogInterceptor;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

public class BaseApiClient {

    private RequestApi api;

    protected Retrofit retrofit;

    public BaseApiClient() {
        this("", 15);
    }

    public BaseApiClient(String basrUrl) {
        this(basrUrl, 15);
    }

    public BaseApiClient(String baseUrl, int timeout) {
        ag.a_2 builder = new ag.a_2();
        builder.a(new LogInterceptor());
        builder.a(timeout, TimeUnit.SECONDS);//可以添加其他属性，eg：超时

        retrofit = new Retrofit.Builder()
                .client(builder.a())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
        api = retrofit.create(RequestApi.class);
    }

    protected Observable<at> post(Map<String, String> params, String url) {
        Map<String, String> commonParams = RequestParamUtils.addCommonParams(params);//添加通用参数
        String unSignApPacket = RequestParamUtils.sign(commonParams, AppConfig.secret);//获取添加签名的参数
        String signature = RequestParamUtils.encryptToBase64(unSignApPacket, AppConfig.secret);//获取签名

        return api.postForm(url, unSignApPacket, signature);
    }

    protected Observable<at> postMultipart(Map<String, String> params, String url, Map<String, an> files) {
        Map<String, String> commonParams = RequestParamUtils.addCommonParams(params);//添加通用参数
        String unSignApPacket = RequestParamUtils.sign(commonParams, AppConfig.secret);//获取添加签名的参数
        String signature = RequestParamUtils.encryptToBase64(unSignApPacket, AppConfig.secret);//获取签名

        return api.postMultipart(url, unSignApPacket, signature, files);
    }


}
