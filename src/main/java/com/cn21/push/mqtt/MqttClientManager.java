/*
 * Process-wide owner of the MQTT connection and its retry cycle. start2 is the entry point. It
 * skips the attempt when already connected, offline, mid-attempt or over the retry limit. It
 * fetches server information when credentials are missing or the registration is over two hours
 * old, and otherwise connects directly. It then arms a repeating keep-alive alarm. ConnectListener
 * and ServerInfoHandler call back into connect2 and start2, and all of them share state through
 * PushConfig's connecting flag and reconnect count.
 */
package com.cn21.push.mqtt;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.cn21.push.net.NetAccessor;
import com.cn21.push.service.NewPushService;
import com.cn21.push.util.DeviceInfo;
import com.cn21.push.util.NetworkUtil;
import com.cn21.push.util.PushLog;
import com.cn21.push.util.PushPreferences;

import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class MqttClientManager {
    /**
     * Lazily created on the first getInstance call.
     */
    private static MqttClientManager mqttClientManager = null;
    private MqttAsyncClient mqttClient = null;
    String TAG = "MqttAsyncClientManger";
    /**
     * Counts start2 calls made while already connected; it is reset only on the model-specific
     * path.
     */
    int tryTimes;
    /**
     * Set by each start2 call and read by ServerInfoHandler when it later connects.
     */
    Context context;
    /**
     * Bound to the main looper, so server-information messages are handled on the main thread.
     */
    Handler handler = new ServerInfoHandler(this, Looper.getMainLooper());

    private MqttClientManager() {

    }

    public static synchronized MqttClientManager getInstance() {
        if (mqttClientManager != null) {
            return mqttClientManager;
        } else {
            mqttClientManager = new MqttClientManager();
            return mqttClientManager;
        }

    }

    public MqttAsyncClient getMqttClient() {
        return mqttClient;
    }

    /**
     * Takes message 101 once PushConfig holds the fetched server information.
     */
    public Handler getHandler() {
        return handler;
    }

    void log(String msg) {
        PushLog.debug("", msg);
    }

    /**
     * Builds a new client with in-memory persistence on every call, using ":" plus the device id
     * as the client id. The outcome arrives asynchronously through ConnectListener. Callers reach
     * this only after paramsIsEmpty2 reports no empty field, so the password is non-empty here.
     */
    final synchronized void connect2(final Context context) {
        log("connect() --> Connecting... context：" + context);
        try {
            MemoryPersistence persistence = new MemoryPersistence();
            mqttClient = new MqttAsyncClient(PushConfig.getInstance().getServerUri(),
                    ":" + PushConfig.getInstance().getDeviceId(),
                    persistence);
            MqttConnectOptions options = new MqttConnectOptions();
            options.setUserName(PushConfig.getInstance().getUserName());
            options.setPassword(PushConfig.getInstance().getPassword().toCharArray());

            options.setKeepAliveInterval(PushConfig.getInstance().getKeepAliveInterval());

            log("connect() -->  getKeepAliveInterval--" + options.getKeepAliveInterval() + "s");

            mqttClient.connect(options, null, new ConnectListener(this, context));

            mqttClient.setCallback(new MqttCallbackHandler(this, context));
        } catch (MqttException e) {
            // A synchronous failure never reaches ConnectListener, so the flag is cleared here to
            // let the next start2 try again.
            PushConfig.getInstance().setConnecting(false);
            PushLog.logException(TAG, "connect", e);
            log(Log.getStackTraceString(e));
        }
    }

    //开始连接mqtt
    public synchronized void start2(final Context context) {
        this.context = context;
        log("start() > 开始尝试连接Mqtt服务器");
        String modelInfor = Build.MODEL;
        if (mqttClient != null && mqttClient.isConnected()) {
            log("Attempt to start connection that is already active，与Mqtt服务器连接中tryTimes:" + tryTimes);
            tryTimes++;
            log("tryTimes:" + tryTimes);
            // On these models a live connection is dropped on each such call, and the next
            // keep-alive then finds it disconnected and reconnects.
            if (modelInfor.indexOf("SM-G9009D") != -1 || modelInfor.indexOf("HUAWEI CRR") != -1 || modelInfor.indexOf("SM-G9350") != -1 || modelInfor.indexOf("HUAWEI MT7") != -1) {
                if (tryTimes == 10) {
                    tryTimes = 0;
                }
                try {
                    log("---start() >>>>0");
                    mqttClient.disconnect();
                } catch (MqttException e) {
                    log("start()，与Mqtt服务器断开异常:" + e.toString());
                    PushLog.logException(TAG, "start", e);
                }
            }

            return;
        }
        if (!NetworkUtil.isNetworkAvailable(context)) {
            log("network disconnection can't start mqtt server，网络不可用");
            return;
        }

        if (PushConfig.getInstance().isConnecting()) {
            log("connecting please try later， 已在尝试连接");
            return;
        }
        // The count is raised before each attempt, so from 0 the calls see 0, 1, 2 and 3 and make
        // four attempts. The fifth call sees 4 > 3, stops, and stop2 resets the count to 0.
        if (PushConfig.getInstance().getReconnectCount() > PushConfig.getInstance().getMaxReconnectTimes()) {
            log("More than the largest number of reconnection ，尝试连接次数大于3");
            stop2();
            return;
        }
        PushConfig.getInstance().setReconnectCount(PushConfig.getInstance().getReconnectCount() + 1);
        PushConfig.getInstance().setConnecting(true);
        // True means the credentials are incomplete or the registration is stale. Server
        // information is then fetched only when a previous update time and an openId exist;
        // without them the flag is released and no connection is made.
        if (checkConnectParams2(context)) {
            log("start checkConnectParams() ");
            if (PushConfig.getInstance().getLastUpdateTime() != 0 && PushConfig.getInstance().getOpenId() != null) {
                // 获取服务器地址/用户名/密码等主要信息
                log("-----开始获取Mqtt服务器信息 ----");
                try {
                    fetchServerInfo(context);
                } catch (RuntimeException e) {
                    PushLog.logException(TAG, "start", e);
                }
            } else {
                PushConfig.getInstance().setConnecting(false);
            }

        } else {
            connect2(context);
        }
        // 开启长连接定时器，保证定时检测MQTT链接，并做相应的重连动作
        startKeepAlives2(context);
    }

    /**
     * Cancels any earlier alarm first so only one is armed. The interval is INTERVAL_HALF_HOUR /
     * 15, which is 30 min / 15 = 2 minutes, with the first firing two minutes from now. RTC alarms
     * do not wake a sleeping device.
     */
    private void startKeepAlives2(Context context) {
        log("startKeepAlives()");
        stopKeepAlives2(context);
        Intent i = new Intent();
        i.setClass(context, NewPushService.class);
        i.setAction("cn21Push.KEEP_ALIVE");
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, i, 0);
        AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);

        alarmManager.setRepeating(AlarmManager.RTC, System.currentTimeMillis() + AlarmManager.INTERVAL_HALF_HOUR / 15, AlarmManager.INTERVAL_HALF_HOUR / 15, pendingIntent);

    }

    /**
     * Matches the alarm set by startKeepAlives2 through the same service class, action and request
     * code 0.
     */
    private void stopKeepAlives2(Context context) {
        log("stopKeepAlives()");
        Intent pushService = new Intent();
        pushService.setClass(context, NewPushService.class);
        pushService.setAction("cn21Push.KEEP_ALIVE");
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, pushService, 0);
        AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }

    /**
     * Always resets the retry count. If the client exists but is not connected, it is left in
     * place. A connected client is disconnected and discarded. The keep-alive alarm is not
     * cancelled here.
     */
    public synchronized void stop2() {
        log("stop() --> stop mqtt server");
        PushConfig.getInstance().setReconnectCount(0);
        if (mqttClient != null && !mqttClient.isConnected()) {
            log("Attempt to stop connection not active.");
            return;
        } else if (mqttClient != null) {
            try {
                mqttClient.disconnect();
            } catch (MqttException e) {
                PushLog.logException(TAG, "stop", e);
            }
            mqttClient = null;

        }
    }

    private boolean checkConnectParams2(Context context) {
        boolean paramsIsEmpty = paramsIsEmpty2(context);
        // 60 * 60 * 1000 * 2 = 7,200,000 ms, that is two hours.
        boolean isNeedToUpdate = isRegisterExpired(context, "KEY_REGISTER_INFO_TIME", 60 * 60 * 1000 * 2);
        log("checkConnectParams() >> paramsIsEmpty: " + paramsIsEmpty + ", isNeedToUpdate: " + isNeedToUpdate);
        return paramsIsEmpty || isNeedToUpdate;
    }

    /**
     * Fills a missing device id from DeviceInfo as a side effect. It then reports true if the
     * device id, server URI, user name or password is still empty.
     */
    final boolean paramsIsEmpty2(Context context) {
        log("paramsIsEmpty() >> getDEVICE_ID(): " + PushConfig.getInstance().getDeviceId());
        if (TextUtils.isEmpty(PushConfig.getInstance().getDeviceId())) {
            PushConfig.getInstance().setDeviceId(DeviceInfo.getDeviceId3(context));
        }
        return TextUtils.isEmpty(PushConfig.getInstance().getDeviceId()) || TextUtils.isEmpty(PushConfig.getInstance().getServerUri()) || TextUtils.isEmpty(PushConfig.getInstance().getUserName())
                || TextUtils.isEmpty(PushConfig.getInstance().getPassword());
    }

    /**
     * A missing key reads as 0, so a device that never registered always counts as expired.
     */
    final boolean isRegisterExpired(Context context, String regType, long validTime) {
        PushPreferences multiProcessPrefs = new PushPreferences(context, "cn21_push_prefernce_multi_process");
        long lastUpdateTime = multiProcessPrefs.getLong(regType, 0);
        long currentTime = System.currentTimeMillis();
        return (currentTime - lastUpdateTime > validTime ? true : false);
    }

    /**
     * Runs the registration request off the calling thread. The connecting flag stays set until
     * ServerInfoHandler connects or clears it.
     */
    private void fetchServerInfo(final Context context) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                NetAccessor.fetchAppAppRegister(context);
            }
        }).start();
    }

    /**
     * If the IMSI changed, the connection, credentials and saved registration are dropped, so the
     * following start2 finds empty parameters and fetches them again. If disconnect throws, the
     * resets after it are skipped. A missing or dead connection is then restarted.
     */
    public synchronized void keepAlive(Context context) {
        log("keepAlive...");

        if (DeviceInfo.saveImsiIfChanged(context)) {
            log("keepAlive... > IMSI code has changed ");
            try {
                if (mqttClient != null) {
                    mqttClient.disconnect();
                    mqttClient = null;
                }
                PushConfig.getInstance().setDeviceId(null);
                PushConfig.getInstance().setServerUri("");
                PushConfig.getInstance().setUserName(null);
                PushConfig.getInstance().setPassword(null);
                NetAccessor.saveRegisterInfo(context, null, null);
            } catch (MqttException e) {
                PushLog.logException(TAG, "keepAlive", e);
            }
        }

        if (mqttClient == null || !mqttClient.isConnected()) {
            log("keepAlive...  > start()");
            start2(context);
        }
    }
}
