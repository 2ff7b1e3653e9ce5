/*
 * Shows a screen with a title bar and two swipeable pages, a month page and a total page, with a
 * tab strip tied to the pager. onCreate inflates the layout and calls initViews, which sets up the
 * title bar, gets the two fragments through initFragments, puts them into the list given to
 * RecordsPagerAdapter, sets that adapter on the ViewPager, and then links and styles the tab
 * strip. On state save, both fragments are written into the outgoing Bundle before the base class
 * saves it. On re-creation they are restored from that Bundle, and a fresh instance is created for
 * any page whose restore throws.
 */
package com.cn21.flow800;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.cn21.flow800.adapter.RecordsPagerAdapter;
import com.cn21.flow800.fragment.RecordMonthFragment;
import com.cn21.flow800.fragment.RecordTotalFragment;
import com.cn21.flow800.view.FLTitlebarView;
import com.cn21.flow800.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class RecordsActivity extends BaseFragmentActivity {

    private Context context;
    private FLTitlebarView titleBar;
    private ViewPager viewPager;
    private RecordsPagerAdapter pagerAdapter;
    private PagerSlidingTabStrip tabStrip;
    /**
     * List order is the order handed to the adapter: the month fragment first, then the total
     * fragment.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private RecordMonthFragment monthFragment;
    private RecordTotalFragment totalFragment;
    private DisplayMetrics displayMetrics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_record);
        initViews(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The same Bundle comes back to onCreate as savedInstanceState, where initFragments reads
        // it.
        saveFragment(outState, monthFragment);
        saveFragment(outState, totalFragment);
        super.onSaveInstanceState(outState);
    }

    /**
     * With no saved state, both pages are built fresh. Otherwise each page is restored on its own,
     * and an exception while restoring one page falls back to creating it from the same Bundle, so
     * one failed page does not stop the other.
     */
    private void initFragments(Bundle outState) {
        if ( null == outState ) {
            monthFragment = createFragment(null, RecordMonthFragment.class);
            totalFragment = createFragment(null, RecordTotalFragment.class);
        } else {
            try {
                monthFragment = restoreFragment(outState, RecordMonthFragment.class);
            } catch (Exception e) {
                monthFragment = createFragment(outState, RecordMonthFragment.class);
                e.printStackTrace();
            }
            try {
                totalFragment = restoreFragment(outState, RecordTotalFragment.class);
            } catch (Exception e) {
                totalFragment = createFragment(outState, RecordTotalFragment.class);
                e.printStackTrace();
            }
        }
    }

    /**
     * Must run after setContentView, because every findViewById here reads that layout.
     * initFragments runs before the list is filled, so the list receives the instances it assigns.
     */
    private void initViews(Bundle savedInstanceState) {
        context = this;
        titleBar = (FLTitlebarView) findViewById(R.id.titlebar_rl);
        titleBar.setLeftButtonVisible(true);
        titleBar.leftExtraView.setVisibility(View.GONE);
        titleBar.titleView.setText("领取记录");
        titleBar.rightButton.setVisibility(View.GONE);
        titleBar.rightExtraView.setVisibility(View.GONE);
        // clickListener is a field initializer, so it already exists when it is attached here
        // during onCreate.
        titleBar.leftButton.setOnClickListener(clickListener);

        viewPager = (ViewPager) findViewById(R.id.get_record_viewpager);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.get_record_tab);
        // Kept for the dp and sp conversions in initTabStrip, which runs after this assignment.
        displayMetrics = getResources().getDisplayMetrics();
        initFragments(savedInstanceState);

        fragments.add(monthFragment);
        fragments.add(totalFragment);
        pagerAdapter = new RecordsPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // The strip is handed the pager only after setAdapter, so the pager already has its two
        // pages.
        tabStrip.a(viewPager);
        initTabStrip();
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the left title-bar button closes the screen; clicks on any other view do
            // nothing.
            if (v == titleBar.leftButton) {
                RecordsActivity.this.finish();
            }
        }
    };

    private void initTabStrip(){
        tabStrip.a(true); // 设置Tab是自动填充满屏幕的
        tabStrip.d(0); // 设置Tab的分割线是透明的
        // applyDimension multiplies by density, and the int cast truncates. At density 1.5, 1 dp
        // gives 1.5 and is passed as 1 px, while 2 dp gives exactly 3 px. The sp size uses
        // scaledDensity instead, so 15 sp at 2.0 becomes 30 px.
        tabStrip.e((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, displayMetrics)); // 设置Tab底部线的高度
        tabStrip.b((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, displayMetrics)); // 设置Tab
        // Indicator的高度
        tabStrip.f((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, displayMetrics)); // 设置Tab标题文字的大小
        // Resources.getColor turns each colour resource into a packed ARGB int before it is passed
        // to the strip.
        tabStrip.g(getResources().getColor(R.color.get_record_text_unselected_color)); // 设置Tab的Text未选中时的颜色
        tabStrip.h(getResources().getColor(R.color.get_record_text_selected_color)); // 设置Tab的Text选中时的颜色
        tabStrip.c(getResources().getColor(R.color.get_record_line_unselected_color)); // 设置Tab标题底部字体颜色，不设置为白色
        tabStrip.a(getResources().getColor(R.color.get_record_line_selected_color)); // 设置Indicator的颜色
    }
}
