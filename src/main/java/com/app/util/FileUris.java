/*
 * Turns file paths and File objects into Uris that other apps can open, and requests runtime
 * permissions. On API 24 and above it builds FileProvider content Uris, using an authority formed
 * by putting the package name into a MethodPool format string. On older releases it uses plain
 * file or parsed Uris. The static methods share no state and can be called in any order.
 */
package com.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;

import com.beingyi.encrypt.MethodPool;

import java.io.File;

public class FileUris {

    public static Uri parseUri(Context ctx, String _filepath) {
        // The lowercased copy is used only for the prefix test, so File and Uri.parse still
        // receive the path with its original case.
        String filepath=_filepath.toLowerCase();
        if ((filepath.startsWith(MethodPool.pZqZcᵔᵢᵎᴵˊﾞˆˉˏˊﾞʿˋʼUVEGL()) || filepath.startsWith(MethodPool.vcKuLˊᵢˑˊᐧﹳˏﹶـʻᵔˋᴵˋˈʿEsNRd())) && Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
            try{
                return FileProvider.getUriForFile(ctx, String.format(MethodPool.NsNflⁱٴﹳᵎⁱˈʾٴᵢᵢʽᵢˎˎˋˋZnCks(), ctx.getPackageName()),new File(_filepath));
            }catch (Exception e) {
                // FileProvider throws for files outside its configured roots, and control then
                // falls through to Uri.parse.
                e.printStackTrace();
            }

        }

        // Reached on releases below 24, when neither prefix matches, or when the provider lookup
        // failed.
        return Uri.parse(_filepath);
    }

    public static void attachFileToIntent(Context ctx,Intent intent,File file,String mimetype) {
        Uri uri;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Without this grant, the receiving app cannot read the content Uri built below.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri=FileProvider.getUriForFile(ctx,String.format(MethodPool.YcUIwˑˎᴵיᐧⁱˆʽˉٴˋWLTgW(),ctx.getPackageName()), file);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            uri=Uri.fromFile(file);
        }

        intent.setDataAndType(uri,mimetype); 
    }
    
    public static boolean requestPermissions(Activity act,String[] perms) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            //allow
            return true;
        }else {
            // True only means the request was sent; the user's answer arrives later in the
            // activity's onRequestPermissionsResult with this request code.
            ActivityCompat.requestPermissions(act, perms, 60542);

            return true;
        }
    }
}
