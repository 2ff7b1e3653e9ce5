package com.cn21.flow800;

/**
 * What the data-binding annotation processor would generate: the ids of the bindable properties.
 * The bindings refer to their variables by the ids themselves; only _all (every property) is named.
 */
public class BR {
    /**
     * 0 stands for every property; convertBrIdToString names only this id.
     */
    public static final int _all = 0;
}
