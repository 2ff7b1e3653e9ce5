/*
 * Runnable that refreshes the found list, calling updateState with false and then true.
 */
package com.cn21.flow800.fragment;

class SubFoundRefreshTask implements Runnable {
    final SubFoundListFragment subFoundFragment;

    SubFoundRefreshTask(SubFoundListFragment subFoundFragment) {
        this.subFoundFragment = subFoundFragment;
    }

    @Override
    public void run() {
        subFoundFragment.updateState(false, true);
    }
}
