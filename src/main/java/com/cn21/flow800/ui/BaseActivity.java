package com.cn21.flow800.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.cn21.flow800.FLApplication;
import com.cn21.flow800.R;
import com.cn21.flow800.event.common.BaseEvent;
import com.cn21.flow800.model.ErrorInfo;
import com.cn21.flow800.net.subscriber.TaskSubscriber;
import com.cn21.flow800.stat.UedTracker;
import com.cn21.flow800.support.ImageLoaderHelper;
import com.cn21.flow800.ui.dialog.LoadingDialog;
import com.cn21.flow800.ui.view.EmptyLayout;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.ShareManager;
import com.cn21.flow800.wxapi.QQAuthListener;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base activity for the app's screens. It joins the application's activity list and EventBus in
 * onCreate and forwards lifecycle, touch and key events to UedTracker. It keeps the AsyncTasks and
 * TaskSubscribers handed to it and cancels them in onDestroy. It looks up an optional EmptyLayout
 * in onStart, and the show and set helpers switch that layout's state. It also owns a lazily
 * created loading dialog, forwards QQ login results when enabled, and offers helpers for saving
 * and restoring fragments by class name.
 */
public class BaseActivity extends FragmentActivity {
    /**
     * Created on the first addTask. Stays null until then, which onDestroy checks.
     */
    private List<AsyncTask> asyncTasks;
    /**
     * Created on the first addRequest(TaskSubscriber); cancelRxRequests accepts null.
     */
    private List<TaskSubscriber> rxRequests;
    private LoadingDialog busyDialog;
    /**
     * Both handlers are created in onCreate and so are bound to the main thread's looper.
     */
    public Handler mainHandler;
    protected Handler handler;
    protected EmptyLayout emptyLayout;
    protected String emptyMessage;
    /**
     * The runtime subclass's simple name, not "BaseActivity".
     */
    protected String tag = getClass().getSimpleName();
    protected boolean qqResultEnabled = false;

    @Override
    protected void onCreate(Bundle bundle) {
        FLApplication.getInstance().addActivity(this);
        mainHandler = new Handler();
        handler = new Handler();
        super.onCreate(bundle);
        UedTracker.init(this);
        // Registering the same object twice makes EventBus throw, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        UedTracker.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UedTracker.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        UedTracker.onStop(this);
    }

    /**
     * The order is: cancel tasks with interrupt, unsubscribe requests, dismiss the busy dialog
     * while the window still exists, leave the activity list and EventBus, release caches, and
     * only then call super.
     */
    @Override
    protected void onDestroy() {
        if (asyncTasks != null) {
            for (AsyncTask task : asyncTasks) {
                if (task != null && !task.isCancelled()) {
                    task.cancel(true);
                }
            }
        }
        cancelRxRequests(rxRequests);
        setBusy(false);
        FLApplication.getInstance().removeActivity(this);
        EventBus.getDefault().unregister(this);
        releaseMemory();
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    public void setTencentEnabled(boolean qqResultEnabled) {
        this.qqResultEnabled = qqResultEnabled;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Forwarding happens only when a subclass has called setTencentEnabled(true) and
        // ShareManager holds a Tencent instance.
        if (qqResultEnabled && ShareManager.getInstance(this).getTencent() != null) {
            Tencent.onActivityResultData(requestCode, resultCode, intent, new QQAuthListener());
            // For this request code and these result codes, the intent is also passed to
            // handleResultData.
            if (requestCode == 10100 && (resultCode == 10103 || resultCode == 10104 || resultCode == 11103)) {
                Tencent.handleResultData(intent, new QQAuthListener());
            }
        }
    }

    /**
     * Runs on every destroy. It clears the image loader's and Glide's memory caches and requests a
     * garbage collection. Subclasses may override it.
     */
    protected void releaseMemory() {
        ImageLoaderHelper.getInstance().clearMemoryCache();
        Glide.get(this).clearMemory();
        System.gc();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        UedTracker.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        UedTracker.onHomeKeyDown(keyCode, event);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        try {
            // The lookup happens once, before super.onStart. If the layout has no
            // view_empty_layout, emptyLayout stays null and every state helper below does nothing.
            // A failed cast is logged, not thrown.
            if (emptyLayout == null) {
                emptyLayout = (EmptyLayout) findViewById(R.id.view_empty_layout);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        super.onStart();
    }

    /**
     * Each state helper passes one fixed state code to EmptyLayout for true and 0 for false.
     */
    public void showLoading(boolean show) {
        int state = show ? 1 : 0;
        if (emptyLayout != null) {
            emptyLayout.setState(state);
        }
    }

    /**
     * Shows a loading dialog over the screen while busy; false dismisses it.
     */
    public void setBusy(boolean busy) {
        // The overlay (loading from its start) follows too, as in BaseFragment.setBusy.
        showLoading(busy);
        // The dialog is created once and reused. isFinishing keeps it from being shown on an
        // activity that is closing.
        if (busy) {
            if (busyDialog == null) {
                busyDialog = new LoadingDialog(this);
            }
            if (!busyDialog.isShowing() && !isFinishing()) {
                busyDialog.show();
            }
        } else if (busyDialog != null && busyDialog.isShowing()) {
            busyDialog.dismiss();
        }
    }

    public void setLoadingVisible(boolean show) {
        int state = show ? 4 : 0;
        if (emptyLayout != null) {
            emptyLayout.setState(state);
        }
    }

    public void showLoadFailed(boolean show) {
        int state = show ? 11 : 0;
        if (emptyLayout != null) {
            emptyLayout.setState(state);
        }
    }

    /**
     * Same effect as setOnEmptyLayoutClickListener, but public.
     */
    public void setRetryListener(View.OnClickListener listener) {
        if (emptyLayout != null) {
            emptyLayout.setRetryClickListener(listener);
        }
    }

    public void showNetworkError(boolean show) {
        int state = show ? 6 : 0;
        if (emptyLayout != null) {
            emptyLayout.setState(state);
        }
    }

    protected void setOnEmptyLayoutClickListener(View.OnClickListener listener) {
        if (emptyLayout != null) {
            emptyLayout.setRetryClickListener(listener);
        }
    }

    public void showBlank(boolean show) {
        int state = show ? 2 : 0;
        if (emptyLayout != null) {
            emptyLayout.setState(state);
        }
    }

    /**
     * Uses the same state code as showBlank and also hands the error info to the layout, even when
     * show is false.
     */
    public void showStateWithInfo(boolean show, ErrorInfo data) {
        int state = show ? 2 : 0;
        if (emptyLayout != null) {
            emptyLayout.setState(state);
            emptyLayout.showErrorInfo(data);
        }
    }

    public void showErrorWithMessage(boolean show) {
        int state = show ? 10 : 0;
        if (emptyLayout != null) {
            emptyLayout.setState(state);
            // The message is applied only if setEmptyMessage supplied a non-empty text.
            if (!TextUtils.isEmpty(emptyMessage)) {
                emptyLayout.showEmpty(emptyMessage);
            }
        }
    }

    public void setEmptyVisible(boolean show) {
        int state = show ? 7 : 0;
        if (emptyLayout != null) {
            emptyLayout.setState(state);
        }
    }

    public void setEmptyMessage(String emptyMessage) {
        this.emptyMessage = emptyMessage;
    }

    protected void showNoContent(boolean show) {
        int state = show ? 9 : 0;
        if (emptyLayout != null) {
            emptyLayout.setState(state);
        }
    }

    /**
     * Launch failures, such as no activity matching the intent, are logged and swallowed. The
     * caller gets no signal.
     */
    @Override
    public void startActivity(Intent intent) {
        try {
            super.startActivity(intent);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        try {
            super.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * An unchecked cast. The fragment is created from its class name, with the bundle as
     * arguments.
     */
    protected <T extends Fragment> T instantiateFragment(Bundle bundle, Class<T> fragmentClass) {
        return (T) Fragment.instantiate(this, fragmentClass.getName(), bundle);
    }

    /**
     * Keyed by class name, matching saveFragment, so a bundle holds at most one saved fragment per
     * class.
     */
    protected <T extends Fragment> T getSavedFragment(Bundle bundle, Class<T> fragmentClass) {
        return (T) getSupportFragmentManager().getFragment(bundle, fragmentClass.getName());
    }

    protected <T extends Fragment> void saveFragment(Bundle bundle, T fragment) {
        try {
            getSupportFragmentManager().putFragment(bundle, fragment.getClass().getName(), fragment);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * With no saved state, returns a new fragment without arguments. Otherwise it returns the
     * instance saved under the class name, for example after a rotation. If that lookup fails or
     * finds nothing, it creates a new fragment with the saved bundle as its arguments.
     */
    protected <T extends Fragment> T obtainFragment(Class<T> fragmentClass, Bundle bundle) {
        Fragment fragment;
        if (bundle == null) {
            fragment = instantiateFragment(null, fragmentClass);
        } else {
            try {
                fragment = getSavedFragment(bundle, fragmentClass);
                if (fragment == null) {
                    fragment = instantiateFragment(bundle, fragmentClass);
                }
            } catch (Exception e) {
                fragment = instantiateFragment(bundle, fragmentClass);
                Logger.logException(e);
            }
        }
        return (T) fragment;
    }

    /**
     * Alias of addTask, for callers passing an AsyncTask.
     */
    public void addRequest(AsyncTask task) {
        addTask(task);
    }

    public void addTask(AsyncTask task) {
        if (asyncTasks == null) {
            asyncTasks = new ArrayList<>();
        }
        asyncTasks.add(task);
    }

    public void addRequest(TaskSubscriber request) {
        if (rxRequests == null) {
            rxRequests = new ArrayList<>();
        }
        rxRequests.add(request);
    }

    /**
     * Null entries and requests already unsubscribed are skipped.
     */
    private void cancelRxRequests(List<TaskSubscriber> list) {
        if (list != null) {
            for (TaskSubscriber request : list) {
                if (request != null && !request.isUnsubscribed()) {
                    request.unsubscribe();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBaseMainThread(BaseEvent event) {}
}
