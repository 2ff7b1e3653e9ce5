/*
 * Single entry point that drives the flow-control VPN. init builds one ProxyController (core) and
 * registers this object as its observer. Order queries and setProxyPrepare load order data into a
 * ProxyMonitor through applySession, and beginAgentVpn and stopAgentVpn start or stop the VPN
 * service. Core status changes come back through update: 0 after the service detaches, 1 asks the
 * service to stop, 2 once it attaches, 3 once the local proxy starts, and 4 triggers stopAgentVpn.
 * Network events come back through handleMessage; both paths recompute the stage from status,
 * orders and network and broadcast it as ACTION_VPN_STATE.
 */
package com.cn21.flowcon.vpn;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.cn21.a.Pair;
import com.cn21.b.AppUtils;
import com.cn21.b.Logger;

import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Vpn业务的核心控制类
 * 管理VPN服务生命周期
 * 目前提供给外部使用的Vpn管理都应该从此类进入
 */
@SuppressWarnings("unused")
public class ICGVpnProxyManager implements Observer {

    /**
     * Codes for ICGProxyException and the core's reportException. This class uses 10009, 10011,
     * 10012, 10013 and 10014, and ICGVpnService reports 10002, 10008 and 10010.
     */
    public static final String EXCEPTION_CODE_UNKNOWN = "10000";
    public static final String EXCEPTION_CODE_PREPARE = "10001";
    public static final String EXCEPTION_CODE_ESTABLISH = "10002";
    public static final String EXCEPTION_CODE_PROTECT = "10003";
    public static final String EXCEPTION_CODE_CONNECT = "10004";
    public static final String EXCEPTION_CODE_OTHER = "10005";
    public static final String EXCEPTION_CODE_ORDER = "10006";
    public static final String EXCEPTION_CODE_FROZEN = "10007";
    public static final String EXCEPTION_CODE_OCCUPANCY = "10008";
    public static final String EXCEPTION_CODE_USER = "10009";
    public static final String EXCEPTION_CODE_REMOVED = "10010";
    public static final String EXCEPTION_CODE_FAIL = "10011";
    public static final String EXCEPTION_CODE_OPEN_FAIL = "10012";
    public static final String EXCEPTION_CODE_OPEN_UNKNOWN = "10013";
    public static final String EXCEPTION_CODE_IDENTITY = "10014";
    public static final String EXCEPTION_CODE_LISTEN = "10015";
    /**
     *  没有网络
     */
    public static final int FC_STAGE_NO_NET = 1;
    /**
     *  Wifi环境
     */
    public static final int FC_STAGE_WIFI = 4;
    /**
     *  套餐不存在
     */
    public static final int FC_STAGE_NO_ORDER = 3;
    /**
     *  VPN服务已开启
     */
    public static final int FC_STAGE_OPEN = 5;
    /**
     *  VPN服务已关闭
     */
    public static final int FC_STAGE_CLOSE = 6;
    /**
     * Bundle keys of the ACTION_VPN_STATE broadcast built by notifyStage: the stage int and a
     * message string that may be null.
     */
    public static final String DATA_VPN_STAGE = "fc_vpn_stage";
    public static final String DATA_VPN_MESSAGE = "fc_vpn_message";
    /**
     * VPN服务状态广播
     */
    public static final String ACTION_VPN_STATE = "com.cn21.flowcon.vpn.state.action";
    /**
     * VPN服务授权广播
     */
    public static final String ACTION_VPN_AUTHORIZE = "com.cn21.flowcon.vpn.authorize.action";
    public static final String DATA_VPN_AUTH_INTENT = "vpn_data_auth_intent";
    /**
     * VPN过程异常事件广播
     */
    public static final String ACTION_VPN_EXCEPTION = "com.cn21.flowcon.vpn.exception.action";
    public static final String DATA_VPN_EXCEPTION = "vpn_data_exception";
    /**
     * 初始化VPN过程中订单状态相关广播
     */
    public static final String ACTION_VPN_ORDER = "com.cn21.flowcon.vpn.order.action";
    public static final String DATA_VPN_ORDER_STATUS = "vpn_data_order_status";
    public static final String DATA_VPN_ORDER_ID = "vpn_data_order_id";
    public static final String DATA_VPN_MONTH_REMAIN = "vpn_data_month_remain";
    public static final String DATA_VPN_DAY_USED = "vpn_data_day_used";
    public static final String DATA_VPN_APP_PACKAGE = "vpn_data_app_package";
    public static final String DATA_VPN_APP_NAME = "vpn_data_app_name";
    /**
     * 流量统计广播
     */
    public static final String ACTION_VPN_FLOW = "com.cn21.flowcon.vpn.flow.action";
    public static final String DATA_VPN_FLOW_LIST = "vpn_data_flow_list";
    public static final String ENCODING = "UTF-8";
    private static ICGVpnProxyManager instance = null;
    /**
     * Optional builder injected before init; when it is null, init creates a default builder from
     * the context.
     */
    private static ProxyController.ManagerCoreBuilder coreBuilder;
    private ProxyController core;
    /**
     * 当前用户的订单监控
     */
    private ProxyMonitor orders;
    /**
     * 当前是否需要重新启动VPN
     */
    private boolean restartPending;
    /**
     * 0 means mobile data, 1 Wi-Fi and 2 no network; it is set by init and by handleMessage, and
     * init swaps 0 and 1 when suppressWifi is true.
     */
    private int networkState;
    /**
     * 当前流控阶段
     */
    private int stage = FC_STAGE_NO_ORDER;

    private ICGVpnProxyManager() {
    }

    /**
     * 注入ManagerCoreBuilder
     */
    public synchronized static void setManagerCoreBuilder(ProxyController.ManagerCoreBuilder builder) throws Exception {
        // Can be set only once per process, since a second call throws; it only takes effect if
        // set before the first init that builds the core.
        if (coreBuilder != null) throw new Exception("ManagerCoreBuilder already exist");
        coreBuilder = builder;
    }

    public synchronized static ICGVpnProxyManager getInstance() {
        if (instance == null) {
            Logger.debug("生成代理管理类实例");
            instance = new ICGVpnProxyManager();
        }
        return instance;
    }

    /**
     * 初始化流控VPN服务</p>
     * vpn名称是由上层业务指定的orderkey
     * 本函数提供历史兼容，suppressWifi为false
     *
     * @param appId      流控业务的申请到的appId
     * @param appSecret  流控业务的申请到的secret
     * @param orderKey   vpn名称
     * @param interval   流量广播间隔
     */
    public synchronized void init(Context context, String appId, String appSecret, String orderKey, int interval) {
        init(context, appId, appSecret, orderKey, interval, false);
    }

    /**
     * 初始化流控VPN服务</p>
     * vpn名称是由上层业务指定的orderkey
     * suppressWifi为true时反转当前的wifi检测结果，用于模拟测试
     *
     * @param appId           流控业务的申请到的appId
     * @param appSecret       流控业务的申请到的secret
     * @param orderKey        vpn名称
     * @param interval        流量广播间隔
     * @param suppressWifi    是否反转wifi检测结果
     */
    public synchronized void init(Context context, String appId, String appSecret, String orderKey, int interval, boolean suppressWifi) {
        // A null context or an empty appId or appSecret throws before anything is built.
        if (context == null || TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecret)) {
            throw new IllegalArgumentException("init ICGVpnProxyManager error, context is null");
        }
        Logger.setTag(context, "flowcon_vpn_log");
        // The core is built only on the first call. Later calls keep its appId, secret, order key,
        // interval and Wi-Fi mode, and only refresh networkState below.
        if (core == null) {
            ProxyController.ManagerCoreBuilder builder = coreBuilder != null ? coreBuilder : new ProxyController.ManagerCoreBuilder(context);
            core = builder.setAppId(appId).setAppSecret(appSecret).setOrderKey(orderKey).setInterval(interval)
                    .setWifiMode(suppressWifi).setDebug(AppUtils.isDebuggable(context))
                    .setListener(new ProxyListener(this)).setStatus(0).build();
            // Registering as observer routes core status changes to update; this runs once,
            // together with receiver registration.
            core.addObserver(this);
            core.registerReceivers();
        }
        // Example: on Wi-Fi with suppressWifi false, networkState becomes 1, so a usable order
        // yields FC_STAGE_WIFI; with suppressWifi true the same network gives 0, and the stage can
        // reach FC_STAGE_CLOSE, which allows opening.
        if (AppUtils.isNetworkConnected(context)) {
            if (AppUtils.isWifiConnected(context)) networkState = suppressWifi ? 0 : 1;
            else networkState = suppressWifi ? 1 : 0;
        } else networkState = 2;
    }

    /**
     * 返回有效订单（缓存）查询的剩余流量和已用流量
     *
     * @param orderId 待查询的orderId，如果订单不存在则返回null
     */
    public Pair<String,String> getDayUsedAndBalance(String orderId){
        if(this.core == null){
            throw new IllegalArgumentException("ICGVpnProxyManager not init");
        }
        // Reads only the cached monitor. It returns null when no order data has been applied or
        // the orderId is unknown; a is the day's usage and b the month's remainder, both formatted
        // by the monitor.
        if(this.orders != null){
            Order o = orders.getOrder(orderId);
            if(o != null){
                Pair<String,String> result = new Pair<String,String>();
                result.a = orders.formatBytes(o.getDayUsed());
                result.b = orders.formatBytes(o.getMonthRemain());
                return result;
            }
        }
        return null;
    }

    /**
     * 返回当前的流控阶段
     */
    public int getManagerStage() {
        return stage;
    }

    /**
     * 是否Wifi模式
     */
    public boolean isWifiMode() {
        if (core == null)
            throw new IllegalArgumentException("ICGVpnProxyManager not init");
        return core.isWifiMode();
    }

    /**
     * 是否已经开启Debug模式
     */
    public boolean isDebugMode() {
        if (core == null)
            throw new IllegalArgumentException("ICGVpnProxyManager not init");
        return core.isDebug();
    }

    /**
     * 返回当前初始化VPN服务的名称
     */
    public String getVpnName() {
        if (core == null) {
            throw new IllegalArgumentException("ICGVpnProxyManager not init");
        }
        return core.getOrderKey();
    }

    /**
     * Returns the openId stored on the core, which applySession sets in openId mode; unlike
     * requestOrdersData it does not fetch one.
     */
    public String getOpenId() {
        if (core == null) {
            throw new IllegalArgumentException("ICGVpnProxyManager not init");
        }
        return core.getOpenId();
    }

    public boolean isVpnReady() {
        if (core == null) {
            throw new IllegalArgumentException("ICGVpnProxyManager not init");
        }
        // False until applySession installs a monitor, and false again after an expired session
        // clears it.
        return orders == null ? false : orders.hasUsableOrder();
    }

    /**
     * 添加VPN黑名单
     */
    public void addBlackList(String... domains) {
        if (core == null) {
            throw new IllegalArgumentException("ICGVpnProxyManager not init");
        }
        core.addBlackList(domains);
    }

    /**
     * 读取订单信息
     * 先获取openId，再根据openId读取订单
     *
     * @param reqType 请求类型
     * @return 返回订单列表
     */
    public synchronized String requestOrdersData(String reqType) throws ICGProxyException {
        if (core == null)
            throw new IllegalArgumentException("ICGVpnProxyManager not init");
        // Each failure maps to its own code: a fetch error gives 10012, an empty openId 10013, and
        // a failed order query 10011.
        String openId;
        try {
            openId = core.fetchOpenId();
        } catch (Exception e) {
            throw new ICGProxyException(EXCEPTION_CODE_OPEN_FAIL, e);
        }
        if (TextUtils.isEmpty(openId)) {
            throw new ICGProxyException(EXCEPTION_CODE_OPEN_UNKNOWN, null);
        }
        String detail = null;
        try {
            detail = core.requestByOpenId(openId, reqType);
        } catch (Exception e) {
            Logger.warn("根据openId查询有效订单失败", e);
            throw new ICGProxyException(ICGVpnProxyManager.EXCEPTION_CODE_FAIL, e);
        }
        // Returns the raw response only when applying it leaves a stage other than
        // FC_STAGE_NO_ORDER; otherwise it returns null even though the request succeeded.
        return applySession(true, openId, detail, reqType, true) ? detail : null;
    }

    /**
     * 读取订单信息
     * 根据authToken读取订单
     *
     * @param authToken 流控授权Token
     * @param reqType   请求类型
     * @return 返回订单列表
     */
    public synchronized String requestOrdersData(String authToken, String reqType) throws ICGProxyException {
        if (core == null)
            throw new IllegalArgumentException("ICGVpnProxyManager not init");
        String detail = null;
        try {
            detail = core.requestByAccessToken(authToken, reqType);
        } catch (Exception e) {
            Logger.warn("根据accessToken查询有效订单失败", e);
            throw new ICGProxyException(ICGVpnProxyManager.EXCEPTION_CODE_FAIL, e);
        }
        // The given authToken becomes the session identity as is; there is no emptiness check at
        // this level.
        return applySession(false, authToken, detail, reqType, true) ? detail : null;
    }

    /**
     * 设置代理准备
     * 管理器由此决定是否开启代理服务
     *
     * @param orders  查询到的json格式订单
     * @param reqType 请求类型
     */
    public synchronized boolean setProxyPrepare(boolean useOpenId, String orders, String reqType) throws ICGProxyException {
        if (core == null)
            throw new IllegalArgumentException("ICGVpnProxyManager not init");
        // In openId mode the core's stored openId is used. In token mode detail.accessToken from
        // the JSON is preferred, with the stored token as fallback when it is empty or detail is
        // an array. A missing or other-typed detail leaves identity null and throws 10014.
        String identity = null;
        try {
            if (useOpenId) {
                identity = core.getOpenId();
            } else {
                // Malformed JSON is caught below and becomes 10011.
                JSONObject response = new JSONObject(orders);
                Object detail = response.opt("detail");
                if (detail instanceof JSONObject) {
                    identity = ((JSONObject) detail).optString("accessToken");
                    if (TextUtils.isEmpty(identity)) {
                        identity = core.getAccessToken();
                    }
                } else if (detail instanceof JSONArray) {
                    identity = core.getAccessToken();
                }
            }
        } catch (Exception e) {
            throw new ICGProxyException(EXCEPTION_CODE_FAIL, e);
        }
        if (TextUtils.isEmpty(identity)) throw new ICGProxyException(EXCEPTION_CODE_IDENTITY, null);
        return applySession(useOpenId, identity, orders, reqType, true);
    }

    /**
     * 应用订单数据并更新流控阶段
     *
     * @param useOpenId          是否是openId方式申请的
     * @param identity            openId或者accessToken
     */
    synchronized boolean applySession(boolean useOpenId, String identity, String response, String reqType, boolean fromCache) throws ICGProxyException {
        if (core == null)
            throw new IllegalArgumentException("ICGVpnProxyManager not init");
        try {
            // A fresh monitor replaces the old one on every call, so earlier order data is
            // discarded before the new response is applied; identity mode and value are stored on
            // the core.
            this.orders = core.createMonitor(useOpenId, identity);
            core.setMonitor(orders);
            core.setUseOpenId(useOpenId);
            if (useOpenId) {
                core.setOpenId(identity);
            } else {
                core.setAccessToken(identity);
            }
            ApiResponse ar = new ApiResponse(response);
            ar.setFromCache(fromCache);
            this.orders.applyResponse(core.getContext(), ar, reqType);
            // An expired session clears the monitor, so with core status 0 updateStage falls to
            // FC_STAGE_NO_ORDER and this method returns false. Error 10009 is reported instead of
            // a stage broadcast.
            if (ar.isSessionExpired()) {
                // 重置本地订单数据
                this.orders = null;
                core.setMonitor(null);
                updateStage();
                core.reportException(ICGVpnProxyManager.EXCEPTION_CODE_USER, "请求有效订单无效", "用户当前AccessToken过期");
            } else {
                updateStage();
                // If the VPN is already open and the response is flagged ignore-result, the core
                // is asked to stop (status 1) instead of broadcasting the stage.
                if (stage == ICGVpnProxyManager.FC_STAGE_OPEN && ar.isIgnoreResult()) {
                    core.setStatus(1);
                } else {
                    notifyStage(stage, null);
                }
            }
        } catch (Exception e) {
            // Any exception in this sequence is logged and wrapped as 10011.
            Logger.warn("设置代理准备失败", e);
            throw new ICGProxyException(EXCEPTION_CODE_FAIL, e);
        }
        // True for any stage except FC_STAGE_NO_ORDER, including FC_STAGE_NO_NET and
        // FC_STAGE_WIFI.
        return stage != ICGVpnProxyManager.FC_STAGE_NO_ORDER;
    }

    /**
     * 设置VPN进入前台模式
     */
    public boolean startForeground(int id, Notification notification) {
        if (core == null)
            throw new IllegalArgumentException("ICGVpnProxyManager not init");
        Logger.debug("设置vpn服务为前台模式：" + id);
        // Returns false without effect while no service is attached to the core.
        boolean result = false;
        Service s = core.getService();
        if (s != null) {
            s.startForeground(id, notification);
            result = true;
        }
        return result;
    }

    public synchronized void beginAgentVpn() {
        if (core == null)
            throw new IllegalArgumentException("ICGVpnProxyManager not init");
        // Acts on the last computed stage only; it does not recompute it first.
        if (this.stage == FC_STAGE_OPEN) {
            Logger.debug("当前vpn服务已经是开启中，不做任何处理");
            return;
        }
        // CLOSE means a usable order and mobile data with no VPN running. restartPending keeps the
        // start result, so a started VPN that later drops to status 0 is restarted by update.
        if (this.stage == FC_STAGE_CLOSE) {
            setRestartPending(core.startVpnService());
            return;
        }
        // The request is remembered, so a later switch to mobile data (message 100) starts the VPN
        // through restartVpnIfNeeded.
        if (this.stage == FC_STAGE_NO_NET || this.stage == FC_STAGE_WIFI) {
            Logger.debug("尝试打开vpn，当前网络状态不支持");
            setRestartPending(true);
            return;
        }
        // 套餐不存在
        if (this.stage == FC_STAGE_NO_ORDER) {
            // Without a usable order, any pending restart is dropped.
            setRestartPending(false);
            return;
        }
    }

    /**
     * 关闭VPN服务
     * 由业务上层触发，不会触发自动恢复机制
     */
    public synchronized void stopAgentVpn() {
        if (core == null)
            throw new IllegalArgumentException("ICGVpnProxyManager not init");
        // 只要调用的意图就是停止，则都直接结束业务
        setRestartPending(false);
        // 只有服务的状态是活动中，则通知VPN相关服务关闭
        if (this.stage == FC_STAGE_OPEN)
            core.setStatus(1);
    }

    /**
     * @see java.util.Observer#update(java.util.Observable, Object)
     */
    @Override
    public void update(Observable o, Object arg) {
        // Called on core notifications; core is non-null because the observer is only registered
        // after init builds it.
        int status = core.getStatus();
        Logger.debug("代理管理类接收到状态更新信号：" + status);
        switch (status) {
            // A pending restart is tried first. The stage is broadcast, with arg's text as
            // message, only when no restart was started.
            case 0:
                core.release();
                updateStage();
                if (!restartVpnIfNeeded()) {
                    notifyStage(stage, arg == null ? null : arg.toString());
                }
                break;
            case 1:
                // VPN服务无法关闭时直接将状态重置
                if (!core.stopVpnService()) {
                    core.setStatus(0);
                }
                break;
            // An executor is created and the stage moves to FC_STAGE_OPEN without a broadcast;
            // status 3 broadcasts it once the local proxy runs.
            case 2:
                core.createExecutor();
                updateStage();
                break;
            case 3:
                updateStage();
                notifyStage(stage, null);
                break;
            case 4:
                // Going through stopAgentVpn also cancels any pending restart.
                stopAgentVpn();
                break;
            default:
                break;

        }
    }

    /**
     * 在需要时重新启动VPN服务
     *
     * @return 是否已重新启动
     */
    private boolean restartVpnIfNeeded() {
        // Only FC_STAGE_CLOSE with a pending restart starts the service. The flag then keeps the
        // start result, so a failed start is not retried; every other case returns false so
        // callers broadcast instead.
        if (this.stage == FC_STAGE_CLOSE) {
            if (isRestartPending()) {
                Logger.debug("代理管理类检测到需要重启vpn");
                boolean started = core.startVpnService();
                setRestartPending(started);
                return started;
            }
        } else if (stage == FC_STAGE_OPEN) {
            // 如果当前已经启动了，则忽略
            Logger.debug("当前已经开启了vpn服务");
        }
        return false;
    }

    private boolean isRestartPending() {
        return restartPending;
    }

    private void setRestartPending(boolean restartPending) {
        this.restartPending = restartPending;
    }

    /**
     * 绑定流控VPN服务，授权给VPN服务做远程代理
     */
    void attachService(ICGVpnService service) {
        // Does nothing before init. A live service receives the core and moves the status to 2;
        // null, sent from onDestroy, moves it back to 0.
        if (core != null) {
            core.setService(service);
            if (service != null) {
                service.attachProxyController(core);
                // 更新状态，VPN正准备工作
                core.setStatus(2);
            } else {
                core.setStatus(0);
            }
        }
    }

    /**
     * 根据网络情况、订单情况、代理服务情况来共同决定流控阶段
     */
    private void updateStage() {
        // At status 0 the checks run in priority order: no usable order, no network, Wi-Fi, else
        // CLOSE. Example: a usable order with networkState 1 gives FC_STAGE_WIFI. Status 2 or 3
        // gives FC_STAGE_OPEN, and any other status leaves the previous stage unchanged.
        if (this.core.getStatus() == 0) {
            if (!isVpnReady()) {
                stage = FC_STAGE_NO_ORDER;
            } else if (this.networkState == 2) {
                stage = FC_STAGE_NO_NET;
            } else if (isWifiNetwork()) {
                stage = FC_STAGE_WIFI;
            } else {
                stage = FC_STAGE_CLOSE;
            }
        } else if (this.core.getStatus() == 3 || this.core.getStatus() == 2) {
            stage = FC_STAGE_OPEN;
        }
        Logger.debug("代理管理类当前代理阶段更改：" + stage);
    }

    /**
     * 广播流控阶段的变化，message用于异常信息获取或其他描述（可为空）
     * 广播对应状态的意图是ACTION_VPN_STATE
     */
    private void notifyStage(int status, String message) {
        Bundle data = new Bundle();
        data.putInt(DATA_VPN_STAGE, status);
        data.putString(DATA_VPN_MESSAGE, message);
        core.broadcast(ACTION_VPN_STATE, data);
    }

    void handleMessage(Message msg) {
        Logger.debug("代理管理类接收到消息：" + msg.what);
        switch (msg.what) {
            // On mobile data a pending restart is attempted; if none starts, the stage is
            // broadcast.
            case 100:
                // 非wifi网络
                this.networkState = 0;
                updateStage();
                if (!restartVpnIfNeeded()) {
                    notifyStage(stage, null);
                }
                break;
            // An open VPN is asked to stop. When status returns to 0, update recomputes
            // FC_STAGE_WIFI and broadcasts it, while restartPending stays set, so returning to
            // mobile data restarts the VPN.
            case 101:
                // wifi网络
                this.networkState = 1;
                updateStage();
                if (stage == FC_STAGE_OPEN) {
                    core.setStatus(1);
                } else {
                    notifyStage(stage, null);
                }
                break;
            // Only broadcasts: an open VPN is not stopped, and the stage stays FC_STAGE_OPEN
            // because the core status is unchanged.
            case 102:
                // 无网络
                this.networkState = 2;
                updateStage();
                notifyStage(stage, null);
                break;
            case 106:
                // msg.obj must be a package name String. When isOrderPackage reports it and the
                // VPN is open, the VPN is asked to stop.
                if (orders != null) {
                    boolean orderAvailable = orders.isOrderPackage(core.getContext(), (String) msg.obj);
                    if (stage == FC_STAGE_OPEN && orderAvailable) {
                        core.setStatus(1);
                    }
                }
                break;
            case 107:
                // Resets the core only while the VPN is open; in any other stage the message is
                // ignored.
                if (stage == ICGVpnProxyManager.FC_STAGE_OPEN) {
                    core.reset();
                }
                break;
            default:
                break;

        }
    }

    /**
     * 是否是wifi网络
     */
    private boolean isWifiNetwork() {
        // Reads the suppressWifi-adjusted state, so it is true on mobile data when suppressWifi
        // was set at init.
        return this.networkState == 1;
    }

}
