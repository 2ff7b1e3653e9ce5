/*
 * Hosts the discovery tab. It inflates its layout, binds the title bar through ButterKnife,
 * attaches the title bar to the status bar and sets its title.
 */
package com.cn21.flow800.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;

public class TabFoundFragment extends BaseFragment {

    @BindView(R.id.tab_sale_titlebar)
    FLTitleBar mTabSaleTitlebar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by the parent is discarded; this fragment's own layout is returned
        // instead.
        super.onCreateView(inflater, container, savedInstanceState);
        View inflate = inflater.inflate(R.layout.fragment_tab_found, container, false);
        // Binding must come before setupTitleBar, because mTabSaleTitlebar is only set by the
        // bind.
        ButterKnife.bind(this, inflate);
        initData(savedInstanceState);
        setupTitleBar((ViewGroup) inflate);
        return inflate;
    }

    private void setupTitleBar(ViewGroup inputRootView) {
        mTabSaleTitlebar.attachStatusBar(true, 2, inputRootView);
        mTabSaleTitlebar.setTitle("发现");
    }

    private void initData(Bundle savedInstanceState) {

    }
}
