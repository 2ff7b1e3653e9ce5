package com.cn21.flow800.maintab.home;

import rx.functions.Action1;

/**
 * RxJava action that sets the owning presenter's canSubmit to true whenever it is called, whatever
 * the value. The delivered object must be a Boolean for the cast.
 */
class HomeFlagCallback implements Action1 {

    final HomePresenter owner;

    HomeFlagCallback(HomePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object o) {
        setFlag((Boolean) o);
    }

    public void setFlag(Boolean o) {
        owner.canSubmit = true;
    }
}
