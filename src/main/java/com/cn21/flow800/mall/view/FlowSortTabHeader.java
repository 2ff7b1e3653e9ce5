/*
 * Keeps a two-tab sort header inside a ListView in step with a separate FlowSortTablayout. The
 * constructor inflates the header layout, adds it to the list as a header row, takes the two tab
 * TextViews from the FlowSortTablayout embedded in that header, and attaches click listeners. Each
 * Boolean given to renderData goes to updateTabState. True detaches the listeners. False restores
 * the default tab-2 highlight, tells the external layout to select the same tab, and reattaches
 * the listeners. The chosen tab, 1 or 2, is kept in selectedTab.
 */
package com.cn21.flow800.mall.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.mall.flowlist.FlowMallPresenter;

public class FlowSortTabHeader extends SmoothListView.ListDataBinder<Boolean> {

    //布局文件
    private View headerView;

    //TAB
    @BindView(R.id.mall_fragment_sort_header)
    FlowSortTablayout flowSetHeader;

    /**
     * The external layout passed into the constructor, not the one bound from the inflated header;
     * updateTabState tells only this one to select a tab.
     */
    FlowSortTablayout tabLayout;

    //两个TextView
    TextView tab2Text, tab1Text;

    private ListView listView;

    private FlowPresenterView sortDataModel;

    FlowMallPresenter presenter;
    Context context;

    /**
     * The highlighted tab, 1 or 2; it starts at 2 and every reset returns it to 2.
     */
    int selectedTab = 2;

    public FlowSortTabHeader(Activity context, FlowMallPresenter presenter, ListView listView, FlowSortTablayout mall_fragment_sort_tab_layout) {
        super(context);
        this.context = context;
        this.presenter = presenter;
        sortDataModel = presenter.getFlowView();
        this.listView = listView;
        this.tabLayout = mall_fragment_sort_tab_layout;
        // listView must be assigned first, because setupHeader uses it both as the inflate parent
        // and as the host of the header.
        setupHeader();
    }

    /**
     * 添加头部信息到ListView中，并初始化控件属性
     */
    protected void setupHeader() {
        //载入布局文件
        headerView = inflater.inflate(R.layout.fragment_mall_sort_header, listView, false);
        // Fills flowSetHeader from the inflated view; this must run before mTab1 and mTab2 are
        // read below.
        ButterKnife.bind(this, headerView);
        // The header is added as a selectable row with no extra data.
        listView.addHeaderView(headerView, null, true);
        // The tab views belong to the header's own FlowSortTablayout and are reached through its
        // package-level fields.
        tab2Text = flowSetHeader.mTab2;
        tab1Text = flowSetHeader.mTab1;
        refreshTabListeners();
    }

    @Override
    protected void renderData(Boolean datas, ListView listView) {
        // The Boolean is unboxed here, so a null value throws a NullPointerException.
        updateTabState(datas);
    }

    private void updateTabState(boolean isSpinning) {
        if (isSpinning) {
            removeTabListeners();
        } else {
            resetTabColors();
            // resetTabColors has just set selectedTab to 2, so the external layout is always asked
            // to select tab 2 here.
            tabLayout.selectTab(selectedTab);
            refreshTabListeners();
        }
    }

    /**
     * 移除TAB的监听事件
     */
    public void removeTabListeners() {
        tab1Text.setOnClickListener(null);
        tab2Text.setOnClickListener(null);
    }

    /**
     * 重置TAB的颜色
     */
    public void resetTabColors() {
        tab2Text.setTextColor(context.getResources().getColor(R.color.default_blue_normal));
        tab1Text.setTextColor(context.getResources().getColor(R.color.default_font_black_99));
        selectedTab = 2;
    }

    /**
     * 刷新TAB的监听事件
     */
    public void refreshTabListeners() {
        setTabListeners();
    }

    /**
     * 设置TAB标签
     */
    public void setTabListeners() {
        tab1Text.setOnClickListener(new FlowSortTabHeaderHighestListener(this));
        tab2Text.setOnClickListener(new FlowSortTabHeaderLowestListener(this));
    }

    /**
     * 选择TAB
     *
     * @param sortType 当前的排序
     */
    public void selectTab(int sortType) {
        // Only 1 and 2 are handled; any other value leaves both the colours and selectedTab
        // unchanged.
        if (sortType == 1) {
            selectedTab = 1;
            tab1Text.setTextColor(context.getResources().getColor(R.color.default_blue_normal));
            tab2Text.setTextColor(context.getResources().getColor(R.color.default_font_black_99));
        } else if (sortType == 2) {
            selectedTab = 2;
            tab2Text.setTextColor(context.getResources().getColor(R.color.default_blue_normal));
            tab1Text.setTextColor(context.getResources().getColor(R.color.default_font_black_99));
        }
    }
}
