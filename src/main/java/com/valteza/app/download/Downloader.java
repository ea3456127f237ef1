package com.valteza.app.download;

import android.content.Context;

import com.downloader.core.net.task.DownloadTask;
import com.downloader.core.net.task.RequestConfig;
import com.downloader.core.net.task.TaskScheduler;
import com.valteza.interfaces.OnFileDownStatusListener;

import java.net.MalformedURLException;

public class Downloader {
    private static RequestConfig config;
    public static TaskScheduler scheduler;
    private static OnFileDownStatusListener listener;
    private static int nextTaskId = 0;

    /** Makes the app's one RequestConfig and TaskScheduler on the first call; every call sets the listener. */
    public static void init(Context context, OnFileDownStatusListener statusListener) {
        if (config == null) {
            config = new RequestConfig();
            config.context = context;
            // Chunk files are kept in the cache folder until they are joined.
            config.cacheDir = context.getCacheDir().getPath() + "/";
            scheduler = new TaskScheduler(config);
        }
        listener = statusListener;
    }

    /**
     * Queues the download into the app's external files folder; the listener hears of its progress
     * about once a second while it waits or runs, then of its final status.
     */
    public static DownloadTask download(String url, String fileName, Object code) {
        final DownloadTask task;
        int taskId = nextTaskId++;
        try {
            task = new DownloadTask(config, taskId, url, config.context.getExternalFilesDir(null).getPath() + "/",
                    fileName, String.valueOf(taskId), null, fileName, null, false);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
        final OnFileDownStatusListener statusListener = listener;
        scheduler.add(task);
        new Thread(() -> {
            while (task.status == 0 || task.status == 1) {
                statusListener.resultStatus(task.percent, task.speed, code);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    return;
                }
            }
            statusListener.complete(task.status, code);
        }).start();
        return task;
    }
}
