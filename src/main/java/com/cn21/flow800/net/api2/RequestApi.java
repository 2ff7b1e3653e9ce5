/*
 * Retrofit interface with two POST calls; each takes a full URL per call that replaces the base
 * URL and sends the params and signature values, as form fields or as multipart parts.
 */
package com.cn21.flow800.net.api2;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

import rx.Observable;

public interface RequestApi {
    /**
     * Adds each partMap entry as its own part under its map key, next to the params and signature
     * parts.
     */
    @Multipart
    @POST
    Observable<ResponseBody> postMultipart(
            @Url String url,
            @Part("params") String params,
            @Part("signature") String signature,
            @PartMap Map<String, RequestBody> partMap);

    @FormUrlEncoded
    @POST
    Observable<ResponseBody> postForm(
            @Url String url,
            @Field("params") String params,
            @Field("signature") String signature);
}
