/*
 * Declares an empty public class with no fields or methods.
 */
package com.cn21.flow800.mall.common;

public class CommonPlaceholder {
}
