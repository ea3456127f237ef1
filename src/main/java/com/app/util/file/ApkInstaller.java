/*
 * Hands an APK file to the system package installer through a VIEW Intent.
 */
package com.app.util.file;

import android.content.Context;
import android.content.Intent;

import com.app.util.FileUris;

import java.io.File;

public class ApkInstaller {

    /**
     * Opens the package installer for the APK at path.
     */
    public static void install(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        FileUris.attachFileToIntent(context, intent, new File(path), "application/vnd.android.package-archive");
        // Required when context is not an Activity, because starting an activity from another
        // context needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
