/*
 * Turns a string into a QR-code bitmap with its blank border cut away. It encodes at 250 by 250
 * with a UTF-8 hint and trims the matrix to the area around the dark modules. It then paints set
 * modules opaque black and the rest opaque white in an ARGB_8888 bitmap. It returns null for null
 * or empty input, or when the encoder throws WriterException.
 */
package com.galralor.iktv.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QRCodeUtils {

    //生成二维码
    public static Bitmap createQRImage(String url) {

        try {
            //判断URL合法性
            if (url == null || "".equals(url) || url.length() < 1) {
                return null;
            }

            Hashtable<EncodeHintType, String> hst = null;
            hst = new Hashtable<EncodeHintType, String>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix bitMatrix = deleteWhite(writer.encode(url, BarcodeFormat.QR_CODE, 250, 250, hst));

            // The bitmap takes the trimmed matrix's size, not the requested 250.
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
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

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;

        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * 删除生成图片中的白边
     */
    private static BitMatrix deleteWhite(BitMatrix matrix) {
        // getEnclosingRectangle gives left, top, width and height of the set bits. The copy takes
        // width+1 by height+1 cells from that corner, so {20, 20, 210, 210} yields a 211 by 211
        // matrix read from (20, 20).
        int[] rec = matrix.getEnclosingRectangle();
        int resWidth = rec[2] + 1;
        int resHeight = rec[3] + 1;
        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        resMatrix.clear();
        for (int i = 0; i < resWidth; i++) {
            for (int j = 0; j < resHeight; j++) {
                if (matrix.get(i + rec[0], j + rec[1])) {
                    resMatrix.set(i, j);
                }
            }
        }
        return resMatrix;
    }
}
