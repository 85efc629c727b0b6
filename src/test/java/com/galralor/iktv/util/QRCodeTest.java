/*
 * Checks that generated QR bitmaps decode back to their source text through ZXing's reader, and
 * that an empty text yields no bitmap.
 */
package com.galralor.iktv.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The QR codes shown for the applet and for paying decode back to the text they were made from. */
@RunWith(RobolectricTestRunner.class)
public class QRCodeTest {

    static String decode(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        // Reads the whole bitmap as ARGB ints, row by row with stride w, the layout
        // RGBLuminanceSource expects.
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // HybridBinarizer turns luminance into black and white before QRCodeReader decodes it.
        // When no code is found the reader throws, failing the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }

    @Test
    public void zxingCodeDecodesToItsContent() throws Exception {
        String text = "weixin://wxpay/bizpayurl?pr=12345";
        assertEquals(text, decode(ZXingUtils.generateQRCode(text, 300, 300)));
        // An empty text gives null instead of a bitmap.
        assertNull(ZXingUtils.generateQRCode("", 300, 300));
    }

    @Test
    public void appletCodeDecodesToItsUrl() throws Exception {
        String url = "http://127.0.0.1/scancode/play?macAddress=00:11:22:33:44:55";
        assertEquals(url, decode(QRCodeUtils.createQRImage(url)));
    }
}
