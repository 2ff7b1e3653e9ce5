/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.cn21.flow800.detail.common;

public class DetailPlaceholder {
}
