package com.cn21.flow800.util;

import java.util.LinkedHashSet;
import java.util.List;

/**
 * Prepares an adapter's list before it is shown again: an item that equals an earlier one is
 * dropped, so a page loaded twice never shows twice. The order of the rest is kept; a null list
 * is left alone.
 */
public class ListUtils {

    public static <T> void removeDuplicates(List<T> list) {
        // Fewer than two items cannot hold a duplicate.
        if (list == null || list.size() < 2) {
            return;
        }
        // Duplicates are found by equals and hashCode. The first occurrence is kept, in its place.
        LinkedHashSet<T> unique = new LinkedHashSet<T>(list);
        // The list is rewritten only when a duplicate was found. It must then support clear and
        // addAll, or this throws.
        if (unique.size() != list.size()) {
            list.clear();
            list.addAll(unique);
        }
    }

    /**
     * prepare, ensureNotNull, normalize and arrange all just remove duplicates.
     */
    public static <T> void prepare(List<T> list) {
        removeDuplicates(list);
    }

    public static <T> void ensureNotNull(List<T> list) {
        removeDuplicates(list);
    }

    public static <T> void normalize(List<T> list) {
        removeDuplicates(list);
    }

    public static <T> void arrange(List<T> list) {
        removeDuplicates(list);
    }
}
