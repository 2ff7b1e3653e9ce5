package com.cn21.flow800.mall.common;

/**
 * The EventBus event posted when an order is paid; the order screens close or refresh on it.
 */
public class CommonPlaceholder {
}
