package com.cn21.flow800.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.IntentFilter;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.config.StoragePaths;
import com.cn21.flow800.host.HostStandIns;
import com.cn21.flow800.model2.DownloadProgressEvent;
import com.cn21.flow800.receiver.registry.BroadcastRegistry;
import com.cn21.flow800.testing.AppTestCase;
import com.cyrovio.multithread.sdk.DownloadService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * An activity's app downloaded as the detail page's download button starts it
 * (DownloadProgressBar): the receiver registered for the download key posts its progress on the
 * EventBus and opens the installer for the finished APK.
 */
public class DownloadBroadcastReceiverTest extends AppTestCase {

    public static class Progress {
        final List<DownloadProgressEvent> events = new ArrayList<>();

        @Subscribe
        public void on(DownloadProgressEvent event) {
            synchronized (events) {
                events.add(event);
            }
        }

        boolean has(int status) {
            synchronized (events) {
                for (DownloadProgressEvent e : events) {
                    if (e.getStatus() == status) {
                        return true;
                    }
                }
                return false;
            }
        }
    }

    @Test
    public void downloadPostsProgressAndInstallsTheApk() {
        String key = "1002";
        String path = StoragePaths.getApkDir() + File.separator + key + ".apk";
        Progress progress = new Progress();
        EventBus.getDefault().register(progress);
        try {
            BroadcastRegistry.registerLocalReceiver(key,
                    new IntentFilter("com.evlevio.multithread.com.cyrovio.multithread.sdk.service_action"));
            Intent download = new Intent(FLApplication.getInstance(), DownloadService.class);
            download.putExtra("download_key", key);
            download.putExtra("download_url", HostStandIns.root() + "/download/weather.apk");
            download.putExtra("save_path", path);
            download.putExtra("download_file_type", -1);
            download.putExtra("notification_show", false);
            download.putExtra("download_action", "action_start_download");
            Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);

            waitFor("the finished download", () -> progress.has(3));
        } finally {
            EventBus.getDefault().unregister(progress);
        }
        // waiting, downloading ..., finished at 100
        assertTrue(progress.events.size() >= 2);
        for (DownloadProgressEvent e : progress.events) {
            assertEquals(key, e.getKey());
        }
        assertEquals(100, progress.events.get(progress.events.size() - 1).getProgress());
        assertTrue(new File(path).length() > 0);
        Intent install = shadowOf(FLApplication.getInstance()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(path, install.getData().getPath());
    }
}
