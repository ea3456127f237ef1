package com.downloader.core.net.task;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Queues download tasks; a TaskScheduler$1 thread starts the waiting ones within the connection limit.
 */
public class TaskScheduler {
    volatile boolean running = false;
    final RequestConfig config;
    public final CopyOnWriteArrayList<DownloadTask> tasks = new CopyOnWriteArrayList<>();

    public TaskScheduler(RequestConfig config) {
        this.config = config;
    }

    public synchronized void add(DownloadTask task) {
        tasks.add(task);
        if (!running) {
            running = true;
            new TaskScheduler$1(this).start();
        }
    }
}
