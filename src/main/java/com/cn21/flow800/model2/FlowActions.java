/*
 * Holds four action-name strings, each prefixed FL_ACTION_, as public static fields that are not
 * final.
 */
package com.cn21.flow800.model2;

public class FlowActions<T> {
    public static String ACTION_RECEIVE_MESSAGE = "FL_ACTION_RECEIVE_MESSAGE";
    public static String ACTION_LOGIN_SUCCESS = "FL_ACTION_LOGIN_SUCCESS";
    public static String ACTION_REFRESH_MESSAGE = "FL_ACTION_REFRESH_MESSAGE";
    public static String ACTION_REFRESH_MESSAGE_REDPOINT = "FL_ACTION_REFRESH_MESSAGE_REDPOINT";
}
