/*
 * Generic one-method callback that hands a single value of type T.
 */
package com.cn21.flow800.favorite.callback;

/**
 * desc : 回调
 */

public interface Callback<T> {

    void onCallback(T any);

}
