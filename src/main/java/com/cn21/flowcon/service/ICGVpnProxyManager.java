/*
 * Coordinates a per-order traffic proxy built on Android VpnService, through a lazily created
 * singleton that holds the configuration, the order session and a ProxyStatus observable whose
 * integer task value drives the lifecycle. Callers must run init first; the other public
 * operations throw IllegalArgumentException while config is null. beginAgentVpn and stopAgentVpn
 * change the task or a pending-start flag. Connectivity, screen and package broadcasts reach
 * dispatchMessage on the main thread through MessageHandler. Each task change runs update, which
 * recomputes managerStage, manages the worker pool and service reference, retries a pending start
 * and sends local broadcasts. Filtering code calls the package-private lookups to turn a tunnel
 * port or UDP id into an app uid, an order binding and a flow-statistics key.
 */
package com.cn21.flowcon.service;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.VpnService;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.cn21.flowcon.model.OrderResponse;
import com.cn21.flowcon.model.Pair;
import com.cn21.flowcon.model.ProxyConfig;
import com.cn21.flowcon.utils.AppUtil;
import com.cn21.flowcon.utils.HashUtil;
import com.cn21.flowcon.utils.LogUtil;

import java.lang.ref.SoftReference;
import java.net.DatagramSocket;
import java.net.Socket;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 代理管理类，提供对外使用，此类内部使用Service，请保证在AndroidManifest.xml注册
 */
public final class ICGVpnProxyManager implements Observer {
    /**
     * 订单流量使用异常通知
     * 非应用内部使用
     */
    public static final String ACTION_VPN_ORDER = "com.cn21.flowcon.vpn.order.action";

    /**
     * VPN管理类状态变更通知
     * 非应用内部使用
     */
    public static final String ACTION_VPN_STAGE = "com.cn21.flowcon.vpn.state.action";

    /**
     * 向应用广播需要用户授权的消息，回调运行应用获取VPN权限
     * 非应用内部使用
     */
    public static final String ACTION_VPN_AUTHORIZE = "com.cn21.flowcon.vpn.authorize.action";

    /**
     * VPN服务流量使用情况
     * 非应用内部使用
     */
    public static final String ACTION_VPN_FLOW = "com.cn21.flowcon.vpn.flow.action";

    /**
     * VPN服务异常通知
     * 非应用内部使用
     */
    public static final String ACTION_VPN_EXCEPTION = "com.cn21.flowcon.vpn.exception.action";

    /**
     * 当前VPN管理类状态，Data类型 @int
     * 非应用内部使用
     */
    public static final String DATA_VPN_STAGE = "vpn_data_stage";

    /**
     * VPN服务异常详细信息，Data类型 @string
     * 非应用内部使用
     */
    public static final String DATA_VPN_MESSAGE = "vpn_data_message";

    /**
     * 计费订单编号，Data类型 @string
     * 非应用内部使用
     */
    public static final String DATA_VPN_ORDER_ID = "vpn_data_order_id";

    /**
     * 计费订单状态码，Data类型 @int
     * 非应用内部使用
     */
    public static final String DATA_VPN_ORDER_STATUS = "vpn_data_order_status";

    /**
     * 计费应用包名，Data类型 @string
     * 非应用内部使用
     */
    public static final String DATA_VPN_APP_PACKAGE = "vpn_data_app_package";

    /**
     * 计费应用名称，Data类型 @string
     * 非应用内部使用
     */
    public static final String DATA_VPN_APP_NAME = "vpn_data_app_name";

    /**
     * VPN流量监控异常信息，Data类型 @string
     * 非应用内部使用
     */
    public static final String DATA_VPN_EXCEPTION = "vpn_data_exception";

    /**
     * VPN流量统计列表
     * 非应用内部使用
     */
    public static final String DATA_VPN_FLOW_LIST = "vpn_data_flow_list";

    /**
     * 可以启动VPN服务的跳板意图，Data类型 @parcelable
     * 非应用内部使用
     */
    public static final String DATA_VPN_AUTH_INTENT = "vpn_data_auth_intent";

    /**
     * VPN流量月剩余量
     * 非应用内部使用
     */
    public static final String DATA_VPN_MONTH_REMAIN = "vpn_data_month_remain";

    /**
     * VPN流量日使用量
     * 非应用内部使用
     */
    public static final String DATA_VPN_DAY_USED = "vpn_data_day_used";

    /**
     * 手机号码合法性：非本机号码
     */
    public static final int MOBILE_FALSE = 0;

    /**
     * 手机号码合法性：本机号码
     */
    public static final int MOBILE_TRUE = 1;

    /**
     * 手机号码合法性：未知，因为没有能够获取到本机号码
     */
    public static final int MOBILE_UNKNOWN = 2;

    /**
     * 当前VPN管理类的状态：网络未连接，VPN服务处于关闭状态，可以提示用户开启手机网络。
     */
    public static final int FC_STAGE_NO_NET = 0x00000001;

    /**
     * 当前VPN管理类的状态：没有订单，VPN服务处于关闭状态，不需要用户关心。
     */
    public static final int FC_STAGE_NO_ORDER = 0x00000003;

    /**
     * 当前VPN管理类的状态：当前网络状态为WIFI，那么VPN服务处于关闭状态，可以提示用户“切换到手机网络上网”
     */
    public static final int FC_STAGE_WIFI = 0x00000004;

    /**
     * 当前VPN管理类的状态：VPN服务处于开启状态，一切运行正常。
     */
    public static final int FC_STAGE_OPEN = 0x00000005;

    /**
     * 当前VPN管理类的状态：VPN服务处于关闭状态，可以调用beginAgentVpn开启。
     */
    public static final int FC_STAGE_CLOSE = 0x00000006;

    /**
     * VPN建立异常：未知异常。
     */
    public static final String EXCEPTION_CODE_UNKNOWN = "10000";

    /**
     * VPN建立异常：系统权限未准备，系统的VPN服务拒绝提供。
     */
    public static final String EXCEPTION_CODE_PREPARE = "10001";

    /**
     * VPN建立异常：VPN建立失败。
     */
    public static final String EXCEPTION_CODE_ESTABLISH = "10002";

    /**
     * VPN建立异常：VPN本进程保护失败。
     */
    public static final String EXCEPTION_CODE_PROTECT = "10003";

    /**
     * VPN建立异常：内部错误，监控连接的建立。
     */
    public static final String EXCEPTION_CODE_CONNECT = "10004";

    /**
     * VPN建立异常：其他。
     */
    public static final String EXCEPTION_CODE_OTHER = "10005";

    /**
     * VPN建立异常：内部错误，监控订单的建立。
     */
    public static final String EXCEPTION_CODE_ORDER = "10006";

    /**
     * VPN建立异常：订单冻结。
     */
    public static final String EXCEPTION_CODE_FROZEN = "10007";

    /**
     * VPN建立异常：订单占用。
     */
    public static final String EXCEPTION_CODE_OCCUPANCY = "10008";

    /**
     * VPN建立异常：订单不属于当前手机。
     */
    public static final String EXCEPTION_CODE_USER = "10009";

    /**
     * VPN建立异常：订单移除。
     */
    public static final String EXCEPTION_CODE_REMOVED = "10010";

    /**
     * VPN建立异常：网络请求失败。
     */
    public static final String EXCEPTION_CODE_FAIL = "10011";

    public static final String ENCODING = "UTF-8";

    /**
     * Maps a local source port to the owning app uid for TCP and UDP; its debug flag is reset from
     * config on every init.
     */
    private PortUidMap uidResolver;
    private Context context;
    /**
     * Created by the first init and kept afterwards, so appKey, userKey and wifiMode from later
     * init calls are ignored, while flowKeys and a positive cache cycle are applied each time;
     * null means not initialised.
     */
    private ProxyConfig config;
    private ExecutorService executor;
    /**
     * Set when an ICGVpnService registers as an observer and cleared when the task returns to 0;
     * as a soft reference its get can still return null, so every use checks both levels.
     */
    private SoftReference<ICGVpnService> vpnServiceRef;
    /**
     * Shared observable whose task value drives the lifecycle; in this class 0 is treated as
     * closed, 1 is set to ask for a close, 2 follows service registration, 3 counts as open and 4
     * reports an error.
     */
    private ProxyStatus proxyStatus;
    /**
     * Volatile so that a session assigned in requestOrdersData is visible to other threads reading
     * it through the lookup methods; null until the first successful order response.
     */
    private volatile ProxySession proxySession;
    /**
     * Written only by refreshStage and always one of the FC_STAGE_* values; it starts at
     * FC_STAGE_NO_ORDER.
     */
    private int managerStage;
    /**
     * Main-looper handler; both receivers are given it, and exception and order broadcasts are
     * posted through it.
     */
    private Handler handler;
    private NetworkReceiver connectivityReceiver;
    private NetworkReceiver packageReceiver;
    private String packageName;
    /**
     * Remembers a start request that could not run yet. It stays true after a successful start, so
     * a later close through task 1 is followed by a restart once the stage is FC_STAGE_CLOSE;
     * stopAgentVpn, errors and the no-order stage clear it.
     */
    private boolean pendingStart;
    private static ICGVpnProxyManager instance = null;

    /**
     * Synchronized lazy creation, so concurrent first calls still build a single manager.
     */
    public static synchronized ICGVpnProxyManager getInstance() {
        ICGVpnProxyManager localInstance = instance;
        if (localInstance == null) {
            localInstance = instance = new ICGVpnProxyManager();
        }

        return localInstance;
    }

    /**
     * Starts in FC_STAGE_NO_ORDER with no context or config, and registers the manager itself with
     * ProxyStatus so every task change runs update.
     */
    private ICGVpnProxyManager() {
        this.uidResolver = new PortUidMap();
        this.handler = new MessageHandler(this);
        this.proxyStatus = new ProxyStatus();
        this.proxyStatus.addObserver(this);
        this.managerStage = FC_STAGE_NO_ORDER;
    }

    /**
     * 初始化VPN管理类，使用默认模式
     *
     * @param context  上下文
     * @param appKey   应用key
     * @param userKey  手机用户登录密钥
     * @param flowKeys 流量链接，用于描述当前用户的订单编码
     */
    public void init(final Context context, final String appKey, final String userKey, final String flowKeys,
                     final int cacheCycleSeconds) {
        // Delegates with wifiMode false, so the proxy is skipped on WIFI rather than on mobile
        // networks; the flag only takes effect if config is still null.
        init(context, appKey, userKey, flowKeys, cacheCycleSeconds, false);
    }

    /**
     * 初始化VPN管理类
     *
     * @param context           上下文
     * @param appKey            应用key
     * @param userKey           手机用户登录密钥
     * @param flowKeys          流量链接，用于描述当前用户的订单编码
     * @param cacheCycleSeconds 缓存周期，大于0时生效
     * @param wifiMode          WIFI模式，为true时在手机网络下不开启代理
     */
    public void init(final Context context,
                     final String appKey,
                     final String userKey,
                     final String flowKeys,
                     final int cacheCycleSeconds,
                     final boolean wifiMode) {
        // Only context, appKey and userKey are required; an empty flowKeys is passed on unchanged.
        // The message mentions only context whichever check failed.
        if (context == null || TextUtils.isEmpty(appKey) || TextUtils.isEmpty(userKey)) {
            throw new IllegalArgumentException("init ICGVpnProxyManager error, context is null");
        }

        //保存上下文，使用ApplicationContext
        if (context instanceof Application) {
            // The application context is kept because the singleton outlives any Activity and
            // registers receivers on this context.
            this.context = context;
        } else {
            this.context = context.getApplicationContext();
        }

        //保存应用包名
        packageName = context.getPackageName();

        //初始化配置信息
        if (config == null) {
            config = new ProxyConfig(appKey, userKey);
            // Runs only while config is null, so a second init with another wifiMode keeps the
            // first value.
            config.setWifiMode(wifiMode); //设置VPN使用场景
        }
        config.setFlowKeys(flowKeys); // 设置流量统计链接
        // Zero or negative leaves the existing cache cycle; onTrafficRecorded broadcasts flow
        // stats immediately whenever the cycle is zero or less.
        if (cacheCycleSeconds > 0) {
            config.setCacheCycle(cacheCycleSeconds);  //缓存周期
        }

        // Recomputed on every init from the APK's debuggable flag.
        config.setDebug(AppUtil.isApkDebuggable(context)); // 记录程序是否debug版本
        uidResolver.setDebug(config.isDebug());   // 设置端口转换器的debug模式

        //初始化log组件
        LogUtil.setContext(context);

        //注册广播接收器
        registerReceivers(this.context);
    }

    /**
     * 设置黑名单
     *
     * @param applicationIds 黑名单条目
     */
    public void addBlackList(final String... applicationIds) {
        if (config == null) {
            throw new IllegalArgumentException("ICGVpnProxyManager not init");
        }
        // Entries are checked against destination addresses in findAppForTcp and findAppForUdp; a
        // listed address gets no binding.
        config.addBlackList(applicationIds);  //黑名单中的地址不走代理
    }

    /**
     * Fetches orders for flowKey through OrdersRequest with no specific order id, then reconciles
     * the session: a user mismatch stops the VPN, a failed response changes nothing, and otherwise
     * the session is created or updated. The raw RPC text is returned in every case.
     */
    public String requestOrdersData(final String flowKey) {
        if (config == null) {
            throw new IllegalArgumentException("ICGVpnProxyManager not init");
        }
        config.setOrderFlowKey(flowKey); // 设置流量统计链接


        OrdersRequest task = new OrdersRequest(getContext(), this, null);
        task.execute();
        String rpcResult = task.getResult();
        OrderResponse response = new OrderResponse(rpcResult, false); //判断是否需要关闭VPN


        if (response.isUserMismatch()) {
            // stopAgentVpn clears the pending flag and asks an open service to close; proxySession
            // itself is left in place.
            stopAgentVpn();
        } else {
            if (!response.isFailed()) { // 可以新增订单，或修改订单，刷新缓存
                final boolean modify;
                //没有会话则新建，否则更新订单
                if (proxySession == null) {
                    // A brand-new session counts as modified so an already open proxy is
                    // reconfigured.
                    proxySession = new ProxySession(getContext(), response.getOrders());
                    modify = true;
                } else {
                    modify = proxySession.updateOrders(getContext(), response.getOrders(), null);
                }

                // Refreshing first lets an order that just became active move a closed manager out
                // of FC_STAGE_NO_ORDER. Only an open proxy with changed orders gets task 1;
                // because pendingStart is still true from the successful start, the task 0 that
                // follows lets applyPendingStart start the service again with the new orders.
                refreshStage();  //刷新状态
                if (managerStage == FC_STAGE_OPEN && modify) {  //如果执行了修改主题，那么发起修改应用代理指令，避免重复
                    proxyStatus.setTask(1);
                }
            }
        }

        return rpcResult;
    }

    /**
     * 设置VPN服务为前台进程，避免被系统回收
     *
     * @param id 通知的ID
     * @param notification 设置前台后的通知栏提示
     */
    public void startForeground(final int id, final Notification notification) {
        // Does nothing when no service is registered or the soft reference was cleared, so a call
        // made before the service registers has no effect.
        LogUtil.d("设置vpn服务为前台模式：" + id);

        ICGVpnService service = null;
        if (vpnServiceRef != null) {
            service = vpnServiceRef.get();
        }

        if (service != null) {
            service.startForeground(id, notification);
        }
    }

    /**
     * 获取当前状态，只读
     *
     * @return 当前状态值，见FC_STAGE_*常量
     */
    public int getManagerStage() {
        return managerStage;
    }

    /**
     * 判断是否WIFI模式，只读
     *
     * @return true，说明处于WIFI模式
     */
    public boolean isWifiMode() {
        // False before init, which matches the default non-WIFI mode.
        return config != null && config.isWifiMode();
    }

    /**
     * 判断debug模式，只读
     *
     * @return 判断是否处于Debug模式
     */
    public boolean isDebugMode() {
        // Reports true while not initialised, so debug behaviour is the default before init.
        return config == null || config.isDebug();
    }

    /**
     * 获取VPN显示名字，只读
     *
     * @return 返回VPN显示名字，只读
     */
    public String getVpnName() {
        return config != null ? config.getVpnName() : null;
    }

    /**
     * 开启VPN代理服务
     * 从FC_STAGE_CLOSE（6）状态->FC_STAGE_OPEN（5）状态
     * 从FC_STAGE_WIFI（4）状态->FC_STAGE_OPEN（5）状态
     */
    public void beginAgentVpn() {
        if (config == null) {
            throw new IllegalArgumentException("ICGVpnProxyManager not init");
        }

        // An already open proxy is left alone, and the pending flag is not touched in that case.
        if (managerStage == FC_STAGE_OPEN) {
            LogUtil.d("当前vpn服务已经是开启中，不做任何处理");
        } else if (managerStage == FC_STAGE_CLOSE) {
            // pendingStart becomes true only when startService was issued; when user consent is
            // needed the result is false, so there is no automatic retry and a new beginAgentVpn
            // call is needed after the user grants it.
            setPending(startVpnService()); //开启VPN服务
        } else if (managerStage == FC_STAGE_NO_NET || managerStage == FC_STAGE_WIFI) {
            LogUtil.d("尝试打开vpn，当前网络状态不支持");   //记录请求，网络合适时再开启
            // The request is remembered; when a later handler message leaves the stage at
            // FC_STAGE_CLOSE, dispatchMessage calls applyPendingStart to start the service.
            setPending(true);
        } else if (managerStage == FC_STAGE_NO_ORDER) {
            // Without an active order there is nothing to proxy, so an earlier pending request is
            // dropped.
            setPending(false);
        }
    }

    /**
     * 停止VPN代理服务
     */
    public void stopAgentVpn() {
        if (config == null) {
            throw new IllegalArgumentException("ICGVpnProxyManager not init");
        }
        // Clearing pending first keeps update from restarting the service when the task falls back
        // to 0.
        setPending(false);

        if (managerStage == FC_STAGE_OPEN) {
            proxyStatus.setTask(1);  //关闭VPN服务
        }
    }

    /**
     * 检测手机号码合法性
     *
     * @param mobile 需要测试的手机号码
     * @return 返回合法性的代码
     */
    public int checkLocalMobile(final String mobile) {
        if (config == null) {
            throw new IllegalArgumentException("ICGVpnProxyManager not init");
        }

        // Example: an empty local number gives MOBILE_UNKNOWN (2) for any input; a local number
        // equal to the argument gives MOBILE_TRUE (1); anything else, including a null argument
        // against a known number, gives MOBILE_FALSE (0).
        final String localMobile = config.getLocalMobile();
        if (TextUtils.isEmpty(localMobile)) {  //为空，无法确定本机号码
            return MOBILE_UNKNOWN;
        } else if (TextUtils.equals(localMobile, mobile)) { // 判断是否本机号码
            return MOBILE_TRUE;
        } else { //非本机号码
            return MOBILE_FALSE;
        }
    }

    /**
     * Runs on each ProxyStatus change; the stage is recomputed first so the broadcasts below carry
     * the new value. Task 1 only refreshes the stage.
     */
    @Override
    public void update(final Observable observable, final Object data) {
        if (observable instanceof ProxyStatus) {
            //刷新管理类代理状态
            refreshStage();

            final int task = ((ProxyStatus) observable).getTask();
            LogUtil.d("代理管理类当前主题状态更改：" + task);

            if (task == 2) {//VPN服务开启
                if (executor == null) {
                    // The pool is created lazily after the service registers (task 2) and kept
                    // until task 0; executeTask refuses work while it is null.
                    executor = Executors.newCachedThreadPool();
                }

            } else if (task == 3) { //VPN全局服务已经开启

                broadcastStage(managerStage, null);  //广播VPN状态
            } else if (task == 0) { //VPN服务已经关闭
                // With the reference gone, protectTcpSocket, protectUdpSocket and startForeground
                // do nothing until a new service registers.
                vpnServiceRef = null;   //清除VPN服务引用

                if (executor != null) {
                    // shutdownNow interrupts running tasks and discards queued ones, so work
                    // submitted through executeTask may not finish.
                    executor.shutdownNow();  //关闭线程池
                    executor = null;
                }

                // When a pending start is issued, the intermediate closed stage is not broadcast;
                // otherwise listeners get the stage with data as the message text, for example an
                // error code passed along with task 0.
                if (!applyPendingStart()) {
                    broadcastStage(managerStage, data != null ? data.toString() : null);  //广播VPN状态
                }
            } else if (task == 4) { //VPN服务发生异常
                // Clearing pending here keeps the close that follows an error from restarting the
                // service.
                setPending(false);
                // A registered service is asked to close with task 1 and the error data; without
                // one the task moves straight to 0.
                if (vpnServiceRef != null && vpnServiceRef.get() != null) {  // 说明VPN服务启动了
                    proxyStatus.setTask(1, data);  //关闭VPN服务
                } else {  //因为VPN服务还没开启就发生异常，所以直接设置为关闭状态
                    LogUtil.d("因为VPN服务还没开启就发生异常，所以直接设置为关闭状态");
                    proxyStatus.setTask(0, data);
                }

                // Sent after the task change, using EXCEPTION_CODE_UNKNOWN when no code came with
                // the error.
                broadcastException(data == null ? EXCEPTION_CODE_UNKNOWN : data.toString());  //广播异常
            }
        }
    }

    /**
     * 获取全局配置内容
     * Note:供模块内部使用
     *
     * @return 获取全局配置内容
     */
    ProxyConfig getConfig() {
        return config;
    }

    /**
     * 注册订阅消息
     * Note:供模块内部使用
     *
     * @param observer 观察者
     */
    void registerObserver(final Observer observer) {
        // Any observer is added to ProxyStatus. An ICGVpnService also becomes the referenced
        // service and moves the task to 2, which creates the executor in update and lets
        // applyVpnBuilder configure the builder.
        if (observer != null) {
            proxyStatus.addObserver(observer);

            if (observer instanceof ICGVpnService) {//检测是不是 ICGVpnService实例
                ICGVpnService vpnService = (ICGVpnService) observer;
                vpnServiceRef = new SoftReference<ICGVpnService>(vpnService);
                proxyStatus.setTask(2);
            }
        }
    }

    /**
     * 解绑订阅消息
     * Note:供模块内部使用
     *
     * @param observer 观察者
     */
    void unregisterObserver(final Observer observer) {
        // proxyStatus is assigned once in the constructor; vpnServiceRef is not cleared here but
        // when the task reaches 0.
        if (proxyStatus != null && observer != null) {
            proxyStatus.deleteObserver(observer);
        }
    }

    /**
     * 注册广播接收器
     *
     * @param ctx 上下文对象
     */
    private void registerReceivers(final Context ctx) {
        // 注册网络状态广播
        if (connectivityReceiver == null) {
            // The null checks keep repeated init calls from registering a receiver twice; both
            // receivers are given the same handler.
            connectivityReceiver = new NetworkReceiver(handler);
            final IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            // The same receiver also hears screen on, screen off and unlock events besides
            // connectivity changes.
            intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
            intentFilter.addAction(Intent.ACTION_SCREEN_ON);
            intentFilter.addAction(Intent.ACTION_USER_PRESENT);
            ctx.registerReceiver(connectivityReceiver, intentFilter);
        }

        // 应用安装广播
        if (packageReceiver == null) {
            packageReceiver = new NetworkReceiver(handler);
            final IntentFilter intentFilter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
            // ACTION_PACKAGE_ADDED is delivered only to filters that declare the package data
            // scheme.
            intentFilter.addDataScheme("package");
            ctx.registerReceiver(packageReceiver, intentFilter);
        }
    }

    /**
     * 检测订单是否正常
     * Note:供模块内部使用
     *
     * @return true，订单正常，否则false
     */
    private boolean isSessionActive() {
        // Without a session there is no order, so refreshStage reports FC_STAGE_NO_ORDER.
        return proxySession != null && proxySession.isActive();
    }

    /**
     * 尝试开始VPN服务
     * Note:供模块内部使用
     *
     * @return true，已尝试开启VPN服务，否则false
     */
    private boolean applyPendingStart() {
        // Returns true only when a pending request met FC_STAGE_CLOSE and startService was issued.
        // A false start result also clears pending, so a consent prompt or a failure is not
        // retried on the next event.
        boolean restart = false;

        //检测一下是不是Pending请求
        if (managerStage == FC_STAGE_CLOSE && isPending()) {
            restart = startVpnService(); // 尝试开启VPN服务
            setPending(restart);
        }

        return restart;
    }

    /**
     * 判断是否pending状态
     * Note:供模块内部使用
     *
     * @return true，存在等待开启的请求，否则false
     */
    private boolean isPending() {
        return pendingStart;
    }

    /**
     * 设置pending状态
     * Note:供模块内部使用
     *
     * @param pending 是否存在等待开启的请求
     */
    private void setPending(final boolean pending) {
        pendingStart = pending;
    }

    /**
     * 刷新管理类代理的状态值
     * Note:供模块内部使用
     */
    private void refreshStage() {
        //其他任务状态下保持原状态值
        int result = managerStage;

        // Only tasks 0, 2 and 3 change the stage; during 1 or 4 the old value stays. With task 0
        // the checks run in order: no active session gives FC_STAGE_NO_ORDER (3), no network
        // FC_STAGE_NO_NET (1), unsuitable network FC_STAGE_WIFI (4), else FC_STAGE_CLOSE (6).
        // Example: default mode with an active order on WIFI gives 4, and the same on mobile data
        // gives 6.
        if (proxyStatus.getTask() == 0) { //处于关闭状态
            if (!isSessionActive()) { // 说明订单不正常，所以还是算关闭
                result = FC_STAGE_NO_ORDER;
            } else if (!AppUtil.isNetworkActive(getContext())) {
                result = FC_STAGE_NO_NET;   // 没有网络
            } else if (isCurrentNetworkAllowed(getContext())) {
                result = FC_STAGE_WIFI;     // 当前网络不适合开启代理
            } else { // 网络、订单都ok，可以开启VPN
                result = FC_STAGE_CLOSE;
            }
        } else if (proxyStatus.getTask() == 3 ||
                proxyStatus.getTask() == 2) { //打开中或正常
            result = FC_STAGE_OPEN;
        }

        this.managerStage = result;
        LogUtil.d("代理管理类当前代理状态更改：" + result);
    }

    /**
     * 向平台请求更新订单的代理信息
     * Note:供模块内部使用
     *
     * @return 已处理返回true，否则false
     */
    boolean updateOrderProxy(final AppProxyBinding binding) {
        // Returns true when the binding was handled: either the order is already used up, which
        // skips the request so the server is not told repeatedly, or a request was made. It
        // returns false for an incomplete binding or when canUpdate refuses.
        if (binding != null && binding.session != null
                && binding.orderMonitor != null) {

            LogUtil.d("代理管理类向平台请求更新订单：" + binding.orderId + "的代理信息");

            if (binding.orderMonitor.isUsedUp()) { //订单使用量都超标了，就不必统计

                //如果该订单已经是使用量超标了，就应该避免多次上报服务器
                return true;
            } else if (binding.canUpdate()) { //更新频率允许的情况下

                binding.orderMonitor.markRequest();

                OrdersRequest task = new OrdersRequest(getContext(), this, binding.orderId);
                task.execute();
                String rpcResult = task.getResult();
                OrderResponse response = new OrderResponse(rpcResult, false);

                if (response.isUserMismatch()) { // 订单不属于当前手机
                    // reportException acts only while the task is 2 or 3 and moves it to 4, which
                    // clears pending and closes the service.
                    reportException(EXCEPTION_CODE_USER);  //关闭VPN服务
                    binding.orderMonitor.extendRetryInterval(); //提高失败请求的间隔时长

                } else {
                    // Scoped to binding.orderId, unlike requestOrdersData, which passes null.
                    binding.session.updateOrders(getContext(), response.getOrders(), binding.orderId);
                }
                return true;
            }
        }

        return false;
    }

    /**
     * VPN服务保护TCP连接
     * 过滤模块使用。
     */
    boolean protectTcpSocket(final Socket socket) {
        // Returns false when no service is registered or it was collected, and the socket is then
        // left unprotected.
        final ICGVpnService vpnService = (vpnServiceRef == null) ? null : vpnServiceRef.get();
        return vpnService != null && vpnService.protect(socket);
    }

    /**
     * VPN服务保护UDP连接
     * 过滤模块使用。
     */
    boolean protectUdpSocket(final DatagramSocket socket) {
        final ICGVpnService vpnService = (vpnServiceRef == null) ? null : vpnServiceRef.get();
        return vpnService != null && vpnService.protect(socket);
    }

    /**
     * 白名单应用检测
     * 过滤模块使用。
     */
    boolean isAllowedPackage(final String pkgName, final String sigNatures) {
        // Both checks must pass: pkgName must equal the host package name saved in init, and
        // config must accept the signature string; before init config is null, so the result is
        // false.
        return TextUtils.equals(packageName, pkgName) && config != null && config.isAllowedSignature(sigNatures);
    }

    /**
     * 创建流量统计的key值
     * 过滤模块使用。
     */
    Pair<String, String> buildMonitorKey(final AppProxyBinding binding,
                                         final String context, final int method) {

        // Returns null unless both monitors exist and flow statistics are enabled for the order.
        // Example: orderId O1, package com.a, order key K and context C give first = O1|com.a and
        // second = the hash of O1|K|C.
        Pair<String, String> monitorKey = null;

        if (binding != null && binding.appMonitor != null
                && binding.orderMonitor != null && binding.orderMonitor.isFlowStatEnabled()) { //允许统计流量开关打开
            monitorKey = new Pair<String, String>();

            monitorKey.first = binding.orderId + "|" + binding.appMonitor.getPackageName();
            final String name = binding.orderMonitor.getKey() + "|" + context;

            monitorKey.second = HashUtil.hash(binding.orderId + "|" + name);
        }

        return monitorKey;
    }

    /**
     * 查询TCP应用
     * 过滤模块使用。
     */
    AppProxyBinding findAppForTcp(final int srcPort, final String address, final int port) {
        // Resolution chain: a blacklisted destination stops at once; otherwise the tun2socks
        // forwarding port is mapped to the original source port, that to a uid, and the uid to an
        // order binding. Any missing link returns null, and the log line records where it stopped.
        AppProxyBinding app = null;

        if (config != null && config.isBlackListed(address)) {
            LogUtil.d("TCP->" + address + "在黑名单中，不走代理");
        } else {
            final StringBuilder each = new StringBuilder();
            each.append("TCP->需要访问的目标地址：");
            each.append(address);
            each.append("，").append(port).append("，tun2socks转发端口：").append(srcPort);
            //根据当前连接的转发端口，反查到本机连接的源端口
            final String srcName = ICGVpnLibHelper.findTunByLocalPort(Integer.toString(srcPort));
            if (srcName != null) {
                //根据源端口获取对应应用的uid
                final String uid = uidResolver.findTcpUid(srcName);

                if (uid != null) { // 找到对应的uid
                    each.append("，源端口：").append(srcName).append("，uid:").append(uid);
                    LogUtil.d(each.toString());
                    app = findAppByUid(uid);
                } else { //未知的Uid
                    each.append("，查到映射的源端口：").append(srcName).append("，但是查找不到uid");
                    LogUtil.d(each.toString());
                }
            } else { //未知的映射端口
                each.append("，查不到映射的源端口");
                LogUtil.d(each.toString());
            }
        }

        return app;
    }

    /**
     * 查询UDP应用
     * 过滤模块使用。
     */
    AppProxyBinding findAppForUdp(final int id, final String address, final int port) {
        // Same chain as findAppForTcp, but keyed by the tun2socks UDP connection id instead of a
        // port; unlike TCP, the success path writes no log line.
        AppProxyBinding app = null;
        if (config != null && config.isBlackListed(address)) { //不需要解析的应用
            LogUtil.d("UDP->" + address + "在黑名单中，不走代理");
        } else {
            final StringBuilder each = new StringBuilder();
            each.append("UDP->需要访问的目标地址：");
            each.append(address);
            each.append("，").append(port).append("，tun2socks封装的连接的connid：").append(id);

            //根据当前连接的connid，反查到本机连接的源端口
            final String srcName = ICGVpnLibHelper.findTunByUdpId(Integer.toString(id));
            if (srcName != null) {
                //根据源端口获取对应应用的uid
                final String uid = uidResolver.findUdpUid(srcName);
                if (uid != null) { // 找到对应的uid
                    app = findAppByUid(uid);
                } else { //未知的Uid
                    each.append("，查到映射的源端口：").append(srcName).append("，但是查找不到uid");
                    LogUtil.d(each.toString());
                }
            } else { //未知的映射端口
                each.append("，查不到映射的源端口");
                LogUtil.d(each.toString());
            }
        }

        return app;
    }

    /**
     * 查询订单
     *
     * @param uid 应用的ID
     */
    private AppProxyBinding findAppByUid(final String uid) {
        // Needs a session, an app monitor for the uid and that app's order monitor with status 3;
        // any other status returns null, so that app's traffic is not bound to the order. Each
        // call builds a new binding holding the current proxySession.
        if (proxySession != null) {
            final ProxySession.AppMonitor monitor = proxySession.findAppMonitor(uid);

            if (monitor != null) { //查询订单的监控组合
                final ProxySession.OrderMonitor each = proxySession.findOrderMonitor(monitor.getOrderId());

                if (each != null && each.getStatus() == 3) { //订单状态为正常状态
                    AppProxyBinding app = new AppProxyBinding();
                    app.uid = uid;
                    app.orderId = monitor.getOrderId();
                    app.session = proxySession;
                    app.appMonitor = monitor;
                    app.orderMonitor = each;

                    return app;
                } else {
                    LogUtil.d("找不到对应的订单监控组合：" + uid);
                }
            } else {
                LogUtil.d("找不到对应的应用监控组合：" + uid);
            }

        }
        return null;
    }

    /**
     * 反馈VPN异常信息
     * 包名监控模块使用
     */
    void reportException(final String code) {
        // Ignored unless the task is 2 or 3, so repeated reports while closing or closed cannot
        // start another close.
        if (proxyStatus.getTask() != 3
                && proxyStatus.getTask() != 2) {
            LogUtil.d("代理管理类当前正在关闭或已关闭，所以不需要处理意外错误");
        } else {
            proxyStatus.setTask(4, code); //关闭VPN服务
        }
    }

    /**
     * 广播订单流量使用异常
     *
     * @param data 异常信息
     */
    void broadcastOrderException(final AppProxyBinding binding, final String data) {
        // Null or empty data does nothing. The order monitor is updated with its own status and
        // null other fields right away on the calling thread, while the broadcast is posted to the
        // main thread and skipped once the app monitor's exceptionBroadcast flag is set.
        if (!TextUtils.isEmpty(data)) {
            if (binding != null && binding.orderMonitor != null) { //更新订单状态
                binding.orderMonitor.updateState(binding.orderMonitor.getStatus(), null, null, null);
            }

            handler.post(new Runnable() {
                @Override
                public void run() { //广播订单信息
                    // Exceptions are caught and logged so a faulty binding cannot break the main
                    // looper.
                    try {
                        if (getContext() != null && binding != null && binding.appMonitor != null
                                && binding.orderMonitor != null) {

                            if (!binding.appMonitor.isExceptionBroadcast()) { //发起广播
                                LogUtil.d(binding.appMonitor.getAppName() + "专属流量使用异常：" + data);

                                final Bundle extras = new Bundle();
                                extras.putString(DATA_VPN_ORDER_ID, binding.orderId);
                                extras.putInt(DATA_VPN_ORDER_STATUS, binding.orderMonitor.getStatus());
                                extras.putString(DATA_VPN_APP_PACKAGE, binding.appMonitor.getPackageName());
                                extras.putString(DATA_VPN_APP_NAME, binding.appMonitor.getAppName());
                                extras.putString(DATA_VPN_EXCEPTION, data);
                                sendBroadcast2(ACTION_VPN_ORDER, extras);

                                binding.appMonitor.setExceptionBroadcast(true);  //不再广播
                            } else {
                                LogUtil.d(binding.appMonitor.getAppName() + "专属流量已经广播过异常信息");
                            }
                        }
                    } catch (Exception ex) {
                        LogUtil.log(ex);
                    }
                }
            });
        }
    }

    /**
     * 获取VPN构造器
     * 生成VPN服务时需要用到
     *
     * @return true，vpn服务正常
     */
    boolean applyVpnBuilder(final VpnService.Builder builder) {
        // Configures the builder only in task 2, the state right after the service registers; a
        // false result means the builder was left untouched.
        if (proxySession != null && proxyStatus.getTask() == 2) {
            proxySession.configure(builder);
            return true;
        }

        return false;
    }

    /**
     * 广播本地流量统计的结果
     */
    void broadcastFlowStats() {
        // Sends only when the session wrote a list into the bundle; failures are logged rather
        // than thrown.
        try {
            final Bundle data = new Bundle();

            if (proxySession != null && proxySession.putFlowList(data, DATA_VPN_FLOW_LIST)) {
                sendBroadcast2(ACTION_VPN_FLOW, data);
            }
        } catch (Exception ex) {
            LogUtil.e("本地流量统计广播失败", ex);
        }
    }

    /**
     * 监控流量统计结果传递
     */
    void onTrafficRecorded(ProxySession.OrderMonitor orderMonitor, ProxySession.AppMonitor monitor, String uid) {
        if (proxySession != null) {
            proxySession.recordTraffic(orderMonitor, monitor, uid); //记录流量

            // A cycle of zero or less means no caching, so each recorded event is broadcast at
            // once; with a positive cycle this method does not broadcast.
            if (config != null && config.getCacheCycle() <= 0) {
                broadcastFlowStats(); //不缓存时直接广播流量统计消息
            }
        }
    }

    /**
     * 应用订单流量查询结果
     * Note:供模块内部使用
     *
     * @param report 报告
     */
    void applyUsageReport(final AppProxyBinding binding,
                          final UsageReport.UsageStats report) {

        // Reports with a negative status are ignored. Otherwise day usage and remaining amount go
        // to the order monitor, the status goes to the session snapshot, and onTrafficRecorded
        // records the traffic and may broadcast.
        if (binding != null && binding.orderMonitor != null && report != null && report.status >= 0) {
            LogUtil.d("应用uid（" + binding.uid + ")对应的订单(" + binding.orderId + "）->日使用量："
                    + report.dayUsed + "，订单剩余量：" + report.remain
                    + "，公司剩余流量:" + report.companyRemain + "，订单状态：" + report.status);

            final ProxySession.OrderMonitor each = binding.orderMonitor;

            each.setDayUsed(report.dayUsed); //设置订单的日已经使用的流量
            each.setRemain(report.remain); //设置订单的流量余量

            if (binding.session != null) { //设置快照缓存订单状态
                binding.session.setOrderStatus(binding.orderId, report.status);
            }

            //刷新流量统计结果
            onTrafficRecorded(binding.orderMonitor, binding.appMonitor, binding.uid);
        }
    }

    /**
     * 将任务放入线程池
     * Note:供模块内部使用
     *
     * @param runnable 任务
     * @return 执行成功返回true，否则false
     */
    boolean executeTask(final Runnable runnable) {
        try {
            // Accepts work only while the task is 2 or 3 and the pool exists; a rejection after
            // shutdownNow, or any other exception, is caught, so the caller just gets false.
            if ((proxyStatus.getTask() == 3
                    || proxyStatus.getTask() == 2)
                    && executor != null) {
                executor.execute(runnable);
                return true;
            }
        } catch (Exception ex) {
            LogUtil.e("代理管理类线程池运行任务失败：", ex);
        }

        return false;
    }

    /**
     * 广播异常信息
     */
    private void broadcastException(final String data) {
        // A null code is dropped; posting to the handler sends the broadcast from the main thread.
        if (data != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    final Bundle extras = new Bundle();
                    extras.putString(DATA_VPN_EXCEPTION, data);
                    sendBroadcast2(ACTION_VPN_EXCEPTION, extras);
                }
            });
        }
    }

    /**
     * 启动VPN服务
     */
    private boolean startVpnService() {
        // VpnService.prepare returns null when the app already holds VPN consent; the service is
        // then started and true returned. A non-null result is the system consent intent, which is
        // broadcast for the host app to launch, and false is returned. Any exception, including a
        // null context before init, becomes task 4 with EXCEPTION_CODE_PREPARE.
        try {
            final Context ctx = getContext();

            final Intent prepare = ICGVpnService.prepare(ctx);
            if (prepare == null) {
                ctx.startService(new Intent(ctx, ICGVpnService.class));
                return true;
            } else {
                LogUtil.d("开启VPN服务需要用户授权");

                final Bundle extras = new Bundle();
                extras.putParcelable(DATA_VPN_AUTH_INTENT, prepare);
                sendBroadcast2(ACTION_VPN_AUTHORIZE, extras);
            }
        } catch (Exception ex) {
            LogUtil.e("打开VPN服务失败", ex);

            proxyStatus.setTask(4, EXCEPTION_CODE_PREPARE);
        }

        return false;
    }

    /**
     * Null until init runs.
     */
    final Context getContext() {
        return context;
    }

    /**
     * 广播代理的状态
     * Note:供模块内部使用
     *
     * @param state   状态码
     * @param message 状态消息
     */
    private void broadcastStage(final int state, final String message) {
        // The message may be null; the stage travels as DATA_VPN_STAGE.
        final Bundle bundle = new Bundle();
        bundle.putInt(DATA_VPN_STAGE, state);
        bundle.putString(DATA_VPN_MESSAGE, message);
        sendBroadcast2(ACTION_VPN_STAGE, bundle);
    }

    /**
     * 发送广播
     * Note:供模块内部使用
     */
    private void sendBroadcast2(final String action, final Bundle data) {
        // LocalBroadcastManager keeps these intents inside this process; nothing is sent before
        // init sets the context.
        final Context ctx = getContext();
        if (ctx != null) {
            final Intent intent = new Intent(action);
            if (data != null) {
                intent.putExtras(data);
            }

            LocalBroadcastManager.getInstance(ctx).sendBroadcast(intent);
        }
    }

    /**
     * 对消息进行分发操作
     * Note:供模块内部使用
     */
    private void dispatchMessage(final Message msg) {
        // Runs on the main thread. Code 100 refreshes the stage and, unless it is open, tries a
        // pending start, broadcasting only when none was issued. Codes 101 and 102 close an open
        // proxy with task 1 or otherwise broadcast the new stage. Code 106 passes the package name
        // in msg.obj to the session. Other codes are ignored.
        LogUtil.d("代理管理类接收到消息：" + msg.what);
        // 执行消息
        switch (msg.what) {
            case 100:
                refreshStage();

                // 网络连接中，尝试开启VPN服务
                if (managerStage != FC_STAGE_OPEN && !applyPendingStart()) {
                    broadcastStage(managerStage, null);  //广播VPN代理状态
                }
                break;
            case 101:
            case 102:
                refreshStage();

                if (managerStage == FC_STAGE_OPEN) {
                    // Because pendingStart stays true after a successful start, this close can be
                    // followed by an automatic restart once the task is 0 and the stage is
                    // FC_STAGE_CLOSE.
                    proxyStatus.setTask(1); //关闭VPN服务
                } else {
                    broadcastStage(managerStage, null);  //广播VPN代理状态
                }
                break;
            case 106: //应用的安装信息发生变化，需要更新监控信息
                if (proxySession != null) {
                    final boolean modify = proxySession.onPackageChanged(getContext(), (String) msg.obj);  //刷新缓存
                    // Only an open proxy whose monitoring changed is closed, so an unrelated
                    // install does not interrupt traffic.
                    if (managerStage == FC_STAGE_OPEN && modify) {  //发起代理更新指令
                        proxyStatus.setTask(1);
                    }
                }
                break;
        }
    }

    /**
     * 检测当前网络是否不适合代理：非WIFI模式下WIFI网络不走代理，WIFI模式下手机网络不走代理
     * Note:供模块内部使用
     *
     * @param context 上下文
     * @return true 当前网络不适合开启代理，否则为false
     */
    private boolean isCurrentNetworkAllowed(final Context context) {
        // Example: wifiMode false on a WIFI network returns true, so refreshStage reports
        // FC_STAGE_WIFI; the same network in WIFI mode returns false.
        if (!isWifiMode()) {  //非WIFI模式，连接WIFI网络时不走代理
            return AppUtil.isWifiNet(context);
        } else {   //WIFI模式下，连接手机网络时不走代理
            return AppUtil.isMobileNet(context);
        }
    }

    /**
     * Bound to the main looper, so dispatchMessage runs on the UI thread whichever thread sends
     * the message. The manager is held through a soft reference, and messages are dropped if it
     * has been collected.
     */
    private static class MessageHandler extends Handler {
        private SoftReference<ICGVpnProxyManager> managerRef;

        MessageHandler(final ICGVpnProxyManager mManager) {
            super(Looper.getMainLooper());
            this.managerRef = new SoftReference<ICGVpnProxyManager>(mManager);
        }

        @Override
        public void handleMessage(final Message msg) {
            final ICGVpnProxyManager mManager = this.managerRef.get();
            if (mManager != null) {
                mManager.dispatchMessage(msg);
            }
        }
    }
}
