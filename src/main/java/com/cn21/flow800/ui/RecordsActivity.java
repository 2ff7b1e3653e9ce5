/*
 * Shows claim records in two tabs, this month's and the cumulative total, each backed by a
 * fragment in a ViewPager under a PagerSlidingTabStrip. onCreate sets up the title bar and then
 * builds the pager. initFragments obtains both fragments through obtainFragment with the
 * saved-state bundle, and onSaveInstanceState passes them to saveFragment before super runs. The
 * fragments list and the titles array share their order, so index 0 is the month tab and index 1
 * is the total tab. styleTabs converts dp and sp sizes through the display metrics and applies
 * colours from resources.
 */
package com.cn21.flow800.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.cn21.flow800.R;
import com.cn21.flow800.adapter.BasePagerAdapter;
import com.cn21.flow800.fragment.RecordMonthFragment;
import com.cn21.flow800.fragment.RecordTotalFragment;
import com.cn21.flow800.ui.view.FLTitlebarView;
import com.cn21.flow800.ui.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class RecordsActivity  extends BaseActivity {

    private Context context;
    private FLTitlebarView titleBar;

    private ViewPager viewPager;
    private PagerSlidingTabStrip tabStrip;
    private List<Fragment> fragments = new ArrayList<>();
    private DisplayMetrics displayMetrics;
    private BasePagerAdapter pagerAdapter;

    private RecordMonthFragment monthFragment;
    private RecordTotalFragment totalFragment;

    /**
     * Wired only to the title bar's back button.
     */
    View.OnClickListener clickListener = new RecordsBackClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_record);

        initViews(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Fragments are saved before super so their state is stored in the same bundle that
        // obtainFragment later reads.
        saveFragment(outState, monthFragment);
        saveFragment(outState, totalFragment);
        super.onSaveInstanceState(outState);
    }

    private void initFragments(Bundle savedInstanceState){
        // Must run before the fragments list is filled, since the list holds these references. On
        // first creation savedInstanceState is null, and that null is passed on to obtainFragment.
        monthFragment = obtainFragment(RecordMonthFragment.class, savedInstanceState);
        totalFragment = obtainFragment(RecordTotalFragment.class, savedInstanceState);
    }

    private void initViews(Bundle savedInstanceState) {
        context = this;

        titleBar = (FLTitlebarView) findViewById(R.id.titlebar_rl);
        titleBar.setLeftBackVisible(true);

        titleBar.leftCloseButton.setVisibility(View.GONE);
        titleBar.titleText.setText("领取记录");
        titleBar.rightIconButton.setVisibility(View.GONE);
        titleBar.rightShareIcon.setVisibility(View.GONE);
        titleBar.leftBackButton.setOnClickListener(clickListener);

        viewPager = (ViewPager) findViewById(R.id.get_record_viewpager);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.get_record_tab);
        // Cached here for the dp and sp conversions in styleTabs.
        displayMetrics = getResources().getDisplayMetrics();

        initFragments(savedInstanceState);
        fragments.add(monthFragment);
        fragments.add(totalFragment);
        // Titles follow the order in which the fragments were added, so "本月领取" pairs with
        // monthFragment and "累积领取" with totalFragment.
        String[] titles = {"本月领取","累积领取"};
        pagerAdapter = new BasePagerAdapter(getSupportFragmentManager(),fragments,titles);
        viewPager.setAdapter(pagerAdapter);
        // The tab strip is attached only after the pager has its adapter.
        tabStrip.setViewPager(viewPager);

        styleTabs();
    }

    private void styleTabs() {
        tabStrip.setShouldExpand(true);
        // Colour 0 is fully transparent in ARGB, which hides the dividers between tabs.
        tabStrip.setDividerColor(0);
        // Example: at density 2.0, 1dp gives a 2px underline and 2dp gives a 4px indicator. The
        // int cast truncates, so 1dp at density 1.5 becomes 1px.
        tabStrip.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, displayMetrics));
        tabStrip.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, displayMetrics));
        // 15sp is converted to pixels here, so setTextSize receives a pixel value already scaled
        // by the user's font size setting.
        tabStrip.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, displayMetrics));
        tabStrip.setTextColor(getResources().getColor(R.color.pager_tab_text_unselected_color));
        tabStrip.setSelectedTextColor(getResources().getColor(R.color.pager_tab_text_selected_color));
        tabStrip.setUnderlineColor(getResources().getColor(R.color.pager_tab_line_unselected_color));
        tabStrip.setIndicatorColor(getResources().getColor(R.color.pager_tab_line_selected_color));
    }

}
