/*
 * Robolectric tests run Downloader against a loopback HTTP server and check the results through
 * the status listener, the task's own status, the written file and the DownList screen. The
 * listener adds each completion to a queue as "status code", and each test waits up to 30 seconds
 * per expected entry. In these tests status 2 goes with a finished download and -1 with a failed
 * one.
 */
package com.valteza.app.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.ListView;

import com.app.util.LoopbackHttpServer;
import com.beingyi.encrypt.MethodPool;
import com.downloader.core.net.task.DownloadTask;
import com.valteza.app.DownList;
import com.valteza.interfaces.OnFileDownStatusListener;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {
    /**
     * Filled from the download's callbacks and drained by poll with a timeout, so a test blocks
     * until the asynchronous download reports.
     */
    private final BlockingQueue<String> completions = new LinkedBlockingQueue<>();
    private int progressReports;

    /** Each test starts a new Downloader: its config and scheduler last for the whole run, so across tests too. */
    @Before
    public void newDownloader() {
        ReflectionHelpers.setStaticField(Downloader.class, "config", null);
        ReflectionHelpers.setStaticField(Downloader.class, "scheduler", null);
    }

    /**
     * Registers a listener that only records, so a second call keeps feeding the same queue and
     * counter.
     */
    private void init() {
        Downloader.init(RuntimeEnvironment.getApplication(), new OnFileDownStatusListener() {
            @Override
            public void resultStatus(int percent, int speed, Object code) {
                progressReports++;
            }

            @Override
            public void complete(int status, Object code) {
                completions.add(status + " " + code);
            }
        });
    }

    @Test
    public void downloadsLeaveTheServedBytesAndAllShowInTheList() throws Exception {
        byte[] served = new byte[300_001];
        // The fixed seed 7 gives the same content on every run.
        new Random(7).nextBytes(served);
        // The server answers every path with the same bytes, so both downloads fetch identical
        // content.
        try (LoopbackHttpServer server = new LoopbackHttpServer(path -> served)) {
            init();
            DownloadTask task = Downloader.download(server.base() + "/files/big.bin", "big.bin", "done");
            init();
            Downloader.download(server.base() + "/files/second.bin", "second.bin", "done");
            // The two completions are not told apart, so either download may finish first.
            assertEquals("2 done", completions.poll(30, TimeUnit.SECONDS));
            assertEquals("2 done", completions.poll(30, TimeUnit.SECONDS));
            assertEquals(2, task.status);
            assertTrue(progressReports > 0);
            Application app = RuntimeEnvironment.getApplication();
            // Only the first file's bytes are compared, read from the app's external files folder
            // under its given name.
            assertArrayEquals(served, Files.readAllBytes(new File(app.getExternalFilesDir(null), "big.bin").toPath()));
        }

        DownList screen = Robolectric.buildActivity(DownList.class).setup().get();
        // Assumes the list is the first child of the content view.
        ListView list = (ListView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, list.getAdapter().getCount());
        // Rows follow download order, each showing the name, the percent and the status.
        assertEquals("big.bin  100%  2", list.getAdapter().getItem(0).toString());
        assertEquals("second.bin  100%  2", list.getAdapter().getItem(1).toString());
    }

    @Test
    public void aChunkThatCannotBeJoinedEndsWithError() throws Exception {
        try (LoopbackHttpServer server = new LoopbackHttpServer(path -> new byte[300])) {
            init();
            // 300 bytes leave the last of the four chunks empty; a folder stands where its file would be read.
            int taskId = ReflectionHelpers.getStaticField(Downloader.class, "nextTaskId");
            Application app = RuntimeEnvironment.getApplication();
            assertTrue(new File(app.getCacheDir(), taskId + MethodPool.KDfbaٴˏـˋˈˆʾˈᐧˏˑʻʽʻˆʼoifcS() + 3).mkdirs());
            DownloadTask task = Downloader.download(server.base() + "/files/joined.bin", "joined.bin", "x");
            assertEquals("-1 x", completions.poll(30, TimeUnit.SECONDS));
            assertEquals(-1, task.status);
        }
    }

    @Test
    public void unreachableUrlEndsWithError() throws Exception {
        int port;
        // Binding port 0 picks a free port, and closing it leaves nothing listening there, so the
        // connection is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        init();
        // Passing the integer 7 as the code shows the code object coming back unchanged in the
        // completion.
        DownloadTask task = Downloader.download("http://127.0.0.1:" + port + "/none.bin", "none.bin", 7);
        assertEquals("-1 7", completions.poll(30, TimeUnit.SECONDS));
        assertEquals(-1, task.status);
    }
}
