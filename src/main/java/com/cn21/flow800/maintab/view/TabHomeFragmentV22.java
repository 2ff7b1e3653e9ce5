/*
 * Runs the home tab as a pull-to-refresh list of activity cards. The title and sort bars each
 * exist twice: one copy is bound from the layout, and a second copy is added as list headers, so
 * each title or sort update writes to both. onCreateView binds and builds the views and then calls
 * loadData, which starts HomePresenter requests. The presenter answers through the public update
 * methods and fetchActivityCard. The paging fields offset and listOffset, and the current cityCode
 * and operatorType, are shared by the refresh paths and the @Subscribe handlers, which reset the
 * price filter and sort tabs when city or operator changes.
 */
package com.cn21.flow800.maintab.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.adapter.ActivityInfoAdapter;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.model2.BrandItemHolder;
import com.cn21.flow800.model2.CityItemHolder;
import com.cn21.flow800.model2.EmptyModel;
import com.cn21.flow800.model2.PositionHolder;
import com.cn21.flow800.fragment.BaseFragment;
import com.cn21.flow800.maintab.home.HomePresenter;
import com.cn21.flow800.mall.view.widget.CommonDialog;
import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.model.ActivityListResponse;
import com.cn21.flow800.model.ErrorInfo;
import com.cn21.flow800.model.FlowUsage;
import com.cn21.flow800.model.NoticeInfo;
import com.cn21.flow800.receiver.NetBroadcastReceiver;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.ui.view.EmptyLayout;
import com.cn21.flow800.ui.view.NoticeLayout;
import com.cn21.flow800.ui.view.XListView;
import com.cn21.flow800.ui.view.titlebar.StatusBarView;
import com.cn21.flow800.ui.widget.bubblemenu.BubbleMenu;
import com.cn21.flow800.ui.widget.slidefilter.FLSlideFilterDialog;
import com.cn21.flow800.ui.widget.slidefilter.FilterGroup;
import com.cn21.flow800.ui.widget.slidefilter.adapter.SlideFilterAdapter;
import com.cn21.flow800.util.CarrierNames;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.NetworkUtils;
import com.cn21.flow800.util.PermissionUtils;
import com.tencent.open.utils.Global;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 首页流量版
 *
 */
public class TabHomeFragmentV22 extends BaseFragment implements TabMallContentView, XListView.OnRefreshListener {
    /**
     * Clicks are handled by TabHomeBackToTopClickListener, set up in initListView.
     */
    @BindView(R.id.to_top_image)
    ImageView toTopImageView;
    @BindView(R.id.status_bar)
    RelativeLayout statusBarRL;

    /**
     * Layout-bound copy of the title; suspensionTitle is the list-header copy, and every title
     * update goes to both.
     */
    @BindView(R.id.home_fragment_suspension_title)
    HomeSuspensionTitleImpl mHomeSuspensionTitleInside;

    @BindView(R.id.home_fragment_suspension_filter)
    HomeSortbarView mHomeSortbarViewInside;

    @BindView(R.id.home_fragment_listView)
    public XListView mListView;

    private FLSlideFilterDialog slideFilterDialog;
    private SlideFilterAdapter slideFilterAdapter;
    /**
     * Not assigned in this class, so SlideFilterAdapter is built with its initial value; filter
     * groups reach the adapter later through showFilterDialog.
     */
    private List<FilterGroup> filterItems;      // 全城筛选弹出项目

    Context appContext;
    NoticeLayout noticeBar;
    ActivityInfoAdapter activityAdapter;
    List<ActivityInfo> activityCards = new ArrayList<>();

    /**
     * Position of the last list header (the sort bar), computed in initListView after
     * initHeaderViews has added both headers.
     */
    int headerIndex = 0;

    private int pendingOffset = 0;
    int lastPosition = 0;
    int scrollY = 0;

    // 状态标识
    boolean refreshing = false;
    // 是否正在加载中
    private boolean loadingMore = false;
    // 当前偏移
    int offset = 0;
    // 每页大小
    private final int pageSize = 10;
    /**
     * Set after the first notice is shown, so showNotice displays content at most once per
     * fragment instance.
     */
    private boolean noticeShown = false;
    boolean noticeEnabled = false;

    /**
     * Replaced only by non-blank codes in the event handlers, so it keeps a value for the equals
     * comparisons there.
     */
    private String cityCode = "CN4401";
    private String cityName = "广州";
    /**
     * Overwritten from UserPrefs in onCreateView; updateTitleByOperator handles 1, 2 and 3 and
     * ignores other values.
     */
    int operatorType = 1;
    private int scrollThreshold;
    private int statusBarStyle;
    private int titleTextColor;
    StatusBarView statusBar;
    HomeSuspensionTitleImpl suspensionTitle;
    HomeSortbarView sortBar;
    /**
     * loadData refreshes the title for the operator just before its first loadActivities call, so
     * this flag skips the repeat refresh on that first load.
     */
    private boolean firstLoad = true;

    HomePresenter homePresenter;
    View contentView;
    boolean loaded;
    /**
     * Reset together with offset whenever the list restarts from the first page.
     */
    int listOffset;

    private NetBroadcastReceiver.NetworkChangeListener networkListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setReenterTransition(true);
        // handler is not declared in this class, so the assignment sets a field reached from
        // BaseFragment.
        handler = new Handler();
        // Created here, before onCreateView, because loadData at the end of onCreateView already
        // calls the presenter.
        homePresenter = new HomePresenter(getActivity(), this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout parameters from the XML are not applied
        // here; the fragment machinery attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_tab_home_v22, null);
        ButterKnife.bind(this, view);
        appContext = getActivity();
        // Replaces the default operator 1 with the stored global operator before any title or
        // request code reads it.
        operatorType = UserPrefs.getGlobalOperator(appContext);
        noticeBar = (NoticeLayout) view.findViewById(R.id.view_notice_layout);
        // Must follow the appContext assignment, since initStatusBar reads resources through
        // appContext.
        initStatusBar(statusBarRL);
        initHeaderViews();
        initSlideFilter();
        initListView();

        // Looked up only if no emptyLayout has been set yet.
        if (null == emptyLayout) {
            emptyLayout = (EmptyLayout) view.findViewById(R.id.view_empty_layout);
        }
        // Moves the empty layout's top edge to the status bar height plus the title header's
        // bottom, so it sits below the title area.
        emptyLayout.layout(0, statusBar.getHeight() + suspensionTitle.getBottom(), emptyLayout.getRight(), emptyLayout.getBottom());
        // Runs last because presenter callbacks write into the views and adapter created above.
        loadData();
        return view;
    }

    /**
     * 初始化模拟状态栏
     */
    public void initStatusBar(ViewGroup statusBarTarget) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            titleTextColor = appContext.getResources().getColor(R.color.default_titlebar_text_blue);
        } else {
            titleTextColor = appContext.getResources().getColor(R.color.default_titlebar_text_blue);
        }
        // Fixed values: a scroll threshold of 100 and status bar style 0, which is passed to
        // StatusBarView.
        this.scrollThreshold = 100;
        this.statusBarStyle = 0;

        statusBar = new StatusBarView(appContext, titleTextColor, statusBarStyle);
        statusBar.attachToGroup(statusBarTarget);
        statusBar.setStatusBackground();
    }

    /**
     * Must run before initListView, whose headerIndex depends on the headers added here.
     */
    public void initHeaderViews() {
        // 注册网络监听广播
        if (null == networkListener) {
            networkListener = new TabHomeNetworkReceiver(this);
        }
        // Added to a static list on every onCreateView; onDestroyView removes it again.
        NetBroadcastReceiver.listeners.add(networkListener);

        suspensionTitle = new HomeSuspensionTitleImpl(getActivity());
        mListView.addHeaderView(suspensionTitle);

        sortBar = new HomeSortbarView(getActivity());

        // One sort listener and one local-click listener are shared by both sort bar copies, so
        // either copy triggers the same handling.
        TabHomeSortListener listener = new TabHomeSortListener(this);
        mHomeSortbarViewInside.setSortListener(listener);
        sortBar.setSortListener(listener);

        TabHomeRefreshClickListener sortClickListener = new TabHomeRefreshClickListener(this);
        mHomeSortbarViewInside.setOnSortLocalClickListener(sortClickListener);
        sortBar.setOnSortLocalClickListener(sortClickListener);
        // Added after the title header, so the sort bar is the last header.
        mListView.addHeaderView(sortBar);
    }

    /**
     * Builds the presenter's request builder first, then loads the city; loadData runs this before
     * its other presenter calls.
     */
    private void loadInitialData() {
        homePresenter.createRequestBuilder();
        homePresenter.loadCity();
    }

    public void initSlideFilter() {
        slideFilterAdapter = new SlideFilterAdapter(getActivity(), filterItems);
        slideFilterAdapter.setListener(new TabHomeFilterCallback(this));
        slideFilterDialog = new FLSlideFilterDialog(getActivity(), slideFilterAdapter);
    }

    public void initListView() {
        // With the two headers from initHeaderViews already added, count minus one is the index of
        // the last header, the sort bar.
        headerIndex = mListView.getHeaderViewsCount() - 1;
        Logger.logDebug("Home", "筛选试图位置fakePosition：" + headerIndex);
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);  // 头部刷新支持
        mListView.setOnRefreshListener(this);

        // 去除列表默认分割线
        mListView.setDivider(null);
        mListView.setFooterDividersEnabled(false);
        mListView.setHeaderDividersEnabled(true);

        mListView.setOnItemClickListener(new TabHomeItemClickListener(this));

        // 设置长按气泡
        List<String> titleList = new ArrayList<>();
        titleList.add("收藏");
        // Long press on an item opens a bubble with the single entry "收藏", answered by
        // TabHomeItemLongClickCallback.
        BubbleMenu.create().attachToListView(getActivity(), mListView, titleList,
                new TabHomeItemLongClickCallback(this));

        toTopImageView.setOnClickListener(new TabHomeBackToTopClickListener(this));
        mListView.setOnScrollListener(new ListScrollListener(this));

        mListView.setOnTouchListener(new ListTouchListener(this));

        // activityCards is handed to the adapter; clearActivityList and showEmptyState change this
        // same field.
        activityAdapter = new ActivityInfoAdapter(getActivity(), activityCards);
        activityAdapter.setActionListener(new TabHomeActivityInfoCallback(this));
        mListView.setAdapter(activityAdapter);
    }

    /**
     * 加载数据
     */
    public void loadData() {

        // Request setup comes first so the calls below have a builder and city.
        loadInitialData();

        // Without a network, both title copies show the no-network notice, but the requests below
        // are still issued.
        if (!NetworkUtils.isNetworkAvailable(appContext)) {
            // 断网状态处理
            mHomeSuspensionTitleInside.showNoNetNotice();
            suspensionTitle.showNoNetNotice();
        }

        loadTopBanner();
        updateTitleForOperator();
        loadFilter();
        // true clears the list and resets the offsets before the first page is requested.
        loadActivities(true);
        initNoticeState();
        loadHomeConfig();
    }

    /**
     * 按照不同运营商贴补处理
     */
    final void updateTitleForOperator() {
        updateTitleByOperator(operatorType);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Offsets go back to 0 so the first page is requested; passing false leaves the current
        // cards in place instead of clearing them first.
        offset = 0;
        listOffset = 0;
        loadActivities(false);

        Logger.logDebug("Home", "onRefresh offset - " + offset);
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        // Sends the current offset unchanged; this method does not advance it.
        loadActivities(false);
        Logger.logDebug("Home", "onLoadMore offset - " + offset);
    }

    // ------------------------------------ Logic ------------------------------------

    final void loadTopBanner() {
        // Only delegates to the presenter's filter-type request.
        homePresenter.loadFilterTypes();
    }

    /**
     * 加载筛选
     */
    final void loadFilter() {
        homePresenter.loadCityFilter();
    }

    /**
     * 加载本地首页配置参数
     */
    private void loadHomeConfig() {
        homePresenter.loadHomeData();
    }

    /**
     * 初始化次数
     */
    private void initNoticeState() {
        // 初始化开关
        noticeEnabled = UserPrefs.isShowHomeRecommend(appContext);
        // Runs the notification-permission prompt check as part of start-up.
        showNoticeIfDue();
    }

    /**
     * 提醒订阅
     */
    private void showNoticeIfDue() {

        // The check and prompt only run on API 19 and above; older devices only log.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {    // android4.4以上才会有快速订阅通知提醒功能
            if (!PermissionUtils.checkPostNotificationOp(getActivity())) {
                long lastDialogTime = UserPrefs.getLastNoticeDialogTime(appContext);

                Logger.logVerbose("notice", "last:" + lastDialogTime);

                // 60 * 60 * 1000 * 168 = 604,800,000 ms, which is seven days.
                long distance = 60 * 60 * 1000 * 168L;
                // Used only for logging.
                long duration = System.currentTimeMillis() - lastDialogTime - distance;   // 相差七天的毫秒数

                Logger.logVerbose("notice", "distance:" + duration);

                // Example: last prompt 8 days ago gives an elapsed 691,200,000 ms, which is more
                // than 604,800,000, so the dialog shows; 6 days ago gives 518,400,000 and nothing
                // happens.
                if (System.currentTimeMillis() - lastDialogTime > distance) {             // 大于七天后就提醒
                    showSubscribeNotice();
                    // The current time is stored after showing, so the next prompt cannot come
                    // sooner than seven days.
                    UserPrefs.setLastNoticeDialogTime(appContext, System.currentTimeMillis());
                }
            }

        } else {
            Logger.logMessage("低与19版本的手机检查权限");
        }

    }

    /**
     * 显示订阅消息
     */
    private void showSubscribeNotice() {
        // Left button ("考虑一下") goes to NoticeDismissClickListener, right button ("立即开启") to
        // NoticeConfirmClickListener; both get the dialog so they can close it.
        NoticeDialog noticeDialog = new NoticeDialog(appContext);
        noticeDialog.setTitle("请开启流量来了通知")
                .setBanner(R.drawable.banner_dialog_notice)
                .setSubTitle("您可以第一时间了解到")
                .setMessage("最新最热的流量活动、流量促销等优惠消息。")
                .setLeftText("考虑一下").setRightText("立即开启")
                .setLeftListener(new NoticeDismissClickListener(this, noticeDialog))
                .setRightListener(new NoticeConfirmClickListener(this, noticeDialog));
        noticeDialog.show();
    }

    /**
     * 显示活动弹窗
     *
     * @param v
     * @param position
     */
    void showActivityDialog(View v, int position) {
        // Shows the current city and carrier name; keeping the location passes the item position
        // and view on to ListItemDialogClickListener, and changing it goes to
        // NoticeCallClickListener.
        NoticeDialog noticeDialog = new NoticeDialog(appContext);
        // City name and carrier name are joined with no separator, for example "广州" plus the name
        // for operator 1.
        String cityInfo = cityName + CarrierNames.getCarrierName(operatorType);
        noticeDialog.setOperatorType(operatorType).setLocationText(cityInfo)
                .setKeepLocationListener(new ListItemDialogClickListener(this, position, v, noticeDialog))
                .setChangeLocationListener(new NoticeCallClickListener(this, noticeDialog))
                .setOnDismissListener(new NoticeDismissListener(this, noticeDialog));
        noticeDialog.show();
    }

    /**
     * 跳转应用设置页面
     */
    final void openAppSettings() {
        try {
            Intent localIntent = new Intent();
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // API 9 and above open the app-details settings screen for this package through a
            // package Uri; older versions use the explicit settings class with the package name as
            // an extra.
            if (Build.VERSION.SDK_INT >= 9) {
                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Logger.logMessage("package:" + getActivity().getPackageName());
                localIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
            } else if (Build.VERSION.SDK_INT <= 8) {
                localIntent.setAction(Intent.ACTION_VIEW);
                localIntent.setClassName("com.android.settings",
                        "com.android.setting.InstalledAppDetails");
                localIntent.putExtra("com.android.settings.ApplicationPkgName",
                        Global.getPackageName());
            }
            // Any exception, such as no activity handling the intent, is caught and the user is
            // told to enable the permission by hand.
            startActivity(localIntent);
        } catch (Exception e) {
            ToastHelper.show("请在系统设置中手动开启权限");
        }
    }

    /**
     * 查询活动（不带筛选条件）
     */
    private void loadActivities(boolean remind) {
        setBusy(remind);

        // Clearing also resets offset to 0, so a remind load always requests the first page.
        if (remind) {
            // 清理列表
            clearActivityList();
        }

        homePresenter.loadActivities(offset, pageSize);

        // First-page loads also reload the city filter and may refresh the flow title.
        if (offset == 0) {
            loadFilter();

            // For operator 1 with a logged-in user, the title is refreshed on every first-page
            // load except the very first, which loadData already covered.
            if (1 == operatorType) {

                if (UserPrefs.isLoggedIn(appContext)) {
                    if (firstLoad) {
                        firstLoad = false;
                    } else {
                        // 更新额度信息
                        updateTitleByOperator(operatorType);
                    }
                }
            }
        }
    }

    /**
     * 抓取活动列表
     *
     * @param response
     * @param remind
     * @param action
     */
    public void fetchActivityCard(ActivityListResponse response, boolean remind, int action) {
        // ActivityListSubscribe does its work on an IO thread, and ActivityListLoadAction receives
        // the result on the main thread, where list and view updates are made.
        Observable.create(new ActivityListSubscribe(this, response, action))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActivityListLoadAction(this, action, response, remind));
    }

    // ---------------------------------- UI logic --------------------------------------

    /**
     * 清理活动列表
     */
    public void clearActivityList() {
        // Resets paging together with the list so the next request starts from the first page.
        this.offset = 0;
        listOffset = 0;

        if (this.activityCards != null) {
            this.activityCards.clear();
            // The adapter may still be null if this is called before initListView.
            if (null != activityAdapter) activityAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示地址
     */
    public void updateTitleCity(String cityName) {
        // Each title update from here on writes to both the layout copy and the list-header copy.
        mHomeSuspensionTitleInside.setSearchHint(cityName);
        suspensionTitle.setSearchHint(cityName);
    }

    /**
     * 更新顶部公告栏
     *
     * @param noticeInfo
     */
    public void updateTitleInfo(NoticeInfo noticeInfo) {
        mHomeSuspensionTitleInside.updateDynamicNotice(noticeInfo);
        suspensionTitle.updateDynamicNotice(noticeInfo);
    }

    /**
     * 更新顶部流量状态
     *
     * @param flowUsage 流量使用详情
     */
    public void updateTitleStatus(FlowUsage flowUsage) {
        mHomeSuspensionTitleInside.updateFlow(flowUsage);
        suspensionTitle.updateFlow(flowUsage);
    }

    /**
     * 移动活动
     *
     * @param activityId
     */
    public void moveActivityToJoined(String activityId) {
        // The toast appears only if the adapter reports that it removed a card with this id; an
        // unknown id shows nothing.
        if (activityAdapter.removeActivity(activityId)) {
            ToastHelper.show("活动移至“已参加”中");
        }
    }

    /**
     * 展示已加入弹窗
     *
     * @param activityId
     */
    public void showJoinedDialog(String activityId) {
        // Passes null as the first listener and a TabHomeQueryClickListener holding the activity
        // id as the second; the "不再提醒" checkbox is reported to TabHomeSwitchListener.
        CommonDialog commonDialog = new CommonDialog(appContext, null, new TabHomeQueryClickListener(this, activityId))
                .setButtonTexts("取消", "已参加")
                .setTitleText("已参加过该活动")
                .setRemindText("鲸小秘将帮你把该活动移至“我”-“已参加”中")
                .setCheckBoxText("不再提醒");
        commonDialog.setToggleListener(new TabHomeSwitchListener(this));
        commonDialog.show();
    }

    /**
     * 显示筛选
     */
    public void showFilterDialog(List<FilterGroup> filterData) {
        // New groups go into the adapter before the dialog opens, so it shows current data.
        slideFilterAdapter.updateData(filterData);
        slideFilterDialog.show();
    }

    /**
     * Empty, so the onSortChanged(0) calls in the event handlers change nothing beyond the steps
     * around them.
     */
    @Override
    public void onSortChanged(int type) {
    }

    /**
     * 选中tab
     *
     * @param type
     */
    public void selectSortTab(int type) {
        // Cases 0 and 4 give the same UI (local selected, other tabs cleared) but log different
        // events; 1 selects newest and 3 selects hottest; any other value, such as 2, resets the
        // local button and logs nothing.
        switch (type) {
            case 0:
                mHomeSortbarViewInside.showLocalSelected();
                mHomeSortbarViewInside.clearTabs();
                sortBar.showLocalSelected();
                sortBar.clearTabs();
                StatisticsHelper.trackEvent(appContext, "more_actrank_recommend");
                break;
            case 1:
                mHomeSortbarViewInside.selectNewTab();
                sortBar.selectNewTab();
                StatisticsHelper.trackEvent(appContext, "more_actrank_newest");
                break;
            case 3:
                mHomeSortbarViewInside.selectHotTab();
                sortBar.selectHotTab();
                StatisticsHelper.trackEvent(appContext, "more_actrank_hotest");
                break;
            case 4:
                mHomeSortbarViewInside.showLocalSelected();
                mHomeSortbarViewInside.clearTabs();
                sortBar.showLocalSelected();
                sortBar.clearTabs();
                StatisticsHelper.trackEvent(appContext, "more_actrank_nativeact");
                break;
            default:
                mHomeSortbarViewInside.showLocalNormal();
                sortBar.showLocalNormal();
                break;
        }
    }

    /**
     * 重置全城按钮状态
     */
    public void resetSortBar() {
        // Resets only the local button on both sort bars; the other tabs are left as they are.
        mHomeSortbarViewInside.showLocalNormal();
        sortBar.showLocalNormal();
    }

    /**
     * 重置价格筛选
     */
    public void resetFilter() {
        slideFilterAdapter.resetPrice();
    }

    void showNotice(String content) {
        // Null notice bar or blank content is ignored without setting noticeShown, so a later
        // valid call can still show.
        if (null == noticeBar || DateUtils.isBlank(content)) {
            return;
        }

        if (!noticeShown) {
            noticeBar.showNotice(content);
            noticeShown = true;
        }

    }

    /**
     * 显示空态
     *
     * @param isServerError
     */
    final void showEmptyState(boolean isServerError) {
        // Checked in order: server error first, then no network, then no data; each case appends
        // one placeholder card and does not clear the list or notify the adapter itself.
        if (isServerError) {
            // -- 其他服务器错误空态 --
            Logger.logDebug("Home", "活动列表 isServerError：" + isServerError);
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.setErrorImageId(R.drawable.icon_failure);
            errorInfo.setErrorMessage(getString(R.string.error_server_default_msg));
            ActivityInfo activityInfo = new ActivityInfo();
            activityInfo.setEmptyInfo(errorInfo);
            activityCards.add(activityInfo);
        } else if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            // -- 网络错误空态 --
            Logger.logDebug("Home", "活动列表 网络故障");
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.setErrorImageId(R.drawable.icon_not_network);
            errorInfo.setErrorMessage(getString(R.string.error_nonetwork));
            errorInfo.setErrorBtnText(getString(R.string.error_reload));
            errorInfo.setErrorBtnClickListener(new TabHomeLoadMoreClickListener(this));     // 点击重新加载
            ActivityInfo activityInfo = new ActivityInfo();
            activityInfo.setEmptyInfo(errorInfo);
            // Marks this placeholder as a network error; it is the only case that also gets a
            // retry button text.
            activityInfo.setNetError(true);
            activityCards.add(activityInfo);
        } else {
            // -- 没数据空态 --
            Logger.logDebug("Home", "活动列表 没有数据");
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.setErrorImageId(R.drawable.icon_no_data);
            errorInfo.setErrorMessage(getString(R.string.tab_home_act_no_data));
            // The no-data card's button goes to TabHomeActivityCheckClickListener.
            errorInfo.setErrorBtnClickListener(new TabHomeActivityCheckClickListener(this));
            ActivityInfo activityInfo = new ActivityInfo();
            activityInfo.setEmptyInfo(errorInfo);
            activityCards.add(activityInfo);
        }
    }

    // ---------------------------------- 底层耦合逻辑 ----------------------------------

    /**
     * 同步登录用户运营商和地市总线
     *
     * @param food
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusLoginSuccess(BrandItemHolder food) {
        Logger.logDebug("Home", "同步登录用户运营商和地市总线");
        String cityCode = food.getItem().getCity_code();
        int operatorType = food.getItem().getOperator();
        // The city name is taken from the event before the change check, so it updates even when
        // nothing else does.
        cityName = food.getItem().getCity_name();

        // && binds tighter than ||, so this reads (city non-blank and different) or operator
        // different; for example, same city with operator 2 against a current 1 passes, while a
        // blank city with the same operator does not.
        if (!DateUtils.isBlank(cityCode) && !this.cityCode.equals(cityCode) || this.operatorType != operatorType) {
            // A blank code keeps the old city, which happens when only the operator changed.
            if (!DateUtils.isBlank(cityCode)) this.cityCode = cityCode;
            this.operatorType = operatorType;

            slideFilterAdapter.resetPrice();
            mHomeSortbarViewInside.selectNewTab();
            sortBar.selectNewTab();
            mHomeSortbarViewInside.showLocalNormal();
            sortBar.showLocalNormal();
            onSortChanged(0);
            // The presenter clears its filters for the new city and operator after the sort and
            // price UI have been reset.
            homePresenter.onFilterCleared(this.cityCode, this.operatorType);
        }

        // Runs on every login event, whether or not city or operator changed.
        updateTitleByOperator(this.operatorType);
    }

    /**
     * 用户登出总线
     *
     * @param object
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusUserLogout(EmptyModel object) {
        updateTitleByOperator(this.operatorType);
    }

    /**
     * 全局运营商改变总线
     *
     * @param myOperator
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusOperatorUpdate(PositionHolder myOperator) {
        int operatorType = myOperator.getPosition();
        Logger.logDebug("Home", "运营商更新总线");
        Logger.logMessage("当前运营商" + this.operatorType + "  传入运营商" + operatorType);

        // Only operators 1 to 3 that differ from the current one are applied; anything else is
        // ignored.
        if (operatorType >= 1 && operatorType <= 3) {
            if (this.operatorType != operatorType) {
                this.operatorType = operatorType;
                slideFilterAdapter.resetPrice();
                mHomeSortbarViewInside.selectNewTab();
                sortBar.selectNewTab();
                mHomeSortbarViewInside.showLocalNormal();
                sortBar.showLocalNormal();
                onSortChanged(0);
                // 清除城市code
                homePresenter.onFilterCleared(null, this.operatorType);
                updateTitleByOperator(operatorType);
            }
        }

    }

    /**
     * 按照运营商状态更新相关属性
     *
     * @param operatorType
     */
    private void updateTitleByOperator(int operatorType) {
        // Operator 1: a logged-in user's phone number is sent to the presenter, otherwise both
        // titles show the query prompt; operators 2 and 3: logged in resets the flow view,
        // otherwise the titles show the operator's percent view; other values change nothing.
        if (1 == operatorType) {

            if (UserPrefs.isLoggedIn(getActivity())) {
                homePresenter.uploadFlowSubmit(UserPrefs.getUserPhoneNumber(appContext));
            } else {
                mHomeSuspensionTitleInside.refreshQueryFlow();
                suspensionTitle.refreshQueryFlow();
            }
        } else if (2 == operatorType || 3 == operatorType) {

            if (UserPrefs.isLoggedIn(getActivity())) {
                mHomeSuspensionTitleInside.resetFlowView();
                suspensionTitle.resetFlowView();
            } else {
                mHomeSuspensionTitleInside.setFlowPercent(operatorType);
                suspensionTitle.setFlowPercent(operatorType);
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCityUpdate(CityItemHolder food) {
        Logger.logDebug("Home", "城市更新总线");
        if (food.getCityItem() != null) {
            String cityCode = food.getCityItem().getCityCode();
            // The city name is updated before the check below, even when the code is blank or
            // unchanged.
            cityName = food.getCityItem().getCityName();
            // A blank code or the same code as now is ignored.
            if (DateUtils.isBlank(cityCode) || (this.cityCode.equals(cityCode))) {
                // nothing todo
            } else {
                this.cityCode = cityCode;
                slideFilterAdapter.resetPrice();
                mHomeSortbarViewInside.selectNewTab();
                sortBar.selectNewTab();
                mHomeSortbarViewInside.showLocalNormal();
                sortBar.showLocalNormal();
                onSortChanged(0);
                // Passes -1 for the operator, whereas the login and operator handlers pass an
                // actual operator value.
                homePresenter.onFilterCleared(this.cityCode, -1);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Each search bar copy is unregistered from EventBus only if it is currently registered.
        if (mHomeSuspensionTitleInside != null && EventBus.getDefault().isRegistered(mHomeSuspensionTitleInside.searchBar)) {
            EventBus.getDefault().unregister(mHomeSuspensionTitleInside.searchBar);
        }

        if (suspensionTitle != null) {
            Logger.logDebug("Home", "确认Header总线");
            if (EventBus.getDefault().isRegistered(suspensionTitle.searchBar)) {

                Logger.logDebug("Home", "注销Header总线");
                EventBus.getDefault().unregister(suspensionTitle.searchBar);
            }
        }

        super.onDestroyView();
        // Pairs with the add in initHeaderViews, so the static listener list does not keep this
        // fragment's listener after the view is gone.
        NetBroadcastReceiver.listeners.remove(networkListener);

    }
}
