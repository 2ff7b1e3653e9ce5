/*
 * Shared base for the app's fragments. It registers with the default EventBus on create and
 * unregisters on destroy, and it reports page start and end to UedTracker on resume and pause
 * under the class's simple name. Every state setter turns its boolean into one integer state for
 * the EmptyLayout, passing 0 when false. A setter does nothing while no layout has been found.
 * onStart looks the layout up if it is still unset, and onDestroy releases a PaymentTask presenter
 * if one was assigned.
 */
package com.cn21.flow800.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.cn21.flow800.R;
import com.cn21.flow800.model2.ActivityTypeFilter;
import com.cn21.flow800.model.ErrorInfo;
import com.cn21.flow800.mall.recharge.PaymentTask;
import com.cn21.flow800.mall.view.BaseView;
import com.cn21.flow800.net.api.ActivityApi;
import com.cn21.flow800.stat.UedTracker;
import com.cn21.flow800.ui.view.EmptyLayout;
import com.cn21.flow800.util.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 流量版碎片基类
 */
public class BaseFragment extends Fragment implements BaseView {

    protected ActivityApi dataLoader;
    /**
     * Simple name of the runtime subclass, so each screen reports under its own name, for example
     * BrandActFragment.
     */
    private String tag = getClass().getSimpleName();
    protected EmptyLayout emptyLayout;
    protected PaymentTask presenter;
    protected String emptyMessage;
    /**
     * setLoadingVisible passes this to the layout on every call, replacing any listener set
     * through setRetryListener.
     */
    protected View.OnClickListener retryListener;
    /**
     * Created in onActivityCreated, so it is null before that callback.
     */
    public Handler handler;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // EventBus refuses to register the same subscriber twice, so the check guards against a
        // repeated onCreate on one instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        UedTracker.onPageStart(tag);
    }

    @Override
    public void onPause() {
        super.onPause();
        UedTracker.onPageEnd(tag);
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Skipped while no view exists. Any failure, such as a wrong cast, is only logged, and
            // emptyLayout then stays null.
            if (emptyLayout == null && this.getView() != null) {
                emptyLayout = (EmptyLayout) this.getView().findViewById(R.id.view_empty_layout);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        handler = new Handler();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void setBusy(boolean show) {
        // For example, setBusy(true) sets layout state 1 and setBusy(false) sets 0. The same 0 is
        // what the other setters pass when false, so hiding any state puts the layout back to 0.
        int state = show ? 1 : 0;
        if (emptyLayout != null) {
            emptyLayout.setState(state);
        }
    }

    protected void setContentVisible(boolean show) {
        int state = show ? 8 : 0;
        if (emptyLayout != null) {
            emptyLayout.setState(state);
        }
    }

    @Override
    public void showData(Object object) {
    }

    @Override
    public void showDialog(String title, String message) {

    }

    public void showEmptyState(boolean show, ErrorInfo err) {
        int state = show ? 2 : 0;
        if (emptyLayout != null) {
            emptyLayout.setState(state);
            // err is passed to the layout even when show is false.
            emptyLayout.showErrorInfo(err);
        }
    }

    @Override
    public void setLoadingVisible(boolean show) {
        int state = show ? 4 : 0;
        if (emptyLayout != null) {
            emptyLayout.setState(state);
            emptyLayout.setRetryClickListener(this.retryListener);
        }
    }

    @Override
    public void setEmptyVisible(boolean show) {
        int state = show ? 7 : 0;
        if (emptyLayout != null) {
            emptyLayout.setState(state);
        }
    }

    protected void showEmptyMessage(boolean show) {
        int state = show ? 10 : 0;
        if (emptyLayout != null) {
            emptyLayout.setState(state);
            // Shows the text last stored by setEmptyMessage, which is null if it was never called.
            emptyLayout.showEmpty(emptyMessage);
        }
    }

    public void setRetryListener(View.OnClickListener listener) {
        // Only reaches a layout that has already been found. A later setLoadingVisible call
        // overwrites it with retryListener.
        if (emptyLayout != null) {
            emptyLayout.setRetryClickListener(listener);
        }
    }

    public void setEmptyMessage(String message) {
        this.emptyMessage = message;
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops events from reaching the fragment during teardown. The
        // presenter is released after the superclass has finished.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (presenter != null) {
            presenter.release();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusBaseMainThread(ActivityTypeFilter messageEvent) {

    }
}
