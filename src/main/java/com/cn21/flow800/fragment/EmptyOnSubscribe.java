/*
 * Observable source bound to the list fragment whose call does nothing, so an observable built on
 * it never emits or completes.
 */
package com.cn21.flow800.fragment;

import rx.Observable;

class EmptyOnSubscribe implements Observable.OnSubscribe {
    final TabHomeActsListFragment fragment;

    EmptyOnSubscribe(final TabHomeActsListFragment tabHomeActsListFragment) {
        this.fragment = tabHomeActsListFragment;
    }

    @Override
    public void call(final Object o) {
    }
}
