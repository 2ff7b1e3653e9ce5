/*
 * Keeps the home list's filter state (city, operator, group, top-level type, type, sort rule,
 * price range, card type, phone series and contract period) and turns each change into a reload of
 * the first page. Filter clicks go to HomeFilterManager along with a callback. When the manager
 * answers, that callback refreshes the view's filter items and then calls onFilterChanged,
 * onFilterReset or resetAll here; those methods edit the state and call loadActivities. Each
 * request gets its own ActivityListCallback, which hands the result to the view. The local cache
 * is written and read with the same state fields, so both must run against the state of the list
 * being shown.
 */
package com.cn21.flow800.maintab.home;

import android.content.Context;

import com.cn21.flow800.db.cache.FlowActivityDao;
import com.cn21.flow800.favorite.HomeFilterManager;
import com.cn21.flow800.maintab.model.FilterSelection;
import com.cn21.flow800.maintab.view.SortbarListener;
import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.net.api3.ActivityApi;
import com.cn21.flow800.net.subscriber.TaskSubscriber;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.util.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class ActivityListPresenter {

    /**
     * Package-private so the callbacks in this package can reach the view through presenter.view.
     */
    SortbarListener view;

    private int pageSize = 10;
    private String cityCode = "CN4401";
    private int operator = 1;
    private int top_level_type = 0;
    private int sortRule = 1;
    private int type = 0;
    /**
     * The string "-1" and the -1 values around it are the defaults that every reset restores.
     * onFilterReset counts the list as unfiltered only when each field holds its default and
     * sortRule is 1.
     */
    private String priceRange = "-1";
    private int cardType = -1;
    private int phoneSeries = -1;
    private int contractPeriod = -1;
    private int top_level_type_group = 1;
    private HomeFilterManager filterManager;
    private Context context;
    private List<ActivityInfo> activityInfoList;

    public ActivityListPresenter(Context context, SortbarListener view) {
        this.context = context;
        this.view = view;
        this.filterManager = new HomeFilterManager(context);
        activityInfoList = new ArrayList<>();
    }

    /**
     * Also passes the group to the filter manager, so filter items and list queries use the same
     * group. It does not reload the list.
     */
    public void setTopLevelTypeGroup(int group) {
        top_level_type_group = group;
        filterManager.setTopLevelTypeGroup(top_level_type_group);
    }

    /**
     * 切换城市
     */
    public void setCityAndOperator(String cityCode, int operator) {
        // Only stores the values, and the next load uses them. resetWithCity also clears filters
        // and reloads.
        this.cityCode = cityCode;
        this.operator = operator;
    }

    /*******************指定筛选条件的总方法*********************/

    public void loadTopLevelTypes() {
        Observable observable = ActivityApi.getInstance().getDynamicNotify();
        new TaskSubscriber.Builder().callback(new DynamicNotifyCallback(ActivityListPresenter.this)).build(context, observable);
    }

    /**
     * Always passes disableLoading as false, so the callback does not pass 10 to setLocalTab for
     * these loads.
     */
    public void loadMore(int offset, int limit) {
        loadActivities(offset, limit, false);
    }

    public void loadActivities(int offset, int limit, final boolean disableLoading) {
        final int off = offset;

        Observable observable = ActivityApi.getInstance().queryActivityList(3,
                cityCode, type, top_level_type, operator, offset, limit, sortRule, priceRange, cardType,
                phoneSeries, contractPeriod, top_level_type_group);

        Logger.logDebug("Home", "加载活动列表\n" + "mCityCode: " + cityCode + "\nmActivityType: " + type + "\nmTopLevelType: "
                + top_level_type + "\nmOperator: " + operator + "\noffset: " + offset
                + "\ncount: " + limit + "\nmSortRule: " + sortRule + "\nmPriceRange: " + priceRange + "\nmCardType: " + cardType
                + "\nmPhoneBrand: " + phoneSeries + "\nmContractPeriod: " + contractPeriod + "\ntop_level_type_group: " + top_level_type_group);

        // Each request gets a fresh callback that carries its own offset and flag, so overlapping
        // requests never share them.
        new TaskSubscriber.Builder().callback(new ActivityListCallback(ActivityListPresenter.this, off, disableLoading)).build(context, observable);
    }

    /**
     * Clears the type and all secondary filters and sets the given sort rule. City, operator,
     * group and top-level type are kept. It then reloads from offset 0.
     */
    public void resetWithSortRule(int rule) {
        type = 0;
        filterManager.reSetAllType();
        view.selectHotTab();
        priceRange = "-1";
        cardType = -1;
        phoneSeries = -1;
        contractPeriod = -1;
        this.sortRule = rule;
        loadMore(0, pageSize);
    }

    /*******************筛选条件架构*********************/

    public void loadDefaultFilter() {
        // The filter manager answers asynchronously. DefaultFilterCallback only puts the returned
        // groups into the view and starts no load.
        filterManager.loadDefaultFilterItems(new DefaultFilterCallback(ActivityListPresenter.this));
    }

    public void selectFilter(int position, final String value) {
        // SelectFilterCallback first shows the manager's new filter groups, then calls
        // onFilterChanged with this position and value, which reloads the list.
        filterManager.loadDoSelectFilterItems(position, value, new SelectFilterCallback(ActivityListPresenter.this, position, value));
    }

    public void cancelFilter(int position, final int value) {
        // CancelFilterCallback shows the updated groups and then calls onFilterReset for this
        // position. The int value goes only to the manager.
        filterManager.loadCancelSelectFilterItems(position, value, new CancelFilterCallback(ActivityListPresenter.this, position));
    }

    public void setPriceRange(String price) {
        priceRange = price;
        loadMore(0, pageSize);
    }

    public void resetFilter() {
        // ResetFilterCallback selects the hot tab, shows the reset groups and then runs resetAll,
        // which reloads.
        filterManager.loadResetFilterItems(new ResetFilterCallback(ActivityListPresenter.this));
    }

    /**
     * The cache is keyed by every filter field, so it must be saved and read with the same state;
     * the group goes with the top-level type, so the lists of two groups with the same type are
     * kept apart. Failures are only printed.
     */
    public void saveFilterItems(List<ActivityInfo> list) {
        try {
            // The top-level part of the key joins group and type; for example, group 1 with type 2
            // gives "1-2". loadSavedFilterItems builds it the same way.
            FlowActivityDao.getInstance().replaceActivities(list
                    , cityCode
                    , Integer.toString(operator)
                    , top_level_type_group + "-" + top_level_type
                    , Integer.toString(sortRule)
                    , Integer.toString(type)
                    , priceRange
                    , Integer.toString(cardType)
                    , Integer.toString(phoneSeries)
                    , Integer.toString(contractPeriod));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<ActivityInfo> loadSavedFilterItems() {
        // Unlike in saveFilterItems, an exception from the DAO is not caught here and reaches the
        // caller.
        return FlowActivityDao.getInstance().queryActivities(cityCode
                , Integer.toString(operator)
                , top_level_type_group + "-" + top_level_type
                , Integer.toString(sortRule)
                , Integer.toString(type)
                , priceRange
                , Integer.toString(cardType)
                , Integer.toString(phoneSeries)
                , Integer.toString(contractPeriod)
        );
    }

    /**
     * Position selects the filter column: 0 top-level type, 1 type, 2 sort rule, 3 price range, 4
     * card type, 5 phone series, 6 contract period. Every branch except 3 parses the value with
     * Integer.parseInt, which throws NumberFormatException on non-numeric text before any reload.
     * An unknown position changes nothing but still reloads page 0.
     */
    public void onFilterChanged(int position, String value) {
        switch (position) {
            case 0:
                top_level_type = Integer.parseInt(value);
                // Types 0 to 2 and unknown types turn sort rule 5 into 3, while types 3 to 7 turn
                // rule 3 into 5. For example, sortRule 5 with type 1 leaves sortRule at 3. The
                // sort index equals the type except that type 4 gives 6, 5 gives 4 and 6 gives 5.
                switch (top_level_type) {
                    case 0:
                        view.setSortIndex(0);
                        if (sortRule == 5) {
                            sortRule = 3;
                        }
                        break;
                    case 1:
                        view.setSortIndex(1);
                        if (sortRule == 5) {
                            sortRule = 3;
                        }
                        StatisticsHelper.trackEvent(context, "more_flowact_ID");
                        break;
                    case 2:
                        if (sortRule == 5) {
                            sortRule = 3;
                        }
                        view.setSortIndex(2);
                        break;
                    case 3:
                        if (sortRule == 3) {
                            sortRule = 5;
                        }
                        view.setSortIndex(3);
                        break;
                    case 4:
                        if (sortRule == 3) {
                            sortRule = 5;
                        }
                        view.setSortIndex(6);
                        break;
                    case 5:
                        if (sortRule == 3) {
                            sortRule = 5;
                        }
                        view.setSortIndex(4);
                        break;
                    case 6:
                        if (sortRule == 3) {
                            sortRule = 5;
                        }
                        view.setSortIndex(5);
                        break;
                    case 7:
                        if (sortRule == 3) {
                            sortRule = 5;
                        }
                        view.setSortIndex(7);
                        break;
                    default:
                        if (sortRule == 5) {
                            sortRule = 3;
                        }
                        view.setSortIndex(0);
                        break;
                }
                break;
            case 1:
                type = Integer.parseInt(value);
                StatisticsHelper.trackEvent(context, "more_acttype_ID");
                break;
            case 2:
                sortRule = Integer.parseInt(value);
                // Only rules 0, 1, 3, 4 and 5 move the local tab. Any other rule, such as 2, is
                // stored and sent in the query without a tab change.
                switch (sortRule) {
                    case 0:
                        view.setLocalTab(0);
                        break;
                    case 1:
                        view.setLocalTab(1);
                        break;
                    case 3:
                        view.setLocalTab(3);
                        break;
                    case 4:
                        view.setLocalTab(4);
                        break;
                    case 5:
                        view.setLocalTab(5);
                        break;
                }
                break;
            case 3:
                priceRange = value;
                break;
            case 4:
                cardType = Integer.parseInt(value);
                break;
            case 5:
                phoneSeries = Integer.parseInt(value);
                break;
            case 6:
                contractPeriod = Integer.parseInt(value);
                break;
        }
        loadMore(0, pageSize);
    }

    /**
     * Restores one column to its default and then reloads page 0. The load's disableLoading flag
     * is true only when every column is back at its default. For example, cancelling a price range
     * that was the only filter set gives true, so the callback then passes 10 to setLocalTab.
     */
    public void onFilterReset(int position) {
        boolean flag = false;
        switch (position) {
            case 0:
                top_level_type = 0;
                view.setSortIndex(1);
                view.selectTab(1);

                // Returning to type 0 maps rule 5 back to 3 and refreshes the view. Because
                // sortRule is then 3, the all-default flag below stays false.
                if (sortRule == 5) {
                    sortRule = 3;
                    view.refresh();
                } else if (sortRule == 3) {
                    view.setLocalTab(3);
                }
                break;
            case 1:
                type = 0;
                break;
            case 2:
                sortRule = 1;
                view.setLocalTab(1);
                break;
            case 3:
                priceRange = "-1";
                break;
            case 4:
                cardType = -1;
                break;
            case 5:
                phoneSeries = -1;
                break;
            case 6:
                contractPeriod = -1;
                break;
        }

        if (top_level_type == 0 && type == 0 && sortRule == 1
                && "-1".equals(priceRange) && cardType == -1
                && phoneSeries == -1 && contractPeriod == -1) {
            flag = true;
        }

        loadActivities(0, pageSize, flag);
    }

    /**
     * Resets every filter field but keeps city, operator and group. The view gets setLocalTab(1)
     * and selectTab(1) before setLocalTab(10), and then page 0 is reloaded with disableLoading
     * false.
     */
    public void resetAll() {
        top_level_type = 0;
        view.setSortIndex(1);
        type = 0;
        sortRule = 1;
        priceRange = "-1";
        cardType = -1;
        phoneSeries = -1;
        contractPeriod = -1;
        view.setLocalTab(1);
        view.selectTab(1);
        view.setLocalTab(10);
        loadMore(0, pageSize);
    }

    /**
     * Only position 0 with filter 3 to 7 changes state. Each of these clears the price range, and
     * filters 3, 4 and 5 also clear card type, contract period and phone series respectively.
     * Nothing is reloaded here, so the next load picks up the change.
     */
    public void onFilterCleared(FilterSelection selection) {
        int position = selection.getFirst();
        int filter = selection.getSecond();

        if (position == 0) {
            switch (filter) {
                case 3:
                    priceRange = "-1";
                    cardType = -1;
                    break;
                case 4:
                    priceRange = "-1";
                    contractPeriod = -1;
                    break;
                case 5:
                    priceRange = "-1";
                    phoneSeries = -1;
                    break;
                case 6:
                    priceRange = "-1";
                    break;
                case 7:
                    priceRange = "-1";
                    break;
            }
        }
    }

    public void resetWithCity(String cityCode, int operator) {
        // A null city or an operator of -1 keeps the current value, so a caller can switch just
        // one of them.
        if (cityCode != null) {
            this.cityCode = cityCode;
        }
        if (operator != -1) {
            this.operator = operator;
        }

        // Resets the manager's selections together with the fields below, so the filter UI and the
        // query state start from the same defaults. The group is kept.
        filterManager.reSetAllType();

        top_level_type = 0;
        type = 0;
        sortRule = 1;
        priceRange = "-1";
        cardType = -1;
        phoneSeries = -1;
        contractPeriod = -1;

        loadMore(0, pageSize);
    }
}
