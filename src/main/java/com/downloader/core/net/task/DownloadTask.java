/*
 * Downloads one URL to dirPath + fileName on a background thread. It first asks the server for the
 * length and skips the transfer if a file of that exact size already exists; otherwise it starts
 * chunk workers and polls them every 1600 ms to update speed, percent and an optional
 * notification. When the workers finish and the task was not stopped, the chunk files under
 * manager.cacheDir are joined in index order into the target file. The result goes to ApkInstaller
 * if its name has the expected suffix. RequestConfig is shared: its activeCount counts running
 * tasks and its lastNotifyTime throttles notifications across tasks.
 */
package com.downloader.core.net.task;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.app.util.file.ApkInstaller;
import com.beingyi.encrypt.MethodPool;
import com.valteza.app.DownList;
import com.valteza.qwertyuiopasdfghjklz.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;

/**
 * The public fields are read and written directly by the download thread, by setStatus and by
 * ChunkWorker, which receives this task in its constructor; only the updates to
 * manager.activeCount are synchronized.
 */
public class DownloadTask {
    public String dirPath = null;
    public String fileName = null;
    public long totalLength = -1;    //要下载的总长度
    public long endPosition = -1;    //结束位置
    public long downloadedBytes = 0;    //已经下载的长度
    public long resumePosition = -1;    //上次下载断开的位置
    public int speed = 0;    //下载速度
    public int percent = 0;    //完成率
    public int status = 0;    //下载任务状态：0初始化 1下载中 2下载完成 3、-2停止下载 -1下载错误
    public int threadCount = 0;    // 下载文件分多少块进行，分多少个线程进行下载
    /**
     * Counts this task's chunk threads, separate from manager.activeCount, which counts running
     * tasks; startChunkWorker raises it and the progress loop waits until it is back to 0.
     */
    public int activeCount = 0;    // 当前正在运行的线程数量
    public long chunkSize = 0;    // 每个分块下载的大小
    public int taskId = 0;    //任务id
    public URL url = null;    //要下载的文件
    public boolean stopped = true;    // 控制下载线程的标记
    /**
     * Supplies timeoutMillis, threadCount, cacheDir, chunkSeparator and context, and is the lock
     * guarding manager.activeCount.
     */
    public RequestConfig manager = null;
    public String filePath = null;    //下载文件存放的路径
    public String tag = null;    //为了用同一个下载器同时能下载多个文件，要有一个标记用来隔离不同文件

    /**
     * dirPath must end with a path separator, because filePath is built by plain concatenation:
     * "/sdcard/dl/" + "a.apk" gives "/sdcard/dl/a.apk". The URL is parsed here, so a malformed
     * string fails with MalformedURLException before the task can start.
     */
    public DownloadTask(RequestConfig manager, int taskId, String url, String dirPath, String fileName, String tag,
                        Object largeIcon, String appName, Object contentImage, boolean notifyEnabled)
            throws MalformedURLException {
        this.manager = manager;
        this.taskId = taskId;
        this.tag = tag;
        this.url = new URL(url);
        this.filePath = dirPath + fileName;
        this.dirPath = dirPath;
        this.fileName = fileName;
        this.largeIcon = largeIcon;
        this.appName = appName;
        this.contentImage = contentImage;
        this.notifyEnabled = notifyEnabled;
        this.stopped = false;
    }

    /**
     * Marks the task running and counts it in manager.activeCount before the thread starts; every
     * early exit of the thread goes through markStop, which lowers that count again.
     */
    public void startDownload() {
        this.stopped = false;
        this.status = 1;
        synchronized (manager) { manager.activeCount++; }

        new Thread(){
            public void run() {
                HttpURLConnection conn = null;
                try{
                    // This connection is used only to learn the file size; its body is never read,
                    // and the finally block disconnects it whatever happens.
                    conn = (HttpURLConnection) url.openConnection();
                    // Header names and values come from MethodPool; one header is sent with the
                    // URL itself as its value.
                    conn.setRequestProperty(MethodPool.vZbBcᐧⁱˋᵢיʿˊIyIBk(),
                            MethodPool.OWlYDⁱﹳʻʽʻˊᵎʽᐧᴵˏˎQKBbK());
                    conn.setConnectTimeout(manager.timeoutMillis);
                    conn.setRequestProperty(MethodPool.ZzqxaˏˆʿٴﹶᵔˑʽʼˈﹳייᵎʿᵔـˏʿٴˑʼᴵᐧʻˊvYVSn(),
                            url.toString());
                    conn.setRequestProperty(MethodPool.zcgtrʽˎˋˏᵢיˉˈeHoEQ(),
                            MethodPool.WBMHNᴵᴵʻˋᵢـʾˊﹶﹳʾˉיˑʼⁱˈٴFERSO());
                    conn.setRequestProperty(MethodPool.BVoLFˊˏᵔﾞˎﾞﹳʽٴᴵʾˎᵔـˎᴵʽٴᵎﾞⁱᴵguSJu(),
                            MethodPool.elJAFˈˎˑˈⁱᵔﹶˆˋˊᵎˉᴵᵎⁱⁱٴYhjKP());
                    conn.setRequestProperty(MethodPool.hSCCDˈיʽˎˋⁱˋˑʿʽـʿʾـﹶjYvkZ(),
                            MethodPool.wBLfGˎᐧˑʼﹳʾˉٴﾞʻˊᐧʼˏˈᵢᐧspdPv());
                    // getContentLength returns an int and gives -1 when the length is unknown or
                    // too large for an int, so a header named by MethodPool is parsed as a long as
                    // a fallback; a non-numeric value is ignored and leaves -1.
                    long filesize = conn.getContentLength();
                    if (filesize == -1) {
                        String header = conn.getHeaderField(MethodPool.EiVSrᵎᵢˏᐧˑʻٴʽᵢᵎᴵיˉˆʼˊʻˆoSZhJ());
                        if (header != null) {
                            try {
                                filesize = Long.parseLong(header);
                            } catch (NumberFormatException e) {
                            }
                        }
                    }
                    // Without a known size neither chunking nor the completeness check can work,
                    // so the task ends with status -1.
                    if (filesize == -1) {
                        markStop(-1);
                        return;
                    }
                    totalLength = filesize;    //要下载的总长度
                    // endPosition is the last byte index, e.g. a 1000-byte file has endPosition
                    // 999.
                    endPosition = filesize - 1;    //结束位置

                } catch (IOException e) {
                    e.printStackTrace();
                    markStop(-1);
                    return;
                } finally {
                    if (conn != null) conn.disconnect();
                }

                notificationTitle = MethodPool.jOJYTʻᵔʽˊᵎʾˆˉــᐧˊˆﹳᵔﹶʾˊˈיnBvsB() + appName + MethodPool.bkZvuᐧٴˎˊˑᵢᴵﾞⁱᐧᵔٴיˉˉʾTCdjt();
                // Tapping a notification opens DownList; SINGLE_TOP reuses an instance already on
                // top instead of stacking a new one.
                Intent it = new Intent();
                it.setClass(manager.context, DownList.class);
                it.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                File targetFile = new File(filePath);
                if (targetFile.exists()) {
                    // A file whose length equals the server's length counts as already downloaded:
                    // the task ends with status 2 without starting workers and goes straight to
                    // installation. A file of any other length is deleted so the chunks are
                    // written fresh.
                    if (targetFile.length() == totalLength) {
                        markStop(2);
                        downloadedBytes = totalLength;
                        //如果开启则显示通知
                        if (notifyEnabled)
                            showNotification(MethodPool.kDkZNⁱـˈˑـˎʼﾞⁱﾞᵔـˊˊʼʾᵢᵢʾᵔᵢˑfnwmO(), notificationTitle, MethodPool.ZxXTsﾞˊᵢᵢᵔᵎˆـˏᵔˊʾᐧﾞʽᐧﹳٴnCkNx() + formatSize(totalLength) + MethodPool.ZtAVVﾞʽˑˊᐧᐧʼˏᵔﹳﹶˏⁱٴSEZVK()
                                    + formatSize(totalLength), contentImage, it);
                        installApk();
                        return;
                    } else {
                        targetFile.delete();
                    }
                }
                threadCount = manager.threadCount;
                // Integer division drops the remainder, e.g. 10,000,003 bytes over 4 threads gives
                // chunkSize 2,500,000 with 3 bytes not covered by chunkSize.
                chunkSize = totalLength / threadCount;
                downloadedBytes = 0;
                // threadCount, chunkSize and downloadedBytes are set on the task before the worker
                // starts, since ChunkWorker receives the task itself.
                startChunkWorker();
                //计算下载速度、完成率
                while (activeCount > 0) {
                    long beforeSize = downloadedBytes;
                    try {
                        Thread.sleep(1600);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    //算速度
                    speed = (int) (downloadedBytes - beforeSize);    //下载速度
                    //算百分比
                    percent = totalLength == 0 ? 100 : (int) ((downloadedBytes) * 100 / totalLength);
                    if (notifyEnabled) {
                        long newTime = System.currentTimeMillis();
                        //避免频繁更新通知栏
                        if (manager.lastNotifyTime + 1600 < newTime) {
                            manager.lastNotifyTime = newTime;
                            showNotification(MethodPool.ovbUJﹶٴﹶﹳˆٴـⁱᵢʿᵔˈˋﹳﹳˎZFXei(), notificationTitle, percent + MethodPool.CalFOᐧיʾʻⁱﾞˉﹶʿˋᵎˉיﹶFUwJo() + formatSize(speed)
                                    + MethodPool.MOnplʽﾞˋⁱᐧˆᵔˆʿᵎʿᵎـˑᴵᴵtMbKR() + formatSize(downloadedBytes)
                                    + MethodPool.IHdvnˏˆᐧˋˑٴˋⁱʽⁱʻᐧuciQA() + formatSize(totalLength), contentImage, it);
                        }
                    }
                }

                // stopped is raised by setStatus(3 or -2) or markStop; when the workers finish
                // with it set, the chunks are left unmerged and status becomes 3.
                if (stopped) {//判断线程终止的原因，是正常下载结束了，还是用户手动终止的
                    markStop(3);//用户手动终止的，不执行后面的合并文件流程
                    return;
                }
                //所有块线程下载完成
                downloadedBytes = totalLength;
                if (notifyEnabled) {
                    showNotification(MethodPool.TVzPfˏˏʾˊᵢˏᵎNtSHz(), notificationTitle, MethodPool.WEfpVᐧʿˎʼʿˈˆʼᵎᵎNUuqu() + formatSize(downloadedBytes)
                            + MethodPool.BSPDtᵢˊᵢᵢʻﹳﾞᵔᴵᵎᵢʽᐧˏˑᵎˋˉﾞʻjPipu() + formatSize(totalLength), contentImage, it);
                }
                // Chunk files are named cacheDir + tag + chunkSeparator + index; chunk 0 is moved
                // onto the target path so it need not be copied, and the rest are appended after
                // it.
                File src = new File(manager.cacheDir + tag + manager.chunkSeparator + "0");
                // 先把第一块文件重命名为目标文件
                src.renameTo(targetFile);

                // 合并文件
                try {
                    if (!targetFile.exists())
                        targetFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    markStop(-1);
                    return;
                }
                FileOutputStream fos;
                try {
                    // Append mode keeps the bytes already in the target, which are chunk 0.
                    fos = new FileOutputStream(targetFile, true);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                    markStop(-1);
                    return;
                }
                // 逐块追加到目标文件
                for (int i = 0; i <= manager.threadCount; i++) {
                    File tmpFile = new File(manager.cacheDir + tag + manager.chunkSeparator + i); //拿到每一个块对应的文件
                    if (tmpFile.exists()) {
                        try (FileInputStream fis = new FileInputStream(tmpFile)) {
                            byte[] buf = new byte[512];
                            while (true) {
                                int len = fis.read(buf);
                                if (len == -1) {
                                    break;
                                }
                                fos.write(buf, 0, len);
                            }
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            status = -1;
                            break;
                        } catch (IOException e) {
                            e.printStackTrace();
                            status = -1;
                            break;
                        }
                        tmpFile.delete();
                    }
                }
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    status = -1;
                }
                // A chunk that could not be joined leaves the file incomplete.
                if (status == -1) {
                    markStop(-1);
                    return;
                }

                // On success this notification is posted without checking notifyEnabled, and the
                // task lowers manager.activeCount itself rather than through markStop, so status
                // stays 2.
                status = 2;
                showNotification(MethodPool.oojUDˋᵎˊٴᵎˋᵎᴵʼˉᵢʿﹶˆuKoxd(), notificationTitle, MethodPool.pZbioˉﹳـיﾞˏᵢﾞٴˉVVPWZ() + formatSize(totalLength)
                        + MethodPool.sesQSʿﾞʿʻᴵˎᵎʻʼᴵʼʽﹶˊᐧˉⁱˑQmhRm() + formatSize(totalLength), contentImage, it);
                //把所有块文件合并后，这里说明文件已经全部下载完成了
                stopped = true;
                synchronized (manager) { manager.activeCount--; }
                installApk();
            }

            // Installs only when the target file exists and its lower-cased path ends with the
            // suffix from MethodPool; other downloads are left in place.
            private void installApk() {
                File targetFile = new File(filePath);
                if (targetFile.exists()) {
                    if (filePath.toLowerCase().endsWith(MethodPool.pIHerˈﹳᐧᵎˋʿˊⁱˋᐧˑﹳᴵᵔˏmTAqh())) {
                        ApkInstaller.install(manager.context, filePath);
                    }
                }
            }

            // Common exit for the thread: records the final status on the outer task (the
            // parameter shadows the field), raises stopped and releases this task's count in
            // manager.activeCount.
            private void markStop(int status) {
                DownloadTask.this.status = status;
                stopped = true;
                synchronized (manager) { manager.activeCount--; }
            }
        }.start();
    }

    /**
     * The number pattern comes from MethodPool; each task has its own instance, used only by its
     * download thread.
     */
    private DecimalFormat formatter = new DecimalFormat(MethodPool.IaANpﹳˋʿـˑʾˈʼﾞˉﹶˆˋˑLxlEa());

    /**
     * Picks the unit by dividing by 1024 with strict greater-than checks: 5,242,880 bytes gives k
     * = 5120, then M = 5, formatted with the second suffix; exactly 1,048,576 bytes gives k =
     * 1024, which is not above 1024, so it stays in the first unit as 1024.
     */
    private String formatSize(double size) {
        String c;
        double k = size / 1024;
        if (k > 1024) {
            double M = k / 1024;
            if (M > 1024) {
                c = formatter.format(M / 1024) + MethodPool.VoJeFᵔᵢᴵˉٴˉˑˈˏﾞeEgRr();
            } else {
                c = formatter.format(M) + MethodPool.seETJٴˏʻʾᵎᵢˉᐧˉˑﹳﹳwWvMj();
            }
        } else {
            c = formatter.format(k) + MethodPool.wADbPﹳʼﾞʾˏˏˑﾞˎˆˎʼᵔⁱeOBQW();
        }
        return c;
    }

    /**
     * Status 0 resets progress so the task can be started again; 3 and -2 only raise stopped,
     * which the download thread checks once its chunk threads are done. Other values are stored
     * with no side effects.
     */
    public void setStatus(int status) {
        this.status = status;
        if (status == 0) {
            downloadedBytes = 0;
            resumePosition = -1;
            stopped = false;
        } else if (status == 3 || status == -2) {
            stopped = true;
        }
    }

    // 开启独立下载线程
    public void startChunkWorker() {
        // Counted before the thread starts so the progress loop cannot see 0 and finish before the
        // worker has begun.
        activeCount++;
        new ChunkWorker(this).start();
    }

    //android通知栏相关变量
    public boolean notifyEnabled = true;    //是否启用android通知栏更新进度
    /**
     * contentImage may be a Bitmap or an Integer resource id; showNotification handles both and
     * uses the app icon for any other non-null type.
     */
    public Object largeIcon = null;
    public String appName = null;
    public Object contentImage = null;
    public String notificationTitle = null;

    /**
     * Builds a notification with the app icon and an intent that opens DownList, then finds a view
     * id by reflection: a class named by MethodPool is loaded and one of its static int fields
     * read. If either step fails the id stays -1 and no image is set in contentView.
     */
    private void showNotification(String tickerText, String contentTitle, String contentText, Object downloadimgid, Intent it) {
        NotificationManager nm = (NotificationManager) manager.context.getSystemService(MethodPool.TsHXpˋᵢˋˊˉᐧˎⁱˎـʼˑٴᴵٴCNvun());
        PendingIntent pi = PendingIntent.getActivity(manager.context, 0, it, 0);
        Notification.Builder builder = new Notification.Builder(manager.context)
                .setWhen(System.currentTimeMillis())
                .setTicker(tickerText).setContentTitle(contentTitle).setContentText(contentText)
                .setSmallIcon(R.mipmap.img_iapp)
                .setLargeIcon(BitmapFactory.decodeResource(manager.context.getResources(), R.mipmap.img_iapp))
                .setContentIntent(pi);
        Notification note = builder.getNotification();
        // Assigning rather than OR-ing replaces any flags the builder set, leaving only
        // auto-cancel so a tap dismisses it.
        note.flags = Notification.FLAG_AUTO_CANCEL;
        Class<?> c = null;
        try {
            c = Class.forName(MethodPool.yBuInᵔˉﹳʼﾞʿˎˉˏˆﾞˈˏˊᵢˏSREsa());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        Field field = null;
        if (c != null) {
            try {
                field = c.getField(MethodPool.elZTfᵢʻʼᵔˋיﾞʼᵎʽˆˉˊˋʾˑˏʿhlMjj());
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        int resourceId = -1;
        if (field != null) {
            field.setAccessible(true);
            try {
                resourceId = field.getInt(null);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        if (resourceId != -1 && note.contentView != null && downloadimgid != null)
            if (downloadimgid instanceof Bitmap) {
                note.contentView.setImageViewBitmap(resourceId, (Bitmap) downloadimgid);
            } else if (downloadimgid instanceof Integer) {
                note.contentView.setImageViewResource(resourceId, (Integer) downloadimgid);
            } else {
                note.contentView.setImageViewResource(resourceId, R.mipmap.img_iapp);
            }
        // The fixed id 2 makes each call replace the previous notification, so every task shares
        // one notification slot.
        nm.notify(2, note);
    }
}
