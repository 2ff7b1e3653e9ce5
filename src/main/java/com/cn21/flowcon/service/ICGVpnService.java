/*
 * Runs the VPN tunnel as an Android VpnService: on start it hands a setup task to the proxy
 * manager, which builds and establishes the TUN interface. If the shared ProxyStatus then reads 2,
 * the task opens a local SocketServer and starts native forwarding through ICGVpnLibHelper. The
 * service observes the proxy manager, keeps the first ProxyStatus that notifies it, and shuts
 * itself down when that status becomes 1. When the config has a positive report interval, a
 * separate HandlerThread broadcasts flow stats at that interval, and a partial wake lock is held
 * from onCreate to onDestroy.
 */
package com.cn21.flowcon.service;

import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.ParcelFileDescriptor;
import android.os.PowerManager;

import com.cn21.flowcon.model.ProxyConfig;
import com.cn21.flowcon.utils.LogUtil;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Observable;
import java.util.Observer;

/**
 * 后台vpn服务，负责建立vpn隧道
 */
public class ICGVpnService extends VpnService implements Observer {

    /**
     * 数据采集任务
     */
    private HandlerThread workerThread;
    /**
     * Posts to workerThread's looper; it is null whenever the worker is stopped, and
     * scheduleDelayed stops rescheduling once it is null.
     */
    private Handler workerHandler;

    /**
     * Read once in onCreate; when it is null, onStartCommand starts nothing and returns
     * START_NOT_STICKY.
     */
    ProxyConfig config;
    private PowerManager.WakeLock wakeLock;
    private ParcelFileDescriptor vpnInterface;
    private LocalPortPicker.TunAddress localAddress;
    /**
     * Captured from the first ProxyStatus notification in update; startTunnel does nothing until
     * it is set.
     */
    private ProxyStatus statusObservable;

    /**
     * 可代理应用管理器
     */
    ICGVpnProxyManager proxyManager;

    /**
     * 建立vpn连接任务
     */
    private VpnSetupTask setupTask;

    /**
     * TUN接口侦听
     */
    private SocketServer tunListener;

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.d("VPN服务onCreate");
        proxyManager = ICGVpnProxyManager.getInstance();
        proxyManager.registerObserver(this);
        config = proxyManager.getConfig();
        acquireWakeLock();
    }

    /**
     * Repeated start commands reuse the existing setup task and worker thread, because each is
     * created only while its field is still null.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.d("VPN服务onStart");
        if (config != null) {
            startSetupTask();

            if(config.getReportInterval() > 0) {
                //只要有上报数据的间隔，才启动采集任务
                startWorker();
            }
            // START_STICKY asks the system to recreate the service after it is killed; with no
            // config there is nothing to restore, so START_NOT_STICKY is returned.
            return START_STICKY;
        } else {
            return START_NOT_STICKY;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d("VPN服务onDestroy");
        // Native forwarding is stopped only if a listener or setup task exists. After that the
        // interface is closed and a final stats broadcast is sent before this observer is removed.
        if(tunListener != null || setupTask != null) {
            stopVpnLib();
        }
        closeInterface();
        stopWorker();
        proxyManager.broadcastFlowStats();
        proxyManager.unregisterObserver(this);
        // Leaves the shared status at 0 on the way out and drops the reference.
        if(statusObservable != null) {
            statusObservable.setStatus(0);
            statusObservable = null;
        }
        releaseWakeLockAndStopForeground();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        LogUtil.d("VPN服务onTaskRemoved");
        proxyManager.reportException("10010");
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogUtil.d("VPN服务unbind");
        return false;  // false：解绑后，onRebind方法不被调用
    }

    @Override
    public void onRevoke() {
        LogUtil.d("VPN服务onRevoke");
        proxyManager.reportException("10008");
    }

    /**
     * Only ProxyStatus notifications are handled. The first one fixes statusObservable, and status
     * 1 stops forwarding and then the service, whose onDestroy does the remaining cleanup.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof ProxyStatus) {
            if(statusObservable == null) {
                statusObservable = (ProxyStatus) o;
            }
            int status = statusObservable.getStatus();
            if(status == 1) {
                LogUtil.d("VPN服务接收关闭通知");
                //需要关闭服务
                stopVpnLib();
                stopSelf();
            }
        }
    }

    /**
     * 获取CPU运行的锁
     */
    private void acquireWakeLock() {
        try {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // A partial wake lock keeps the CPU running while the screen is off; a failure here is
            // only logged and can leave wakeLock null, which the release method checks.
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ICG监听服务");
            if (!wakeLock.isHeld()) {
                LogUtil.d("vpn wake lock acquire");
                wakeLock.acquire();
            }
        } catch (Exception e) {
            LogUtil.e("后台监听服务请求电源锁失败", e);
        }
    }

    private void releaseWakeLockAndStopForeground() {
        if(wakeLock != null){
            wakeLock.release();
        }
        stopForeground(true);
    }

    private void startSetupTask() {
        if(setupTask == null) {
            setupTask = new VpnSetupTask();
            proxyManager.executeTask(setupTask);
        }
    }

    /**
     * Unregisters and closes the listener before stopping the native side; clearing setupTask lets
     * a later onStartCommand run setup again.
     */
    private void stopVpnLib() {
        //释放vpn的监听
        if(tunListener != null){
            proxyManager.unregisterObserver(tunListener);
            tunListener.close();
            tunListener = null;
        }
        setupTask = null;
        ICGVpnLibHelper.stop();
    }

    private void startWorker() {
        if (workerThread == null) {
            workerThread = new HandlerThread(getPackageName());
            workerThread.start();
            workerHandler = new Handler(workerThread.getLooper());
            // The first broadcast fires immediately, and each run then reschedules itself.
            scheduleDelayed(0);
        }
    }

    private void stopWorker() {
        if (workerThread != null) {
            workerHandler.removeCallbacksAndMessages(null);
            workerThread.quit();
            workerThread = null;
            workerHandler = null;
        }
    }

    /**
     * The delay is in seconds and converted to milliseconds, so an interval of 30 posts the next
     * broadcast 30000 ms later; the chain ends once stopWorker removes pending callbacks and
     * clears workerHandler.
     */
    final void scheduleDelayed(int seconds) {
        if(workerHandler != null){
            workerHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    proxyManager.broadcastFlowStats();
                    scheduleDelayed(config.getReportInterval());
                }
            }, seconds * 1000);
        }
    }

    /**
     * Nulls the field after closing so a second call does nothing; if the close fails, the error
     * is logged and the field is still cleared.
     */
    void closeInterface() {
        if (vpnInterface != null) {
            try {
                vpnInterface.close();
            } catch (IOException e) {
                LogUtil.e("关闭vpn的文件描述符失败", e);
            }
            vpnInterface = null;
        }
    }

    private void startTunnel(final LocalPortPicker.TunAddress localTunAddress, int localProxyPort)
            throws Exception {
        if(statusObservable != null) {
            int status = statusObservable.getStatus();
            if(status == 2) {
                if (tunListener == null) {
                    LogUtil.d("开启tun端口监听线程");
                    tunListener = new SocketServer(proxyManager, new InetSocketAddress(localProxyPort));
                    proxyManager.registerObserver(tunListener);
                }

                statusObservable.setStatus(3);
                //启动vpn服务转发
                ICGVpnLibHelper.start(proxyManager, vpnInterface, 1500, localTunAddress.tunLocalAddress,
                        "255.255.255.0", "127.0.0.1:" + localProxyPort, "127.0.0.1:7300", true);
            }
        }
    }

    /**
     * VPN服务初始配置
     */
    private class VpnSetupTask implements Runnable {

        /**
         * Runs on the proxy manager's executor; each failing step throws, so any problem ends in
         * one log entry and one reportException call, and no tunnel is started.
         */
        @Override
        public void run() {
            try {
                localAddress = LocalPortPicker.getTunAddress();
                LogUtil.d("VPN服务创建中，本地端口地址：" + localAddress.address);

                // A result of 0 means no port was found, and setup is aborted.
                int localProxyPort = LocalPortPicker.findFreePort(1080, 10);

                if(localProxyPort == 0){
                    throw new Exception("获取本地合适端口失败");
                }

                Builder builder = new Builder()
                        .setSession(proxyManager.getVpnName() == null ? getPackageName() : proxyManager.getVpnName())
                        .setMtu(1500)
                        .addAddress(localAddress.address, localAddress.prefixLength)
                        .addRoute("0.0.0.0", 0);

                //设置代理应用
                if(proxyManager.applyVpnBuilder(builder) == false){
                    throw new Exception("配置可代理应用失败");
                }

                //建立vpn
                vpnInterface = builder.establish();
                if (vpnInterface == null) {
                    throw new Exception("建立VPN服务失败，虚拟端口获取失败");
                }

                startTunnel(localAddress, localProxyPort);
            } catch (Exception e) {
                LogUtil.e("VPN服务初始配置过程发生异常", e);
                proxyManager.reportException("10002");
            }
        }
    }
}
