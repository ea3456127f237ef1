/*
 * Download listener that hands a URL and file name to Downloader.download, with null as the third
 * argument; the user agent and content length are not used. The content disposition is tried
 * first. When it yields null, the URL is cut and run through CommonUtil.getFileName, and a
 * MethodPool suffix is appended when the MIME type matches and the name lacks it.
 */
package com.valteza.app;

import com.app.util.CommonUtil;
import com.beingyi.encrypt.MethodPool;
import com.valteza.app.download.Downloader;
import com.valteza.app.x5.WebDownloadListener;

// Starts a download from the web view, taking the file name from the content disposition or the URL.
class Aid_YuCodeX$30 implements WebDownloadListener {
    final Aid_YuCodeX owner;

    Aid_YuCodeX$30(Aid_YuCodeX owner) {
        this.owner = owner;
    }

    @Override
    public void onDownloadStart(String downloadUrl, String downloadUserAgent, String contentDisposition, String mimeType, long downloadContentLength) {
        // mimeType must not be null; it is lowercased so the match below ignores case.
        String lowerMime = mimeType.toLowerCase();
        String fileName = null;
        if (contentDisposition != null) fileName = baseName(CommonUtil.substringBetween(contentDisposition,
                MethodPool.PdZnuⁱـˋʻˎˆˎʾᵔᴵٴᐧˆˉⁱʾcuiOg(), MethodPool.KZmKJˎʾᐧיﹳˎﹶᴵˉٴⁱٴAaDQJ()));

        if (fileName == null) {
            if (downloadUrl.contains(MethodPool.RkXAzᐧᐧᵎˎיʼʿˉʽʿˋʼﹶٴgZSwA()))
                // Cut the URL at the first '?'.
                downloadUrl = downloadUrl.substring(0, downloadUrl.indexOf('?'));

            fileName = CommonUtil.getFileName(downloadUrl);
            String lowName = fileName.toLowerCase();
            if (lowerMime.equals(MethodPool.kDluvـˊﹳᵔﹳٴⁱᵎʿٴkVIDn()) && !lowName.endsWith(
                    MethodPool.UYFOPـיˑﹶⁱʽʿˎـᵎˋˑﾞٴˆﹳWWyNA()))
                fileName = fileName + MethodPool.DcqZmᐧᵢⁱˊʿˆˆⁱˋⁱˈٴˈיˑXiFQB();
        }

        if (fileName != null)
            Downloader.download(downloadUrl, fileName, null);
    }

    /**
     * Takes the text after the last slash or backslash and trims it, so a\b.txt gives b.txt; a
     * blank result, . or .. gives null, so the URL is used instead.
     */
    private static String baseName(String name) {
        if (name == null) return null;
        String base = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1).trim();
        if (base.isEmpty() || base.equals(".") || base.equals("..")) return null;
        return base;
    }

}
