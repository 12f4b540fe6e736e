/* Stand-in for the ellaza ad SDK outside handler.processor (com.ellaza.ads.*), which no registry serves. */
package com.ellaza.ads.base.http.request;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ellaza.ads.base.http.ErrorListener;
import com.ellaza.ads.base.http.ResponseListener;
import com.ellaza.ads.base.http.error.VolleyError;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/** Fetches an image (http(s) or file url) and decodes it into a Bitmap. */
public class ImageRequest {

    private final String url;
    private final ResponseListener listener;
    private final Bitmap.Config config;
    private final ErrorListener errorListener;

    /** priority: the SDK's request priority; the queue here runs requests in order. */
    public ImageRequest(String url, ResponseListener listener, Bitmap.Config config, ErrorListener errorListener, byte priority) {
        this.url = url;
        this.listener = listener;
        this.config = config;
        this.errorListener = errorListener;
    }

    /** Runs on a queue thread; the listeners are called there. */
    void perform() {
        try {
            URLConnection connection = new URL(url).openConnection();
            if (connection instanceof HttpURLConnection && ((HttpURLConnection) connection).getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + ((HttpURLConnection) connection).getResponseCode());
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = config;
            Bitmap bitmap;
            try (InputStream in = connection.getInputStream()) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                throw new IOException("not an image: " + url);
            }
            listener.onResponse(bitmap);
        } catch (IOException | RuntimeException e) {
            errorListener.onErrorResponse(new VolleyError(e.getMessage(), e));
        }
    }
}
