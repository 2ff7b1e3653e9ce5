/*
 * One-method result listener; HeaderFetchCallback passes it the uploaded avatar's header.
 */
package com.cn21.flow800.user.repository;

public interface ResultCallback<T> {
    void onResult(T result);
}
