/*
 * Parses JSON into the given class with a fresh Gson; malformed text is logged and yields null
 * instead of an exception.
 */
package com.cn21.flow800.net.json;

import com.cn21.flow800.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class JsonParser {

    public static <T> T fromJson(String json, Class<T> typeOfT) {
        Gson gson = new Gson();
        T decodedResp = null;
        try {
            decodedResp = gson.fromJson(json, typeOfT);
        } catch (JsonSyntaxException e) {
            Logger.logException(e);
        }
        return decodedResp;
    }

}
