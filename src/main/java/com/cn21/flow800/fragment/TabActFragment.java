/*
 * Hosts a two-page activity list (national and local) under four drop-down filter tabs for
 * carrier, flow type, sort and price, and turns every filter or page change into an EventBus
 * refresh event. Defaults come from stored preferences in onCreate. onCreateView builds the title
 * bar, the pager and placeholder tabs; then loadExpandOptions fetches the option lists, and
 * refreshExpandTabs rebuilds the tabs with their pop lists and selection listeners. The fields
 * operator, flowType, sortValue, priceValue and cityCode are the shared state the events carry:
 * postOperatorEvent sends the first four as a NationRefreshEvent, and postCityEvent adds cityCode
 * in a LocalActsEvent. Login, city and operator events from the bus update that state and post
 * again.
 */
package com.cn21.flow800.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.adapter.BasePagerAdapter;
import com.cn21.flow800.bean.TypeItem;
import com.cn21.flow800.data.prefs.AppPreferences;
import com.cn21.flow800.event.bus.ActionEvent;
import com.cn21.flow800.event.bus.CityUpdateEvent;
import com.cn21.flow800.event.bus.LocalActsEvent;
import com.cn21.flow800.event.bus.NationRefreshEvent;
import com.cn21.flow800.event.bus.OperatorUpdateEvent;
import com.cn21.flow800.net.http.api.ActivityApi;
import com.cn21.flow800.net.http.request.ActivityRequestBuilder;
import com.cn21.flow800.net.http.request.OnHttpRequestListener;
import com.cn21.flow800.receiver.NetBroadcastReceiver;
import com.cn21.flow800.receiver.NetStateListener;
import com.cn21.flow800.ui.view.PagerSlidingTabStrip;
import com.cn21.flow800.ui.view.button.FlLocationButton;
import com.cn21.flow800.ui.view.expandtab.ExpandPopTabBtn;
import com.cn21.flow800.ui.view.expandtab.ExpandPopTabView;
import com.cn21.flow800.ui.view.expandtab.PopItem;
import com.cn21.flow800.ui.view.expandtab.PopOneListView;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;
import com.cn21.flow800.util.ErrorLogger;
import com.cn21.flow800.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * 首页-活动tab fragment
 *
 */
public class TabActFragment extends BaseFragment {
    //<editor-fold desc="基础控件">

    @BindView(R.id.tab_act_titlebar)
    FLTitleBar mTabActTitlebar;

    @BindView(R.id.tab_act_pager)
    PagerSlidingTabStrip mTabActSlideTab;

    @BindView(R.id.tab_act_viewpager)
    ViewPager mTabActViewpager;


    @BindView(R.id.tab_act_expand)
    ExpandPopTabView mTabActExpand;

    //</editor-fold>

    //<editor-fold desc="变量定义">

    //title栏里的选择城市按钮
    private FlLocationButton locationButton;

    //viewpager adper
    private BasePagerAdapter pagerAdapter;

    // viewpager 中的fragment
    private ActNationListFragment nationFragment;
    private ActLocalListFragment localFragment;
    /**
     * The position in this list is the page index the listeners test: index 0 is the national list
     * and index 1 is the local list.
     */
    private List<Fragment> fragments = new ArrayList<>();



    //Expand中的四个pop列表
    private PopOneListView carrierPopList, flowPopList;
    /**
     * The sort and price pop lists switch between the flow-specific option lists and the general
     * ones, depending on the flow tab's name.
     */
    PopOneListView sortPopList, pricePopList;
    //运营商选项数据
    List<PopItem> carrierOptions = new ArrayList<>();
    //流量包类型数据
    List<PopItem> flowOptions = new ArrayList<>();
    //流量包底下的排序 数据
    List<PopItem> flowSortOptions = new ArrayList<>();
    //流量包底下的价格 数据
    List<PopItem> flowPriceOptions = new ArrayList<>();
    //非流量包底下的排序 数据
    List<PopItem> sortOptions = new ArrayList<>();
    //非流量包底下的价格 数据
    List<PopItem> priceOptions = new ArrayList<>();

    //当前城市code
    private String cityCode = "CN4401";
    //四个tab的选中值
    TypeItem carrierTab = new TypeItem();
    /**
     * Each TypeItem keeps the selected value and the label shown on its tab, and refreshExpandTabs
     * passes both to the pop lists as the current selection.
     */
    TypeItem flowTab = new TypeItem();
    TypeItem sortTab = new TypeItem();
    TypeItem priceTab = new TypeItem();
    //运营商、流量包种类、流量包排序、价格排序值
    int operator = 1;
    /**
     * The refresh events carry these plain values, not the TypeItem tabs, so the selection
     * listeners update them before posting.
     */
    int flowType = 1;
    int sortValue = 0;
    int priceValue = 0;

    //是否已加载
    boolean isLoaded = false;

    //网络监听器
    NetStateListener networkListener = new NetStateListener() {
        @Override
        public void onNetStateChanged(boolean connected, boolean wifiOn) {
            // Each reconnection fetches the filter options again, so options that failed to load
            // are retried. The listener is registered in initViewPager and removed in onDestroy.
            if (connected) {
                loadExpandOptions();
            }
        }
    };

    //</editor-fold>

    //<editor-fold desc="生命周期">
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setReenterTransition(null);
        // This must run before onCreateView, because initViewPager reads the tab names set here to
        // label the placeholder tabs.
        initDefaults();
        ErrorLogger.log("createtest tabact ", "onCreate");
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View layoutView = inflater.inflate(R.layout.fragment_tab_act, container, false);
        ButterKnife.bind(this, layoutView);
        initTitleBar((ViewGroup) layoutView);
        initViewPager();
        ErrorLogger.log("createtest tabact ", "onCreateView");
        return layoutView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        ErrorLogger.log("createtest tabact ", "onActivityCreated");
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Reads the stored city code and carrier code and seeds the four tabs with default values and
     * labels. Codes 1, 2 and 3 get fixed carrier names; any other code sets operator to 1 and uses
     * the name for code 1. Flow starts at value 1, and sort and price start at 0, matching the
     * field defaults.
     */
    private void initDefaults() {
        cityCode = AppPreferences.getCityCode(getActivity());
        operator = AppPreferences.getOperator(getActivity());
        carrierTab.setValue(operator);
        switch (operator) {
            case 1:
                carrierTab.setName("电信");
                break;
            case 2:
                carrierTab.setName("联通");
                break;
            case 3:
                carrierTab.setName("移动");
                break;
            default:
                operator = 1;
                carrierTab.setName("电信");
                break;
        }

        flowTab.setValue(1);
        flowTab.setName("流量");

        sortTab.setValue(0);
        sortTab.setName("小编推荐");

        priceTab.setValue(0);
        priceTab.setName("全部");
    }

    @Override
    public void onDestroy() {


        // The listener list is a static field on NetBroadcastReceiver, so removing the listener
        // here stops callbacks into a destroyed fragment and drops the receiver's reference to it.
        NetBroadcastReceiver.listeners.remove(networkListener);
        super.onDestroy();
    }

    private void initTitleBar(ViewGroup container){
        mTabActTitlebar.setup(true, 2, container);
        locationButton = new FlLocationButton(getActivity());
        mTabActTitlebar.addTitleView(locationButton, 0);
        locationButton.setOnClickListener(new ViewTapEventInterceptListener(){
            @Override
            protected void processTapEvent(View v) {
                startActivity(CityListActivity.class, null);
            }
        });
    }

    /**
     * Builds the pager with its two list fragments, sets the page listener, adds four placeholder
     * filter tabs, starts the options load and registers the network listener; onCreateView runs
     * this each time the view is created.
     */
    private void initViewPager(){
        //添加viewpager及其fragment
        nationFragment = new ActNationListFragment();
        localFragment = new ActLocalListFragment();
        fragments.add(nationFragment);
        fragments.add(localFragment);

        String[] titles = {"全国", "本地"};
        pagerAdapter = new BasePagerAdapter(getFragmentManager(), fragments, titles);

        mTabActViewpager.setAdapter(pagerAdapter);
        mTabActSlideTab.setViewPager(mTabActViewpager);

        //viewpager滑动监听
        mTabActSlideTab.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                //0 全国，1 本地
                if(0 == position) {
                    // Switching pages posts the current filters to the page just shown, so it
                    // reloads with any filter that changed while the other page was visible.
                    postOperatorEvent();
                }else {
                    postCityEvent();
                }
            }
        });

        //添加4个expand tab pop list
        carrierPopList = new PopOneListView(getActivity());
        flowPopList = new PopOneListView(getActivity());
        sortPopList = new PopOneListView(getActivity());
        pricePopList = new PopOneListView(getActivity());

        // These placeholder tabs are labelled with the defaults from initDefaults and sit at
        // positions 0 to 3 (carrier, flow, sort, price), the indices every setTabText call uses;
        // refreshExpandTabs replaces them once the options arrive.
        mTabActExpand.addView(createExpandTab(carrierTab.getName()));//运营商
        mTabActExpand.addView(createExpandTab(flowTab.getName()));
        mTabActExpand.addView(createExpandTab(sortTab.getName()));
        mTabActExpand.addView(createExpandTab(priceTab.getName()));

        loadExpandOptions();

        NetBroadcastReceiver.listeners.add(networkListener);
    }

    /**
     * 加载expendTab下的全部选项
     */
     final void loadExpandOptions (){
        Observable<ServiceProvider> optionsObservable =
                ActivityApi.getInstance().getFilterOptions();

        new ActivityRequestBuilder<ServiceProvider>().setListener(new OnHttpRequestListener<ServiceProvider>() {
            @Override
            public void onSuccess(ServiceProvider data) {
                TypeItem[] operatorTypes = data.getOperators();
                TypeItem[] tabFlowTypes = data.getTab_flow_types();
                TypeItem[] tabSortTypes = data.getTab_sort_types();
                TypeItem[] tabPriceTypes = data.getTab_price_types();
                TypeItem[] flowSortTypes = data.getFlow_sort_types();
                TypeItem[] flowPriceTypes = data.getFlow_price_types();
                // fillOptions clears each list before copying, so a repeated load after a
                // reconnect replaces the options instead of appending to them.
                fillOptions(operatorTypes, carrierOptions);
                fillOptions(tabFlowTypes, flowOptions);
                fillOptions(tabSortTypes, sortOptions);
                fillOptions(tabPriceTypes, priceOptions);
                fillOptions(flowSortTypes, flowSortOptions);
                fillOptions(flowPriceTypes, flowPriceOptions);

                // operator is an item value, as in the update events: find its item; an operator
                // the server does not list falls back to the first item.
                int index = 0;
                while (index < carrierOptions.size() && carrierOptions.get(index).getValue() != operator) {
                    index++;
                }
                if(index >= carrierOptions.size()) {
                    operator = carrierOptions.get(0).getValue();
                    carrierTab.setValue(operator);
                    carrierTab.setName(carrierOptions.get(0).getName());
                }else {
                    carrierTab.setValue(carrierOptions.get(index).getValue());
                    carrierTab.setName(carrierOptions.get(index).getName());
                }
                mTabActExpand.setTabText(carrierTab.getName(), 0);

                // Rebuilding here puts the freshly filled lists and the matched carrier selection
                // into the pop lists.
                refreshExpandTabs();
            }

            @Override
            public void onFailed(String errorCode, String msg) {

            }

            @Override
            public void onError(int code, String streamMsg) {

            }
        }).execute(getActivity(), optionsObservable);
    }

    /**
     * Clears desc, then adds one new PopItem for each TypeItem in src, copying its value and name;
     * a null desc is left untouched.
     */
    private void fillOptions(TypeItem[] src, List<PopItem>  desc){
        if(desc != null) {
            desc.clear();
            for (TypeItem item : src){
                PopItem option = new PopItem();
                option.setValue(item.getValue());
                option.setName(item.getName());
                desc.add(option);
            }
        }
    }

    /**
     * Builds one collapsed filter tab button with width 0 and weight 1, so the four buttons share
     * the row equally.
     */
    public ExpandPopTabBtn createExpandTab(String text)
    {
        ExpandPopTabBtn button = new ExpandPopTabBtn(getActivity());
        button.setLayoutParams(new android.widget.LinearLayout.LayoutParams(0, android.widget.LinearLayout.LayoutParams.MATCH_PARENT, 1.0F));
        button.setLabel(text);
        button.setExpanded(false);
        button.setOnClickListener(new ViewTapEventInterceptListener()
        {
            protected void processTapEvent(View view)
            {

            }
        });
        return button;
    }

    /**
     * Rebuilds the expand bar from scratch: it clears its views, loads each pop list with its
     * options and current selection, installs the selection listeners and adds the four tabs again
     * in carrier, flow, sort, price order, which keeps the indices 0 to 3 used by setTabText. It
     * runs after every successful options load.
     */
    final void refreshExpandTabs(){
        mTabActExpand.removeAllViews();

        carrierPopList.setData(carrierOptions, carrierTab.getValue(), carrierTab.getName());
        flowPopList.setData(flowOptions, flowTab.getValue(), flowTab.getName());
        // The flow category "流量" uses the flow-specific sort and price options; any other category
        // uses the general lists and first moves the sort and price tabs to values those lists
        // offer.
        if("流量".equals(flowTab.getName())) {
            sortPopList.setData(flowSortOptions, sortTab.getValue(), sortTab.getName());
            pricePopList.setData(flowPriceOptions, priceTab.getValue(), priceTab.getName());
        }else {
            // A non-flow category cannot keep the sort "最多流量", so sort falls back to the first
            // general option. Price is reset whenever its label differs from the first general
            // price option's name; for example, any other price label becomes priceOptions[0], and
            // priceValue takes its value.
            if ("最多流量".equals(sortTab.getName())) {
                sortTab.setName(sortOptions.get(0).getName());
                sortTab.setValue(sortOptions.get(0).getValue());
                sortValue = sortOptions.get(0).getValue();
            }
            if (!priceOptions.get(0).getName().equals(priceTab.getName())) {
                priceTab.setName(priceOptions.get(0).getName());
                priceTab.setValue(priceOptions.get(0).getValue());
                priceValue = priceOptions.get(0).getValue();
            }
            sortPopList.setData(sortOptions, sortTab.getValue(), sortTab.getName());
            pricePopList.setData(priceOptions, priceTab.getValue(), priceTab.getName());
        }

        //这里设置点击一个项目后的反应，包括设置tab名和数据
        carrierPopList.setOnSelectListener( new PopOneListView.OnSelectListener() {
            @Override
            public void getValue(String showText, int value) {
                // Picking the carrier that is already selected does nothing. A new carrier updates
                // the tab and operator, but only the national page is refreshed right away; the
                // local page gets the new operator the next time postCityEvent runs, such as on a
                // page switch.
                if (carrierTab.getValue() != value) {
                    carrierTab.setValue(value);
                    carrierTab.setName(showText);
                    mTabActExpand.setTabText(showText, 0);


                    operator = value;

                    //当viewpage显示的是全国活动，即本地的page index是0时
                    if(mTabActViewpager.getCurrentItem() == 0) {
                        postOperatorEvent();
                    }
                }

            }
        });

        flowPopList.setOnSelectListener(new PopOneListView.OnSelectListener() {
            @Override
            public void getValue(String showText, int value) {
                // Leaving the flow category resets the sort and price names here; a non-flow
                // category resets their values below.
                if ("流量".equals(flowTab.getName())) {
                    sortTab.setName("小编推荐");
                    priceTab.setName("全部");
                }
                flowTab.setValue(value);
                flowTab.setName(showText);
                mTabActExpand.setTabText(showText, 1);

                if ("流量".equals(showText)) {
                    sortPopList.setData(flowSortOptions,sortTab.getValue(), sortTab.getName());
                    pricePopList.setData(flowPriceOptions, priceTab.getValue(), priceTab.getName());
                } else {
                    sortPopList.setData(sortOptions, sortTab.getValue(), sortTab.getName());
                    pricePopList.setData(priceOptions, priceTab.getValue(), priceTab.getName());
                    // "最多流量" is flow-only: back to the default sort and price, values with names.
                    sortTab.setName("小编推荐");
                    sortTab.setValue(0);
                    sortValue = 0;
                    priceTab.setName("全部");
                    priceTab.setValue(0);
                    priceValue = 0;
                }

                // flowType is set only after the sort and price resets, so the event below carries
                // the new category together with the reset values.
                flowType = value;
                //当viewpage显示的是全国活动，即本地的page index是0时
                if(mTabActViewpager.getCurrentItem() == 0) {
                    postOperatorEvent();
                }else {
                    postCityEvent();
                }
            }
        });

        sortPopList.setOnSelectListener(new PopOneListView.OnSelectListener() {
            @Override
            public void getValue(String showText, int value) {
                // Only the label, the tab text at index 2 and sortValue change here; sortValue is
                // what the posted event carries to the page on screen.
                sortTab.setName(showText);
                mTabActExpand.setTabText(showText, 2);

                sortValue = value;
                //当viewpage显示的是全国活动，即本地的page index是0时
                if(mTabActViewpager.getCurrentItem() == 0) {
                    postOperatorEvent();
                }else {
                    postCityEvent();
                }
            }
        });

        pricePopList.setOnSelectListener(new PopOneListView.OnSelectListener() {
            @Override
            public void getValue(String showText, int value) {
                // Same pattern as for sort: the price label, the tab text at index 3 and
                // priceValue, which the posted event carries.
                priceTab.setName(showText);
                mTabActExpand.setTabText(showText, 3);

                priceValue = value;
                //当viewpage显示的是全国活动，即本地的page index是0时
                if(mTabActViewpager.getCurrentItem() == 0) {
                    postOperatorEvent();
                }else {
                    postCityEvent();
                }
            }
        });


        mTabActExpand.addPopView(carrierTab.getName(), carrierPopList);
        mTabActExpand.addPopView(flowTab.getName(), flowPopList);
        mTabActExpand.addPopView(sortTab.getName(), sortPopList);
        mTabActExpand.addPopView(priceTab.getName(), pricePopList);
    }

    /**
     * Switches the pager to the given page: 0 for national, 1 for local.
     */
    public void setCurrentTab(int position) {
        mTabActViewpager.setCurrentItem(position);
    }

    /**
     * 发送运营商分类推荐相关参数到ActNationListFragment刷新内容
     */
    final void postOperatorEvent() {
        // cityCode is left out of this event; only LocalActsEvent carries it.
        EventBus.getDefault().post(new NationRefreshEvent(operator, flowType, sortValue, priceValue));
    }

    /**
     * 发送同城推荐相关参数刷新内容
     */
    final void postCityEvent() {
        EventBus.getDefault().post(new LocalActsEvent(cityCode, operator, flowType, sortValue, priceValue));
    }

    /**
     * Takes the city and carrier from the logged-in user's info. An empty or unchanged city code
     * is ignored, and a new carrier is applied only if it matches a loaded carrier option, so
     * before the options arrive the carrier stays as it is. The local page is refreshed in every
     * case.
     */
    @Override
    public void onEventBusLoginSuccess(ActionEvent event) {
        String newCityCode = event.getUserInfo().getCity_code();
        //更新内部城市信息
        if( !StringUtils.isEmpty(newCityCode) &&
                !cityCode.equals(newCityCode)) {
            cityCode = newCityCode;
        }
        //刷新运营商标签页名字
        int newOperator = event.getUserInfo().getOperator();
        if(operator != newOperator) {
            for (PopItem item : carrierOptions) {
                if (newOperator == item.getValue()) {
                    operator = newOperator;
                    carrierTab.setValue(newOperator);
                    carrierTab.setName(item.getName());
                    mTabActExpand.setTabText(item.getName(), 0);
                    postOperatorEvent();
                    if(carrierPopList != null) {
                        carrierPopList.setData(carrierOptions, newOperator, "");
                    }
                    break;
                }
            }
        }

        //无论如何，都必须刷新本地主题活动
        postCityEvent();
    }

    /**
     * 读取城市变化的事件，以更新城市名字和通信运营商参数
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCityUpdate(final CityUpdateEvent event) {
        // A null city, an empty code or the current code posts nothing; only a real change updates
        // cityCode and refreshes the local page.
        if(event.getCity() != null) {
            String newCityCode = event.getCity().getCityCode();
            if( !StringUtils.isEmpty(newCityCode) &&
                    !cityCode.equals(newCityCode)) {
                //更新内部城市信息
                cityCode = newCityCode;
                //每次收到城市改变事件时，都要发出切换本地活动事件通知刷新本地活动
                postCityEvent();
            }
        }
    }

    /**
     * 读取运营商变化的事件，以更新城市名字和通信运营商参数
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusOperatorUpdate(final OperatorUpdateEvent event){
        // Uses the same matching as on login: the new carrier is applied only if it appears in
        // carrierOptions, and then both pages are refreshed, unlike a tab pick, which refreshes
        // only the national page and only while it is showing.
        int newOperator = event.getOperator();

        if(operator != newOperator) {
            for (PopItem item : carrierOptions) {
                if (newOperator == item.getValue()) {
                    operator = newOperator;
                    carrierTab.setValue(newOperator);
                    carrierTab.setName(item.getName());
                    mTabActExpand.setTabText(item.getName(), 0);
                    postOperatorEvent();
                    postCityEvent();
                    if(carrierPopList != null) {
                        carrierPopList.setData(carrierOptions, newOperator, "");
                    }
                    break;
                }
            }
        }
    }
    //</editor-fold>

}
