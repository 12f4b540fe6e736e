/*
 * Glide bitmap transformation that first center-crops the source to the requested output size and
 * then rounds the corners of that crop. The methods equals, hashCode and the disk cache key all
 * depend only on the radius. Glide therefore treats two instances with the same radius as one
 * transformation and reuses their cached results.
 */
package com.callario.taoxiaole.base;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/** Crops the picture to fill the view, then rounds its corners by the given radius (px). */
public class CenterCropRoundCornerTransform extends BitmapTransformation {
    /**
     * Prefix of both the hash and the disk cache key; changing it makes every earlier cached
     * result unreachable.
     */
    private static final String ID = "com.callario.taoxiaole.base.CenterCropRoundCornerTransform";
    private final int radius;

    public CenterCropRoundCornerTransform(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping comes first so the corners are rounded at the final output size and are not cut
        // off by a later crop.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CenterCropRoundCornerTransform && ((CenterCropRoundCornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // For radius 12 this writes the ID followed by "12", so each radius gets its own disk
        // cache entries.
        messageDigest.update((ID + radius).getBytes(CHARSET));
    }
}
