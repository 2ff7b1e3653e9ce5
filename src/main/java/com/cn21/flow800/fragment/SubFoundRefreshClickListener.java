/*
 * Click handler that asks the found list fragment to refresh with both updateState flags set to
 * true.
 */
package com.cn21.flow800.fragment;

import android.view.View;

class SubFoundRefreshClickListener implements View.OnClickListener {
    final SubFoundListFragment subFoundFragment;

    SubFoundRefreshClickListener(SubFoundListFragment subFoundFragment) {
        this.subFoundFragment = subFoundFragment;
    }

    @Override
    public void onClick(View v) {
        subFoundFragment.updateState(true, true);
    }
}
