package com.cn21.flow800.net.api3;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.cn21.flow800.config.AppConfig;
import com.cn21.flow800.config.ServerConfig;
import com.cn21.flow800.net.RequestParamUtils;
import com.cn21.flow800.net.api2.RequestApi;
import com.cn21.flow800.net.interceptor.LogInterceptor;

import java.net.URI;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

public class BaseApiClient {

    private RequestApi api;

    /**
     * The path below the server root that this client's requests go to, e.g. "/app/api/v2/";
     * the root itself is read from ServerConfig for each request.
     */
    private final String basePath;

    protected Retrofit retrofit;

    public BaseApiClient() {
        this("", 15);
    }

    public BaseApiClient(String basrUrl) {
        this(basrUrl, 15);
    }

    /**
     * baseUrl gives the path of this client's API (an empty one means the v2 API); its host is
     * not used, the server is the one ServerConfig names when a request is sent.
     */
    public BaseApiClient(String baseUrl, int timeout) {
        basePath = toBasePath(baseUrl);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new LogInterceptor());
        builder.connectTimeout(timeout, TimeUnit.SECONDS);//可以添加其他属性，eg：超时

        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(ServerConfig.getServer() + "/")
                .build();
        api = retrofit.create(RequestApi.class);
    }

    protected Observable<ResponseBody> post(Map<String, String> params, String url) {
        Map<String, String> commonParams = RequestParamUtils.addCommonParams(params);//添加通用参数
        String encryptedParams = RequestParamUtils.encryptParams(commonParams, AppConfig.secret);//获取添加签名的参数
        String signature = RequestParamUtils.hmacSha1Hex(encryptedParams, AppConfig.secret);//获取签名

        return api.postForm(ServerConfig.getUrl(basePath) + url, encryptedParams, signature);
    }

    protected Observable<ResponseBody> postMultipart(Map<String, String> params, String url, Map<String, RequestBody> files) {
        Map<String, String> commonParams = RequestParamUtils.addCommonParams(params);//添加通用参数
        String encryptedParams = RequestParamUtils.encryptParams(commonParams, AppConfig.secret);//获取添加签名的参数
        String signature = RequestParamUtils.hmacSha1Hex(encryptedParams, AppConfig.secret);//获取签名

        return api.postMultipart(ServerConfig.getUrl(basePath) + url, encryptedParams, signature, files);
    }

    private static String toBasePath(String baseUrl) {
        String path = null;
        if (baseUrl != null && baseUrl.length() > 0) {
            path = URI.create(baseUrl).getPath();
        }
        if (path == null || path.length() == 0) {
            return "/app/api/v2/";
        }
        return path.endsWith("/") ? path : path + "/";
    }


}
