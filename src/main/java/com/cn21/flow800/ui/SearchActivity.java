/*
 * Search screen that shows one panel at a time through showState: home (hot words and history),
 * keyword suggestions, grouped results, a paged result list, or no data. onCreate binds the views
 * with ButterKnife, and initAllViews then sets up each panel, fetches hot words over the network
 * and reads history on an io thread. performSearch saves the word to history and requests the
 * first page. Later pages go through requestSearchPage, and the isRequesting flag blocks new
 * searches while one is running. Listener and callback classes reach the private methods through
 * the static call* helpers.
 */
package com.cn21.flow800.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.adapter.ExpandResultAdapter;
import com.cn21.flow800.adapter.HistoryAdapter;
import com.cn21.flow800.adapter.KeywordMatchAdapter;
import com.cn21.flow800.adapter.XResultAdapter;
import com.cn21.flow800.model.HotWordGroup;
import com.cn21.flow800.model.KeywordMatchItem;
import com.cn21.flow800.model.ResultGroup;
import com.cn21.flow800.model.SearchResultItem;
import com.cn21.flow800.net.request.api.SearchApi;
import com.cn21.flow800.net.request.builder.ActivityRequestBuilder;
import com.cn21.flow800.ui.util.ToastUtils;
import com.cn21.flow800.ui.view.FLSearchView;
import com.cn21.flow800.ui.view.RefreshLoadListener;
import com.cn21.flow800.ui.view.XListView;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;
import com.cn21.flow800.util.ActivityUtils;
import com.cn21.flow800.util.ErrorLogger;
import com.cn21.flow800.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

// 搜索功能
public class SearchActivity extends BaseActivity implements RefreshLoadListener {

    @BindView(R.id.activity_search_titlebar)
    FLTitleBar mSearchTitleBar;
    @BindView(R.id.activity_search_searchview)
    FLSearchView mSearchView;
    @BindView(R.id.search_hot_list)
    LinearLayout mSearchHotListLL;
    @BindView(R.id.search_keyword_match_list)
    ListView mSearchKeywordMatchListView;
    @BindView(R.id.search_result_expandable_list)
    ExpandableListView mSearchResultELV;
    @BindView(R.id.search_result_xlistview)
    XListView mSearchResultXlistView;
    @BindView(R.id.search_hot_rl)
    RelativeLayout mSearchHotRl;
    @BindView(R.id.search_history_list)
    ListView mSearchHistoryListView;
    @BindView(R.id.search_home_layout)
    RelativeLayout mSearchHomeLayout;
    @BindView(R.id.search_no_data_rl)
    RelativeLayout mSearchNoDataLayout;
    @BindView(R.id.search_history_layout)
    RelativeLayout mSearchHistoryLayout;
    /**
     * Footer row under the history list; clicking it goes to HistoryClearClick.
     */
    private TextView historyFooterView;

    Context context = this;

    KeywordMatchAdapter keywordMatchAdapter;
    HistoryAdapter historyAdapter;
    ExpandResultAdapter expandResultAdapter;
    XResultAdapter xResultAdapter;

    /**
     * Each adapter is built over one of these list instances, so the code changes the lists in
     * place and then notifies the adapter.
     */
    List<ResultGroup> expandResultItems = new ArrayList<ResultGroup>();
    List<SearchResultItem> xResultItems = new ArrayList<SearchResultItem>();
    List<KeywordMatchItem> keywordMatchItems = new ArrayList<KeywordMatchItem>();
    List<String> historyWords = new ArrayList<String>();

    // 搜索的状态
    private final int STATE_HOME = 0;
    /**
     * Values for showState. Any value outside these cases leaves every panel, the loading view and
     * the error page hidden.
     */
    private final int STATE_KEYWORD_MATCH = 1;
    private final int STATE_EXPAND_RESULT = 2;
    private final int STATE_XLIST_RESULT = 3;
    private final int STATE_NO_DATA = 4;
    private final int STATE_LOADING = 5;
    private final int STATE_HOT_LIST = 6;
    private final int STATE_HINT = 7;

    // 获取数据相关参数
    boolean isRequesting = false;      // 是否正在请求数据
    int pageOffset = 0;         // 上次请求时的pageoffset
    int pageSize = 10;          // 请求的页面大小
    int loadCount = 0;          // 加载页数
    int searchCategory = 0;     // 上次请求时的searchcategory
    String keyword = "";        // 上次请求时的synonym
    int keywordType = 0;        // 搜索前的联想类型
    private boolean searchFlag = false;

    // Let the listener classes reach the private methods
    static void callShowState(SearchActivity activity, int state) {
        activity.showState(state);
    }

    static void callPerformSearch(SearchActivity activity, String synonym) {
        activity.performSearch(synonym);
    }

    static void callShowHotWords(SearchActivity activity, List list) {
        activity.showHotWords(list);
    }

    static void callFetchKeywordMatches(SearchActivity activity, String keyword) {
        activity.fetchKeywordMatches(keyword);
    }

    static void callLoadMoreResults(SearchActivity activity, String synonym, int pageOffset, int searchCategory) {
        activity.loadMoreResults(synonym, pageOffset, searchCategory);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search);

        // Must run before the init calls, because the @BindView fields stay null until binding.
        ButterKnife.bind(this);

        initEmptyState();
        // The order matters: initHomeState calls showState, which touches every bound panel, and
        // the history and match lists need their adapters before data arrives.
        initAllViews();
    }

    private void initEmptyState() {

    }

    private void initAllViews() {
        initTitleBar();
        initHomeState();
        initHistoryList();
        initMatchList();
        initResultExpandList();
        initResultXList();
    }

    private void initTitleBar() {
        // titlebar初始化
        mSearchTitleBar.setLeftVisible(true, 0, null);
        mSearchTitleBar.getLeftView().setOnClickListener(new TitleBackClick(this));

        TextView search = mSearchTitleBar.setRightText("搜索");
        // TitleSearchClick receives the TextView it is attached to.
        search.setOnClickListener(new TitleSearchClick(this, search));
    }

    private void initHomeState() {
        // 搜索主页
        showState(STATE_HOME);
        // A silent request; HotWordsCallback receives the groups.
        loadHotWords();
    }

    private void initHistoryList() {
        // 搜索的历史记录显示
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The parent is passed only for layout params and attachToRoot is false, because
        // addFooterView attaches the view itself.
        historyFooterView = (TextView) layoutInflater.inflate(R.layout.item_list_search_history_clear,
                mSearchHistoryListView, false);
        historyAdapter = new HistoryAdapter(context, historyWords);
        // Added before setAdapter, because older Android ListView versions reject addFooterView
        // once an adapter is set.
        mSearchHistoryListView.addFooterView(historyFooterView);
        mSearchHistoryListView.setAdapter(historyAdapter);
        mSearchHistoryListView.setOnItemClickListener(new HistoryItemClick(this));
        historyFooterView.setOnClickListener(new HistoryClearClick(this));

        loadHistory();
    }

    private void initMatchList() {
        keywordMatchAdapter = new KeywordMatchAdapter(keywordMatchItems, context);
        mSearchKeywordMatchListView.setAdapter(keywordMatchAdapter);
        mSearchView.setIconVisible(true);
        mSearchView.setHint(getResources().getString(R.string.search_hint_tips));
        mSearchView.setListener(new SearchViewListener(this));
        // The keyboard's search action is routed to SearchSubmitListener.
        mSearchView.setImeAction(EditorInfo.IME_ACTION_SEARCH, new SearchSubmitListener(this));
        mSearchKeywordMatchListView.setOnItemClickListener(new MatchItemClick(this));
    }

    private void initResultExpandList() {
        expandResultAdapter = new ExpandResultAdapter(context, mSearchResultELV, expandResultItems);
        mSearchResultELV.setAdapter(expandResultAdapter);
    }

    private void initResultXList() {
        xResultAdapter = new XResultAdapter(context, mSearchResultXlistView, xResultItems);
        mSearchResultXlistView.setAdapter(xResultAdapter);
        // Pull-to-refresh is off; this activity receives the list's RefreshLoadListener calls.
        mSearchResultXlistView.setPullRefreshEnabled(false);
        mSearchResultXlistView.setRefreshLoadListener(this);
        mSearchResultXlistView.setOnItemClickListener(new ResultItemClick(this));
    }

    /**
     * Example: an empty synonym shows "请输入搜索内容" and sends no request. A second call while
     * isRequesting is true shows "搜索中..." and is dropped.
     */
    private void performSearch(String synonym) {
        hideKeyboard();

        if (StringUtils.isEmpty(synonym)) {
            // 输入内容为空
            ToastUtils.show("请输入搜索内容");
            return;
        }
        if (isRequesting) {
            ToastUtils.show("搜索中...");
            return;
        }
        // Clears the grouped results and tells the adapter, so the old groups are gone before the
        // loading state shows.
        expandResultItems.clear();
        expandResultAdapter.notifyDataSetChanged();

        // History is saved before the request is sent, so the word is recorded even if the search
        // fails.
        saveHistory(synonym);
        searchFirstPage(synonym);
    }

    /**
     * This is called with (synonym, pageOffset, searchCategory); requestSearchPage takes its 3rd
     * and 4th parameters as (searchCategory, loadCount), so they are passed in that order.
     */
    private void loadMoreResults(String synonym, int pageOffset, int searchCategory) {
        hideKeyboard();
        if (isRequesting) {
            ToastUtils.show("搜索中...");
            return;
        }
        requestSearchPage(true, synonym, searchCategory, pageOffset);
    }

    private void fetchKeywordMatches(String keyword) {
        // Sent without loading or error UI; KeywordCallback receives the matches.
        Observable ob = SearchApi.getInstance().fetchKeywords(keyword);
        new ActivityRequestBuilder().setShowLoading(false).setShowError(false)
                .setCallback(new KeywordCallback(this)).execute(context, ob);
    }

    private void loadHotWords() {
        Observable ob = SearchApi.getInstance().fetchHotWords();
        new ActivityRequestBuilder().setShowLoading(false).setShowError(false)
                .setCallback(new HotWordsCallback(this)).execute(context, ob);
    }

    private void searchFirstPage(String synonym) {
        // Set here before the request; nothing in this method clears it.
        isRequesting = true;
        expandResultItems.clear();
        // Switching to loading also hides every result panel.
        showState(STATE_LOADING);
        Observable ob = SearchApi.getInstance().searchFirstPage(synonym);
        new ActivityRequestBuilder().setCallback(new SearchResultCallback(this)).execute(context, ob);
    }

    /**
     * isScroll true (from loadMoreResults) shows loading and empties xResultItems. isScroll false
     * (from onRefresh and onLoadMore) keeps the current items. The request always uses the field
     * pageOffset and pageSize 10, and loadCount also goes to SearchPageCallback.
     */
    private void requestSearchPage(boolean isScroll, String synonym, int searchCategory, int loadCount) {
        isRequesting = true;
        if (isScroll) {
            showState(STATE_LOADING);
            xResultItems.clear();
        }
        Observable ob = SearchApi.getInstance().searchPage(synonym, searchCategory, loadCount,
                this.pageOffset, pageSize);
        new ActivityRequestBuilder().setCallback(new SearchPageCallback(this, loadCount)).execute(context, ob);
    }

    /**
     * Each group adds one row to mSearchHotListLL, and nothing here removes rows that are already
     * there. Type 1 to 4 picks an icon, and any other type keeps the layout's default image.
     */
    private void showHotWords(List<HotWordGroup> ob) {
        for (HotWordGroup group : ob) {
            LinearLayout parent = (LinearLayout) LayoutInflater.from(context)
                    .inflate(R.layout.item_search_hot_list, mSearchHotListLL, false);
            ImageView typeIcon = (ImageView) parent.findViewById(R.id.item_search_hot_list_type_icon);
            final int type = group.getType();
            switch (type) {
                case 1:
                    typeIcon.setImageResource(R.drawable.icon_search_type_activity);
                    break;
                case 2:
                    typeIcon.setImageResource(R.drawable.icon_search_type_business);
                    break;
                case 3:
                    typeIcon.setImageResource(R.drawable.icon_search_type_sale);
                    break;
                case 4:
                    typeIcon.setImageResource(R.drawable.icon_search_type_place);
                    break;
            }
            final String[] hot_words = group.getHot_words();
            // Each row always gets three slots. Example: a group with 2 words fills slots 0 and 1,
            // while slot 2 is inflated but has no text and no click listener. Words after the
            // third are not shown.
            for (int i = 0; i < 3; i++) {
                final RelativeLayout hotTv = (RelativeLayout) LayoutInflater.from(context)
                        .inflate(R.layout.item_search_hot_list_text, mSearchHotListLL, false);
                parent.addView(hotTv);
                if (i < hot_words.length) {
                    final String text = hot_words[i];
                    TextView textView = (TextView) hotTv
                            .findViewById(R.id.item_search_hot_list_tv);
                    textView.setText(text);
                    hotTv.setOnClickListener(new HotWordClick(this, text, type));
                }
            }
            mSearchHotListLL.addView(parent);
        }

        // The hot section becomes visible only after all rows are built.
        mSearchHotRl.setVisibility(View.VISIBLE);
    }

    private void showState(int state) {
        // 隐藏所有状态视图
        mSearchHomeLayout.setVisibility(View.GONE);
        mSearchKeywordMatchListView.setVisibility(View.GONE);
        mSearchResultELV.setVisibility(View.GONE);
        mSearchResultXlistView.setVisibility(View.GONE);
        mSearchNoDataLayout.setVisibility(View.GONE);

        // Loading and error views are reset as well, so only what the chosen state turns on stays
        // shown.
        showLoading(false);
        showErrorPage(false);

        // 显示指定视图
        switch (state) {
            case STATE_HOME:
                mSearchHomeLayout.setVisibility(View.VISIBLE);
                break;
            case STATE_KEYWORD_MATCH:
                mSearchKeywordMatchListView.setVisibility(View.VISIBLE);
                break;
            case STATE_EXPAND_RESULT:
                mSearchResultELV.setVisibility(View.VISIBLE);
                break;
            case STATE_XLIST_RESULT:
                mSearchResultXlistView.setVisibility(View.VISIBLE);
                break;
            case STATE_NO_DATA:
                mSearchNoDataLayout.setVisibility(View.VISIBLE);
                break;
            case STATE_LOADING:
                showLoading(true);
                break;
            case STATE_HOT_LIST:
                showErrorPage(true);
                break;
            case STATE_HINT:
                showHint(true);
                break;
        }
    }

    /**
     * Empty words are skipped. The write runs on an io thread, and SaveHistorySubscriber gets the
     * result on the main thread.
     */
    private void saveHistory(String synonym) {
        if (StringUtils.isEmpty(synonym)) {
            return;
        }
        Observable.create(new SaveHistoryOnSubscribe(this, synonym))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SaveHistorySubscriber(this));
    }

    /**
     * Reads history on an io thread and hands it to LoadHistorySubscriber on the main thread; it
     * is package-visible so other classes here can call it.
     */
    final void loadHistory() {
        Observable.create(new LoadHistoryOnSubscribe(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadHistorySubscriber(this));
    }

    /**
     * Same threading as loadHistory; the result goes to LoadHintSubscriber.
     */
    final void loadSearchHint() {
        Observable.create(new LoadHintOnSubscribe(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadHintSubscriber(this));
    }

    /**
     * Stores the parameter named loadCount in keywordType and resets pageOffset and loadCount to
     * 0. Example: ("x", 2, 3) sets keyword "x", keywordType 2, searchCategory 3, pageOffset 0,
     * loadCount 0.
     */
    final void setSearchParams(String synonym, int loadCount, int searchCategory) {
        this.pageOffset = 0;
        this.loadCount = 0;
        this.keyword = synonym;
        this.keywordType = loadCount;
        this.searchCategory = searchCategory;
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the search view's window token to close the soft keyboard; 0 means no extra flags.
        imm.hideSoftInputFromWindow(mSearchView.getWindowToken(), 0);
    }

    @Override
    public void onRefresh() {
        // Both onRefresh and onLoadMore send the same request from the stored params: keywordType
        // fills requestSearchPage's searchCategory slot and searchCategory fills its loadCount
        // slot.
        requestSearchPage(false, keyword, keywordType, searchCategory);
    }

    @Override
    public void onLoadMore() {
        requestSearchPage(false, keyword, keywordType, searchCategory);
    }

    /**
     * A null item is ignored. Categories 1 and 4 open an activity, 2 opens a brand by its id and 3
     * opens a special sale; any other value does nothing. Exceptions from a conversion or from
     * opening are logged and not rethrown.
     */
    public static void openSearchItem(Context context, int searchCategory, SearchResultItem item) {
        if (item == null) {
            return;
        }
        switch (searchCategory) {
            case 1:
                try {
                    ActivityUtils.openActivity(context, item.toFLActivityInfo());
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
                break;
            case 2:
                try {
                    ActivityUtils.openBrand(context, item.toFLBrandInfo().getBrand_id());
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
                break;
            case 3:
                try {
                    ActivityUtils.openSpecialSale(context, item.toFLSpecialSaleInfo());
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
                break;
            case 4:
                try {
                    ActivityUtils.openActivity(context, item.toFLActivityInfo());
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
                break;
        }
    }
}
