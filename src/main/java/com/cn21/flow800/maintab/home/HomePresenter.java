/*
 * Drives the home tab with a narrower filter state than ActivityListPresenter: city, operator,
 * top-level type, type and sort rule. Price, card, phone and contract are always sent as "-1" or
 * -1. List loads, hot words, notices, package queries and recommendations all go through one
 * ActivityModel with callbacks built around this presenter, and release asks that model to
 * unsubscribe them together. The filter manager uses group 1, and the cache key has no group
 * prefix. uploadFlowSubmit is guarded by canSubmit, and scheduleFirstLoad emits that flag once,
 * three seconds later, on the main thread.
 */
package com.cn21.flow800.maintab.home;

import android.content.Context;
import android.util.Log;

import com.cn21.flow800.db.cache.FlowActivityDao;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.favorite.HomeFilterManager;
import com.cn21.flow800.maintab.model.ActivityModel;
import com.cn21.flow800.maintab.view.TabHomeFragmentV22;
import com.cn21.flow800.mall.recharge.PaymentTask;
import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.widget.citylist.db.CityDataManager;
import com.cn21.flow800.ui.widget.citylist.model.CityItem;
import com.cn21.flow800.util.CitySelectionRecorder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class HomePresenter extends PaymentTask {

    TabHomeFragmentV22 homeFragment;

    private int pageSize = 10;
    private String cityCode = "CN4401";
    private int operator = 1;
    private int top_level_type = 0;
    private int sortRule = 1;
    private int type = 0;
    private HomeFilterManager filterManager;
    private Context context;
    private List<ActivityInfo> activityInfoList;
    ActivityModel loader;

    public HomePresenter(Context context, TabHomeFragmentV22 view) {
        this.context = context;
        this.homeFragment = view;
        this.filterManager = new HomeFilterManager(this.context);
        // Group 1 matches the group that ActivityModel.loadActivities fixes in every list query.
        filterManager.setTopLevelTypeGroup(1);
        loader = new ActivityModel();
        activityInfoList = new ArrayList<>();
    }

    /**
     * Reads the stored global operator into the query state and records it. It does not reload, so
     * the change takes effect on the next load.
     */
    public void createRequestBuilder() {
        //获取运营商
        operator = UserPrefs.getGlobalOperator(context);
        CitySelectionRecorder.saveOperator(context, operator);
    }

    /**
     * Replaces cityCode with the stored code and records the matching CityItem from
     * CityDataManager. Like createRequestBuilder, it starts no load.
     */
    public void loadCity() {
        //获取本地是否存有城市Id
        cityCode = UserPrefs.getGlobalCityCode(context);
        //从城市数据模型获取城市
        CityItem city = CityDataManager.getInstance().getCityByCode(cityCode);
        //记录城市信息
        CitySelectionRecorder.saveCity(context, city);
    }

    public void loadFilterTypes() {
        //热点
        loader.loadFlowActivities(new HotWordSearchCallback(HomePresenter.this));
    }

    public void loadCityFilter() {
        //加载feature
        loader.loadFeaturedActivities(new NoticeCallback(HomePresenter.this));
    }

    /**
     * The secondary filters are always sent as "-1" and -1, matching the keys that saveFilterItems
     * and loadSavedFilterItems use. The offset goes to PageLoadCallback with the request.
     */
    public void loadActivities(int offset, int limit) {
        loader.loadActivities(3, cityCode, type, top_level_type, operator, offset, limit, sortRule, "-1",
                -1, -1, -1, new PageLoadCallback(HomePresenter.this, offset));
    }

    /**
     * Clears the type, the manager's selections and the fragment's filter, and sets the sort rule
     * from the argument. Top-level type and city are kept, and page 0 is reloaded.
     */
    public void resetWithTopLevelType(int rule) {
        type = 0;
        filterManager.reSetAllType();
        homeFragment.resetFilter();
        this.sortRule = rule;

        loadActivities(0, pageSize);
    }

    public void loadDefaultFilter() {
        filterManager.loadDefaultFilterItems(new FilterLoadCallback(HomePresenter.this));
    }

    public void selectFilter(int position, final String value) {
        filterManager.loadDoSelectFilterItems(position, value, new FilterRefreshCallback(HomePresenter.this, position, value));
    }

    public void cancelFilter(int position, final int value) {
        filterManager.loadCancelSelectFilterItems(position, value, new FilterSwitchCallback(HomePresenter.this, position));
    }

    public void setPriceRange(String price) {
        loadActivities(0, pageSize);
    }

    public void resetFilter() {
        filterManager.loadResetFilterItems(new SortFilterCallback(HomePresenter.this));
    }

    public void saveFilterItems(List<ActivityInfo> list) {
        try {
            // The top-level key here is the bare type, such as "2", rather than the "1-2" form
            // ActivityListPresenter writes. Failures are only printed.
            FlowActivityDao.getInstance().replaceActivities(list
                    , cityCode
                    , Integer.toString(operator)
                    , Integer.toString(top_level_type)
                    , Integer.toString(sortRule)
                    , Integer.toString(type)
                    , "-1"
                    , "-1"
                    , "-1"
                    , "-1");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<ActivityInfo> loadSavedFilterItems() {
        return FlowActivityDao.getInstance().queryActivities(cityCode
                , Integer.toString(operator)
                , Integer.toString(top_level_type)
                , Integer.toString(sortRule)
                , Integer.toString(type)
                , "-1"
                , "-1"
                , "-1"
                , "-1"
        );
    }

    /**
     * Handles only positions 0 to 2; any other position just reloads page 0. Every top-level type
     * here, including unknown ones, maps sort rule 5 to 3. Sort rules outside 0, 1, 3 and 4 are
     * stored without a tab change.
     */
    public void onFilterChanged(int position, String value) {
        switch (position) {
            case 0:
                top_level_type = Integer.parseInt(value);
                switch (top_level_type) {
                    case 0:
                        homeFragment.onSortChanged(0);
                        if (sortRule == 5) {
                            sortRule = 3;
                        }
                        break;
                    case 1:
                        homeFragment.onSortChanged(1);
                        if (sortRule == 5) {
                            sortRule = 3;
                        }
                        StatisticsHelper.trackEvent(context, "more_flowact_ID");
                        break;
                    case 2:
                        if (sortRule == 5) {
                            sortRule = 3;
                        }
                        homeFragment.onSortChanged(2);
                        break;
                    default:
                        if (sortRule == 5) {
                            sortRule = 3;
                        }
                        homeFragment.onSortChanged(0);
                        break;
                }
                break;
            case 1:
                type = Integer.parseInt(value);
                StatisticsHelper.trackEvent(context, "more_acttype_ID");
                break;
            case 2:
                sortRule = Integer.parseInt(value);
                switch (sortRule) {
                    case 0:
                        homeFragment.selectSortTab(0);
                        break;
                    case 1:
                        homeFragment.selectSortTab(1);
                        break;
                    case 3:
                        homeFragment.selectSortTab(3);
                        break;
                    case 4:
                        homeFragment.selectSortTab(4);
                        break;
                }
                break;
        }
        loadActivities(0, pageSize);
    }

    /**
     * Restores one column and clears the sort bar when both type fields are 0. It then always
     * reselects the tab for the current sort rule and reloads page 0; for example, resetting
     * position 2 selects tab 1.
     */
    public void onFilterReset(int position) {
        switch (position) {
            case 0:
                top_level_type = 0;
                break;
            case 1:
                type = 0;
                break;
            case 2:
                sortRule = 1;
                break;
        }

        if (top_level_type == 0 && type == 0) {
            homeFragment.resetSortBar();
        }
        homeFragment.selectSortTab(sortRule);
        loadActivities(0, pageSize);
    }

    /**
     * Restores the three fields and keeps city and operator. The fragment gets selectSortTab(1)
     * and then selectSortTab(10) before the reload.
     */
    public void resetAll() {
        top_level_type = 0;
        homeFragment.onSortChanged(1);
        type = 0;
        sortRule = 1;
        homeFragment.selectSortTab(1);
        homeFragment.selectSortTab(10);
        loadActivities(0, pageSize);
    }

    /**
     * 城市切换处理
     */
    public void onFilterCleared(String cityCode, int operator) {
        // A null city or an operator of -1 keeps the current value. The filter manager and all
        // three filter fields are reset, and page 0 is reloaded.
        if (cityCode != null) {
            this.cityCode = cityCode;
        }
        if (operator != -1) {
            this.operator = operator;
        }

        filterManager.reSetAllType();

        top_level_type = 0;
        type = 0;
        sortRule = 1;
        loadActivities(0, pageSize);
    }

    /**
     * Gate for uploadFlowSubmit. The first call sets it to false before its request starts, so
     * later calls return at once until it is set to true again.
     */
    boolean canSubmit = true;

    final void scheduleFirstLoad() {
        // Observable.just captures the flag's value at call time, not after the delay.
        // HomeFlagCallback receives that value three seconds later on the main thread.
        Observable.just(canSubmit).delay(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HomeFlagCallback(HomePresenter.this));
    }

    public void uploadFlowSubmit(String cityId) {
        if (!canSubmit) {
            return;
        }
        canSubmit = false;

        // Each outcome gets its own listener on the request(false) builder: success, expired
        // login, server error and network error.
        loader.loadActivitiesByCity(cityId, request(false).setSuccessListener(new FlowLoadedCallback(this))
                .setLoginExpiredListener(new EmptyFlowCallback(this)).setServerErrorListener(new RefreshErrorCallback(this))
                .setNetworkErrorListener(new RefreshErrorCallbackY(this)).build());
    }

    public void uploadParticipated(String cityId, String type) {
        Log.d("uploadParticipated", "id:" + type);
        // This request sets only a success listener.
        loader.loadActivitiesByCityAndType(cityId, type, request(false).setSuccessListener(new ActivityParticipateCallback(this)).build());
    }

    public void loadHomeData() {
        loader.loadRecommendedActivities(request(false).setSuccessListener(new KeepAliveCallback(this)).setLoginExpiredListener(new MessageCallbackN(this)).setServerErrorListener(new MessageCallbackO(this)).setNetworkErrorListener(new MessageCallbackP(this)).build());
    }

    public void resetFilterManager() {
        if (filterManager != null) {
            filterManager.reSetAllType();
        }
    }

    @Override
    public void release() {
        // Asks the loader to unsubscribe all of its requests.
        if (loader != null) {
            loader.unsubscribeAll();
        }
    }
}
