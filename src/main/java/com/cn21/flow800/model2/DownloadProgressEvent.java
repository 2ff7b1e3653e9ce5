/*
 * Immutable event carrying a download's key, status and progress, all final and set once in the
 * constructor.
 */
package com.cn21.flow800.model2;

/**
 * Progress of one download, posted on the EventBus by DownloadBroadcastReceiver.
 */
public class DownloadProgressEvent {

    private final String key;
    private final int status;
    /**
     * No range is checked here; status and progress are passed on exactly as given.
     */
    private final int progress;

    public DownloadProgressEvent(String key, int status, int progress) {
        this.key = key;
        this.status = status;
        this.progress = progress;
    }

    public String getKey() {
        return key;
    }

    public int getStatus() {
        return status;
    }

    public int getProgress() {
        return progress;
    }
}
