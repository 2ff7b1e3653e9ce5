package com.cn21.flow800.model;

/**
 * The plain answer of a request that returns no data: error_code, error_msg and timestamp, read
 * by Gson.
 */
public class ApiResponse3 extends ApiResponse2<Object> {
}
