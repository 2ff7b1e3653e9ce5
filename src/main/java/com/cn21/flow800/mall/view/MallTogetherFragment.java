/*
 * Hosts three tabbed pages, the flow mall, cards and others, in a ViewPager under a title bar with
 * a status bar. onCreateView inflates the layout, sets up the title bar, then builds the child
 * fragments, pager adapter and tab strip in that order. The child fragments are held in fields and
 * a shared list, and the pager adapter uses the child fragment manager.
 */
package com.cn21.flow800.mall.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cn21.flow800.R;
import com.cn21.flow800.adapter.BasePagerAdapter;
import com.cn21.flow800.fragment.BaseFragment;
import com.cn21.flow800.maintab.view.TabMallActOtherFragment;
import com.cn21.flow800.maintab.view.TabMallCardFragment;
import com.cn21.flow800.ui.view.PagerSlidingTabStrip;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;
import com.cn21.flow800.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 流量集合Fragment
 */

public class MallTogetherFragment extends BaseFragment {
    private FLTitleBar titleBar;
    private ViewPager viewPager;

    private BasePagerAdapter pagerAdapter;
    private PagerSlidingTabStrip tabStrip;
    View pagerContainer;
    private MallFragment mallFragment;
    private TabMallCardFragment cardFragment;
    private TabMallActOtherFragment actOtherFragment;
    private List<Fragment> fragmentList = new ArrayList<>();

    private Context appContext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated without a parent, and the result is kept as the root that
        // initTitleBar and initTabs search.
        pagerContainer = inflater.inflate(R.layout.fragment_mall_together,null);

        appContext = getActivity();

        initTitleBar();
        initTabs(savedInstanceState);

        return pagerContainer;
    }

    public void initFragments(Bundle savedInstanceState){
        // Children are created once per fragment instance, including after a restore, so no
        // null entries reach the page list.
        if (mallFragment == null){
            mallFragment = new MallFragment();
            cardFragment = new TabMallCardFragment();
            actOtherFragment = new TabMallActOtherFragment();
        }
    }

    private void initTitleBar(){
        titleBar = (FLTitleBar)(pagerContainer.findViewById(R.id.collection_titlebar));
        // The title bar attaches its status bar to the page root before the backgrounds and hidden
        // divider are applied.
        titleBar.attachStatusBar(true,2,(ViewGroup)pagerContainer);
        titleBar.setStatusBackground();
        titleBar.setDefaultBackground();
        titleBar.setDividerHidden(true);
    }

    private void initTabs(Bundle savedInstanceState){
        tabStrip = (PagerSlidingTabStrip) pagerContainer.findViewById(R.id.collection_tab);
        try{
            initFragments(savedInstanceState);
            // The list is cleared before adding, so a second onCreateView on the same instance
            // does not repeat pages; the three titles below follow the same order.
            fragmentList.clear();
            fragmentList.add(mallFragment);
            fragmentList.add(cardFragment);
            fragmentList.add(actOtherFragment);
        }
        catch (RuntimeException e){
            // A RuntimeException here is logged and setup continues, so the pager may be built
            // with fewer pages than titles.
            Logger.logException(e);
        }
        String[] titlesSource = {"流量","号卡","其它"};
        pagerAdapter = new BasePagerAdapter(
                getChildFragmentManager(),fragmentList,titlesSource
        );
        viewPager = (ViewPager)pagerContainer.findViewById(R.id.collection_viewpager);
        viewPager.setAdapter(pagerAdapter);

        // Page changes are reported to MallTogetherPageListener, which is given this fragment.
        viewPager.setOnPageChangeListener(new MallTogetherPageListener(this));

        // The strip is linked only after the pager has its adapter.
        tabStrip.setViewPager(viewPager);

        // With three pages and a limit of 2, every page stays within range of the current one, so
        // all three stay created while swiping.
        viewPager.setOffscreenPageLimit(2);
    }

}
