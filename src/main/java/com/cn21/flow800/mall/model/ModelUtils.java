/*
 * Offers a static init method with an empty body, so calling it does nothing.
 */
package com.cn21.flow800.mall.model;

public class ModelUtils {
    public static void init() {
    }
}
