package com.downloader.core.net.task;

/**
 * Keeps starting waiting tasks until none remain, then clears running and exits.
 */
class TaskScheduler$1 extends Thread {
    final TaskScheduler scheduler;

    TaskScheduler$1(TaskScheduler taskScheduler) {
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
