/*
 * Shows the user's saved activities, goods and merchants as three fragment pages in a ViewPager
 * with a tab strip. onCreate sets up the title bar, then builds the fragments and the adapter,
 * then logs a my_collection statistics event. Page changes are reported to
 * FavoritePageChangeListener.
 */
package com.cn21.flow800.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.cn21.flow800.R;
import com.cn21.flow800.adapter.BasePagerAdapter;
import com.cn21.flow800.fragment.CollectionActFragment;
import com.cn21.flow800.fragment.CollectionBrandFragment;
import com.cn21.flow800.fragment.CollectionGoodsFragment;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.view.PagerSlidingTabStrip;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;

import java.util.ArrayList;
import java.util.List;

/** 收藏页面，与收藏相关的都会转入该页 */
public class FavoriteActivity extends BaseActivity {

    /**
     * The activity itself, kept as a Context for the statistics call.
     */
    Context context = this;

    private ViewPager viewPager;
    private PagerSlidingTabStrip tabStrip;
    private BasePagerAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private FLTitleBar titleBar;

    private CollectionActFragment actFragment;
    private CollectionGoodsFragment goodsFragment;
    private CollectionBrandFragment brandFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        initTitleBar();
        initViewPager(savedInstanceState);
        StatisticsHelper.trackEvent(context, "my_collection");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void initFragments(Bundle savedInstanceState) {
        // Fragments are created only on a fresh start. When a saved state exists, this method
        // leaves the three fields as they are.
        if (savedInstanceState == null) {
            actFragment = new CollectionActFragment();
            goodsFragment = new CollectionGoodsFragment();
            brandFragment = new CollectionBrandFragment();
        }
    }

    private void initTitleBar() {
        titleBar = (FLTitleBar) findViewById(R.id.collection_titlebar);
        titleBar.attachStatusBar(true, 0, null);
        titleBar.getLeftIcon().setOnClickListener(new FavoriteBackClickListener(this));
    }

    private void initViewPager(Bundle savedInstanceState) {
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.collection_tab);
        try {
            // The order here must match tabTitles below: activities, goods, merchants.
            this.initFragments(savedInstanceState);
            this.fragments.add(this.actFragment);
            this.fragments.add(this.goodsFragment);
            this.fragments.add(this.brandFragment);
        } catch (RuntimeException e) {
            com.cn21.flow800.util.Logger.logException(e);
        }

        String[] tabTitles = { "活动", "商品", "商家" };
        pagerAdapter = new BasePagerAdapter(getSupportFragmentManager(),
                fragments, tabTitles);

        viewPager = (ViewPager) findViewById(R.id.collection_viewpager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new FavoritePageChangeListener(this));
        tabStrip.setViewPager(viewPager);
        // With three pages, a limit of 2 keeps every page alive from any position. For example,
        // from page 0 both page 1 and page 2 are retained.
        viewPager.setOffscreenPageLimit(2);
    }
}
