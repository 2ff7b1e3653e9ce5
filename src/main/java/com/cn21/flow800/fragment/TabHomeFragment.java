/*
 * Builds the home tab screen: it binds the layout's views, reads the saved operator and city, adds
 * a network listener to a shared list, and then sets up the title bar, filter dialog, type tabs
 * and sort tabs. It keeps the current filter state in cityCode, operatorType, typeIndex, sortMode
 * and pageIndex. It sends that state on the default EventBus as a RangeCode from postFilterEvent.
 * That happens when filters are reset and when EventBus events for brand, operator or city change
 * the state. The views must be bound in onCreateView before onActivityCreated runs initComponents,
 * and the network listener added in initData is removed in onDestroy.
 */
package com.cn21.flow800.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.model2.BrandItemHolder;
import com.cn21.flow800.model2.CityItemHolder;
import com.cn21.flow800.model2.PositionHolder;
import com.cn21.flow800.model2.RangeCode;
import com.cn21.flow800.favorite.HomeFilterManager;
import com.cn21.flow800.model.SelectItem;
import com.cn21.flow800.net.api3.ActivityApi;
import com.cn21.flow800.net.subscriber.TaskSubscriber;
import com.cn21.flow800.receiver.NetBroadcastReceiver;
import com.cn21.flow800.prefs.NotifyPrefs;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.ui.popup.SelectMenuPopup;
import com.cn21.flow800.ui.selectmenu.SelectMenuAdapter;
import com.cn21.flow800.ui.view.FLSearchView;
import com.cn21.flow800.ui.view.FLTabLayout;
import com.cn21.flow800.ui.view.button.FLMessageButton;
import com.cn21.flow800.ui.view.button.FLOperatorButton;
import com.cn21.flow800.ui.view.button.FlLocationButton;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;
import com.cn21.flow800.ui.view.titlebar.FLTitleBarButton;
import com.cn21.flow800.ui.widget.slidefilter.FLSlideFilterDialog;
import com.cn21.flow800.ui.widget.slidefilter.FilterGroup;
import com.cn21.flow800.ui.widget.slidefilter.adapter.SlideFilterAdapter;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.DisplayUtils;
import com.cn21.flow800.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class TabHomeFragment extends BaseFragment {

    /**
     * -------------------------------------------------------------------------<br/>
     * 视图组件<br/>
     * --------------------------------------------------------------------------<br/>
     */

    @BindView(R.id.tab_home_no_network_notice)
    RelativeLayout mNoNetworkNotice;

    @BindView(R.id.tab_home_titlebar)
    FLTitleBar mTabHomeTitlebar;

    @BindView(R.id.tab_home_search_bar)
    FLSearchView mTabHomeSearchBar;

    @BindView(R.id.tab_home_dynamic_notify_layout)
    RelativeLayout mDynamicNotifyLayout;

    @BindView(R.id.tab_home_dynamic_notify_tv)
    TextView mDynamicNotifyTv;

    @BindView(R.id.tab_home_dynamic_notify_icon_close)
    ImageView mDynamicNotifyIvClose;

    @BindView(R.id.tab_home_type_tablayout)
    FLTabLayout mTypeTabLayout;

    @BindView(R.id.sort_new)
    TextView mSortNewTab;

    @BindView(R.id.sort_hot)
    TextView mSortHotTab;

    @BindView(R.id.sort_local)
    TextView mSortLocalTab;


    /**
     * -------------------------------------------------------------------------<br/>
     * 数据字段<br/>
     * --------------------------------------------------------------------------<br/>
     */

    /**
     * 城市
     */
    private String cityCode = "CN4401";

    /**
     * 运营商
     */
    private int operatorType = 1;

    /**
     * 当前的分类标签
     */
    int typeIndex = 0;

    /**
     * 当前的排序方式
     */
    int sortMode = 1;

    /**
     * Page position sent as the last RangeCode field; applyTabState case 1 and resetFilters set it
     * back to 0.
     */
    int pageIndex = 0;

    /**
     * 当前的运营商选择按钮
     */
    private FLTitleBarButton operatorButton;

    /**
     * 筛选对话框
     */
    FLSlideFilterDialog slideFilterDialog;

    /**
     * 适配器
     */
    SlideFilterAdapter slideFilterAdapter;

    /**
     * 标签
     */
    private List<FilterGroup> slideFilterItems;

    /**
     * 首页分类筛选类型的管理
     */
    HomeFilterManager filterTypeManager;

    /**
     * 网络状态变更时的监听器
     */
    NetBroadcastReceiver.NetworkChangeListener networkListener = new NoNetworkNoticeReceiver(this);


    /**
     * Binding must come before initTitleBar, because that method uses the bound title bar and
     * search bar.
     */
    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tab_home, null);
        ButterKnife.bind(this, rootView);
        initData();
        initTitleBar((ViewGroup) rootView);
        return rootView;
    }

    /**
     * Runs after onCreateView, so the bound views and the values read in initData are ready here.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initComponents();
    }

    /**
     * The saved operator and city replace the defaults "CN4401" and 1. The listener goes into a
     * static list, so the removal in onDestroy must balance this add.
     */
    private void initData() {
        operatorType = UserPrefs.getOperator(getActivity());
        cityCode = UserPrefs.getCityCode(getActivity());
        filterTypeManager = new HomeFilterManager(getActivity());
        NetBroadcastReceiver.networkListeners.add(networkListener);
    }

    /**
     * Setup order: filter dialog, type tabs, sort tabs, the dynamic notify request, then the
     * network notice.
     */
    private void initComponents() {
        /**
         * 搜索过滤面板
         */
        initSlideFilter();

        initTypeTabs();

        initSortTabs();

        loadHomeData();

        updateNoNetworkNotice();

    }


    /**
     * The location button is added at index 0, and the message and operator buttons are both added
     * at index 1, with the operator button second. The operator button is kept in a field because
     * showOperatorMenu anchors its popup to it.
     */
    private void initTitleBar(ViewGroup rootView) {
        mTabHomeTitlebar.attachStatusBar(true, 2, rootView);
        /**
         * 显示或者隐藏底部的分种符号
         */
        mTabHomeTitlebar.setDividerHidden(false);
        mTabHomeSearchBar.setBackgroundAlpha(80);
        mTabHomeSearchBar.setHintTextColor(getResources().getColor(R.color.default_font_black_99));
        mTabHomeSearchBar.setHintTextSize(getResources().getDimension(R.dimen.default_font_size_12sp));
        mTabHomeSearchBar.setEditable(false);

        mTabHomeSearchBar.setOnClickListener(new SearchClickListener(TabHomeFragment.this));

        final FlLocationButton locButton = new FlLocationButton(getActivity());
        FLMessageButton messageButton = new FLMessageButton(getActivity());
        operatorButton = new FLOperatorButton(getActivity());

        mTabHomeTitlebar.addButton(locButton, 0);
        mTabHomeTitlebar.addButton(messageButton, 1);
        mTabHomeTitlebar.addButton(operatorButton, 1);

        locButton.setOnClickListener(new NavigateClickListener(TabHomeFragment.this));
        messageButton.setOnClickListener(new ShareClickListener(TabHomeFragment.this));
        operatorButton.setOnClickListener(new OperatorClickListener(TabHomeFragment.this));

    }

    /**
     * The request result is handled by DynamicNotifyCallback, which holds this fragment;
     * TaskSubscriber is built with the host activity and the observable.
     */
    private void loadHomeData() {
        /**
         * 获取动态消息
         */
        Observable observable = ActivityApi.getInstance().getDynamicNotify();
        new TaskSubscriber.Builder().setCallback(new DynamicNotifyCallback(this)).build(getActivity(), observable);
    }

    /**
     * 关闭动态消息并记录其ID
     */
    private void showMessage(String msg) {
        // The msg argument itself is what gets stored as the notify ID.
        mDynamicNotifyLayout.setVisibility(View.GONE);
        NotifyPrefs.setHomeDynamicNotifyId(getActivity(), msg);
    }

    /**
     * -------------------------------------------------------------------------<br/>
     * 更多标签<br/>
     * --------------------------------------------------------------------------<br/>
     */
    private void initSlideFilter() {
        // The adapter is created first because the dialog takes it in its constructor, and the
        // panel listener is set before the dialog exists.
        slideFilterAdapter = new SlideFilterAdapter(getActivity(), slideFilterItems);
        slideFilterAdapter.setListener(new FilterPanelListener(TabHomeFragment.this));
        slideFilterDialog = new FLSlideFilterDialog(getActivity(), slideFilterAdapter);
    }


    /**
     * -------------------------------------------------------------------------<br/>
     * 流量、话费等等Tab的添加过程<br/>
     * --------------------------------------------------------------------------<br/>
     */

    private void initTypeTabs() {
        // The tabs are added in a fixed order, so tab 0 is "全部", which resetFilters and
        // applyTabState select when typeIndex goes back to 0. Only the last tab is built with the
        // extra filter button.
        mTypeTabLayout.addTab(mTypeTabLayout.newTab().setCustomView(createTypeTabView(R.drawable.home_type_all_selector, "全部")));
        mTypeTabLayout.addTab(mTypeTabLayout.newTab().setCustomView(createTypeTabView(R.drawable.home_type_flow_selector, "流量")));
        mTypeTabLayout.addTab(mTypeTabLayout.newTab().setCustomView(createTypeTabView(R.drawable.home_type_bill_selector, "话费")));
        mTypeTabLayout.addTab(mTypeTabLayout.newTab().setCustomView(createTypeTabView(R.drawable.home_type_card_selector, "号卡")));
        mTypeTabLayout.addTab(mTypeTabLayout.newTab().setCustomView(createTypeTabView(R.drawable.home_type_phone_selector, "手机")));
        mTypeTabLayout.addTab(mTypeTabLayout.newTab().setCustomView(createMoreTypeTabView(R.drawable.home_type_more_selector, "更多")));
        mTypeTabLayout.setOnTabSelectListener(new TypeTabSelectListener(TabHomeFragment.this));
    }

    /**
     * -------------------------------------------------------------------------<br/>
     * 最新、最热和本地的Tab控件布局<br/>
     * --------------------------------------------------------------------------<br/>
     */

    private void initSortTabs() {
        // The first highlight matches the default sortMode of 1, which is the newest sort.
        selectSortNew();
        mSortNewTab.setOnClickListener(new NewestRankClickListener(TabHomeFragment.this));
        mSortHotTab.setOnClickListener(new HotRankClickListener(TabHomeFragment.this));
        mSortLocalTab.setOnClickListener(new NativeRankClickListener(TabHomeFragment.this));
    }

    /**
     * This and the two methods below only recolor the tabs, blue for the chosen one and grey for
     * the others; callers set sortMode themselves.
     */
    final void selectSortNew() {
        mSortNewTab.setTextColor(getResources().getColor(R.color.default_blue_normal));
        mSortHotTab.setTextColor(getResources().getColor(R.color.default_font_black_66));
        mSortLocalTab.setTextColor(getResources().getColor(R.color.default_font_black_66));
    }

    final void selectSortHot() {
        mSortNewTab.setTextColor(getResources().getColor(R.color.default_font_black_66));
        mSortHotTab.setTextColor(getResources().getColor(R.color.default_blue_normal));
        mSortLocalTab.setTextColor(getResources().getColor(R.color.default_font_black_66));
    }

    final void selectSortLocal() {
        mSortNewTab.setTextColor(getResources().getColor(R.color.default_font_black_66));
        mSortHotTab.setTextColor(getResources().getColor(R.color.default_font_black_66));
        mSortLocalTab.setTextColor(getResources().getColor(R.color.default_blue_normal));
    }


    /**
     * 创建标签icon和文字的控件
     *
     * @param resid 图片资源ID
     * @param title 文字标题
     * @return 带图片和文字的控件
     */
    private View createTypeTabView(int resid, String title) {
        // The view is inflated against the tab layout but not attached (false), so it gets that
        // parent's layout params while setCustomView adds it to the tab.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_type_tab, mTypeTabLayout, false);
        ((ImageView) view.findViewById(R.id.type_icon)).setImageResource(resid);
        ((TextView) view.findViewById(R.id.type_title)).setText(title);
        return view;
    }

    private View createMoreTypeTabView(int resid, String title) {
        // Reuses the normal tab view, then shows the type_btn inside it and gives it the filter
        // click listener.
        View view = createTypeTabView(resid, title);
        Button button = (Button) view.findViewById(R.id.type_btn);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new FilterClickListener(TabHomeFragment.this));
        return view;
    }


    /**
     * -------------------------------------------------------------------------<br/>
     * 网络是否可用的判断<br/>
     * --------------------------------------------------------------------------<br/>
     */

    private void updateNoNetworkNotice() {
        // Availability is checked once here, when the components are set up.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            mNoNetworkNotice.setVisibility(View.GONE);
        } else {
            mNoNetworkNotice.setVisibility(View.VISIBLE);
        }
        // The click listener is set whether the notice is shown or hidden.
        mNoNetworkNotice.setOnClickListener(new AccountClickListener(TabHomeFragment.this));
    }


    /**
     * The item order maps to operatorType 1 to 3, so operatorType - 1 is the selected index; for
     * example, operatorType 2 preselects the second item. The x offset is the button width minus
     * 212dp in pixels: a 120px button at density 2 gives 120 - 424 = -304.
     */
    final void showOperatorMenu() {
        List<SelectItem> menuItems = new ArrayList<>();
        menuItems.add(new SelectItem(R.drawable.icon_pop_menu_operator_dianxin_selector, "中国电信"));
        menuItems.add(new SelectItem(R.drawable.icon_pop_menu_operator_liantong_selector, "中国联通"));
        menuItems.add(new SelectItem(R.drawable.icon_pop_menu_operator_yidong_selector, "中国移动"));
        SelectMenuAdapter menuAdapter = new SelectMenuAdapter(getActivity(), menuItems);
        SelectMenuPopup popup = new SelectMenuPopup(getActivity(), menuAdapter, operatorType - 1);
        popup.showIfHidden(operatorButton, operatorButton.getWidth() - DisplayUtils.dipToPx(getActivity().getResources(), 212), 0);
        popup.setListener(new OperatorSelectListener(TabHomeFragment.this));
    }

    /**
     * Position 0 resets the type tab, 1 resets the page and 2 resets the sort to newest. Any other
     * position changes nothing but still posts the current state.
     */
    private void applyTabState(int position) {
        switch (position) {
            case 0:
                typeIndex = 0;
                mTypeTabLayout.selectTab(0);
                break;
            case 1:
                pageIndex = 0;
                break;
            case 2:
                sortMode = 1;
                selectSortNew();
                break;
        }
        postFilterEvent();
    }

    /**
     * Resets type, page and sort together and posts a single event, keeping the city and operator
     * as they are.
     */
    final void resetFilters() {
        typeIndex = 0;
        mTypeTabLayout.selectTab(0);
        pageIndex = 0;
        sortMode = 1;
        selectSortNew();
        postFilterEvent();
    }

    /**
     * Every change to the filter state ends in a call here. The RangeCode fields are city,
     * operator, type, sort and page, in that order.
     */
    final void postFilterEvent() {
        EventBus.getDefault().post(new RangeCode(cityCode, operatorType, typeIndex, sortMode, pageIndex));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusLoginSuccess(BrandItemHolder brandItemHolder) {
        // The local cityCode shadows the field, which is why the field is written as this.cityCode
        // below.
        String cityCode = brandItemHolder.getItem().getCity_code();
        int operator = brandItemHolder.getItem().getOperator();
        // Returns early only when the operator is unchanged and the city is empty or the same. An
        // empty city combined with a new operator keeps the current this.cityCode.
        if (DateUtils.isEmpty(cityCode) || this.cityCode.equals(cityCode)) {
            if (operatorType == operator) {
                return;
            }
        }
        this.cityCode = DateUtils.isEmpty(cityCode) ? this.cityCode : cityCode;
        operatorType = operator;
        // The home filter types are reset before the new state is posted, both here and in the two
        // handlers below.
        filterTypeManager.reSetAllType();
        postFilterEvent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusOperatorUpdate(PositionHolder positionHolder) {
        int position = positionHolder.getPosition();
        // Only positions 1 to 3, matching the three operator menu items, are accepted. For
        // example, position 2 while operatorType is 1 updates and posts, while 0, 4 or the current
        // operator are ignored.
        if (position < 1 || position > 3 || operatorType == position) {
            return;
        }
        operatorType = position;
        filterTypeManager.reSetAllType();
        postFilterEvent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCityUpdate(CityItemHolder cityItemHolder) {
        // A holder without a city item is ignored.
        if (cityItemHolder.getCityItem() == null) {
            return;
        }
        String cityCode = cityItemHolder.getCityItem().getCityCode();
        // An empty code or the current code posts nothing; only a new non-empty code changes the
        // city and resets the filters.
        if (DateUtils.isEmpty(cityCode) || this.cityCode.equals(cityCode)) {
            return;
        }
        this.cityCode = cityCode;
        filterTypeManager.reSetAllType();
        postFilterEvent();
    }

    /**
     * Removes the listener that initData added to the shared static list.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        NetBroadcastReceiver.networkListeners.remove(networkListener);
    }
}
