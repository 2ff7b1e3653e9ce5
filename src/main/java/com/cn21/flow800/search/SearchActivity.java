/*
 * Drives the search screen through panels that showState switches: home with history and hot
 * words, keyword suggestions, and a three-tab result pager. onCreate binds the views, then initAll
 * wires each area and starts two background loads: hot words over the network and saved history
 * from the DAO on the io scheduler. A search from the button, a history row or a hot word goes
 * through search or searchWithType. These reject blank input, save the keyword to history and then
 * call showResults, where every tab fragment gets the keyword and sort type and reloads. The
 * keyword, sortType and tabType fields are shared state: setSearchParams must run before they are
 * passed to searchWithType, and tabIndexMap turns a tab type into a pager page.
 */
package com.cn21.flow800.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.adapter.BasePagerAdapter;
import com.cn21.flow800.net.api3.SearchApi;
import com.cn21.flow800.net.subscriber.TaskSubscriber;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.IntentRouter;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.search.adapter.SearchHistoryAdapter;
import com.cn21.flow800.search.adapter.SearchKeywordAdapter;
import com.cn21.flow800.search.adapter.SearchResultAdapter;
import com.cn21.flow800.search.adapter.SearchResultRVAdapter;
import com.cn21.flow800.search.fragment.BaseSearchFragment;
import com.cn21.flow800.search.fragment.SearchActFragment;
import com.cn21.flow800.search.fragment.SearchBrandFragment;
import com.cn21.flow800.search.fragment.SearchGoodsFragment;
import com.cn21.flow800.search.result.HotItem;
import com.cn21.flow800.search.result.SearchKeyword;
import com.cn21.flow800.search.result.SearchResultItem;
import com.cn21.flow800.search.result.SearchResultPage;
import com.cn21.flow800.ui.BaseActivity;
import com.cn21.flow800.ui.view.FLSearchView;
import com.cn21.flow800.ui.view.PagerSlidingTabStrip;
import com.cn21.flow800.ui.view.XListView;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;
import com.cn21.flow800.ui.dialog2.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 搜索页面
 */

public class SearchActivity extends BaseActivity implements XListView.OnRefreshLoadListener {


    @BindView(R.id.search_home_layout)
    RelativeLayout mSearchHomeLayout;
    /**
     * showState never changes this view; its visibility follows the history loaders, which hide it
     * when the list is empty or was cleared.
     */
    @BindView(R.id.search_history_layout)
    RelativeLayout mSearchHistoryLayout;
    @BindView(R.id.search_history_list)
    ListView mSearchHistoryListView;
    /**
     * Holds the hot-word groups that showHotWords appends; it is hidden when the request fails or
     * building the groups throws.
     */
    @BindView(R.id.search_hot_rl)
    LinearLayout mSearchHotRl;
    @BindView(R.id.search_keyword_match_list)
    ListView mSearchKeywordMatchListView;
    @BindView(R.id.search_result_expandable_list)
    RecyclerView mSearchResultRV;
    @BindView(R.id.search_result_xlistview)
    XListView mSearchResultXlistView;
    @BindView(R.id.search_no_data_rl)
    RelativeLayout mSearchNoDataLayout;
    @BindView(R.id.activity_search_searchview)
    FLSearchView mSearchView;
    @BindView(R.id.activity_search_titlebar)
    FLTitleBar mSearchTitleBar;

    @BindView(R.id.search_result_three_type)
    LinearLayout mSearchResultThreeType;

    /**
     * Opens the detail screen for a result item according to its type: 1 and 4 open activity info,
     * 2 opens the brand page by brand id, and 3 opens the dynamic menu with special-sale info. A
     * null item or any other type does nothing.
     */
    public static void openItem(Context mContext, int nType, SearchResultItem searchResultItem) {
        if (null == searchResultItem) {
            return;
        }
        switch (nType) {
            case 1:
                // Each conversion and launch sits in its own try block, so an exception is only
                // logged and the method returns normally.
                try {
                    IntentRouter.openActivityInfo(mContext, searchResultItem.toFLActivityInfo());
                } catch (Exception e) {
                    Logger.logException(e);
                }
                break;
            case 2:
                try {
                    IntentRouter.openBrand(mContext, searchResultItem.toFLBrandInfo().getBrand_id(), 1);
                } catch (Exception e) {
                    Logger.logException(e);
                }

                break;
            case 3:
                try {
                    IntentRouter.openDynamicMenu(mContext, searchResultItem.toFLSpecialSaleInfo());
                } catch (Exception e) {
                    Logger.logException(e);
                }
                break;
            case 4:
                try {
                    IntentRouter.openActivityInfo(mContext, searchResultItem.toFLActivityInfo());
                } catch (Exception e) {
                    Logger.logException(e);
                }
                break;
        }

    }

    /**
     * The tab order here must match the fragment order in initFragments. showHotWords also
     * compares server type names against these strings to pick hotWordType.
     */
    final String[] tabTitles = new String[]{"活动", "充值", "商家"};

    /**
     * This activity as a Context, used for inflating, adapters and requests, and by listener
     * classes such as SearchButtonClickListener for statistics.
     */
    Context context = SearchActivity.this;
    /**
     * 历史和联想词 Adapter
     */
    SearchKeywordAdapter keywordMatchAdapter;
    /**
     * Backed by historyList, which HistoryUpdateAction clears and refills before calling
     * notifyDataSetChanged.
     */
    SearchHistoryAdapter historyAdapter;
    private TextView historyFooter;
    private SearchResultRVAdapter resultAdapter;
    private SearchResultAdapter resultListAdapter;
    /**
     * Sections for the RecyclerView adapter; search empties this list and hands it to the adapter
     * before each new plain search.
     */
    private List<SearchResultPage> resultList = new ArrayList<>();
    private List<SearchResultItem> resultXListData = new ArrayList<>();



    List<SearchKeyword> keywordMatches = new ArrayList<>();
    List<String> historyList = new ArrayList<>();

    /**
     * Values accepted by showState; STATE_RESULT and STATE_RESULT_THREE_TYPE produce the same
     * layout.
     */
    private final int STATE_HOME = 0, STATE_KEYWORD_MATCH = 1, STATE_RESULT = 2,
            STATE_RESULT_THREE_TYPE = 3, STATE_NO_DATA = 4, STATE_LOADING = 5,
            STATE_ERROR = 6, STATE_EMPTY = 7;

    /**
     * Guard read by search and searchWithType: while it is true, both show a toast and return
     * without searching.
     */
    boolean searching = false;

    @BindView(R.id.search_result_tab)
    PagerSlidingTabStrip search_result_tab;

    @BindView(R.id.search_result_viewpager)
    ViewPager search_result_viewpager;

    BasePagerAdapter pagerAdapter;
    /**
     * Page i of the pager shows fragments.get(i), so the order set in initFragments decides which
     * page each tab type in tabIndexMap reaches.
     */
    List<BaseSearchFragment> fragments;


    public SearchActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Binding must come before initAll, because every init step uses @BindView fields.
        ButterKnife.bind(this);
        initData();
        initAll();
        // Maps server tab types to pager pages, 1→0, 5→1 and 2→2, matching the fragment and
        // tabTitles order; no step in initAll reads the map, so filling it after initAll works.
        tabIndexMap.put(1, 0);
        tabIndexMap.put(5, 1);
        tabIndexMap.put(2, 2);

    }

    private void initData() {

    }

    /**
     * initHistoryAndHome and initHistory start asynchronous loads, so their results can arrive
     * after the later init steps have run.
     */
    private void initAll() {
        initTitleBar();
        initHistoryAndHome();
        initHistory();
        initKeywordMatch();
        initResultList();
        initXListView();
        initFragments();
    }

    private void initTitleBar() {
        mSearchTitleBar.attachStatusBar(true, 0, null);
        mSearchTitleBar.getLeftIcon().setOnClickListener(new BackClickListener(this));
        mSearchView.setMaxLength(80);
        mSearchView.setHintTextColor(getResources().getColor(R.color.default_font_black_99));
        // The label of this right-hand text also acts as a mode switch: SearchButtonClickListener
        // compares it with 搜索 and 取消 to decide what a click does.
        final TextView tv = mSearchTitleBar.setRightText("搜索");
        tv.setOnClickListener(new SearchButtonClickListener(this, tv));
    }

    private void initHistoryAndHome() {
        // Starts on the home panel; the hot-word groups are filled in when the request returns.
        showState(STATE_HOME);
        loadHotWords();
    }

    private void initHistory() {
        /*历史列表点击事件*/
        historyFooter = (TextView) LayoutInflater.from(context).inflate(R.layout.item_list_search_history_clear, mSearchHistoryListView, false);
        historyAdapter = new SearchHistoryAdapter(context, historyList);
        // The footer is added before setAdapter because ListView on older Android releases rejects
        // addFooterView once an adapter is set.
        mSearchHistoryListView.addFooterView(historyFooter);
        mSearchHistoryListView.setAdapter(historyAdapter);
        // With a footer present, getAdapter() returns ListView's header/footer wrapper, and
        // HistoryItemClickListener reads rows through it so positions match the rows shown.
        mSearchHistoryListView.setOnItemClickListener(new HistoryItemClickListener(this));
        /*"清空历史搜索"点击*/
        historyFooter.setOnClickListener(new ClearHistoryClickListener(this));
        // Reads on the io scheduler; HistoryUpdateAction then fills the list and sets the history
        // block's visibility.
        loadHistory();
    }

    private void initKeywordMatch() {
        keywordMatchAdapter = new SearchKeywordAdapter(keywordMatches, context);
        mSearchKeywordMatchListView.setAdapter(keywordMatchAdapter);
        mSearchView.setClearEnabled(true);
        mSearchView.setHint(getResources().getString(R.string.search_hint_tips));
        mSearchView.setTextChangeListener(new SearchTextListener(this));
        mSearchView.setEditorAction(EditorInfo.IME_ACTION_SEARCH, new SearchEditorActionListener(this));
        mSearchKeywordMatchListView.setOnItemClickListener(new KeywordItemClickListener(this));
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(new SearchActFragment());
        fragments.add(new SearchGoodsFragment());
        fragments.add(new SearchBrandFragment());
        pagerAdapter = new BasePagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        search_result_viewpager.setAdapter(pagerAdapter);
        // Keeps every page retained once it has been created, because showResults reloads all
        // fragments and not only the visible one.
        search_result_viewpager.setOffscreenPageLimit(fragments.size());
        search_result_tab.setViewPager(search_result_viewpager);
        initTabStrip();
    }

    private void initTabStrip() {
        final DisplayMetrics dm = getResources().getDisplayMetrics();
        search_result_tab.setShouldExpand(true);
        search_result_tab.setDividerColor(0);
        // Converts px, dp and sp to pixels: on a screen with density 3 at normal font scale, the 2
        // dp indicator becomes 6 px and the 15 sp text 45 px, while the underline stays 1 px.
        search_result_tab.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 1, dm));
        search_result_tab.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm));
        search_result_tab.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, dm));
        search_result_tab.setTextColor(getResources().getColor(R.color.pager_tab_text_unselected_color));
        search_result_tab.setSelectedTextColor(getResources().getColor(R.color.pager_tab_text_selected_color));
        search_result_tab.setUnderlineColor(getResources().getColor(R.color.pager_tab_line_unselected_color));
        search_result_tab.setIndicatorColor(getResources().getColor(R.color.pager_tab_line_selected_color));
    }

    private void initResultList() {
        resultAdapter = new SearchResultRVAdapter(context);
        final LinearLayoutManager llm = new LinearLayoutManager(context);
        mSearchResultRV.setLayoutManager(llm);
        mSearchResultRV.setAdapter(resultAdapter);
    }

    private void initXListView() {
        resultListAdapter = new SearchResultAdapter(context, mSearchResultXlistView, resultXListData);
        mSearchResultXlistView.setAdapter(resultListAdapter);
        mSearchResultXlistView.setPullRefreshEnable(false);
        mSearchResultXlistView.setRefreshLoadListener(this);
        mSearchResultXlistView.setOnItemClickListener(new ResultItemClickListener(this));
    }

    /**
     * Runs a search with the stored sortType and tabType. It hides the keyboard, rejects blank
     * input or a search already in progress with a toast, empties the sectioned result list, saves
     * the keyword and shows the results.
     */
    void search(String value) {
        hideKeyboard();
        if (DateUtils.isBlank(value)) {
            ToastHelper.show("请输入搜索内容");
            return;
        }
        if (searching) {
            ToastHelper.show("搜索中...");
            return;
        }
        resultList.clear();
        resultAdapter.setSections(resultList);
        // Saving runs on the io scheduler, so showing the results does not wait for it.
        saveHistory(value);
        showDefaultResults(value);
    }

    /**
     * Runs the same checks as search, but passes the given order and tab types to the result pager
     * and leaves resultList as it is.
     */
    void searchWithType(String value, int orderType, int filterType) {
        hideKeyboard();
        if (DateUtils.isBlank(value)) {
            ToastHelper.show("请输入搜索内容");
            return;
        }
        if (searching) {
            ToastHelper.show("搜索中...");
            return;
        }
        saveHistory(value);
        searchFromTab(true, value, orderType, filterType);
    }



    /**
     * Requests suggestions for the typed text, with auto-login and return-to-login both switched
     * off on the builder; SearchResultCallback receives the response.
     */
    void loadKeywordMatches(String keyword) {
        Observable observable = SearchApi.getInstance().matchKeyword(keyword);
        new TaskSubscriber.Builder()
                .autoLoginOnExpired(false).returnToLoginAllowed(false)
                .callback(new SearchResultCallback(this)).build(context, observable);
    }

    /**
     * Fetches hot-word groups with the same builder flags; HotWordsCallback passes them to
     * showHotWords or hides the panel on error.
     */
    private void loadHotWords() {
        Observable observable = SearchApi.getInstance().fetchHotWords();
        new TaskSubscriber.Builder()
                .autoLoginOnExpired(false).returnToLoginAllowed(false)
                .callback(new HotWordsCallback(this)).build(context, observable);
    }

    /**
     * Switches to the result pager, gives each fragment the keyword and sort type and reloads it,
     * then selects the page for tabType. For example, tabType 5 selects page 1, while tabType 0 or
     * any unmapped value has no map entry and falls back to page 0.
     */
    private void showResults(String value, int orderType, int tabType) {
        showState(STATE_RESULT);
        for (BaseSearchFragment fragment : fragments) {
            fragment.setType(orderType);
            fragment.setKeyword(value);
            fragment.reload();
        }
        // HashMap.get returns null for an unmapped key, and unboxing that null for setCurrentItem
        // would throw, which is why the null check is needed.
        Integer tabIndex = 0;
        try {
            tabIndex = tabIndexMap.get(tabType);
            if (tabIndex == null) {
                tabIndex = 0;
            }
            search_result_viewpager.setCurrentItem(tabIndex, false);
        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    /**
     * Takes sortType and tabType from the fields last set by setSearchParams, so a plain search
     * keeps the previous sort and tab.
     */
    private void showDefaultResults(String value) {
        showResults(value, sortType, tabType);
    }

    /**
     * Current search parameters: only setSearchParams writes them, and the search paths and the
     * list's refresh and load-more callbacks read them.
     */
    String keyword = "";
    int sortType = 0, tabType = 0;
    private int pageNo = 0;

    /**
     * Shared entry for button, hot-word and list-driven searches; every one of them ends in
     * showResults with the given keyword and types.
     */
    private void searchFromTab(boolean isReload, String keyword, int orderType, int tabType) {
        showResults(keyword, orderType, tabType);
    }

    /**
     * Builds the hot-word panel from the server groups. A group of type 6
     * supplies the default keyword and its target tab. Only groups of type 1 and 5 are rendered,
     * in rows of four cells. The last row is padded with empty cells so the columns stay aligned:
     * for example, 6 words make 2 rows and 8 cells, with 2 of them blank. Any exception hides the
     * whole panel.
     */
    void showHotWords(List<HotItem> data) {
        try {
            for (HotItem group : data) {
                int type = group.getType();
                // type 6 carries the default hot word for the search box
                if (type == 6) {
                    String[] hotWords = group.getHot_words();
                    if (hotWords != null && hotWords.length > 0) {
                        // Only the first word of a type-6 group is kept, and a later type-6 group
                        // in the same data overwrites it.
                        hotWord = hotWords[0];
                        if (!TextUtils.isEmpty(hotWord) && mSearchView != null) {
                            mSearchView.setHintIfReady(hotWord);
                        }
                        String type_name = group.getType_name();
                        // The group's type name chooses the tab: a match with tabTitles 0, 1 or 2
                        // gives tab type 1, 5 or 2, and no match keeps the previous hotWordType.
                        if (tabTitles[0].equals(type_name)) {
                            hotWordType = 1;
                        } else if (tabTitles[1].equals(type_name)) {
                            hotWordType = 5;
                        } else if (tabTitles[2].equals(type_name)) {
                            hotWordType = 2;
                        }
                    }
                }
                // Type-6 groups reach this check too and are skipped, so they never appear as
                // rows.
                if (type != 1 && type != 5) {
                    continue;
                }

                String[] hotWords = group.getHot_words();
                if (hotWords != null && hotWords.length > 0) {
                    final LinearLayout typeTitle = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_search_hot_list_type, mSearchHotRl, false);
                    final TextView textTitle = (TextView) typeTitle.findViewById(R.id.search_hot_title);
                    textTitle.setText(group.getType_name());
                    final LinearLayout typeContent = (LinearLayout) typeTitle.findViewById(R.id.search_hot_list);
                    // The loop continues while length exceeds i*4: 5 words give rows i=0 and i=1,
                    // because 5 > 4 but 5 is not > 8.
                    for (int i = 0; hotWords.length > i * 4; i++) {
                        LinearLayout typeRow = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_search_hot_list, typeContent, false);
                        // Cells at k past the last word are added to the row but get no text and
                        // no click listener.
                        for (int k = i * 4, max = (i + 1) * 4; k < max; k++) {
                            RelativeLayout layoutItem = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_search_hot_list_text, typeContent, false);
                            typeRow.addView(layoutItem);
                            if (k < hotWords.length) {
                                final String keyword = hotWords[k];
                                TextView hotWord = (TextView) layoutItem.findViewById(R.id.item_search_hot_list_tv);
                                hotWord.setText(keyword);
                                String key = "search_hot_act_";
                                if (type == 5) ///type为1是活动类型，type为5是充值
                                {
                                    key = "search_hot_charge_";
                                }

                                final String finalKey = key;
                                final int finalK = k;
                                // The statistics index is finalK + i*4, where k already starts at
                                // i*4: in row 0 cells report k itself, while cell k=5 in row i=1
                                // reports 9.
                                layoutItem.setOnClickListener(new HotWordClickListener(this, keyword, type, finalKey, finalK + i * 4));
                            }
                        }
                        typeContent.addView(typeRow);
                    }
                    // Groups are appended after any children the panel already holds.
                    mSearchHotRl.addView(typeTitle);
                }

            }
            mSearchHotRl.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Logger.logException(e);
            mSearchHotRl.setVisibility(View.GONE);
        }
    }

    /**
     * Sets every managed panel to GONE, turns busy and loading off and the divider on, then
     * enables only what the requested state needs; an unknown value leaves every panel hidden. The
     * history block is not handled here.
     */
    void showState(int state) {
        mSearchHomeLayout.setVisibility(View.GONE);
        mSearchKeywordMatchListView.setVisibility(View.GONE);
        mSearchResultRV.setVisibility(View.GONE);
        mSearchResultXlistView.setVisibility(View.GONE);
        mSearchNoDataLayout.setVisibility(View.GONE);
        mSearchResultThreeType.setVisibility(View.GONE);
        setBusy(false);
        setLoadingVisible(false);
        mSearchTitleBar.setDividerVisibility(View.VISIBLE);
        switch (state) {
            case STATE_HOME: {
                mSearchHomeLayout.setVisibility(View.VISIBLE);
                break;
            }
            case STATE_KEYWORD_MATCH: {
                mSearchKeywordMatchListView.setVisibility(View.VISIBLE);
                break;
            }
            case STATE_RESULT_THREE_TYPE: {
                mSearchResultThreeType.setVisibility(View.VISIBLE);
                // Both result states show the three-tab container and hide the title-bar divider.
                mSearchTitleBar.setDividerVisibility(View.GONE);
                break;
            }
            case STATE_RESULT: {
                mSearchResultThreeType.setVisibility(View.VISIBLE);
                mSearchTitleBar.setDividerVisibility(View.GONE);
                break;
            }
            case STATE_NO_DATA: {
                mSearchNoDataLayout.setVisibility(View.VISIBLE);
                break;
            }
            case STATE_LOADING: {
                setBusy(true);
                break;
            }
            case STATE_ERROR: {
                setLoadingVisible(true);
                break;
            }
            case STATE_EMPTY: {
                setEmptyVisible(true);
                break;
            }
        }

    }

    /**
     * Ignores a blank keyword. Otherwise the DAO write runs on io and the boolean result comes
     * back on the main thread, where HistoryCheckAction reloads the list if the keyword was added.
     */
    private void saveHistory(String keyword) {
        if (DateUtils.isBlank(keyword)) {
            return;
        }
        Observable.create(new SaveKeywordOnSubscribe(this, keyword)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HistoryCheckAction(this));
    }




    /**
     * Reads history on io and applies it on the main thread through HistoryUpdateAction; it runs
     * at startup and after each save that reports true.
     */
    final void loadHistory() {
        Observable.create(new HistoryLoadOnSubscribe(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HistoryUpdateAction(this));
    }

    /**
     * Clears all saved history on io, then HistoryVisibilityAction hides the history block when
     * the DAO returns true.
     */
    final void checkHistoryEmpty() {
        Observable.create(new HistoryEmptyOnSubscribe(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HistoryVisibilityAction(this));
    }

    /**
     * Resets both paging counters and stores the keyword, sort and tab; callers then pass these
     * fields to searchWithType, so this call must come first.
     */
    final void setSearchParams(String keyword, int sortType, int tabType) {
        pageIndex = 0;
        pageNo = 0;
        this.keyword = keyword;
        this.sortType = sortType;
        this.tabType = tabType;
    }

    private void hideKeyboard() {
        InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        mInputMethodManager.hideSoftInputFromWindow(mSearchView.getWindowToken(), 0);
    }

    private int pageIndex = 0;
    private int pageSize = 10;

    /**
     * Both list callbacks rerun the current search with the stored keyword, sortType and tabType.
     */
    @Override
    public void onRefresh() {
        searchFromTab(false, keyword, sortType, tabType);
    }

    @Override
    public void onLoadMore() {
        searchFromTab(false, keyword, sortType, tabType);
    }

    /**
     * Default keyword taken from a type-6 hot-word group; the search button uses it when the box
     * is empty and, when the keyword matches it, searches with hotWordType as the tab.
     */
    String hotWord = "";
    int hotWordType = 0;
    /**
     * The search button passes this as the sort type when it runs the hot word.
     */
    int hotWordTab = 0;
    private boolean loaded = false;

    /**
     * Tab type to pager page, filled in onCreate; showResults falls back to page 0 when a type has
     * no entry.
     */
    private Map<Integer, Integer> tabIndexMap = new HashMap<>();
}
