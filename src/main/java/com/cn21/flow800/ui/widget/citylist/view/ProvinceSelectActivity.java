/*
 * Lists the provinces, reusing the activity_city_select layout and its ids. onCreate binds views
 * first, then sets up the title bar and loads. ProvinceSelectProvincesLoader runs on the RxJava io
 * scheduler and its output reaches ProvinceSelectProvincesAction on the main thread. The screen
 * also finishes whenever a CitySelectedEvent arrives.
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
import com.cn21.flow800.ui.widget.citylist.adapter.StringListAdapter;
import com.cn21.flow800.ui.widget.citylist.selection.CitySelectedEvent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProvinceSelectActivity extends BaseActivity {
    @BindView(R.id.city_select_titlebar) FLTitleBar mTitleBar;
    @BindView(R.id.city_select_list) ListView mProvinceListView;

    Context context = this;

    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_select);
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews(){
        initTitleBar();
        loadProvinces();
    }

    private void initTitleBar(){
        mTitleBar.attachStatusBar(true, 0, null);
        mTitleBar.setTitle("选择省份");
        mTitleBar.getLeftIcon().setOnClickListener(new ProvinceSelectBackClickListener(this));
    }

    private void loadProvinces() {
        Observable.create(new ProvinceSelectProvincesLoader(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProvinceSelectProvincesAction(this));

    }

    /**
     * Installs the loaded provinces into the list and attaches the
     * click listener.
     */
    void showProvinces(List<String> provinces){
        // Each call installs a new adapter and replaces the item click listener.
        StringListAdapter adapter = new StringListAdapter(context, provinces);
        mProvinceListView.setAdapter(adapter);
        mProvinceListView.setOnItemClickListener(new ProvinceItemClickListener(this));
    }

    /**
     * @param event 选择完城市后发起的结束请求
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCitySelected(CitySelectedEvent event) {
        // ThreadMode.MAIN delivers the event on the main thread whichever thread posted it, so
        // finish is called there.
        finish();
    }

}
