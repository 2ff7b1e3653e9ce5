package com.cn21.flow800.net.api2;

import b.an;
import b.at;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;

import rx.Observable;

public interface RequestApi {
    @Multipart
    @POST("{url}")
    Observable<at> postMultipart(
            @Path("url") String url,
            @Part("params") String params,
            @Part("signature") String signature,
            @PartMap Map<String, an> partMap);

    @FormUrlEncoded
    @POST("{url}")
    Observable<at> postForm(
            @Path("url") String url,
            @Field("params") String params,
            @Field("signature") String signature);
}
