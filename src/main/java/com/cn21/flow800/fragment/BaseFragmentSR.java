/*
 * Deprecated base fragment that inflates a page with a loading overlay and reports page start and
 * end to PageTracker. It also marks activity rows as new (red point) by checking them against ids
 * saved in RedPointDao. A server response goes through handleResponse, which unwraps a successful
 * ListResponse and hands its ActivityInfo list to markRedPoints. The visible flag gates both
 * steps, and checkResumeRefresh reloads once whenever Constants.operatorVersion has moved since
 * the last check.
 */
package com.cn21.flow800.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.cn21.flow800.R;
import com.cn21.flow800.bean.ActivityInfo;
import com.cn21.flow800.bean.ApiResponse;
import com.cn21.flow800.bean.ListResponse;
import com.cn21.flow800.adapter.recycle.WrapRecyclerView;
import com.cn21.flow800.config.Constants;
import com.cn21.flow800.db.dao.RedPointDao;
import com.cn21.flow800.stat.PageTracker;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.StringUtils;

import java.util.List;

@Deprecated
public class BaseFragmentSR extends Fragment {

    /**
     * Uses the runtime subclass name, so each subclass is tracked as a page of its own.
     */
    private String tag = getClass().getSimpleName();
    WrapRecyclerView recyclerView;

    RelativeLayout loadingViewLayout;

    Handler handler;
    RedPointDao dataStore;
    RelativeLayout rootView;
    /**
     * Snapshot of the operator version, compared in checkResumeRefresh to detect a change.
     */
    int lastVisibleVersion = Constants.operatorVersion;
    boolean visible = true;
    boolean loading;
    boolean refreshing;
    SwipeRefreshLayout refreshLayout;

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.onPageEnd(tag);
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.onPageStart(tag);
    }

    public void checkResumeRefresh() {
        super.onResume();
        // The snapshot is updated after the reload, so one version change triggers only one
        // reload.
        if (lastVisibleVersion != Constants.operatorVersion) {
            loadData(true, true);
            lastVisibleVersion = Constants.operatorVersion;
        }
    }

    void loadData(final boolean showLoading, final boolean jump) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dataStore = RedPointDao.getInstance();
        handler = new Handler();

        rootView = (RelativeLayout) inflater.inflate(R.layout.home_fragment_page1_sr, null);
        loadingViewLayout = (RelativeLayout) rootView.findViewById(R.id.loading_view_layout);
        return rootView;
    }

    /**
     * The overlay and the list swap places. Showing loading makes the list INVISIBLE, which keeps
     * its layout space, and hiding it makes the list VISIBLE. Nothing happens until onCreateView
     * has set loadingViewLayout.
     */
    void showLoadingView(boolean show) {
        Logger.debug(this, "showLoadingView-" + show + "-" + loadingViewLayout);
        if (loadingViewLayout != null) {
            loadingViewLayout.setVisibility(show ? View.VISIBLE : View.GONE);
            if (recyclerView != null) {
                recyclerView.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }

    void handleResponse(ApiResponse response){
        if (!visible || null == response) return;
        try {
            String code = response.getError_code();
            String err_code = response.getNet_error_code();
            // Success means both the server error code and the network error code are null or
            // empty. A payload of any other type is ignored, and an exception while unwrapping is
            // logged, not thrown.
            boolean success = TextUtils.isEmpty(code) && TextUtils.isEmpty(err_code);
            if (success) {
                Object obj = response.getObj();
                if (obj instanceof ListResponse) {
                    ListResponse listResponse = (ListResponse) obj;
                    List<ActivityInfo> list = listResponse.getItem();
                    markRedPoints(list);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Each row's time is its release time, or its begin time when the release time is empty. A row
     * whose time has not expired is marked new, then cleared again if a saved id matches both its
     * activity id and its formatted time. An expired row keeps whatever new flag it already had.
     */
    void markRedPoints(final List<ActivityInfo> list) {
        if (!visible || null == list || list.size() == 0) return;
        List<String> ids = RedPointDao.getInstance().getRedPointIds();

        Logger.print("db activity redpoint ids :" + ids.toString());
        for (ActivityInfo activityInfo : list) {
            String time = activityInfo.getRelease_time();
            time = TextUtils.isEmpty(time) ? activityInfo.getBegin_time() : time;
            if (StringUtils.isExpired(time)) {
                continue;
            }
            activityInfo.setNew(true);
            for (String id : ids) {
                // Saved ids have the form activityId|time, and the pipe is escaped because split
                // takes a regex. For example, the entry 123|t1 clears only a row whose activity id
                // is 123 and whose formatted time is t1.
                String[] split = id.split("\\|");
                String activity_id = split[0];
                String saved_time = split[1];
                String current_time = StringUtils.formatDate(time);
                if (activity_id.equals(activityInfo.getActivity_id()) && saved_time.equals(current_time)) {
                    activityInfo.setNew(false);
                }
            }
        }
    }
}
