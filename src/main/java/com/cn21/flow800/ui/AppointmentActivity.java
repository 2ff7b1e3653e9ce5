/*
 * Shows the user's appointments as a paged list. onCreate binds views with ButterKnife, creates
 * the adapter over the shared appointments list, and sets up the XListView with this activity as
 * its refresh and load-more listener. The list starts hidden, and the first page is loaded with
 * the busy indicator. Every load asks ActivityApi for pageSize items starting at offset, and the
 * result goes to AppointmentListCallback. The paging fields are package-private, which lets
 * same-package classes such as that callback read and change them.
 */
package com.cn21.flow800.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.adapter.AppointmentAdapter;
import com.cn21.flow800.model.AppointmentInfo;
import com.cn21.flow800.net.api3.ActivityApi;
import com.cn21.flow800.net.subscriber.TaskSubscriber;
import com.cn21.flow800.ui.listener.LoadMoreScrollListener;
import com.cn21.flow800.ui.view.XListView;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class AppointmentActivity extends BaseActivity implements XListView.XListViewListener {
    AppointmentAdapter adapter;
    /**
     * The adapter wraps this list instance, so changes made to it are what the adapter shows.
     */
    List<AppointmentInfo> appointments;
    /**
     * Reset to 0 together with offset on refresh; this class changes it nowhere else.
     */
    int loadedCount;
    @BindView(R.id.activity_appointment_titlebar)
    FLTitleBar mAppointmentTitleBar;
    @BindView(R.id.activity_appointment_xlistview)
    XListView mAppointmentXListView;
    /**
     * Set at construction, so it is available before onCreate runs.
     */
    Context context = this;
    /**
     * Offset of the next page; page size is 10.
     */
    int offset = 0;
    int pageSize = 10;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_appointment);
        // Must run after setContentView and before initView, which uses the bound title bar and
        // list.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        appointments = new ArrayList<>();
        adapter = new AppointmentAdapter(context, appointments);
    }

    private void initView() {
        initTitleBar();
        mAppointmentXListView.setAdapter(adapter);
        mAppointmentXListView.setXListViewListener(this);
        // The scroll listener is given the list it drives.
        mAppointmentXListView.setOnScrollListener(new LoadMoreScrollListener(mAppointmentXListView));
        // The list is hidden until the first load returns.
        mAppointmentXListView.setVisibility(View.INVISIBLE);
        loadAppointments(true);
    }

    private void initTitleBar() {
        mAppointmentTitleBar.attachStatusBar(true, 0, null);
        mAppointmentTitleBar.setTitle("我的预约");
        mAppointmentTitleBar.getLeftIcon().setOnClickListener(new AppointmentBackClickListener(this));
    }

    /**
     * true shows the busy dialog and the loading overlay. false, as refresh and load-more pass,
     * clears them instead. The request reads offset and pageSize at call time.
     */
    final void loadAppointments(boolean showLoading) {
        setBusy(showLoading);
        Observable observable = ActivityApi.getInstance().getActivityAppointmentInfo(offset, pageSize);
        new TaskSubscriber.Builder().showDialog(false).autoLoginOnExpired(false)
                .callback(new AppointmentListCallback(this)).build(context, observable);
    }

    @Override
    public void onRefresh() {
        // Refresh restarts paging from the first page.
        offset = 0;
        loadedCount = 0;
        loadAppointments(false);
    }

    @Override
    public void onLoadMore() {
        // Load more requests whatever offset is current; advancing it is left to the result
        // callback.
        loadAppointments(false);
    }
}
