/*
 * Process-wide application object that, on creation, decrypts configuration keys, starts the push,
 * VPN, location, login-auth and analytics clients, and then starts keep-alive. It also gives
 * DaemonApplication two daemon process configurations. It keeps a stack of weakly referenced
 * activities, appended by addActivity and taken from the end, which finishAll, popActivity and
 * popToMainTab use to close screens. Static flags record whether keep-alive is wanted and whether
 * the app has been started or woken; wake-ups from a job or a broadcast act only while keep-alive
 * is wanted.
 */
package com.cn21.flow800;

import android.app.Activity;
import android.app.job.JobParameters;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import cn.com.chinatelecom.account.lib.auth.CtAuth;

import com.baidu.location.LocationClient;
import com.cn21.flow800.alive.KeepAliveJobHelper;
import com.cn21.flow800.config.AppConfig;
import com.cn21.flow800.crypto.TeaStringCipher;
import com.cn21.flow800.prefs.AppVersionPrefs;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.flowcon.model.FlowconAppBR;
import com.cn21.flow800.mall.bean.OrderForPaySuccess;
import com.cn21.flow800.mall.model.ModelUtils;
import com.cn21.flow800.model.LoginResponse;
import com.cn21.flow800.net.json.JsonParser;
import com.cn21.flow800.ui.MainTabActivity;
import com.cn21.flow800.util.AppUtils;
import com.cn21.flow800.util.Logger;
import com.cn21.flowcon.vpn.ICGVpnProxyManager;
import com.cn21.msclib.Helper;
import com.cn21.push.NewPushServiceManager;
import com.cn21.push.daemon.DaemonApplication;
import com.cn21.push.daemon.DaemonConfiguration;
import com.cn21.push.daemon.DaemonConfigurations;
import com.cn21.push.daemon.Receiver1;
import com.cn21.push.daemon.Receiver2;
import com.cn21.push.daemon.Service2;
import com.cn21.push.service.NewPushService;
import com.cn21.ued.apm.util.UEDAgent;
import com.cyrovio.ads.manage.AdManager;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;

public class FLApplication extends DaemonApplication {
    /**
     * Set in onCreate, so getInstance returns null before that.
     */
    private static volatile FLApplication instance = null;
    public LocationClient locationClient;
    public OrderForPaySuccess orderForPaySuccess;

    /**
     * Weak references let closed activities be collected even when nothing removes them; entries
     * whose activity is gone stay in the list and read as null.
     */
    private List<WeakReference<Activity>> activities;

    /**
     * Starts false, so the startKeepAlive call in onCreate sees false unless setNeedKeepAlive ran
     * earlier in the process.
     */
    private static boolean needKeepAlive = false;

    /**
     * 应用是否运行
     */
    private static boolean appStarted = false;

    public static FLApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        registerLocalReceiver();

        com.cn21.msclib.Helper.init();

        // instance must be set before initAppConfig, which passes it to AppUtils and
        // AppVersionPrefs.
        instance = this;
        activities = new ArrayList<>();

        // Decryption has to come before initPushService and the CtAuth init, which read the
        // KeyHolderFour and KeyHolderTwo keys that initAppConfig replaces with their decrypted
        // form.
        initAppConfig();
        initPushService();
        initVpn();
        ModelUtils.init();

        locationClient = new LocationClient(getApplicationContext());
        CtAuth.getInstance().init(this, AppConfig.KeyHolderTwo.key);
        UEDAgent.uploadData();
        UEDAgent.startUXAgent(this);

        startKeepAlive();

        appStarted = true;

        // createCount belongs to this object and starts at 0; Android creates an Application
        // object in each process, so each process logs its own count.
        Logger.logDebug("FLApplication", "onCreate:" + createCount++);
    }

    @Override
    public void attachBaseContextByDaemon(Context base) {
        super.attachBaseContextByDaemon(base);
        try {
            // MultiDex.install runs after the daemon base setup; a failure is logged and startup
            // goes on.
            MultiDex.install(this);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    protected DaemonConfigurations getDaemonConfigurations() {

        DaemonConfiguration configuration1 = new DaemonConfiguration(
                "com.cn21.flow800:process1",
                NewPushService.class.getCanonicalName(),
                Receiver1.class.getCanonicalName());

        DaemonConfiguration configuration2 = new DaemonConfiguration(
                "com.cn21.flow800:process2",
                Service2.class.getCanonicalName(),
                Receiver2.class.getCanonicalName());

        return new DaemonConfigurations(configuration1, configuration2);
    }

    private void initPushService() {
        NewPushServiceManager.getInstance().registerApp(this, 8013416907L, AppConfig.KeyHolderFour.key);
        // The same id 3276051 is used here for binding and in subscribePushTopic for subscribePub.
        NewPushServiceManager.getInstance().bindPushService(3276051L, new AppPushListener(this));
        subscribePushTopic();
    }

    public void subscribePushTopic() {
        try {
            // The phone number stays null unless a user is logged in and has a non-empty number,
            // so logged-out devices subscribe without one.
            String phoneNumber = null;
            if (UserPrefs.isLoggedIn(this)) {
                String phone = UserPrefs.getUserInfo(this).getPhone_number();
                if (!TextUtils.isEmpty(phone)) {
                    phoneNumber = phone;
                }
            }
            NewPushServiceManager.getInstance().subscribePub(this, 3276051L, null, phoneNumber, -1L, new AppResponseListener(this));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    void saveOpenId(String response) {
        // Empty responses are ignored, and the open id is stored only when the parsed response
        // reports success; parse errors are logged.
        if (!TextUtils.isEmpty(response)) {
            try {
                LoginResponse loginResponse = JsonParser.fromJson(response, LoginResponse.class);
                if (loginResponse != null && loginResponse.isSuccess()) {
                    UserPrefs.setPushSubscribeOpenid(getApplicationContext(), loginResponse.getOpenId());
                }
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }

    private void initVpn() {
        /**
         * 初始化
         */
        ICGVpnProxyManager.getInstance().init(this
                , "YOUR_APP_ID"
                , AppConfig.KeyHolderThree.key
                , getString(R.string.app_name)
                , 5);


        ICGVpnProxyManager.getInstance().addBlackList("203.0.113.72");

        FlowconAppBR receiver = new FlowconAppBR();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.cn21.flowcon.vpn.state.action");
        filter.addAction("com.cn21.flowcon.vpn.order.action");
        filter.addAction("com.cn21.flowcon.vpn.exception.action");
        filter.addAction("com.cn21.flowcon.vpn.flow.action");
        // Registered through LocalBroadcastManager, so only broadcasts sent through it inside this
        // process reach FlowconAppBR.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }

    private void initAppConfig() {
        try {
            AppConfig.versionName = AppUtils.getAppVersionName(instance);
            String signature = AppUtils.getSignature(this);
            // Each value is overwritten in place with its text decrypted using the app signature
            // as the key; if an UnsupportedEncodingException is thrown, the fields not yet reached
            // keep their stored form.
            AppConfig.secret = TeaStringCipher.decrypt(AppConfig.secret, signature);
            AppConfig.KeyHolderFour.key = TeaStringCipher.decrypt(AppConfig.KeyHolderFour.key, signature);
            AppConfig.KeyHolderTwo.key = TeaStringCipher.decrypt(AppConfig.KeyHolderTwo.key, signature);
            AppConfig.KeyHolderOne.key = TeaStringCipher.decrypt(AppConfig.KeyHolderOne.key, signature);
        } catch (UnsupportedEncodingException e) {
            Logger.logException(e);
        }

        // Runs even when decryption failed.
        AppVersionPrefs.checkVersionChange(instance);
    }

    /**
     * 注册局部接收器
     */
    private void registerLocalReceiver() {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("LIB_LOCAL_ACTION");
        manager.registerReceiver(new LibResultReceiver(), filter);
    }

    int createCount;

    public void finishAll() {

        // Closing the ad manager has its own try, so a failure there still lets the activities be
        // finished.
        try {
            AdManager adManager = AdManager.getInstance();
            if (adManager != null) {
                adManager.close();
            }
        } catch (Exception e) {
            Logger.logException(e);
        }

        if (activities != null) {
            // Activities are finished, but their entries are left in the list.
            for (WeakReference<Activity> reference : activities) {
                if (reference == null)
                    continue;
                Activity activity = reference.get();
                if (activity != null) {
                    activity.finish();
                }
            }
        }
    }

    public void addActivity(Activity activity) {
        if (activities == null) {
            activities = new ArrayList<>();
        }

        boolean containsInList = false;
        // Comparison is by identity, so one activity is stored at most once however often it is
        // added.
        for (WeakReference<Activity> reference : activities) {
            if (reference == null) {
                continue;
            }
            if (reference.get() == activity) {
                containsInList = true;
                break;
            }
        }

        if (!containsInList) {
            activities.add(new WeakReference<>(activity));
        }
    }

    public void removeActivity(Activity activity) {
        if (activities == null) {
            activities = new ArrayList<>();
        }
        // Every entry whose referent is this activity is removed; passing null removes the entries
        // whose activity has been collected, since their get() returns null.
        Iterator<WeakReference<Activity>> iterator = activities.iterator();
        while (iterator.hasNext()) {
            WeakReference<Activity> reference = iterator.next();
            if (reference == null) {
                continue;
            }
            if (reference.get() == activity) {
                iterator.remove();
            }
        }
    }

    /**
     * 从栈顶弹出一个Activity
     */
    public Activity popActivity() {
        // The last element is the top of the stack. The result is null both when the list is empty
        // and when the top entry's activity has been collected.
        if (activities != null && !activities.isEmpty()) {
            int size = activities.size();
            WeakReference<Activity> reference = activities.get(size - 1);
            activities.remove(size - 1);
            return reference.get();
        }
        return null;
    }

    public Activity popToMainTab() {
        // Pops from the top, finishing each activity not already finishing, until a
        // MainTabActivity is found; that one is put back on top and returned. For a stack Main, A,
        // B, both B and A are finished and the list ends as Main alone. With no MainTabActivity
        // the list ends empty and null is returned.
        while (activities != null && !activities.isEmpty()) {
            Activity activity = popActivity();
            if (activity == null) {
                continue;
            }
            if (activity instanceof MainTabActivity) {
                addActivity(activity);
                return activity;
            }

            if (!activity.isFinishing()) {
                activity.finish();
            }
        }

        return null;
    }

    class LibResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }

            // A missing extra reads as 0, which is not -1, so it is tracked like any other result.
            int result = intent.getIntExtra("key_result", 0);
            if (result != -1) {
                UEDAgent.trackCustomKVEvent(FLApplication.getInstance(), "rsEvent", null, null);
            }
        }
    }

    /**
     * JobScheduler 唤醒app
     *
     * @param params
     */
    public void wakeUpFromJob(JobParameters params) {
        Logger.logDebug("FLApplication", "JobScheduler 唤醒app");
        wakeUpInner(params);
    }

    /**
     * 静态广播唤醒app
     */
    public void wakeUpFromBroadcast() {
        Logger.logDebug("FLApplication", "静态广播唤醒app");
        wakeUpInner(null);
    }

    private void wakeUpInner(JobParameters params) {
        try {
            // Nothing happens unless keep-alive is wanted; the job is then finished only on the
            // job path and only on API 21 or later, where JobScheduler exists.
            if (needKeepAlive) {
                Logger.logDebug("wakeUpAppInner", "唤醒app");
                UEDAgent.startUXAgent(FLApplication.this);
                appStarted = true;
                if (params != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    KeepAliveJobHelper.finishJob(params);
                }
            }
        } catch (Exception e) {
            // Any failure is logged by its message only.
            Logger.logInfo("wakeUpAppInner", e.getMessage());
        }
    }

    public static void setNeedKeepAlive(boolean need) {
        needKeepAlive = need;
        // If this is called before onCreate has set the instance, getInstance returns null and the
        // resulting exception is logged.
        if (needKeepAlive) {
            try {
                FLApplication.getInstance().startKeepAlive();
            } catch (Exception e) {
                Logger.logInfo("setNeedKeepAlive", e.getMessage());
            }
        }
    }

    public static boolean getAppStarted() {
        return appStarted;
    }

    /**
     * 启动保活
     */
    public void startKeepAlive() {
        // Emits the flag value current at the time of the call once, synchronously on the calling
        // thread, through BooleanPassThroughFunc to KeepAliveAction.
        Observable.just(needKeepAlive)
                .filter(new BooleanPassThroughFunc(this))
                .subscribe(new KeepAliveAction(this));

    }
}
