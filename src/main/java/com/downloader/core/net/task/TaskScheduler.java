package com.downloader.core.net.task;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Queues download tasks; a TaskStarter thread starts the waiting ones within the connection limit.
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
            new TaskStarter(this).start();
        }
    }

    /**
     * Keeps starting waiting tasks until none remain, then clears running and exits.
     */
    static class TaskStarter extends Thread {
        final TaskScheduler scheduler;

        TaskStarter(TaskScheduler taskScheduler) {
            this.scheduler = taskScheduler;
        }

        @Override
        public void run() {
            while (this.scheduler.running) {
                // A pass holds the scheduler's lock, as add does, so a task added while the pass finds
                // none waiting is not left unstarted.
                synchronized (this.scheduler) {
                    if (this.scheduler.config.activeCount < this.scheduler.config.maxConnections) {
                        boolean noPendingTask = true;
                        // Start one waiting task per pass, then re-check the connection limit
                        for (DownloadTask downloadTask : this.scheduler.tasks) {
                            // Status 0 means waiting. Setting it to 1 first stops the next pass from
                            // picking the same task again.
                            if (downloadTask.status == 0 && !downloadTask.stopped) {
                                downloadTask.status = 1;
                                downloadTask.startDownload();
                                noPendingTask = false;
                                break;
                            }
                        }
                        if (noPendingTask) {
                            this.scheduler.running = false;
                            return;
                        }
                    }
                }
            }
        }
    }
}
