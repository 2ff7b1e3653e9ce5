/*
 * Singleton client that reports a share event: the channel, type and id are posted as strings to
 * the share-event endpoint and the reply is converted into ApiResponse2.
 */
package com.cn21.flow800.net.api3;

import com.cn21.flow800.model.ApiResponse2;
import com.cn21.flow800.net.convert.ResponseConverter;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * [API]分享相关
 */
public class ShareApi extends BaseApiClient {

    private static ShareApi instance = new ShareApi();

    private ShareApi() {
    }

    public static ShareApi getInstance() {
        return instance;
    }

    public Observable uploadShare(String share_channel, String type, String id) {
        Map<String, String> params = new HashMap<String, String>();
        // Null arguments go into the map as null values, since HashMap accepts them; nothing here
        // filters them out.
        params.put("share_channel", share_channel);
        params.put("type", type);
        params.put("id", id);

        // Only the common ApiResponse2 fields are parsed from the reply.
        return post(params, "uploadShareEvent.do")
                .map(new ResponseConverter<ApiResponse2>(ApiResponse2.class));
    }
}
