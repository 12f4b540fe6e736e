/*
 * Success callback for the cover image request. It casts the response to a Bitmap and posts a
 * SetBackgroundTask, so the image view's background is set through TaskExecutor.
 */
package com.ellaza.ads.handler.processor.uc.banner;

import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.widget.ImageView;

import com.ellaza.ads.base.http.ResponseListener;
import com.ellaza.ads.base.rt.TaskExecutor;

final class ImageLoadListener implements ResponseListener {

    final ImageView imageView;

    ImageLoadListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public final void onResponse(Object response) {
        // A response that is not a Bitmap throws ClassCastException here.
        Bitmap bitmap = (Bitmap) response;
        TaskExecutor.post(new SetBackgroundTask(this, bitmap));
    }
}
