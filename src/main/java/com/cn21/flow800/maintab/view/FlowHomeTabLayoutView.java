/*
 * Builds a horizontal strip of eight icon-and-title category tabs inside a LinearLayout. Each
 * constructor inflates the layout into this view and lets ButterKnife fill the tab layout and
 * container fields. setupTabs must then run once to add the tabs, select the second one and attach
 * the select listener, which is handed this view. After that, selectTab moves the selection.
 * setDependencies only stores the callback and header in package-visible fields.
 */
package com.cn21.flow800.maintab.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.maintab.callback.HomeTabCallback;
import com.cn21.flow800.ui.view.FLTabLayout;

public class FlowHomeTabLayoutView extends LinearLayout {

    @BindView(R.id.tab_home_type_tab)
    FLTabLayout tabHomeTypeTab;
    @BindView(R.id.tab_home_ll)
    LinearLayout tabHomeLl;

    HomeTabHeader header;


    /**
     * Starts at 1, the same position setupTabs selects first.
     */
    int currentType = 1;

    Context context;

    HomeTabCallback callback;

    public FlowHomeTabLayoutView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public FlowHomeTabLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }


    public FlowHomeTabLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);

    }


    /**
     * Inflating with this view as root attaches the layout's children here, so rootView is this
     * view itself. The views must exist before ButterKnife.bind looks them up, so the bind has to
     * come after the inflate.
     */
    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.fragment_tab_home_tablayout, this);
        ButterKnife.bind(this, rootView);
    }

    public void setDependencies(HomeTabCallback callback, HomeTabHeader header) {
        this.callback = callback;
        this.header = header;
    }

    /**
     * Tabs are added in a fixed order, so positions 0 to 7 follow these lines, and a second call
     * would append another eight. Position 1 is scrolled to and selected before the listener is
     * attached, so that default selection happens with no listener in place.
     */
    public void setupTabs() {
        tabHomeTypeTab.addTab(tabHomeTypeTab.newTab().setCustomView(createTabView(R.drawable.home_type_all_selector, "全部")));
        tabHomeTypeTab.addTab(tabHomeTypeTab.newTab().setCustomView(createTabView(R.drawable.home_type_flow_selector, "流量")));
        tabHomeTypeTab.addTab(tabHomeTypeTab.newTab().setCustomView(createTabView(R.drawable.home_type_bill_selector, "话费")));
        tabHomeTypeTab.addTab(tabHomeTypeTab.newTab().setCustomView(createTabView(R.drawable.home_type_card_selector, "号卡")));
        tabHomeTypeTab.addTab(tabHomeTypeTab.newTab().setCustomView(createTabView(R.drawable.home_type_phone_selector, "手机")));
        tabHomeTypeTab.addTab(tabHomeTypeTab.newTab().setCustomView(createTabView(R.drawable.home_type_phone_parts_selector, "手机配件")));
        tabHomeTypeTab.addTab(tabHomeTypeTab.newTab().setCustomView(createTabView(R.drawable.home_type_broadband_selector, "宽带")));
        tabHomeTypeTab.addTab(tabHomeTypeTab.newTab().setCustomView(createTabView(R.drawable.home_type_more_selector, "其他")));
        tabHomeTypeTab.setScrollPosition(1, 0F, true);
        tabHomeTypeTab.getTabAt(1).select();
        tabHomeTypeTab.setOnTabSelectListener(new FlowHomeTabLayoutViewTabSelectListener(this));

    }


    /**
     * The tab layout is passed as parent with attachToRoot false, so layout params come from it
     * while the view is added only through setCustomView.
     */
    private View createTabView(int tabIconResource, String tabTitle) {
        View tabView = LayoutInflater.from(context).inflate(R.layout.item_home_type_tab, tabHomeTypeTab, false);
        ImageView tabIcon = (ImageView) tabView.findViewById(R.id.type_icon);
        tabIcon.setImageResource(tabIconResource);
        TextView tabTitleText = (TextView) tabView.findViewById(R.id.type_title);
        tabTitleText.setText(tabTitle);
        return tabView;
    }


    /**
     * Delegates to FLTabLayout.setSelectedTab, using the same 0-based order in which setupTabs
     * added the tabs.
     */
    public void selectTab(int position) {
        tabHomeTypeTab.setSelectedTab(position);
    }


}
