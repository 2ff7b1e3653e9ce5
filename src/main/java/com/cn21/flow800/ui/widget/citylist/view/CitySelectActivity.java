/*
 * Lists the cities of one province, named by the "province_name" extra. onCreate sets the layout
 * and binds views before initViews, because the title bar setup uses the bound mTitleBar.
 * CitySelectCitiesLoader runs on the RxJava io scheduler and its output reaches
 * CitySelectCitiesAction on the main thread, so the adapter is never touched off the main thread.
 */
package com.cn21.flow800.ui.widget.citylist.view;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.BaseActivity;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;
import com.cn21.flow800.ui.widget.citylist.adapter.CityListAdapter;
import com.cn21.flow800.ui.widget.citylist.model.CityItem;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CitySelectActivity extends BaseActivity {
    @BindView(R.id.city_select_titlebar) FLTitleBar mTitleBar;
    @BindView(R.id.city_select_list) ListView mCityListView;

    String provinceName;
    private Context context = this;

    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_select);
        ButterKnife.bind(this);

        readArguments();
        initViews();
    }

    private void readArguments(){
        // Null when the intent carries no such extra.
        provinceName = getIntent().getStringExtra("province_name");
    }

    private void initViews(){
        initTitleBar();
        loadCities();
    }

    private void initTitleBar(){
        mTitleBar.attachStatusBar(true, 0, null);
        mTitleBar.setTitle("选择城市");
        mTitleBar.getLeftIcon().setOnClickListener(new CitySelectBackClickListener(this));
    }

    private void loadCities(){
        Observable.create(new CitySelectCitiesLoader(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CitySelectCitiesAction(this));

    }

    /**
     * Installs the loaded cities into the list and attaches the item
     * click listener.
     */
    void showCities(List<CityItem> cities){
        // Each call installs a new adapter and replaces the click listener.
        CityListAdapter adapter = new CityListAdapter(context, cities);
        mCityListView.setAdapter(adapter);
        mCityListView.setOnItemClickListener(new CitySelectItemClickListener(this));
    }

}
