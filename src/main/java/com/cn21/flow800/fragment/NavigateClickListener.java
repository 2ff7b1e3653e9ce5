/*
 * Click handler on the home tab that passes the fragment's host activity to
 * IntentRouter.openCitySearch.
 */
package com.cn21.flow800.fragment;

import android.view.View;

import com.cn21.flow800.util.IntentRouter;

class NavigateClickListener implements View.OnClickListener {
    final TabHomeFragment fragment;

    NavigateClickListener(final TabHomeFragment tabHomeFragment) {
        this.fragment = tabHomeFragment;
    }

    @Override
    public void onClick(final View view) {
        IntentRouter.openCitySearch(this.fragment.getActivity());
    }
}
