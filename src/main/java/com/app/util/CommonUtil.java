package com.app.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CommonUtil {

    /**
     * Returns the text after the first start (from the beginning when start is null) up to the
     * next end, or null when text is null or either marker is not found.
     */
    public static String substringBetween(String text, String start, String end) {
        if (text == null) {
            return null;
        }
        int from = 0;
        if (start != null) {
            int i = text.indexOf(start);
            if (i == -1) {
                return null;
            }
            from = i + start.length();
        }
        int to = text.indexOf(end, from);
        if (to == -1) {
            return null;
        }
        return text.substring(from, to);
    }

    /**
     * The part of the url after its last '/'.
     */
    public static String getFileName(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /**
     * The MD5 digest of the bytes as lower-case hex.
     */
    public static String digestHex(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
