/*
 * Click handler that asks the home fragment to show its operator menu and then records an operator
 * analytics event.
 */
package com.cn21.flow800.fragment;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;

class OperatorClickListener implements View.OnClickListener {
    final TabHomeFragment fragment;

    OperatorClickListener(final TabHomeFragment tabHomeFragment) {
        this.fragment = tabHomeFragment;
    }

    @Override
    public void onClick(final View view) {
        this.fragment.showOperatorMenu();
        StatisticsHelper.trackEvent(this.fragment.getActivity(), "act_operator");
    }
}
