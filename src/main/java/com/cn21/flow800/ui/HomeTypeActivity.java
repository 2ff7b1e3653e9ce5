/*
 * Shows a paged list of activities of one category for one city. onCreate reads the city code,
 * type and operator from the intent, then builds the title and list, then requests the first page.
 * loadData asks ActivityApi for pageSize items starting at start and passes the result to
 * HomeTypeLoadCallback. onRefresh resets the paging fields to zero before reloading, while
 * onLoadMore reloads with the current start value; the result list is shared by both adapters.
 */
package com.cn21.flow800.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.adapter.ActivityInfoAdapter;
import com.cn21.flow800.adapter.NewestActivityAdapter;
import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.net.api3.ActivityApi;
import com.cn21.flow800.net.subscriber.TaskSubscriber;
import com.cn21.flow800.ui.listener.LoadMoreScrollListener;
import com.cn21.flow800.ui.view.XListView;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;
import com.cn21.flow800.ui.widget.bubblemenu.BubbleMenu;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 首页类别列表
 */
public class HomeTypeActivity extends BaseActivity implements XListView.OnRefreshLoadListener{
    @BindView(R.id.home_type_titlebar)
    FLTitleBar mTitleBar;
    @BindView(R.id.home_type_xlist)
    XListView mXListView;

    /**
     * Offset of the next page to request; onRefresh sets it back to 0 and onLoadMore sends it
     * unchanged.
     */
    int start=0;
    int pageSize=10;
    int page;
    /**
     * Overwritten in readIntent: if the intent has no "city_code" extra, getStringExtra returns
     * null, so this default does not survive.
     */
    private String cityCode = "CN4401";
    int type = 1;//根据类型判断展现几个类型活动列表
    private int operator = 1;
    ActivityInfoAdapter activityAdapter;
    NewestActivityAdapter newestAdapter;
    Context context = this;

    /**
     * The same list instance backs both adapters, so changes to it show in whichever adapter is
     * attached.
     */
    List<ActivityInfo> activityInfos = new ArrayList<ActivityInfo>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_type);
        ButterKnife.bind(this);

        //如果切换了城市,重置城市code
        readIntent();
        setupViews();
        loadData(true);
    }

    private void readIntent(){
        cityCode = getIntent().getStringExtra("city_code");
        // Type picks the title (1 to 4) and the adapter (2 or other); a missing extra falls back
        // to 1.
        type = getIntent().getIntExtra("type", 1);
        operator = getIntent().getIntExtra("operator", 1);
    }

    private void setupViews(){
        setupTitleBar();
        setupListView();
    }

    private void setupTitleBar(){
        // Values outside 1 to 4 match no case and leave the title unset.
        switch (type){
            case 1:
                mTitleBar.setTitle("小编推荐");
                break;
            case 2:
                mTitleBar.setTitle("最新上线");
                break;
            case 3:
                mTitleBar.setTitle("超低门槛");
                break;
            case 4:
                mTitleBar.setTitle("人气排行");
                break;
        }

        mTitleBar.attachStatusBar(true,0,null);
        //关闭事件
        mTitleBar.getLeftIcon().setOnClickListener(new HomeTypeCloseClickListener(this));
    }

    private void setupListView(){
        activityAdapter = new ActivityInfoAdapter(context,activityInfos);
        newestAdapter = new NewestActivityAdapter(context,activityInfos);
        // Type 2 uses the newest-activity layout; every other type uses the generic activity
        // adapter.
        if(type == 2) {
            mXListView.setAdapter(newestAdapter);
        }else {
            mXListView.setAdapter(activityAdapter);
        }
        mXListView.setOnRefreshLoadListener(this);
        mXListView.setOnScrollListener(new LoadMoreScrollListener(mXListView));
        // The list starts invisible.
        mXListView.setVisibility(View.INVISIBLE);

        mXListView.setOnItemClickListener(new HomeTypeItemClickListener(this));

        List<String> mStringArray = new ArrayList<>();
        mStringArray.add("收藏");
        // Attaches a bubble menu with a single "收藏" entry to the list items.
        BubbleMenu.create().attachToListView(context, mXListView, mStringArray, new HomeTypeCollectClickListener(this));
    }

    final void loadData(boolean usingDialog) {
        // The first load from onCreate passes true to show a busy dialog; refresh and load-more
        // pass false.
        setBusy(usingDialog);

        Observable observable = ActivityApi.getInstance().getActivityListByType(cityCode,type,operator, start, pageSize);
        // Session expiry during this request neither triggers auto-login nor returns the user to
        // the login screen.
        TaskSubscriber.Builder taskBuilder = new TaskSubscriber.Builder().autoLoginOnExpired(false).returnToLoginAllowed(false);
        taskBuilder.callback(new HomeTypeLoadCallback(this)).build(context,observable);
    }

    @Override
    public void onRefresh() {
        start = 0;
        page = 0;
        loadData(false);
    }

    @Override
    public void onLoadMore() {
        loadData(false);
    }
}
