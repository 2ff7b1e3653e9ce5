/*
 * Handles the result of one page request for the appointment list. onSuccess merges the page into
 * the activity's list and advances its paging fields, and the two error callbacks record which
 * kind of failure happened. onEnd reads these flags to refresh the adapter and the pull-to-refresh
 * state, and to choose between the list, the empty view, the no-appointment message and a retry
 * view.
 */
package com.cn21.flow800.ui;

import android.view.View;

import com.cn21.flow800.R;
import com.cn21.flow800.model.AppointmentInfo;
import com.cn21.flow800.model.AppointmentListResponse;
import com.cn21.flow800.model.ErrorInfo;
import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.ui.dialog2.XListViewHelper;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.NetworkUtils;

import java.util.List;

class AppointmentListCallback extends ResultCallback {
    final AppointmentActivity activity;

    /**
     * Written by the earlier callbacks and read by onEnd. hasNetError and hasServerError are never
     * set back to false here, so on a reused instance they keep their value.
     */
    boolean hasData = false;
    boolean hasNetError = false;
    boolean hasServerError = false;

    AppointmentListCallback(AppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object t) {
        if (t instanceof AppointmentListResponse) {
            try {
                AppointmentListResponse response = (AppointmentListResponse) t;
                List<AppointmentInfo> appointments = response.getItem();
                if (appointments != null) {
                    // Offset 0 means a first page or a reload, so old rows are dropped before the
                    // new page is appended. Later pages only append.
                    if (activity.offset == 0)
                        activity.appointments.clear();

                    activity.appointments.addAll(appointments);

                    // The server gives the next offset and the total count, and onEnd passes both
                    // to XListViewHelper along with pageSize.
                    activity.offset = ((AppointmentListResponse) t).getNext_offset();
                    activity.loadedCount = ((AppointmentListResponse) t).getTotal_count();

                    // A null item list leaves hasData unchanged, so the refresh state is updated
                    // as though nothing loaded.
                    hasData = true;
                }
            } catch (Exception ex) {
                Logger.logException(ex);
            }
        }
    }

    @Override
    public void onServerError(String errorCode, final String errorMessage) {
        hasData = false;
        hasServerError = true;
    }

    @Override
    public void onNetWorkError(String errorCode, final String errorMessage) {
        hasData = false;
        hasNetError = true;
    }

    @Override
    public void onEnd() {
        try {
            activity.adapter.notifyDataSetChanged();

            XListViewHelper.updateRefreshState(activity.mAppointmentXListView, hasData, activity.mainHandler, activity.offset, activity.pageSize, activity.loadedCount);

            activity.setBusy(false);

            // When rows are present the list is shown whatever the error flags say. Only an empty
            // list leads to one of the state views.
            if (!activity.appointments.isEmpty()) {
                activity.mAppointmentXListView.setVisibility(View.VISIBLE);
            } else {
                activity.mAppointmentXListView.setVisibility(View.INVISIBLE);

                // With the network reachable and no network error, a server error shows the
                // generic empty view and an empty success shows the no-appointment message. Any
                // other case shows the loading view with a retry that reloads from offset 0.
                if (NetworkUtils.isNetworkAvailable(activity.context) && !hasNetError) {
                    if (hasServerError) {
                        activity.setEmptyVisible(true);
                    } else {
                        ErrorInfo errorInfo = new ErrorInfo();
                        errorInfo.setErrorImageId(R.drawable.icon_no_data);
                        errorInfo.setErrorMessage(activity.getString(R.string.error_no_appointment));
                        activity.showStateWithInfo(true, errorInfo);
                    }
                } else {
                    activity.setLoadingVisible(true);
                    activity.setRetryListener(new AppointmentRetryClickListener(this));
                }
            }

        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }
}
