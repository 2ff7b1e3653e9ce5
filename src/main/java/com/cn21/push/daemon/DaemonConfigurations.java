package com.cn21.push.daemon;

/**
 * The two processes that keep each other alive: the persistent one (the push service) and its
 * daemon.
 */
public class DaemonConfigurations {

    /**
     * Receiver1 and Service2 start this configuration's service.
     */
    public final DaemonConfiguration persistentConfig;
    /**
     * Receiver2 starts this configuration's service.
     */
    public final DaemonConfiguration daemonConfig;

    public DaemonConfigurations(DaemonConfiguration persistentConfig, DaemonConfiguration daemonConfig) {
        this.persistentConfig = persistentConfig;
        this.daemonConfig = daemonConfig;
    }
}
