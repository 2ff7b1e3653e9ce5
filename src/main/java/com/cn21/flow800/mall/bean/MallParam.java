package com.cn21.flow800.mall.bean;

/**
 * One name/value row of a goods detail's parameters (getGoodsSpec.do): a GoodsParam.
 */
public class MallParam extends GoodsParam {
}
