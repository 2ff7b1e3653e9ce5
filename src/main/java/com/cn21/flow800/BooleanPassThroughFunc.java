/*
 * Rx Func1 that returns its input unchanged after casting it to Boolean, so null passes through
 * and any non-Boolean throws ClassCastException.
 */
package com.cn21.flow800;

import rx.functions.Func1;

class BooleanPassThroughFunc implements Func1 {

    final FLApplication app;

    BooleanPassThroughFunc(FLApplication app) {
        this.app = app;
    }

    @Override
    public Object call(Object o) {
        return passThrough(((Boolean) o));
    }

    public Boolean passThrough(Boolean aBoolean) {
        return aBoolean;
    }
}
