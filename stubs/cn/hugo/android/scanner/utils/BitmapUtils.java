// Stand-in for the scanner library's bitmap helper, which no registry serves.
package cn.hugo.android.scanner.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtils {
    public static Bitmap loadBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
