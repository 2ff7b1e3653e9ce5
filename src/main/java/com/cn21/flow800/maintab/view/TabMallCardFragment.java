/*
 * Shows activity cards in a list, with one tab per card series, and reloads them when the network,
 * login, operator or city changes. onCreateView binds the views, registers the network listener,
 * sets up the list and tabs, and then calls loadCards. loadCards reads the city and operator from
 * UserPrefs, requests the card list from ActivityApi, and passes the result to CardDataCallback
 * through a TaskSubscriber. Event-bus handlers check for real changes before reloading without the
 * busy view.
 */
package com.cn21.flow800.maintab.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.adapter.ActInfoCardAdapter;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.model2.BrandItemHolder;
import com.cn21.flow800.model2.CityItemHolder;
import com.cn21.flow800.model2.PositionHolder;
import com.cn21.flow800.fragment.BaseFragment;
import com.cn21.flow800.model.ActCardItem;
import com.cn21.flow800.model.ActCardSeries;
import com.cn21.flow800.net.api3.ActivityApi;
import com.cn21.flow800.net.subscriber.TaskSubscriber;
import com.cn21.flow800.receiver.NetBroadcastReceiver;
import com.cn21.flow800.ui.listener.LoadMoreScrollListener;
import com.cn21.flow800.ui.view.XListView;
import com.cn21.flow800.ui.widget.bubblemenu.BubbleMenu;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class TabMallCardFragment extends BaseFragment implements XListView.OnRefreshLoadListener {

    @BindView(R.id.listView)
    XListView mXListView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    ActInfoCardAdapter cardAdapter;
    Context context;

    String logTag = "CARD";
    /**
     * page and loadCount are both reset to 0 by onRefresh.
     */
    int page = 0;
    int pageSize = 10;
    int loadCount ;

    /**
     * Default replaced from UserPrefs on every loadCards call, unless reading the preference
     * throws.
     */
    private String cityCode = "CN4401";
    /**
     * Private and never changed in this class, so every request starts at offset 0.
     */
    private int offset = 0;
    private int operator = 1;

    /**
     * Passed by reference to ActInfoCardAdapter, which displays this list.
     */
    List<ActCardItem> cardItems = new ArrayList<ActCardItem>();
    List<ActCardSeries> seriesItems = new ArrayList<ActCardSeries>();

    Map<Integer, Integer> seriesTabIndexes = new HashMap<Integer, Integer>();
    Map<Integer, Integer> seriesTabIds = new HashMap<Integer, Integer>();

    boolean isLoading = false;

    int selectedTab = 0;

    /**
     * setupView runs before loadCards, so the adapter, callbacks and tab listener are in place
     * when data arrives. The layout is inflated with the container for layout params but is not
     * attached to it.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        context = getActivity();
        View mRoot = LayoutInflater.from(context).inflate(R.layout.fragment_tab_mall_card, container, false);

        ButterKnife.bind(this, mRoot);

        setupView(mRoot);
        loadCards(true);

        return mRoot;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Registers the network listener, which onDestroyView removes again. If seriesItems is still
     * empty here, the tab bar starts hidden.
     */
    private void setupView(View contentView) {

        NetBroadcastReceiver.listeners.add(networkListener);

        initListView();
        showSeriesTabs(seriesItems);
    }


    /**
     * A null or empty list hides the tab bar. Otherwise old tabs are removed first so tabs do not
     * pile up on repeated calls, and one custom tab is added per series in list order.
     */
    void showSeriesTabs(List<ActCardSeries> seriesList) {
        if (seriesList == null || seriesList.isEmpty()) {
            tabLayout.setVisibility(View.GONE);
            return;
        }
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.removeAllTabs();

        for (ActCardSeries series : seriesList) {
            TabLayout.Tab tab = tabLayout.newTab();
            View tabView = createTabView(series.getSeries_name());
            tab.setCustomView(tabView);
            tabLayout.addTab(tab);
        }
    }

    /**
     * Inflated with tabLayout as the parent for layout params but not attached. Every tab uses the
     * same selector icon and shows only the series name.
     */
    private View createTabView(String tabText) {

        View tabIcon = LayoutInflater.from(context).inflate(R.layout.item_home_card_tab, tabLayout, false);
        ((ImageView) tabIcon.findViewById(R.id.type_icon)).setImageResource(R.drawable.home_card_all_selector);
        ((TextView) tabIcon.findViewById(R.id.type_title)).setText(tabText);
        return tabIcon;
    }

    /**
     * The list starts INVISIBLE and load-more is turned off. A long press opens a bubble menu with
     * one entry ("收藏"), handled by CollectActivityClickListener.
     */
    private void initListView() {

        cardAdapter = new ActInfoCardAdapter(context, cardItems);
        mXListView.setAdapter(cardAdapter);
        mXListView.setRefreshLoadListener(this);
        mXListView.setLoadMoreEnabled(false);
        mXListView.setOnScrollListener(new LoadMoreScrollListener(mXListView));
        mXListView.setVisibility(View.INVISIBLE);
        mXListView.setOnItemClickListener(new CardItemClickListener(this));
        mXListView.setOnScrollListener(new CardScrollListener(this));
        tabLayout.setOnTabSelectedListener(new CardTabSelectedListener(this));

        List<String> titleList = new ArrayList<>();
        titleList.add("收藏");
        BubbleMenu.create().attachToListView(context, mXListView, titleList, new CollectActivityClickListener(this));
    }

    /**
     * showLoading only controls the busy view; refresh and event reloads pass false.
     */
    final void loadCards(boolean showLoading) {
        setBusy(showLoading);

        // If reading the preferences throws, the exception is logged and the previous city and
        // operator are used.
        try {
            cityCode = UserPrefs.getGlobalCityCode(getActivity());
            operator = UserPrefs.getGlobalOperator(getActivity());
        } catch (Exception e) {
            Logger.logException(e);
        }

        Observable observable = ActivityApi.getInstance().getCardList(cityCode, offset, operator);

        // CardDataCallback receives the outcome; the builder is set with autoLoginOnExpired(false)
        // and returnToLoginAllowed(false).
        new TaskSubscriber.Builder()
                .autoLoginOnExpired(false)
                .returnToLoginAllowed(false)
                .callback(new CardDataCallback(this))
                .build(context, observable);
    }


    /**
     * Resets page and loadCount, then reloads without the busy view.
     */
    @Override
    public void onRefresh() {
        page = 0;
        loadCount = 0;
        loadCards(false);
    }

    @Override
    public void onLoadMore() {
    }


    /**
     * 登录成功需要更新运营商和地市
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusLoginSuccess(BrandItemHolder event) {
        Logger.logDebug(logTag, "同步登录用户运营商和地市总线");
        // The incoming values are compared with the fields, but no field is changed here;
        // loadCards reads the city and operator from UserPrefs again.
        String latestcityCode = event.getItem().getCity_code();
        int latestOperator = event.getItem().getOperator();
        // 城市和运营商都没有变化时不处理
        if ((DateUtils.isBlank(latestcityCode) || latestcityCode.equals(this.cityCode)) && this.operator == latestOperator) {
            return;
        }

        loadCards(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusOperatorUpdate(PositionHolder event) {
        Logger.logDebug(logTag, "运营商更新总线");
        int position = event.getPosition();

        // Only positions 1 to 3 are accepted. A repeat of the current operator is also ignored.
        if (position < 1 || position > 3) {
            return;
        }

        if (operator == position) {
            return;
        }

        // The request itself uses whatever loadCards reads from UserPrefs. This field is what the
        // next duplicate check compares against.
        this.operator = position;

        // 请求当前城市系列卡数据
        loadCards(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCityUpdate(CityItemHolder event) {
        Logger.logDebug(logTag, "城市更新总线");

        if (event.getCityItem() == null) {
            return;
        }

        String cityCode = event.getCityItem().getCityCode();
        // A blank code or the code already stored causes no reload.
        if (DateUtils.isBlank(cityCode) || cityCode.equals(this.cityCode)) {
            return;
        }

        this.cityCode = cityCode;

        // 请求当前城市系列卡数据
        loadCards(false);
    }

    /**
     * Created when the fragment is constructed, so it exists before setupView adds it.
     */
    NetBroadcastReceiver.NetworkChangeListener networkListener = new NetworkReloadListener(this);


    /**
     * Removes the listener added in setupView, so network changes stop reaching this fragment
     * after its view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetBroadcastReceiver.listeners.remove(networkListener);
    }

}
