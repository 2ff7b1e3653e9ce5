/*
 * Singleton client that posts an empty parameter map to the service-contact endpoint and converts
 * the reply into a ServiceContact through ResponseConverter.
 */
package com.cn21.flow800.net.api3;

import com.cn21.flow800.model.ServiceContact;
import com.cn21.flow800.net.convert.ResponseConverter;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * [API]客服联系方式相关
 */
public class ContactApi extends BaseApiClient {

    /**
     * Created when the class loads; the private constructor leaves getInstance as the only way to
     * reach it.
     */
    private static ContactApi instance = new ContactApi();

    private ContactApi() {
    }

    public static ContactApi getInstance() {
        return instance;
    }

    /**
     * 联系方式
     */
    public Observable fetchContactInfo() {
        Map<String, String> params = new HashMap<String, String>();

        return post(params, "getServiceContactInfomation.do").map(new ResponseConverter<ServiceContact>(ServiceContact.class));
    }
}
