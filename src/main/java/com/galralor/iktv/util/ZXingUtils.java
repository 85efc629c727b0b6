/*
 * Encodes text into a QR-code bitmap of the requested size with a UTF-8 hint and error-correction
 * level H. Set modules become opaque black and the rest opaque white. It returns null for null or
 * empty content and when encoding throws WriterException; no other exception is caught.
 */
package com.galralor.iktv.util;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class ZXingUtils {
	
    public static Bitmap generateQRCode(String content, int width, int height) {
    	
    	if (TextUtils.isEmpty(content)) {
    		return null;
    	}
    	
        Bitmap bitmap = null;

        try {
            Hashtable<EncodeHintType, Object> table = new Hashtable<EncodeHintType, Object>();
            // 设置编码集合
            table.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // 设置二维码容错率
            table.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, width,
                    height, table);

            // The matrix is read with the requested width and height at index y * width + x, so
            // the bitmap is exactly width by height.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
