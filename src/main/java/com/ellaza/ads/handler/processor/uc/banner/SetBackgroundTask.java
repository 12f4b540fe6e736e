/*
 * Sets a loaded bitmap, wrapped in a BitmapDrawable, as the background of the listener's image
 * view; any exception is printed and logged rather than thrown.
 */
package com.ellaza.ads.handler.processor.uc.banner;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.ellaza.ads.base.log.Logger;

final class SetBackgroundTask implements Runnable {

    private ImageLoadListener loader;
    private Bitmap bitmap;

    SetBackgroundTask(ImageLoadListener loader, Bitmap bitmap) {
        this.loader = loader;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        try {
            // View.setBackground needs API 16, which matches the Jelly Bean requirement on
            // ImageLoadListener.onResponse.
            loader.imageView.setBackground(new BitmapDrawable(null, bitmap));
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("setImageView Exception = " + e.getMessage());
        }
    }
}
