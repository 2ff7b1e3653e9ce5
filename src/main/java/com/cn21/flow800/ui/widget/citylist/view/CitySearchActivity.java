/*
 * City picker with a search box. onCreate inflates the root layout itself so that loadData can
 * read the intent extras, the city data and the saved history, and start CitySearchHelper loading,
 * before setContentView; ButterKnife.bind comes after because it needs the content view. initLists
 * then stacks header rows for the located city, the history (only when non-empty) and the hot
 * cities above the full list, with a letter index that jumps the list and shows an overlay. Typed
 * text goes through CitySearchTextWatcher, and the results come from the helper's shared list.
 */
package com.cn21.flow800.ui.widget.citylist.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.model2.CityItemHolder;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.ui.BaseActivity;
import com.cn21.flow800.ui.view.FLSearchView;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;
import com.cn21.flow800.ui.widget.citylist.adapter.CityGridAdapter;
import com.cn21.flow800.ui.widget.citylist.adapter2.CitySearchHelper;
import com.cn21.flow800.ui.widget.citylist.adapter2.SearchResultAdapter;
import com.cn21.flow800.ui.widget.citylist.db.CityDataManager;
import com.cn21.flow800.ui.widget.citylist.model.CityItem;
import com.cn21.flow800.util.CitySelectionRecorder;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 城市选择界面
 * 最近、搜索
 */

public class CitySearchActivity extends BaseActivity {
    /**
     * Replaced in loadData by the CityDataManager list; that same list feeds both the search
     * helper and CityListAdapter.
     */
    private ArrayList<CityItem> allCities = new ArrayList<CityItem>();
    private ArrayList<CityItem> historyCities = new ArrayList<CityItem>();
    private ArrayList<CityItem> hotCities = new ArrayList<CityItem>();

    private TextView letterOverlay;
    private CityLetterListView letterListView;

    private CityGridAdapter historyAdapter;
    private BaseAdapter cityListAdapter;

    /**
     * Maps a first letter to the index of the first city with that letter in allCities;
     * CityListAdapter's constructor rebuilds it.
     */
    private HashMap<String, Integer> letterPositions;//保存字母索引map
    /**
     * Same length as the city list and non-null only at indexes where a new letter starts.
     */
    private String[] letterHeaders;

    private RelativeLayout rootLayout;
    private LayoutInflater inflater;

    private String cityName;
    private String cityCode;
    /**
     * Saved history: city names separated by '|'.
     */
    private String historyRaw;

    ListView cityListView;
    GridView historyGridView;
    GridView hotGridView;

    private FLTitleBar titleBar;
    @BindView(R.id.city_searchview)
    FLSearchView mCitySearchView;
    @BindView(R.id.city_search_result_list)
    ListView mSearchResultListView;
    @BindView(R.id.city_city_home_layout)
    RelativeLayout mCityHomeLayout;
    @BindView(R.id.city_search_no_result)
    RelativeLayout mSearchNoResultLayout;

    SearchResultAdapter searchResultAdapter;
    CitySearchHelper searchHelper;
    Context context = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent so the layout can be held and changed, for example by
        // initOverlay, before it becomes the content view.
        this.rootLayout = (RelativeLayout) this.inflater.inflate(R.layout.activity_city, null);

        loadData();

        setContentView(rootLayout);

        ButterKnife.bind(this);


        initTitleAndSearch();
        initLists();

    }

    private void loadData(){
        cityName = getIntent().getStringExtra("city_name");
        cityCode = getIntent().getStringExtra("city_code");

        allCities = CityDataManager.getInstance().getAllCities();//读取城市数据

        //热门数据
        hotCities = CityDataManager.getInstance().getHotCities();

        historyRaw = UserPrefs.getCacheCityHistoryList(context);
        if (!DateUtils.isBlank(historyRaw)){
            // split takes a regex, so the bar is escaped. Blank pieces are skipped and names
            // CityDataManager does not know are dropped; "A|B|" yields A and B.
            String[] tmp = historyRaw.split("\\|");
            for (String t : tmp){
                if (DateUtils.isBlank(t)){
                    continue;
                }
                CityItem city = CityDataManager.getInstance().getCityByName(t);
                if (null != city){
                    historyCities.add(city);
                }
            }
        }

        searchHelper = new CitySearchHelper();
        // Returns at once and its result is ignored; until the background load delivers, searches
        // find nothing.
        searchHelper.loadCities(allCities);
    }

    private void initTitleAndSearch(){
        titleBar = (FLTitleBar) findViewById(R.id.city_titlebar);
        titleBar.attachStatusBar(true, 0, null);
        titleBar.getLeftIcon().setOnClickListener(new FinishOnClickListener(this));

        mCitySearchView.setSearchHeight(80);
        mCitySearchView.setTextColor(getResources().getColor(R.color.default_font_black_99));
    }

    private void initLists(){
        cityListView = (ListView) findViewById(R.id.city_all_list);

        View headerView = inflater.inflate(R.layout.item_city_locate_header, cityListView, false);
        // The located-city header is added as not selectable; the history and hot headers use the
        // one-argument form and stay selectable.
        cityListView.addHeaderView(headerView, null, false);

        TextView locateText = (TextView) headerView.findViewById(R.id.city_locate);
        if(!DateUtils.isBlank(cityName)){
            locateText.setText(cityName);
        }

        //历史
        if (!historyCities.isEmpty()) {
            headerView = inflater.inflate(R.layout.item_city_header_grid, cityListView, false);
            TextView header = (TextView) headerView.findViewById(R.id.city_header_text);
            header.setText(getString(R.string.city_history_header));
            historyGridView = (GridView) headerView.findViewById(R.id.city_header_gridview);

            historyAdapter = new CityGridAdapter(this, historyCities);
            historyGridView.setAdapter(historyAdapter);
            cityListView.addHeaderView(headerView);

            historyGridView.setOnItemClickListener(new HistoryCityClickListener(this));
        }

        //热门
        headerView = inflater.inflate(R.layout.item_city_header_grid, cityListView, false);
        TextView header = (TextView) headerView.findViewById(R.id.city_header_text);
        header.setText(getString(R.string.city_hot_header));

        hotGridView = (GridView) headerView.findViewById(R.id.city_header_gridview);
        cityListView.addHeaderView(headerView);

        CityGridAdapter hotAdapter = new CityGridAdapter(this, hotCities);
        hotGridView.setAdapter(hotAdapter);

        hotGridView.setOnItemClickListener(new HotCityClickListener(this));

        letterListView = (CityLetterListView) findViewById(R.id.city_letter_list);
        letterListView.setOnLetterChangedListener(new CitySearchActivity.LetterOverlayListener());
        letterPositions = new HashMap<String, Integer>();

        mainHandler = new Handler();

        initOverlay();

        // The adapter's constructor fills letterPositions and letterHeaders, which the letter
        // listener set above reads.
        cityListAdapter = new CityListAdapter(this, allCities);
        cityListView.setAdapter(cityListAdapter);

        cityListView.setOnItemClickListener(new LocatedCityClickListener(this));

        ((TextView) mSearchNoResultLayout.findViewById(R.id.search_no_result_tv)).setText(getString(R.string.city_search_no_result));
        initSearchResults();
    }

    private void initSearchResults(){
        // The adapter gets the helper's live result list, which filterCities refills in place.
        searchResultAdapter = new SearchResultAdapter(searchHelper.getSearchResults(), context);

        mSearchResultListView.setAdapter(searchResultAdapter);

        mCitySearchView.setHint(getResources().getString(R.string.city_search_hint_tips));
        mCitySearchView.setTextChangeListener(new CitySearchTextWatcher(this));

        mSearchResultListView.setOnItemClickListener(new SearchResultClickListener(this));
    }

    /**
     * Cities are compared by name, and the loop checks every entry, since the ternary keeps true
     * once it is set. A city already in the history keeps its place. A new one is appended, and
     * when six are stored the oldest (index 0) is removed first: A to F plus G becomes B to G.
     */
    void saveCityToHistory(CityItem city){
        if (null != city) {
            try {
                if (null != historyCities) {
                    boolean contained = false;
                    for (CityItem item : historyCities) {
                        contained = (city.getCityName().equals(item.getCityName()))
                                ? true : contained;
                    }

                    if (!contained) {
                        if (historyCities.size() >= 6) {
                            historyCities.remove(0);
                        }

                        historyCities.add(city);
                    }

                    //保存新历史
                    StringBuilder sb = new StringBuilder();
                    for (CityItem item : historyCities) {
                        if (null == item || DateUtils.isBlank(item.getCityName())) {
                            continue;
                        }
                        // Each name ends with '|'; the trailing empty piece is dropped by split on
                        // reading.
                        sb.append(item.getCityName()).append("|");
                    }

                    UserPrefs.setCacheCityHistoryList(context, sb.toString());
                }
            }catch (Exception ex){
                Logger.logException(ex);
            }

            CitySelectionRecorder.saveCity(context, city);
        }
    }


    /**
     * The user picked a city: it goes into the history, becomes the city used for browsing, and
     * the screens that show city-bound data hear of it.
     */
    static void selectCity(CitySearchActivity activity, CityItem city) {
        if (city == null) {
            return;
        }
        activity.saveCityToHistory(city);
        EventBus.getDefault().post(new CityItemHolder(city));
    }

    /**
     * Centered TextView added to the root layout and hidden until a letter is touched.
     */
    private void initOverlay() {
        LayoutInflater inflater = LayoutInflater.from(this);
        letterOverlay = (TextView) inflater.inflate(R.layout.city_overlay, null);
        letterOverlay.setVisibility(View.INVISIBLE);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        letterOverlay.setLayoutParams(lp);
        rootLayout.addView(letterOverlay);
    }

    private class LetterOverlayListener implements CityLetterListView.OnLetterChangedListener {
        @Override
        public void onLetterChanged(String letterDes, int position) {
            try {
                // A position of 1 hides the overlay. Any other position jumps the list to that
                // letter's first index and shows the letter stored there; letters with no entry
                // are ignored.
                if (position == 1) {
                    letterOverlay.setVisibility(View.INVISIBLE);
                } else {
                    if (letterPositions.get(letterDes) != null) {
                        int selection = letterPositions.get(letterDes);

                        cityListView.setSelection(selection);
                        letterOverlay.setVisibility(View.VISIBLE);
                        letterOverlay.setText(letterHeaders[selection]);
                    }
                }
            }catch (Exception ex){
                Logger.logException(ex);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Beyond serving rows, the constructor rebuilds the activity's letterPositions and
     * letterHeaders. Letters A, A, B give positions {A:0, B:2} and headers A, null, B; the first
     * item always starts a section because it is compared against " ".
     */
    private class CityListAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private List<CityItem> cities;

        public CityListAdapter(Context context, List<CityItem> data) {
            inflater = LayoutInflater.from(context);
            cities = data;
            letterPositions = new HashMap<String, Integer>();
            letterHeaders = new String[data.size()];
            for (int i = 0; i < data.size(); i++) {
                String currentStr = data.get(i).getFirstLetter();
                String previewStr = (i - 1) >= 0 ? data.get(i - 1).getFirstLetter() : " ";
                if (!previewStr.equals(currentStr)) {
                    String letter = data.get(i).getFirstLetter();
                    letterPositions.put(letter, i);
                    letterHeaders[i] = letter;
                }
            }
        }

        @Override
        public int getCount() {
            return cities.size();
        }

        @Override
        public Object getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Rows are recycled through the ViewHolder tag. The letter label is shown only when the
         * letter differs from the previous row's and is set GONE otherwise, so a reused row never
         * keeps a stale label.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_city_all, null);
                holder = new ViewHolder();
                holder.letterView = (TextView) convertView.findViewById(R.id.alpha);
                holder.nameView = (TextView) convertView.findViewById(R.id.item_city_text);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.nameView.setText(cities.get(position).getCityName());
            String currentStr = cities.get(position).getFirstLetter();
            String previewStr = (position - 1) >= 0 ? cities.get(position - 1).getFirstLetter() : " ";
            if (!previewStr.equals(currentStr)) {
                holder.letterView.setVisibility(View.VISIBLE);
                holder.letterView.setText(currentStr);
            } else {
                holder.letterView.setVisibility(View.GONE);
            }
            return convertView;
        }

        private class ViewHolder {
            TextView letterView;
            TextView nameView;
        }
    }


}
