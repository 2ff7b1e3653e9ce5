/*
 * Runs DownloadService under Robolectric with the start intent the app builds, and collects every
 * bundle it broadcasts through LocalBroadcastManager. The tests wait on each bundle's
 * k_download_status, which they read as 4 waiting, 3 done and 1 paused. They then compare the
 * saved file with the bytes the server serves and with the blocks in DownloadDbHelper. The service
 * is driven by repeated startCommand calls with rising start ids: a first start, restarts of a
 * finished or half-done download, and a stop of a queued one.
 */
package com.cyrovio.multithread.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.cn21.flow800.host.HostStandIns;
import com.cn21.flow800.testing.AppTestCase;
import com.cyrovio.multithread.sdk.DownloadInfo.DownloadBlock;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

/**
 * The downloader as the app starts it (the intent DownloadProgressBar and DownloadDialog build):
 * a file of the stand-in fetched in ranges by several threads, its progress broadcast, and a
 * restart resumed from the download database.
 */
public class DownloadServiceTest extends AppTestCase {

    private static final String ACTION = "com.evlevio.multithread.com.cyrovio.multithread.sdk.service_action";

    private Application app;
    /**
     * A synchronized list, since the receiver and waitFor's condition may run on different
     * threads; reads that check the size and then index also lock it explicitly.
     */
    private final List<Bundle> responses = Collections.synchronizedList(new ArrayList<Bundle>());

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // the SDK's singletons outlive the host's application between tests; a fresh one each
        DownloadNotificationManager.getInstance(app).release();
        ReflectionHelpers.setStaticField(DownloadDbHelper.class, "instance", null);
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                responses.add(intent.getBundleExtra("download_response_data_key"));
            }
        }, new IntentFilter(ACTION));
    }

    /**
     * The extras the service reads to start: the key, URL and target path, file type -1,
     * notification_show false and the start action.
     */
    private static Intent startIntent(Context context, String key, String url, File file) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("download_key", key);
        intent.putExtra("download_url", url);
        intent.putExtra("save_path", file.getAbsolutePath());
        intent.putExtra("download_file_type", -1);
        intent.putExtra("notification_show", false);
        intent.putExtra("download_action", "action_start_download");
        return intent;
    }

    /**
     * The expected content, read straight from the URL the service fetches.
     */
    private static byte[] served(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    private static byte[] read(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }

    /**
     * Waits until the newest bundle carries this status and returns that bundle; earlier bundles
     * with the status do not count.
     */
    private Bundle waitForStatus(int status) {
        waitFor("download status " + status, () -> {
            synchronized (responses) {
                return !responses.isEmpty() && responses.get(responses.size() - 1).getInt("k_download_status") == status;
            }
        });
        return responses.get(responses.size() - 1);
    }

    /**
     * Scans from the newest bundle back for this key, so each of two interleaved downloads gets
     * its own latest status; -1 when the key never broadcast.
     */
    private int lastStatus(String key) {
        synchronized (responses) {
            for (int i = responses.size() - 1; i >= 0; i--) {
                if (key.equals(responses.get(i).getString("k_download_key"))) {
                    return responses.get(i).getInt("k_download_status");
                }
            }
            return -1;
        }
    }

    @Test
    public void downloadsTheFileInRangesAndBroadcastsItsProgress() throws IOException {
        String url = HostStandIns.root() + "/download/weather.apk";
        File file = new File(app.getFilesDir(), "weather.apk");
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class, startIntent(app, "weather", url, file));
        service.create().startCommand(0, 1);

        Bundle done = waitForStatus(3);
        byte[] expected = served(url);
        assertArrayEquals(expected, read(file));
        assertEquals(100, done.getInt("k_download_progress"));
        assertEquals(expected.length, done.getInt("k_download_size"));
        // The first broadcast is 4 (waiting), before any progress.
        assertEquals(4, responses.get(0).getInt("k_download_status")); // waiting, then done

        // one range a thread, covering the file
        List<DownloadBlock> blocks = DownloadDbHelper.getInstance().loadDownloadInfo("weather").getBlocks();
        // One block per thread: as many threads as CPUs, but no more than four.
        assertEquals(Math.min(Runtime.getRuntime().availableProcessors(), 4), blocks.size());
        // The blocks must tile the file with no gap. Each starts at the previous end + 1 and is
        // fully downloaded: a block 0..99 must show 100 downloaded and makes the next start 100.
        // The last end + 1 must equal the file length.
        int next = 0;
        for (DownloadBlock b : blocks) {
            assertEquals(next, b.getStart());
            assertEquals(b.getEnd() - b.getStart() + 1, b.getDownloaded());
            next = b.getEnd() + 1;
        }
        assertEquals(expected.length, next);
        assertEquals(3, DownloadDbHelper.getInstance().getDownloadResult("weather").getState());
        service.destroy();
    }

    @Test
    public void restartResumesFromTheDatabase() throws IOException {
        String url = HostStandIns.root() + "/download/sunny.apk";
        File file = new File(app.getFilesDir(), "sunny.apk");
        Intent start = startIntent(app, "sunny", url, file);
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class, start);
        service.create().startCommand(0, 1);
        waitForStatus(3);
        byte[] expected = served(url);

        // a finished download is not fetched again
        byte[] marked = new byte[expected.length];
        // Overwrites the file with 0x55 so that any refetch would show; after the restart the
        // bytes must still be all 0x55.
        Arrays.fill(marked, (byte) 0x55);
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.write(marked);
        }
        responses.clear();
        service.withIntent(start).startCommand(0, 2);
        assertEquals(100, waitForStatus(3).getInt("k_download_progress"));
        assertArrayEquals(marked, read(file));

        // stopped half-way through the last range, as a pause saves it: only the rest is fetched
        DownloadDbHelper db = DownloadDbHelper.getInstance();
        List<DownloadBlock> blocks = db.loadDownloadInfo("sunny").getBlocks();
        DownloadBlock last = blocks.get(blocks.size() - 1);
        // Half the last block's length, rounded down: a block 1000..1010 holds 11 bytes, so half
        // is 5.
        int half = (last.getEnd() - last.getStart() + 1) / 2;
        db.updateThreadProgress("sunny", new DownloadBlock(last.getIndex(), last.getStart(), last.getEnd(), half));
        // Records the download as unfinished (state 1, as the pause test reads it), so the restart
        // resumes it instead of skipping it.
        db.saveDownloadResult("sunny", null, expected.length, url, file.getAbsolutePath(), 1, 90, -1);
        responses.clear();
        service.withIntent(start).startCommand(0, 3);
        waitForStatus(3);
        byte[] resumed = read(file);
        for (int i = 0; i < expected.length; i++) {
            // Bytes before the last block's resume point keep 0x55, since they are not fetched
            // again; from there on they must equal the served file. The loop reports the first
            // wrong index.
            byte want = i < last.getStart() + half ? (byte) 0x55 : expected[i];
            if (resumed[i] != want) {
                throw new AssertionError("byte " + i + " is " + resumed[i] + ", not " + want);
            }
        }
        assertEquals(3, db.getDownloadResult("sunny").getState());
        service.destroy();
    }

    @Test
    public void aWaitingDownloadPausesAndResumes() throws IOException {
        String first = HostStandIns.root() + "/download/flow800-3.0.0.apk";
        File firstFile = new File(app.getFilesDir(), "flow800-3.0.0.apk");
        String url = HostStandIns.root() + "/download/weather.apk";
        File file = new File(app.getFilesDir(), "weather.apk");
        Intent start = startIntent(app, "wea", url, file);
        // one download runs at a time: while the first gets under way (its thread reading the
        // download database), the second waits in the queue, where the user pauses it at once
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class, startIntent(app, "upd", first, firstFile));
        service.create().startCommand(0, 1);
        service.withIntent(start).startCommand(0, 2);
        // The stop is aimed at wea, which is still queued behind upd.
        service.withIntent(new Intent(start).putExtra("download_action", "action_stop_download")).startCommand(0, 3);
        waitFor("the waiting download paused", () -> lastStatus("wea") == 1);
        assertEquals(1, DownloadDbHelper.getInstance().getDownloadResult("wea").getState());

        waitFor("the first download done", () -> lastStatus("upd") == 3);
        assertArrayEquals(served(first), read(firstFile));
        // A paused download stays paused when the one ahead of it finishes; it runs again only
        // after a new start command.
        assertEquals(1, lastStatus("wea"));
        service.withIntent(start).startCommand(0, 4);
        waitFor("the resumed download done", () -> lastStatus("wea") == 3);
        assertArrayEquals(served(url), read(file));
        service.destroy();
    }
}
