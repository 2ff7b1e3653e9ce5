/*
 * Lets the user pick a city from one screen. The screen has a list of all cities, topped by a
 * located-city header, an optional grid of recent cities and a grid of hot cities. It also has an
 * A-Z letter bar, a centered letter overlay, and a search box with its own result list. onCreate
 * loads the data before building the views, because the history grid is added only when history
 * entries were found. saveHistory keeps at most six recent cities in preferences as one
 * pipe-separated string, then stores the chosen city.
 */
package com.cn21.flow800.ui.widget.citylist.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.data.prefs.AppPreferences;
import com.cn21.flow800.ui.BaseActivity;
import com.cn21.flow800.ui.view.FLSearchView;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;
import com.cn21.flow800.ui.widget.citylist.adapter.CityGridAdapter;
import com.cn21.flow800.ui.widget.citylist.data.CityDataManager;
import com.cn21.flow800.ui.widget.citylist.model.CityItem;
import com.cn21.flow800.ui.widget.citylist.search.CitySearchAdapter;
import com.cn21.flow800.ui.widget.citylist.search.CitySearcher;
import com.cn21.flow800.util.ErrorLogger;
import com.cn21.flow800.util.LocationStore;
import com.cn21.flow800.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class CityListActivity extends BaseActivity {
    private ArrayList<CityItem> allCities    = new ArrayList<CityItem>();
    /**
     * Recent cities, oldest first; saveHistory drops index 0 when a seventh is added.
     */
    private ArrayList<CityItem> historyCities    = new ArrayList<CityItem>();
    private ArrayList<CityItem> hotCities    = new ArrayList<CityItem>();

    private LayoutInflater      inflater;
    private BaseAdapter         cityAdapter;
    private Context             context;

    CitySearchAdapter      searchAdapter;
    CitySearcher           citySearcher;
    //view
    @BindView(R.id.city_city_home_layout) RelativeLayout         mCityHomeLayout;
    @BindView(R.id.city_searchview) FLSearchView             mCitySearchView;
    @BindView(R.id.city_search_result_list) ListView                  mSearchResultListView;
    @BindView(R.id.city_search_no_result) RelativeLayout mSearchNoResultLayout;
    ListView              allCityList;
    GridView              hotGrid;
    GridView              historyGrid;
    private CityLetterListView    letterList;
    TextView              overlayView;

    HashMap<String,Integer> letterPositions;
    String[]             letters;
    private RelativeLayout rootLayout;
    private String historyNames;

    private FLTitleBar titleBar;

    private String cityCode;

    private String cityName;

    public CityListActivity() {
	context = this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);

	inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	// Inflated with no parent so the root can be kept in a field; initOverlay later adds the
	// letter overlay to it.
	rootLayout = (RelativeLayout) inflater
		.inflate(R.layout.activity_city, null);
	loadData();
	setContentView(rootLayout);
	// Must follow setContentView, since the bound views are looked up in the content view;
	// initLists uses mSearchNoResultLayout, so binding has to come first.
	ButterKnife.bind(this);
	initTitleBar();
	initLists();
    }

    /** 加载所需数据 */
    private void loadData() {

	//检索 所有 城市
	cityName = getIntent().getStringExtra("city_name");
	cityCode = getIntent().getStringExtra("city_code");

	allCities = CityDataManager.getInstance().getAllCities();
	hotCities = CityDataManager.getInstance().getHotCities();

	//从历史中取 数据

	historyNames = AppPreferences.getCityHistory(context);

	if (!StringUtils.isEmpty(historyNames)) {
	    // The bar is escaped because split takes a regular expression; "A||B|" yields A, an empty
	    // name that is skipped, and B, since trailing empty strings are dropped.
	    String[] names = historyNames.split("\\|");
	    for (String name : names) {
		if (!StringUtils.isEmpty(name)) {
		    // Names that findCity cannot resolve are dropped, so the history grid shows only
		    // resolved cities.
		    CityItem city = CityDataManager.getInstance().findCity(name);
		    if (city != null) {
			historyCities.add(city);
		    }
		}
	    }
	}

	citySearcher = new CitySearcher();
	citySearcher.setCities(allCities);
    }

    private void initTitleBar() {
	titleBar=(FLTitleBar) findViewById(R.id.city_titlebar);
	titleBar.setBackButton(true,0,null);
	titleBar.getBackButton().setOnClickListener(new TitleBackListener(this));
    }

    /** 初始化所有列表 */
    private void initLists() {
	allCityList = (ListView) findViewById(R.id.city_all_list);

	// 定位的Header
	View locatedView = inflater.inflate(R.layout.item_city_locate_header,
		allCityList, false);
	// Passed as not selectable, so taps on the located-city row are not delivered to the item
	// click listener; all headers shift the positions that listener receives by the header count,
	// two or three.
	allCityList.addHeaderView(locatedView, null, false);
	TextView locateIn = (TextView) locatedView
		.findViewById(R.id.city_locate);
	if (!StringUtils.isEmpty(cityName)) {
	    locateIn.setText(cityName);
	}

	//添加“历史、热门” 的headerview grid
	if (!historyCities.isEmpty()) {
	    // “历史访问的header”
	    View historyGridHeaderView = inflater.inflate(
		    R.layout.item_city_header_grid, allCityList, false);
	    ((TextView)historyGridHeaderView.findViewById(R.id.city_header_text)).setText(getString(R.string.city_history_header));
	    historyGrid = (GridView)historyGridHeaderView.findViewById(R.id.city_header_gridview);
	    CityGridAdapter historyAdapter = new CityGridAdapter(this,historyCities);
	    historyGrid.setAdapter(historyAdapter);
		// Added only when history exists, between the located header and the hot grid; all headers
		// go in before setAdapter, as older ListView versions require.
		allCityList.addHeaderView(historyGridHeaderView);
	    historyGrid.setOnItemClickListener(new HistoryItemClickListener(this));
	}
	//热门跳转
	View hotGridHeaderView = inflater.inflate(R.layout.item_city_header_grid, allCityList,false);
	((TextView)hotGridHeaderView.findViewById(R.id.city_header_text)).setText(getString(R.string.city_hot_header));
	hotGrid = (GridView)hotGridHeaderView.findViewById(R.id.city_header_gridview);
	allCityList.addHeaderView(hotGridHeaderView);

	CityGridAdapter hotAdapter = new CityGridAdapter(this,hotCities);
	hotGrid.setAdapter(hotAdapter);
	hotGrid.setOnItemClickListener(new HotItemClickListener(this));

	//A-Z字母选择
	letterList = (CityLetterListView) findViewById(R.id.city_letter_list);
	letterList.setOnLetterChangeListener(new LetterChangeListener(this));
	letterPositions = new HashMap<String,Integer>();

	// 浮动字母提示
	handler = new Handler();
	// Needs rootLayout, set in onCreate, since the overlay is added to it.
	initOverlay();

	//所有城市列表
	cityAdapter = new CityListAdapter(this,this,allCities);
	allCityList.setAdapter(cityAdapter);

	allCityList.setOnItemClickListener(new AllCityItemClickListener(this));

	//搜索无结果提示
	((TextView)mSearchNoResultLayout.findViewById(R.id.search_no_result_tv)).setText(getString(R.string.city_search_no_result));
	initSearch();
    }

    //初始化搜索
    private void initSearch(){
	// Runs from initLists after binding, since it uses the bound search view and result list.
	searchAdapter = new CitySearchAdapter(citySearcher.getResults(),context);
	mSearchResultListView.setAdapter(searchAdapter);
	mCitySearchView.setHint(getResources().getString(R.string.city_search_hint_tips));
	mCitySearchView.setSearchListener(new SearchTextWatcher(this));
	//点击
	mSearchResultListView.setOnItemClickListener(new SearchResultClickListener(this));
    }

    /** 如果历史中没有就添加并保存历史，再保存所选城市 */
    private void saveHistory(CityItem _cityItem){
	if(_cityItem != null){
	    try {

		if(historyCities != null){
		    //如果历史中没有  就加入
		    boolean isHaved = false;

		    //查出历史数据
		    for (CityItem cityItem : historyCities) {
			// Matching is by city name, so a city already in history keeps its place instead of
			// moving to the end.
			if(_cityItem.getCityName().equals(cityItem.getCityName())){
			    isHaved = true;
			}
		    }

		    if(!isHaved){
			// With six entries, adding a seventh removes the oldest first: A to F plus G gives B
			// to G.
			if(historyCities.size() >= 6){ //历史最多保留 6 条
			    historyCities.remove(0);   //移除最初的点击
			}
			historyCities.add(_cityItem);
		    }

		    StringBuilder builder = new StringBuilder();
		    for (CityItem cityItem : historyCities) {
			if(cityItem != null && !StringUtils.isEmpty(cityItem.getCityName())) {
			    // Each name is followed by a bar, so two cities give "A|B|"; the split in loadData
			    // drops the trailing empty part.
			    builder.append(cityItem.getCityName()).append("|");
			}
		    }
		    AppPreferences.saveCityHistory(context, builder.toString());
		}
	    } catch (Exception e) {
		// A failure here only loses the history update; the chosen city below is still saved.
		ErrorLogger.log(e);
	    }

	    LocationStore.saveCity(context,_cityItem);
	}
    }

    private void initOverlay() {
	overlayView =  (TextView) LayoutInflater.from(this).inflate(R.layout.city_overlay, null);
	overlayView.setVisibility(View.INVISIBLE);
	RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
		RelativeLayout.LayoutParams.WRAP_CONTENT);
	lp.addRule(RelativeLayout.CENTER_IN_PARENT);
	overlayView.setLayoutParams(lp);
	// Added last, so it draws above the lists; it starts invisible.
	rootLayout.addView(overlayView);
    }

    @Override
	protected void onDestroy() {
	super.onDestroy();
    }
}
