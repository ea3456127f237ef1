/*
 * Creates QR code bitmaps with ZXing, decodes QR codes from bitmaps or image files, and starts the
 * scanner activity for a result. The constructor stores a context and an activity for the object's
 * whole life. Decoding uses the context, scanning uses both, and createQrBitmap uses neither.
 */
package com.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import cn.hugo.android.scanner.CaptureActivity;
import cn.hugo.android.scanner.decode.QRCodeReader;
import cn.hugo.android.scanner.utils.BitmapUtils;

import com.beingyi.encrypt.MethodPool;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

public class QrScanner {
    private Activity activity=null;
    private Context context=null;

    public QrScanner(Context _ctx,Activity _act) {
        context=_ctx;
        activity=_act;
    }

    public Bitmap createQrBitmap(String s,int qrsize){
        BitMatrix matrix;
        Bitmap qrcode = null;
        Hashtable hash = new Hashtable();
        // The MethodPool string is handed to the encoder as the character set for encoding s.
        hash.put(EncodeHintType.CHARACTER_SET, MethodPool.suAgJʻⁱʻᵢᴵˉיᵎˏᵔﹳˑFhojt());  
        try {
            // The matrix is square: qrsize 300 asks for a 300 by 300 matrix, and the loops below
            // read its actual width and height back.
            matrix = new MultiFormatWriter().encode(s,BarcodeFormat.QR_CODE,qrsize, qrsize, hash);
            int width = matrix.getWidth(); 
            int height = matrix.getHeight();  
            int[] pixels=new int[width*height];  
            for (int y = 0; y < height; y++) {
              for (int x = 0; x < width; x++) {  
                if (matrix.get(x, y)){  
                  // Pixels are stored row by row, so with width 300 the module at x 5, y 2 lands
                  // at index 605. Set modules become opaque black and the rest opaque white.
                  pixels[y * width + x] = 0xff000000;  
                }  
                else {  
                  pixels[y * width + x] = 0xffffffff;  
                }  
              }  
            }
            qrcode = Bitmap.createBitmap(width, height,Bitmap.Config.ARGB_8888);
            qrcode.setPixels(pixels,0,width,0,0,width,height);
        } catch (WriterException e)  {
            e.printStackTrace();  
        }
        // Stays null when encoding throws WriterException.
        return qrcode;  
    }

    public Result decodeBitmap(Bitmap qrcode){
        return  new QRCodeReader(context).decode(qrcode);
    }

    public Result decodePath(String path){
        // The loaded bitmap goes to the decoder unchecked.
        Bitmap qrcode=BitmapUtils.loadBitmap(path);
        return  new QRCodeReader(context).decode(qrcode);   
    }

    public void startScan(){
        Intent intent = new Intent(context, CaptureActivity.class);        
        // The result comes back to the activity's onActivityResult with request code 1102; the
        // overload below lets the caller choose a different code.
        activity.startActivityForResult(intent, 1102);
    }

    public void startScan(int id){
        Intent intent = new Intent(context, CaptureActivity.class);        
        activity.startActivityForResult(intent, id);
    }
}
