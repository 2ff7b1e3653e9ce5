/*
 * Empty interface; PhoneHeaderView implements it and hands itself to its AutoCompleteAdapter.
 */
package com.cn21.flow800.mall.view;

public interface HeaderInputCallback {


}
