/*
 * Shows income and expense records as two tabs in a ViewPager. onCreate binds the views, wires the
 * title bar's back icon, and builds the pager. Both fragments are obtained through obtainFragment
 * with the saved state and placed in order, income then expense, with matching tab titles.
 * onSaveInstanceState puts both fragments into the outgoing bundle, which initFragments later
 * receives after recreation.
 */
package com.cn21.flow800.wallet;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.adapter.BasePagerAdapter;
import com.cn21.flow800.ui.BaseActivity;
import com.cn21.flow800.ui.view.PagerSlidingTabStrip;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;
import com.cn21.flow800.wallet.fragment.WalletInRecordFragment;
import com.cn21.flow800.wallet.fragment.WalletOutRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class WalletInOutRecordActivity extends BaseActivity {
    @BindView(R.id.tab_act_titlebar)
    FLTitleBar         mTabActTitlebar;
    @BindView(R.id.tab_act_pager)
    PagerSlidingTabStrip mTabActSlideTab;
    @BindView(R.id.tab_act_viewpager)
    ViewPager          mTabActViewpager;

    WalletInRecordFragment inRecordFragment;
    WalletOutRecordFragment outRecordFragment;

    private BasePagerAdapter        pagerAdapter;
    /**
     * Order must match the titles array: index 0 is income and index 1 is expense.
     */
    private List<Fragment>   fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_inout_record);
        ButterKnife.bind(this);

        initTitlebar(null);
        initPager(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Both fragments are written into the same bundle that onCreate later passes to initPager.
        saveFragment(outState, inRecordFragment);
        saveFragment(outState, outRecordFragment);

        super.onSaveInstanceState(outState);
    }

    private void initFragments(Bundle savedInstanceState) {
        inRecordFragment = obtainFragment(WalletInRecordFragment.class, savedInstanceState);
        outRecordFragment = obtainFragment(WalletOutRecordFragment.class, savedInstanceState);
    }

    private void initTitlebar(ViewGroup titleBar) {
        mTabActTitlebar.attachStatusBar(true, 0, null);
        mTabActTitlebar.getLeftIcon().setOnClickListener(new WalletInOutRecordBackListener(this));
    }

    private void initPager(Bundle savedInstanceState) {
        // Fragments must exist before they are added below, or the list would hold nulls.
        initFragments(savedInstanceState);
        fragments.add(inRecordFragment);
        fragments.add(outRecordFragment);
        String[] titles = new String[]{"收入", "支出"};
        pagerAdapter = new BasePagerAdapter(getSupportFragmentManager(), fragments, titles);
        mTabActViewpager.setAdapter(pagerAdapter);
        // The tab strip is attached after the pager has its adapter, since the strip reads the
        // pages and titles from it.
        mTabActSlideTab.setViewPager(mTabActViewpager);
    }
}
