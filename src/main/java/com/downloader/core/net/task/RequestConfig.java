package com.downloader.core.net.task;

import android.content.Context;

import com.beingyi.encrypt.MethodPool;

/**
 * Defaults allow three concurrent connections, three threads a download and three redirects, with a
 * 20-second timeout.
 */
public class RequestConfig {
    public String cacheDir = null;
    public String proxyUser = null;
    public String chunkSeparator = MethodPool.KDfbaٴˏـˋˈˆʾˈᐧˏˑʻʽʻˆʼoifcS();
    public int maxConnections = 3;
    public int threadCount = 3;
    public int maxRedirects = 3;
    public int timeoutMillis = 20000;
    public int activeCount = 0;
    public long lastNotifyTime = 0;
    public boolean enabled = true;
    public Context context = null;
}
