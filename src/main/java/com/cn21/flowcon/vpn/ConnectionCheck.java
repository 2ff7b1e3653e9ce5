package com.cn21.flowcon.vpn;

import com.cn21.log.Logger;

import java.nio.channels.SocketChannel;

/**
 * The local tunnel's connection to its UDP gateway (127.0.0.1:7300), handed over by the SOCKS
 * relay. UDP is not carried over the order proxy, so the check ends that connection.
 */
class ConnectionCheck implements Runnable {

    private final ProxyController controller;
    private final SocketChannel channel;

    ConnectionCheck(ProxyController controller, SocketChannel channel) {
        this.controller = controller;
        this.channel = channel;
    }

    @Override
    public void run() {
        Logger.info("UDP网关连接不走代理，关闭：" + channel.socket().getRemoteSocketAddress()
                + "，VPN状态：" + controller.getStatus());
        // All the check does is close the connection; a failed close is only logged by
        // ProxyModel.close and never thrown.
        ProxyModel.close(channel);
    }
}
