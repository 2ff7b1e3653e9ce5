/*
 * Click handler for the delete button of FLEditSimpleView. ButterKnife's debouncing base class
 * drops rapid repeat taps, and each accepted tap calls target.onClick(), which empties the input.
 */
package com.cn21.flow800.ui.view.edit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteClickListener extends DebouncingOnClickListener {

    final SimpleViewUnbinder outerBinder;
    final FLEditSimpleView target;

    DeleteClickListener(SimpleViewUnbinder outerBinder, FLEditSimpleView target) {
        this.outerBinder = outerBinder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onClick();
    }
}
