/*
 * Shows the scheduler's download tasks as text rows captured once when the screen is created; the
 * rows do not refresh afterwards.
 */
package com.valteza.app;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.downloader.core.net.task.DownloadTask;
import com.valteza.app.download.Downloader;

import java.util.ArrayList;
import java.util.List;

/**
 * The download list: one row a task with its name, percent and status.
 */
public class DownList extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> rows = new ArrayList<>();
        // scheduler stays null until Downloader.init has run, so the list is empty before any
        // download or web setup.
        if (Downloader.scheduler != null) {
            for (DownloadTask task : Downloader.scheduler.tasks) {
                // Status appears as its raw number: 0 while waiting, 1 once the scheduler has
                // started the task.
                rows.add(task.fileName + "  " + task.percent + "%  " + task.status);
            }
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        setContentView(list);
    }
}
