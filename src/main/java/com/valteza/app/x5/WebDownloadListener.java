package com.valteza.app.x5;

/**
 * The web view's download listener; the web view here is the platform's.
 */
public interface WebDownloadListener extends android.webkit.DownloadListener {
}
