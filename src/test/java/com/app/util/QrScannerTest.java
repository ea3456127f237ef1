/*
 * Exercises QrScanner inside a Robolectric activity with native graphics, so real Bitmap pixel
 * data is available for decoding. qrImage renders a ZXing QR matrix into a 200×200 black-and-white
 * bitmap, which is decoded both directly and after a round trip through a PNG file. The other
 * tests check that QR creation passes its character-set hint to ZXing and that starting a scan
 * launches the capture activity for a result.
 */
package com.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.graphics.Bitmap;

import cn.hugo.android.scanner.CaptureActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrScannerTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * The same activity fills both constructor arguments; the scan started below is recorded on
     * this activity's shadow.
     */
    private final QrScanner scanner = new QrScanner(activity, activity);

    private static Bitmap qrImage(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 200; y++)
            for (int x = 0; x < 200; x++) bitmap.setPixel(x, y, matrix.get(x, y) ? 0xff000000 : 0xffffffff);
        return bitmap;
    }

    @Test
    public void decodesABitmapAndAFile() throws Exception {
        Bitmap bitmap = qrImage("hello qr");
        assertEquals("hello qr", scanner.decodeBitmap(bitmap).getText());
        File png = tmp.newFile("code.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals("hello qr", scanner.decodePath(png.getPath()).getText());
        // A blank 50×50 bitmap holds no code, and decodeBitmap reports that as null rather than
        // throwing.
        assertNull(scanner.decodeBitmap(Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void createHandsItsCharacterSetHintToZxing() {
        // zxing refuses the stand-in's name as a character set, which shows the hint reached it.
        assertThrows(IllegalArgumentException.class, () -> scanner.createQrBitmap("text", 100));
    }

    @Test
    public void startScanOpensTheCaptureScreenForAResult() {
        ShadowActivity shadow = Shadows.shadowOf(activity);
        scanner.startScan();
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        // Without an argument the request code is 1102; startScan(7) uses the code it is given
        // instead.
        assertEquals(1102, started.requestCode);
        assertEquals(CaptureActivity.class.getName(), started.intent.getComponent().getClassName());
        scanner.startScan(7);
        assertEquals(7, shadow.getNextStartedActivityForResult().requestCode);
    }
}
