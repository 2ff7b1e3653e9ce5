/*
 * A response model whose own field, header, has no setter and is read only through getHeader.
 */
package com.cn21.flow800.user.model;

import com.cn21.flow800.model.ApiResponse2;

/**
 * 上传头像的结果：header 是新头像的地址
 */
public class AvatarResult extends ApiResponse2<Object> {
    private String header;

    public String getHeader() {
        return header;
    }
}
