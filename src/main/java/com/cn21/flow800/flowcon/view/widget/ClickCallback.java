package com.cn21.flow800.flowcon.view.widget;

/**
 * Click on a bound list item, handed the item the row shows.
 */
public interface ClickCallback<T> {
    /**
     * item may be null; the callbacks here check for it before use.
     */
    void onClick(T item);
}
