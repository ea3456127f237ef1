/*
 * Downloads one task's file in byte ranges on a single background thread, one range after another.
 * Each range goes to its own chunk file in the cache folder, and the task's downloaded byte count
 * grows as data arrives.
 */
package com.downloader.core.net.task;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Fetches the task's chunks 0..threadCount in turn with HTTP Range into their chunk files.
 */
class ChunkWorker extends Thread {
    private final DownloadTask task;

    ChunkWorker(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // The task's manager field is the shared RequestConfig, which supplies timeouts, the cache
        // folder and the chunk separator.
        RequestConfig config = task.manager;
        byte[] buffer = new byte[8192];
        try {
            // The bound is inclusive, so threadCount + 1 ranges are fetched, and a set stopped
            // flag ends the loop before the next range.
            for (int i = 0; i <= task.threadCount && !task.stopped; i++) {
                long start = i * task.chunkSize;
                // The last chunk takes the remainder up to the end position.
                long end = i == task.threadCount ? task.endPosition : start + task.chunkSize - 1;
                // Skips the last range when the full chunks already reach the end position:
                // chunkSize 100, threadCount 3 and endPosition 299 give a last start of 300, past
                // 299.
                if (start > end) {
                    continue;
                }
                HttpURLConnection conn = (HttpURLConnection) task.url.openConnection();
                conn.setConnectTimeout(config.timeoutMillis);
                conn.setReadTimeout(config.timeoutMillis);
                conn.setRequestProperty("Range", "bytes=" + start + "-" + end);
                try (InputStream in = conn.getInputStream();
                     FileOutputStream out = new FileOutputStream(new File(config.cacheDir + task.tag + config.chunkSeparator + i))) {
                    int len;
                    // stopped is checked before every read, so stopping ends the current chunk
                    // early.
                    while (!task.stopped && (len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        task.downloadedBytes += len;
                    }
                } finally {
                    conn.disconnect();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // One failed range marks the whole task stopped.
            task.stopped = true;
        } finally {
            // Runs whether the loop finished, stopped or failed.
            task.activeCount--;
        }
    }
}
