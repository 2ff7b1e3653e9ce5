package com.cn21.flow800.ui;

import android.content.Context;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.adapter.AppointmentAdapter;
import com.cn21.flow800.model.Appointment;
import com.cn21.flow800.net.rx.api.AppointmentApi;
import com.cn21.flow800.net.rx.request.RxRequest;
import com.cn21.flow800.ui.listener.XListViewScrollListener;
import com.cn21.flow800.ui.view.XListView;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Paged list of the user's appointments with pull-to-refresh and load-more.
 */
public class AppointmentActivity extends BaseActivity implements XListView.XListViewListener {
    AppointmentAdapter adapter;
    List<Appointment> appointmentList;
    int loadedCount;
    @BindView(R.id.activity_appointment_titlebar)
    FLTitleBar mAppointmentTitleBar;
    @BindView(R.id.activity_appointment_xlistview)
    XListView mAppointmentXListView;
    Context context = this;
    /**
     * Zero-based page index; page size is 10.
     */
    int pageIndex = 0;
    int pageSize = 10;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_appointment);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        appointmentList = new ArrayList<>();
        adapter = new AppointmentAdapter(context, appointmentList);
    }

    private void initView() {
        initTitleBar();
        mAppointmentXListView.setAdapter(adapter);
        mAppointmentXListView.setXListViewListener(this);
        mAppointmentXListView.setOnScrollListener(new XListViewScrollListener(mAppointmentXListView));
        // 4 is View.INVISIBLE; the list is hidden until the first load returns.
        mAppointmentXListView.setVisibility(4);
        loadAppointments(true);
    }

    private void initTitleBar() {
        mAppointmentTitleBar.showLeftButton(true, 0, null);
        mAppointmentTitleBar.setTitle("我的预约");
        mAppointmentTitleBar.getLeftButton().setOnClickListener(new AppointmentBackClickListener(this));
    }

    final void loadAppointments(boolean showLoading) {
        showLoading(showLoading);
        Observable observable = AppointmentApi.getInstance().getAppointments(pageIndex, pageSize);
        new RxRequest.Builder().showDialog(false).redirectOnLoginExpired(false)
                .callback(new AppointmentResultCallback(this)).subscribe(context, observable);
    }

    @Override
    public void onRefresh() {
        // A refresh restarts from the first page and clears the loaded count.
        pageIndex = 0;
        loadedCount = 0;
        loadAppointments(false);
    }

    @Override
    public void onLoadMore() {
        // Load more requests whatever page index is current; advancing it is left to the result
        // callback.
        loadAppointments(false);
    }
}
