/*
 * Shows the user's claim records as two swipeable tabs, a monthly list and a total list, in a
 * ViewPager with a tab strip. initViews sets up the title bar, restores or creates the two
 * fragments, passes them in order to GetRecordsPagerAdapter and then styles the strip.
 * onSaveInstanceState stores both fragments, so a recreated activity can restore them instead of
 * building new ones.
 */
package com.cn21.flow800;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.cn21.flow800.adapter.GetRecordsPagerAdapter;
import com.cn21.flow800.fragment.MonthGetRecordFragment;
import com.cn21.flow800.fragment.TotalGetRecordFragment;
import com.cn21.flow800.view.PagerSlidingTabStrip;
import com.cn21.flow800.view.TitlebarView;

import java.util.ArrayList;
import java.util.List;

public class GetRecordsActivity extends BaseFragmentActivity {
    private Context context;
    private ViewPager viewPager;
    private PagerSlidingTabStrip tabStrip;
    private MonthGetRecordFragment monthFragment;
    private TotalGetRecordFragment totalFragment;
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private GetRecordsPagerAdapter pagerAdapter;
    private DisplayMetrics displayMetrics;
    private TitlebarView titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_record);

        initViews(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Both fragments are written into outState before the superclass saves its own state.
        saveFragment(outState, monthFragment);
        saveFragment(outState, totalFragment);
        super.onSaveInstanceState(outState);
    }

    /**
     * With no saved state, both fragments are created fresh. Otherwise each one is restored
     * separately, and a failed restore falls back to a new fragment, so one bad entry does not
     * lose the other.
     */
    private void restoreFragments(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            monthFragment = createFragment(savedInstanceState, MonthGetRecordFragment.class);
            totalFragment = createFragment(savedInstanceState, TotalGetRecordFragment.class);
        } else {
            try {
                monthFragment = restoreFragment(savedInstanceState, MonthGetRecordFragment.class);
            } catch (Exception e) {
                monthFragment = createFragment(savedInstanceState, MonthGetRecordFragment.class);
                e.printStackTrace();
            }
            try {
                totalFragment = restoreFragment(savedInstanceState, TotalGetRecordFragment.class);
            } catch (Exception e) {
                totalFragment = createFragment(savedInstanceState, TotalGetRecordFragment.class);
                e.printStackTrace();
            }
        }
    }

    private void initViews(Bundle savedInstanceState) {
        context = this;
        titleBar = (TitlebarView) findViewById(R.id.titlebar_rl);
        titleBar.setBackEnabled(true);
        titleBar.closeButton.setVisibility(View.GONE);
        titleBar.titleText.setText("领取记录");
        titleBar.rightButton.setVisibility(View.GONE);
        titleBar.rightText.setVisibility(View.GONE);
        titleBar.backButton.setOnClickListener(clickListener);
        viewPager = (ViewPager) findViewById(R.id.get_record_viewpager);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.get_record_tab);

        displayMetrics = getResources().getDisplayMetrics();

        restoreFragments(savedInstanceState);
        // The order of this list sets the tab order: month first, total second.
        fragments.add(monthFragment);
        fragments.add(totalFragment);
        pagerAdapter = new GetRecordsPagerAdapter(getSupportFragmentManager(), fragments);

        viewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewPager);

        applyTranslucentTheme();
    }

    /**
     * Converts sizes from display units to pixels for this screen: a 1 dp underline, a 2 dp
     * indicator and 15 sp text. For example, at density 2.0 the indicator is 4 px high.
     */
    private void applyTranslucentTheme() {
        tabStrip.setShouldExpand(true);
        // A colour value of 0 is fully transparent, so no dividers are drawn between tabs.
        tabStrip.setDividerColor(0);

        int dimension = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, displayMetrics);
        tabStrip.setUnderlineHeight(dimension);

        dimension = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, displayMetrics);
        tabStrip.setIndicatorHeight(dimension);

        dimension = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, displayMetrics);
        tabStrip.setTextSize(dimension);

        tabStrip.setTextColor(getResources().getColor(R.color.get_record_text_unselected_color));
        tabStrip.setSelectedTextColor(getResources().getColor(R.color.get_record_text_selected_color));

        tabStrip.setUnderlineColor(getResources().getColor(R.color.get_record_line_unselected_color));
        tabStrip.setIndicatorColor(getResources().getColor(R.color.get_record_line_selected_color));
    }

    /**
     * The title bar's back button only closes this screen.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

}
