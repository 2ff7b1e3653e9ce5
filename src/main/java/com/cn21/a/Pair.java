package com.cn21.a;

/**
 * A mutable pair of values, as the VPN SDK hands them back.
 */
public class Pair<A, B> {

    /**
     * Public and mutable; both fields stay null until assigned.
     */
    public A a;
    public B b;
}
