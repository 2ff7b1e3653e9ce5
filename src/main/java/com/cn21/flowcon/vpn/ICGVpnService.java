/*
 * Android VpnService that hosts the tunnel for ICGVpnProxyManager. onCreate attaches itself to the
 * manager, which hands it the ProxyController and sets status 2. onStartCommand runs VpnSetupTask
 * in the background, and starts a periodic flow-statistics broadcast when the controller's
 * interval is positive. The setup task establishes a tun interface routing all IPv4 traffic,
 * starts a local SOCKS server, sets status 3 and starts the native tunnel library. onDestroy tears
 * these down, closes the descriptor and detaches with null, which sets status 0.
 */
package com.cn21.flowcon.vpn;

import android.content.Intent;
import android.net.VpnService;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.ParcelFileDescriptor;

import com.cn21.b.Logger;

import java.io.IOException;
import java.net.InetSocketAddress;

/**
 * 开启TCP/IP协议栈的VPN服务
 */
public class ICGVpnService extends VpnService {

    /**
     * Tun descriptor returned by establish; it is released only through closeInterface.
     */
    private ParcelFileDescriptor vpnInterface;
    /**
     * 工作线程——用于定时更新流量
     */
    private HandlerThread workerThread;
    private Handler workerHandler;
    private IpAddressUtils.PrivateRange localAddress;
    /**
     * 当前的控制器
     */
    ProxyController proxyController;
    private TunSocksServer localProxy;
    /**
     * Non-null once setup is scheduled, so repeated onStartCommand calls schedule it only once
     * until stopProxy clears it.
     */
    private VpnSetupTask setupTask;

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.debug("ICGVpnService onCreate");
        ICGVpnProxyManager.getInstance().attachService(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.debug("ICGVpnService onStart");
        // 一开始启动VPN服务即定时上报流量
        startProxy();
        // An interval of 0 or less disables the periodic broadcasts; the final broadcast in
        // onDestroy still runs.
        if (proxyController != null && proxyController.getInterval() > 0) {
            startWorker();
        }
        // START_STICKY lets the system recreate the service after it is killed, which attaches it
        // to the manager again in onCreate.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.debug("ICGVpnService onDestroy");
        // The proxy and the native library are stopped before the descriptor is closed; the final
        // flow broadcast happens before reset, so the last statistics are included.
        stopProxy();
        stopWorker();
        stopForeground(true);
        if (proxyController != null) {
            // 最后广播一次流量统计
            proxyController.broadcastFlowStats();
            proxyController.reset();
        }
        ICGVpnProxyManager.getInstance().attachService(null);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Logger.debug("ICGVpnService onTaskRemoved");
        // Clears controller state and reports 10010; the tunnel itself is not torn down here.
        if (proxyController != null) {
            proxyController.reset();
            proxyController.reportException(ICGVpnProxyManager.EXCEPTION_CODE_REMOVED, "VPN服务运行过程异常", "被用户清理或被系统杀死");
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logger.debug("ICGVpnService unbind");
        // Returning false means onRebind is not called for later binds.
        return false;
    }

    @Override
    public void onRevoke() {
        Logger.debug("ICGVpnService onRevoke");
        if (proxyController != null) {
            // Only reports 10008; the proxy and descriptor are left running here.
            proxyController.reportException(ICGVpnProxyManager.EXCEPTION_CODE_OCCUPANCY, "VPN服务运行过程异常", "被其他VPN服务占用或手动断开");
        }
    }

    public void startProxy() {
        // When no controller is attached, setupTask is still set, so later calls do nothing until
        // stopProxy clears it.
        if (setupTask == null) {
            setupTask = new VpnSetupTask();
            if (proxyController != null) {
                proxyController.executeInBackground(setupTask);
            }
        }
    }

    public void stopProxy() {
        if (localProxy != null) {
            localProxy.stop();
            localProxy = null;
        }
        // Clearing setupTask lets the next startProxy schedule a fresh setup.
        setupTask = null;
        // 停止底层VPN库
        ICGVpnLibHelper.stop();
        closeInterface();
    }

    /**
     * 绑定流控控制器
     */
    void attachProxyController(ProxyController controller) {
        this.proxyController = controller;
    }

    /**
     * 启动流量上报工作线程
     */
    private void startWorker() {
        if (workerThread == null) {
            // The thread is named after the package; the first check is posted with zero delay.
            workerThread = new HandlerThread(getPackageName());
            workerThread.start();
            workerHandler = new Handler(workerThread.getLooper());
            // 立即执行一次
            scheduleCheck(0);
        }
    }

    /**
     * 终止定时上报线程
     */
    private void stopWorker() {
        if (workerThread != null) {
            // 清理之前的任务及消息
            workerHandler.removeCallbacksAndMessages(null);
            workerHandler = null;
            workerThread.quit();
            workerThread = null;
        }
    }

    /**
     * 定时广播流量统计，delay单位为秒
     */
    private synchronized void scheduleCheck(int delay) {
        // Each run broadcasts and reposts itself using the controller's current interval in
        // seconds; for example, interval 5 posts the next check 5000 ms later. The chain lasts
        // until stopWorker.
        if (workerHandler != null) {
            workerHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (proxyController != null) {
                        proxyController.broadcastFlowStats();
                        scheduleCheck(proxyController.getInterval());
                    }
                }
            }, delay * 1000);
        }
    }

    /**
     * 关闭VPN文件描述符
     */
    private void closeInterface() {
        if (vpnInterface != null) {
            try {
                vpnInterface.close();
            } catch (IOException e) {
                Logger.warn("关闭vpn的文件描述符失败", e);
            }
            // 无论文件描述符关闭是否报错，都将引用设置为空
            vpnInterface = null;
        }
    }

    /**
     * VPN初始化任务
     */
    private class VpnSetupTask implements Runnable {

        @Override
        public void run() {
            try {
                // 获取一个可用的VPN本地地址，作为路由链接
                localAddress = IpAddressUtils.selectPrivateAddress();
                Logger.debug("VPN服务创建中，本地端口地址：" + localAddress.address);
                // 获取一个临时可用的本地端口，作为远程本地代理的映射端口
                int port = IpAddressUtils.findListeningPort(5080);
                // A returned port of 0 signals that no port was found.
                if (port == 0) {
                    throw new Exception("获取本地合适端口失败");
                }
                Logger.debug("本地可用端口：" + port);
                Builder builder = new Builder()
                        .setSession(proxyController.getOrderKey())
                        .setMtu(1500)
                        .addAddress(localAddress.address, localAddress.prefixLength)
                        .addRoute("0.0.0.0", 0);
                // 导入配置
                if (proxyController.configure(builder)) {
                    // When configure returns false, nothing is established and no error is
                    // reported.
                    vpnInterface = builder.establish();
                    if (vpnInterface == null) {
                        throw new Exception("建立VPN服务失败，虚拟端口获取失败");
                    }
                    // 启动本地VPN代理
                    startLocalVpn(localAddress, port);
                }
            } catch (Exception e) {
                // Failures are reported as 10002 with the stack trace, but only when a controller
                // is attached.
                Logger.warn("VPN服务初始配置过程发生异常", e);
                if (proxyController != null) {
                    proxyController.reportException(ICGVpnProxyManager.EXCEPTION_CODE_ESTABLISH, "VPN服务创建过程失败", Logger.stackTraceOf(e));
                }
            }
        }

    }

    /**
     * 开启本地vpn服务
     */
    private void startLocalVpn(IpAddressUtils.PrivateRange address, int port) throws Exception {
        // 只有在控制器仍处于准备状态时才启动，否则说明已经收到关闭信号
        if (proxyController != null && proxyController.getStatus() == 2) {
            // 1.创建并执行Socks代理
            if (localProxy == null) {
                // Created only once per proxy lifetime; stopProxy stops it and nulls it.
                localProxy = new TunSocksServer(proxyController, new InetSocketAddress(port));
                proxyController.executeInBackground(localProxy);
            }
            // 2.更新控制器状态
            proxyController.setStatus(3);
            // 3.启动VTUN服务
            ICGVpnLibHelper.start(proxyController, vpnInterface, 1500, address.gateway, "255.255.255.0", "127.0.0.1:" + port, "127.0.0.1:7300", true);
        } else {
            Logger.debug("接收到了关闭信号，所以没有启动本地vpn");
        }
    }
}
