/*
 * Turns a FlowHomeTabLayoutView into a header row of a ListView, reusing that view's tab layout
 * but wiring its own tab setup and listener. The constructor inflates the header, binds the
 * embedded view, borrows its FLTabLayout and container fields and adds the header to the list, so
 * the ListView must be supplied at construction. setupTabs then fills the tabs, and selectTab
 * changes the selection.
 */
package com.cn21.flow800.maintab.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.maintab.callback.HomeTabCallback;
import com.cn21.flow800.mall.view.SmoothListView.SmoothListHeader;
import com.cn21.flow800.ui.view.FLTabLayout;

public class HomeTabHeader extends SmoothListHeader<Integer> {


    private ListView listView;

    Context context;

    @BindView(R.id.fragment_tab_home_tab_header)
    FlowHomeTabLayoutView mTabLayout;

    HomeTabCallback callback;

    FLTabLayout tabLayout;

    LinearLayout tabHomeLayout;

    /**
     * Starts at 1, matching the position setupTabs selects first.
     */
    int selectedType = 1;

    /**
     * Kept separate from mTabLayout; setupTabs adds its tabs to the bound view's layout, not to
     * this one.
     */
    FlowHomeTabLayoutView tabLayoutView;

    public HomeTabHeader(Activity activity, ListView listView, HomeTabCallback callback, FlowHomeTabLayoutView tabLayoutView) {
        super(activity);
        this.context = activity;
        this.listView = listView;
        this.callback = callback;
        this.tabLayoutView = tabLayoutView;
        initView();
    }

    /**
     * Inflates against the list without attaching, so the header joins the ListView only through
     * addHeaderView, where the true flag makes the row selectable.
     */
    private void initView() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.fragment_tab_home_tab_header, listView, false);
        ButterKnife.bind(this, rootView);
        tabLayout = mTabLayout.tabHomeTypeTab;
        tabHomeLayout = mTabLayout.tabHomeLl;
        listView.addHeaderView(rootView, null, true);
    }

    @Override
    protected void onBindHeader(Integer item, ListView listView) {

    }

    /**
     * tabLayout is the embedded view's own FLTabLayout, so running both this method and that
     * view's setupTabs would add the eight tabs twice. Position 1 is selected before the listener
     * is set.
     */
    public void setupTabs() {
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabView(R.drawable.home_type_all_selector, "全部")));
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabView(R.drawable.home_type_flow_selector, "流量")));
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabView(R.drawable.home_type_bill_selector, "话费")));
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabView(R.drawable.home_type_card_selector, "号卡")));
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabView(R.drawable.home_type_phone_selector, "手机")));
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabView(R.drawable.home_type_phone_parts_selector, "手机配件")));
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabView(R.drawable.home_type_broadband_selector, "宽带")));
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabView(R.drawable.home_type_more_selector, "其他")));
        tabLayout.setScrollPosition(1, 0F, true);
        tabLayout.getTabAt(1).select();

        tabLayout.setOnTabSelectListener(new HomeTabHeaderTabSelectListener(this));

    }


    private View createTabView(int tabIconResource, String tabTitle) {
        View tabView = LayoutInflater.from(context).inflate(R.layout.item_home_type_tab, tabLayout, false);
        ImageView tabIcon = (ImageView) tabView.findViewById(R.id.type_icon);
        tabIcon.setImageResource(tabIconResource);
        TextView tabTitleText = (TextView) tabView.findViewById(R.id.type_title);
        tabTitleText.setText(tabTitle);
        return tabView;
    }

    public void selectTab(int typePosition) {
        tabLayout.setSelectedTab(typePosition);
    }
}
