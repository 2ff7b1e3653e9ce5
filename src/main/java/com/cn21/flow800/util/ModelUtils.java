package com.cn21.flow800.util;

import com.google.gson.Gson;

/**
 * Copies the fields one model shares by name with another (a detail answer into the parts each
 * detail view shows).
 */
public class ModelUtils {

    private static final Gson gson = new Gson();

    public static <T> T convert(Object source, Class<T> type) {
        if (source == null) {
            return null;
        }
        // The copy goes through JSON, so fields match by serialized name. A field the source lacks
        // keeps its default, and every call returns a new object.
        return gson.fromJson(gson.toJson(source), type);
    }
}
