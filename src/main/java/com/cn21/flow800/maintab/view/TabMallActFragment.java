/*
 * Shows a paged list of activities for one top-level type group, with a sort bar, a slide filter
 * dialog and error rows, and serves as the SortbarListener that ActivityListPresenter reports to.
 * onCreate builds the presenter; onCreateView wires the views and then requests the first page and
 * the top-level types. applySortState runs MallActLoader on an io thread and passes its output to
 * MallActResultAction on the main thread. The items list is shared with the adapter, and offset
 * and pageIndex go back to 0 on a refresh or a first load. Login, operator and city events on the
 * event bus reset the sort state and make the presenter reload.
 */
package com.cn21.flow800.maintab.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.adapter.ActivityInfoAdapter;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.model2.BrandItemHolder;
import com.cn21.flow800.model2.CityItemHolder;
import com.cn21.flow800.model2.PositionHolder;
import com.cn21.flow800.fragment.BaseFragment;
import com.cn21.flow800.maintab.model.FilterSelection;
import com.cn21.flow800.maintab.home.ActivityListPresenter;
import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.model.ActivityListResponse;
import com.cn21.flow800.model.ErrorInfo;
import com.cn21.flow800.model.NoticeInfo;
import com.cn21.flow800.receiver.NetBroadcastReceiver;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.view.XListView;
import com.cn21.flow800.ui.widget.bubblemenu.BubbleMenu;
import com.cn21.flow800.ui.widget.slidefilter.FLSlideFilterDialog;
import com.cn21.flow800.ui.widget.slidefilter.FilterGroup;
import com.cn21.flow800.ui.widget.slidefilter.adapter.SlideFilterAdapter;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.NetworkUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TabMallActFragment extends BaseFragment implements SortbarListener, XListView.OnRefreshLoadListener {
    @BindView(R.id.home_fragment_listView)
    XListView mListView;
    @BindView(R.id.home_fragment_error_layout)
    RelativeLayout homeFragmentErrorLayout;
    @BindView(R.id.home_fragment_fl)
    FrameLayout homeFragmentFl;
    @BindView(R.id.home_flow_sort_view)
    FlowHomeSortView homeFlowSortView;

    /**
     * Looked up by id in onCreateView instead of being bound, so it stays null until then; setBusy
     * checks for null before using it.
     */
    RelativeLayout loadingView;

    HomeSortHeader sortHeader;
    protected ActivityListPresenter activityListPresenter;
    View contentView;
    /**
     * Owned by this fragment and handed to ActivityInfoAdapter by reference. clearItems and
     * showErrorState change it in place, so the adapter sees the new contents once it is notified.
     */
    List<ActivityInfo> items = new ArrayList<>();
    ActivityInfoAdapter listAdapter;
    boolean hasLoaded;
    View footerView;

    private FLSlideFilterDialog filterDialog;
    SlideFilterAdapter filterAdapter;
    private List<FilterGroup> filterItems;

    int pendingCount;
    /**
     * Set in initListeners to the list's header count minus one. For example, two header views
     * give fakePosition 1.
     */
    int fakePosition = 0; // 筛选头条显示位置
    int sortCounter = 0;
    int scrollDistance = 0;
    int scrollOffset = 0;
    boolean isScrolling = false;

    private boolean isRefreshing = false;

    int offset = 0;
    // 每次加载的记录数
    private final int pageSize = 10;

    int pageIndex ;

    private Context activity;

    private boolean isLoadingMore = false;

    /**
     * Read in onCreate to set the presenter's top-level type group. A subclass must assign it
     * before calling super.onCreate, as TabMallActOtherFragment does with 3.
     */
    protected int tabType = 1;

    /**
     * Default used only until initCityOperator replaces it with the value stored in UserPrefs.
     */
    private String cityCode = "CN4401";
    private int operator = 1;


    /**
     * The presenter is created here, before onCreateView, because every init step and the first
     * page load call into it. The Handler is created on the thread running onCreate, the main
     * thread.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setReenterTransition(null);
        handler = new Handler();
        activityListPresenter = new ActivityListPresenter(getActivity(), this);
        activityListPresenter.setTopLevelTypeGroup(tabType);
    }

    /**
     * The order matters. initCityOperator gives the presenter a city and operator before
     * loadFirstPage requests data. initListView builds sortHeader before initFlowSortView passes
     * it on. initListeners runs after the header is created because it reads the header count.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_mall_act, null);
        ButterKnife.bind(this, view);
        activity = getActivity();

        loadingView = (RelativeLayout) view.findViewById(R.id.loading_view_layout);

        initCityOperator();
        initListView((ViewGroup) view);
        initFlowSortView((ViewGroup) view);
        initFilter();
        initListeners();
        loadFirstPage();
        loadSortData();
        return view;
    }

    @Override
    public void setSortIndex(int sortIndex) {
    }

    @Override
    public void setListFilter(NoticeInfo noticeInfo) {
    }

    /**
     * A new HomeSortHeader is built on every view creation. The adapter is created only once, so
     * it keeps the same items list if the view is created again.
     */
    public void initListView(ViewGroup contentView) {
        sortHeader = new HomeSortHeader((Activity) activity, mListView, activityListPresenter, homeFlowSortView);

        if(listAdapter == null){
            listAdapter = new ActivityInfoAdapter(getActivity(),items);
        }
        mListView.setAdapter(listAdapter);
    }

    /**
     * Gives the sort view both the presenter and the header, so a choice made in the sort view can
     * reach both.
     */
    public void initFlowSortView(ViewGroup contentView) {
        if (homeFlowSortView != null){
            homeFlowSortView.setListener(activityListPresenter, sortHeader);
        }
    }

    /**
     * Overwrites the default city and operator with the stored global values and registers the
     * network listener. The listener is removed again in onDestroyView.
     */
    private void initCityOperator(){
        operator = UserPrefs.getGlobalOperator(getActivity());
        cityCode = UserPrefs.getGlobalCityCode(getActivity());
        NetBroadcastReceiver.listeners.add(networkListener);
        // 城市和运营商
        activityListPresenter.setCityAndOperator(cityCode, operator);
    }

    /**
     * The dialog shows no data yet; setFilterItems fills the adapter through updateData when the
     * presenter sends filter groups.
     */
    public void initFilter() {
        filterAdapter = new SlideFilterAdapter(getActivity(), filterItems);
        filterAdapter.setListener(new MallSlideFilterListener(this));
        filterDialog = new FLSlideFilterDialog(getActivity(), filterAdapter);
    }

    public void initListeners(){
        // The header count is read after initListView has built the header views.
        fakePosition = mListView.getHeaderViewsCount() - 1;
        Logger.logDebug("Home", "筛选试图位置fakePosition：" + fakePosition);

        // Turns on pull-to-refresh and load-more; the list then calls onRefresh and onLoadMore on
        // this fragment.
        mListView.setRefreshEnabled(true);
        mListView.setLoadMoreEnabled(true);
        mListView.setRefreshLoadListener(this);
        mListView.setDivider(null);
        mListView.setFooterDividersEnabled(false);
        mListView.setHeaderDividersEnabled(true);

        // 事件监听
        mListView.setOnItemClickListener(new MallActItemClickListener(this));

        List<String> titleList = new ArrayList<>();
        titleList.add("收藏");
        // A long press opens a bubble menu with one entry ("收藏"), handled by
        // MallActLongClickListener.
        BubbleMenu.create().attachToListView(getActivity(), mListView, titleList, new MallActLongClickListener(this));

        mListView.setOnScrollListener(new MallScrollListener(this));
    }



    public void loadFirstPage() {
        loadPage(true);
    }

    @Override
    public void onRefresh() {
        // Restarts paging from 0 but does not clear items, and it passes false so the full-screen
        // loading view is hidden.
        offset = 0;
        pageIndex = 0;
        loadPage(false);
        Logger.logDebug("Home", "onRefresh offset - " + offset);
    }

    @Override
    public void onLoadMore() {
        // Requests the next page with the current offset unchanged and without showing the loading
        // view.
        loadPage(false);
        Logger.logDebug("Home", "onLoadMore offset - " + offset);
    }

    private void loadSortData() {
        activityListPresenter.loadTopLevelTypes();
    }

    /**
     * 加载页面
     *
     * @param isFirstPage 是否是第一页
     */
    private void loadPage( boolean isFirstPage) {
        // Only a first-page load shows the full-screen loading view and clears existing rows;
        // refresh and load-more keep the rows on screen.
        setBusy(isFirstPage);

        if (isFirstPage) {
            clearItems();
        }

        // Asks for pageSize (10) records starting at offset. The presenter answers through
        // applySortState.
        activityListPresenter.loadMore(offset, pageSize);
    }

    /**
     * Filters in place and keeps only rows whose item_type is 1. For example, types [1, 2, 1, 3]
     * become [1, 1]. A null or empty list is returned untouched.
     */
    protected void removeNonActivityItems(List<ActivityInfo> items) {
        if (items == null || items.isEmpty()) {
            return;
        }

        // Removing through the iterator, not the list, avoids a ConcurrentModificationException
        // during the loop.
        Iterator<ActivityInfo> iterator = items.iterator();
        while (iterator.hasNext()){
            if(iterator.next().getItem_type() != 1){
                iterator.remove();
            }
        }
    }

    /**
     * Called by the presenter with a response. MallActLoader works on Schedulers.io(), and
     * MallActResultAction receives the result on the Android main thread along with the same
     * sortIndex, response and showError values.
     */
    @Override
    public void applySortState(ActivityListResponse response, boolean showError, int sortIndex) {
        Observable.create(new MallActLoader(this, response, sortIndex))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MallActResultAction(this, sortIndex, response, showError));
    }

    /**
     * Resets paging to 0 and empties the shared list, then notifies the adapter only if it already
     * exists. This lets the method run before initListView.
     */
    public void clearItems() {
        offset = 0;
        pageIndex = 0;
        if (items != null) {
            items.clear();
            if(listAdapter != null){
                listAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Each call replaces the filter data and opens the dialog again.
     */
    @Override
    public void setFilterItems(List<FilterGroup> list) {
        filterAdapter.updateData(list);
        filterDialog.show();
    }

    /**
     * Tab 1 switches both sort views to the hot-activity text, and tab 2 switches them to the
     * lowest-price text. Any other value changes nothing. Only sortHeader is null-checked.
     */
    @Override
    public void selectTab(int tabPosition) {
        if (tabPosition == 1) {
            if(sortHeader != null){
                sortHeader.showHotActivityText();
            }
            homeFlowSortView.setHotActivityText();
        } else if (tabPosition == 2) {
            if(sortHeader != null){
                sortHeader.showLowestPriceText();
            }
            homeFlowSortView.setLowestPriceText();
        }
    }

    /**
     * Indexes 0, 1, 3, 4 and 5 select a sort state in both the sort view and the header and log a
     * tracking event; index 0 and index 5 log the same event name. Index 2 and every other value
     * fall to the default case, which shows the normal text and logs nothing.
     */
    @Override
    public void setLocalTab(int index) {
        switch (index) {
            case 0:
                homeFlowSortView.selectLocalTab();
                homeFlowSortView.setHotSelected(false);
                if (sortHeader != null) {
                    sortHeader.selectChooseSort();
                    sortHeader.setHotSelected(false);
                }
                StatisticsHelper.trackEvent(activity, "more_actrank_recommend");
                break;
            case 1:
                homeFlowSortView.selectNewTab();
                homeFlowSortView.showLocalSelected();
                homeFlowSortView.setHotSelected(false);
                if (sortHeader != null) {
                    sortHeader.selectNewSort();
                    sortHeader.showChooseText();
                    sortHeader.setHotSelected(false);
                }
                StatisticsHelper.trackEvent(activity, "more_actrank_newest");
                break;
            case 3:
                // The hot tab is highlighted only when the header currently shows "最热活动".
                // Otherwise both views fall back to the choose sort and the local tab.
                if (sortHeader != null && sortHeader.getHotText().equals("最热活动")){
                    homeFlowSortView.selectHotTab();
                    homeFlowSortView.showLocalSelected();
                    homeFlowSortView.setHotSelected(true);
                    sortHeader.selectHotSort();
                    sortHeader.showChooseText();
                    sortHeader.setHotSelected(true);
                }else {
                    sortHeader.selectChooseSort();
                    homeFlowSortView.selectLocalTab();
                }
                StatisticsHelper.trackEvent(activity, "more_actrank_hotest");
                break;
            case 4:
                homeFlowSortView.selectLocalTab();
                homeFlowSortView.setHotSelected(false);
                if (sortHeader != null) {
                    sortHeader.selectChooseSort();
                    sortHeader.setHotSelected(false);
                }
                StatisticsHelper.trackEvent(activity, "more_actrank_nativeact");
                break;
            case 5:
                // The same check as case 3, but against the label "价格最低".
                if (sortHeader != null && sortHeader.getHotText().equals("价格最低")){
                    homeFlowSortView.selectHotTab();
                    homeFlowSortView.showLocalSelected();
                    homeFlowSortView.setHotSelected(true);
                    sortHeader.selectHotSort();
                    sortHeader.showChooseText();
                    sortHeader.setHotSelected(true);
                }else {
                    sortHeader.selectChooseSort();
                    homeFlowSortView.selectLocalTab();
                }
                StatisticsHelper.trackEvent(activity, "more_actrank_recommend");
                break;
            // This case covers index 2 as well as any value outside the listed cases.
            default:
                homeFlowSortView.showLocalNormal();
                if(sortHeader != null){
                    sortHeader.showNormalText();
                }
                break;
        }
    }

    /**
     * Puts both the header and the sort view back on the choose/local selection.
     */
    @Override
    public void refresh() {
        sortHeader.selectChooseSort();
        homeFlowSortView.selectLocalTab();
    }

    /**
     * Clears only the price part of the filter.
     */
    @Override
    public void selectHotTab() {
        filterAdapter.resetPrice();
    }

    /**
     * Adds exactly one placeholder row carrying an ErrorInfo. A server error takes priority over
     * the network check. This method does not notify the adapter.
     */
    final void showErrorState(boolean isServerError) {
        if (isServerError) {
            Logger.logDebug("Home", "活动列表 isServerError：" + isServerError);
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.setErrorImageId(R.drawable.icon_failure);
            errorInfo.setErrorMessage(getString(R.string.error_server_default_msg));
            ActivityInfo errorItem = new ActivityInfo();
            errorItem.setEmptyInfo(errorInfo);
            items.add(errorItem);

        } else if(!NetworkUtils.isNetworkAvailable(getActivity())){
            Logger.logDebug("Home", "活动列表 网络故障");
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.setErrorImageId(R.drawable.icon_not_network);
            errorInfo.setErrorMessage(getString(R.string.error_nonetwork));
            errorInfo.setErrorBtnText(getString(R.string.error_reload));
            errorInfo.setErrorBtnClickListener(new LoadMoreClickListener(this));
            ActivityInfo errorItem = new ActivityInfo();
            errorItem.setEmptyInfo(errorInfo);
            errorItem.setNetError(true);
            items.add(errorItem);
        } else {
            Logger.logDebug("Home", "活动列表 没有数据");
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.setErrorImageId(R.drawable.icon_no_data);
            errorInfo.setErrorMessage(getString(R.string.tab_home_act_no_data));
            errorInfo.setErrorBtnClickListener(new MallEmptyClickListener(this));
            ActivityInfo errorItem = new ActivityInfo();
            errorItem.setEmptyInfo(errorInfo);
            items.add(errorItem);
        }
    }


    /**
     * Shows the loading overlay when isBusy is true and removes it from layout (GONE) when false.
     * Before onCreateView has found the view, the call only logs.
     */
    @Override
    public void setBusy(boolean isBusy) {
        Logger.logObjectWarning(this, "showLoadingView-" + isBusy + "-");
        if (loadingView == null) {
            Logger.logDebug("Home", "showLoadingView-" + isBusy + "-");
        } else {
            loadingView.setVisibility(isBusy ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Runs on the main thread. The presenter drops the cancelled selection first, then the price
     * filter is reset.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusTopLevelCancel(FilterSelection filterSelection) {
        Logger.logDebug("Home", "P层：toplevel关联价格取消总线");
        activityListPresenter.onFilterCleared(filterSelection);
        filterAdapter.resetPrice();
    }

    /**
     * 登录成功需要更新运营商和地市
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusLoginSuccess(BrandItemHolder event) {
        Logger.logDebug("Home", "同步登录用户运营商和地市总线");
        // The event is ignored when the city is blank or unchanged and the operator is also
        // unchanged. For example, with stored "CN4401"/1, a blank city with operator 1 is ignored,
        // but a blank city with operator 2 continues.
        String cityCode = event.getItem().getCity_code();
        int operator = event.getItem().getOperator();

        // 城市和运营商都没有变化时不处理
        if ((DateUtils.isBlank(cityCode) || this.cityCode.equals(cityCode)) && this.operator == operator) {
            return;
        }

        //存储最新的城市和运营商
        if (DateUtils.isBlank(cityCode)) {
            // A blank city keeps the stored cityCode, and the presenter receives null for the
            // city.
            cityCode = null;
        } else {
            this.cityCode = cityCode;
        }
        this.operator = operator;

        // Each change resets the price filter and moves both sort views to the newest sort before
        // reloading.
        filterAdapter.resetPrice();
        homeFlowSortView.selectNewTab();
        sortHeader.selectNewSort();
        setSortIndex(0);

        //请求数据
        activityListPresenter.resetWithCity(cityCode, operator);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusOperatorUpdate(PositionHolder event) {

        Logger.logDebug("mall", "运营商更新总线");
        int position = event.getPosition();

        // Only positions 1 to 3 are accepted. A repeat of the current operator is also ignored, so
        // no reload happens.
        if (position < 1 || position > 3) { return; }

        if (operator == position) { return; }

        this.operator = position;

        filterAdapter.resetPrice();
        homeFlowSortView.selectNewTab();
        sortHeader.selectNewSort();
        setSortIndex(0);
        // Passes null for the city, so only the operator changes in the request.
        activityListPresenter.resetWithCity(null, operator);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCityUpdate(CityItemHolder event) {

        Logger.logDebug("Home", "城市更新总线");

        // Ignores a missing city item, a blank code, or the code already stored.
        if (event.getCityItem() == null) { return; }

        String cityCode = event.getCityItem().getCityCode();
        if (DateUtils.isBlank(cityCode) || this.cityCode.equals(cityCode)) {
            return;
        }

        this.cityCode = cityCode;

        filterAdapter.resetPrice();
        homeFlowSortView.selectNewTab();
        sortHeader.selectNewSort();
        setSortIndex(0);
        // Passes -1 for the operator, so only the city changes in the request.
        activityListPresenter.resetWithCity(cityCode, -1);
    }


    /**
     * Field initializers run when the fragment is constructed, so the listener exists before
     * initCityOperator adds it.
     */
    NetBroadcastReceiver.NetworkChangeListener networkListener = new MallNetworkListener(this);


    /**
     * Removes the listener added in initCityOperator, so network changes stop reaching this
     * fragment after its view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetBroadcastReceiver.listeners.remove(networkListener);
    }
}
