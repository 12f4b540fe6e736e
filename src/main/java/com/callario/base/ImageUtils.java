package com.callario.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/** The app's stock pictures: placeholders, the loading animation and the start-up background. */
public class ImageUtils {

    public static Drawable getDefault_img(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static Drawable getFailure_img(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static Drawable getNodata_img(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    /** The bytes of the loading animation (drawable/loading_dialog), or null when it can't be read. */
    public static byte[] getLoading_img(Context context) {
        int id = context.getResources().getIdentifier("loading_dialog", "drawable", context.getPackageName());
        try (InputStream in = context.getResources().openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }

    /** Shows a full-screen picture as the view's image, scaled to fill it. */
    public static void setBigImgBackground(Context context, ImageView view, int resId) {
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setImageDrawable(ContextCompat.getDrawable(context, resId));
    }
}
