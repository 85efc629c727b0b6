/*
 * Rotates the bitmap with a Matrix into a new bitmap. equals, hashCode and updateDiskCacheKey all
 * depend on the angle, so Glide caches each angle separately and reuses results between equal
 * instances.
 */
package com.galralor.commons.glide;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that rotates the decoded bitmap clockwise by a fixed number of degrees.
 */
public class RotateTransformation extends BitmapTransformation {
    private static final String ID = "com.galralor.commons.glide.RotateTransformation";
    /**
     * Fixed bytes fed into the disk cache key ahead of the angle, so these keys differ from those
     * of other transformations.
     */
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final float mDegrees;

    public RotateTransformation(float degrees) {
        mDegrees = degrees;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // A multiple of a full turn leaves the bitmap as it is.
        if (mDegrees % 360f == 0f) {
            return toTransform;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(mDegrees);
        // filter is true, so pixels are interpolated. For 90 or 270 degrees the new bitmap has its
        // width and height swapped, e.g. 1920x1080 becomes 1080x1920.
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RotateTransformation && ((RotateTransformation) o).mDegrees == mDegrees;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + Float.floatToIntBits(mDegrees) * 31;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        messageDigest.update(ByteBuffer.allocate(4).putFloat(mDegrees).array());
    }
}
