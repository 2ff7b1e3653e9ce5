package com.cn21.push.daemon;

/**
 * One process of the daemon pair: the process name, the service that runs in it and the receiver
 * that restarts that service.
 */
public class DaemonConfiguration {

    public final String processName;
    /**
     * A null name makes DaemonApplication.startService do nothing.
     */
    public final String serviceName;
    public final String receiverName;

    public DaemonConfiguration(String processName, String serviceName, String receiverName) {
        this.processName = processName;
        this.serviceName = serviceName;
        this.receiverName = receiverName;
    }
}
