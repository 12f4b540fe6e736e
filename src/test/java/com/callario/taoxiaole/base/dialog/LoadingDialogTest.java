/*
 * Shows the loading dialog in a bare AppCompat activity and waits until its image view holds a GIF
 * drawable. It then checks the animation's frame count and that dismissing hides the dialog.
 */
package com.callario.taoxiaole.base.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.felipecsl.gifimageview.library.GifImageView;
import com.callario.taoxiaole.AppTestSupport;
import com.callario.taoxiaole.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest extends AppTestSupport {

    @Test
    public void showsTheLoadingAnimationUntilDismissed() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LoadingDialog dialog = new LoadingDialog(host, R.style.dialog);
        dialog.show();
        GifImageView picture = dialog.findViewById(R.id.content_img);
        // The GIF reaches the view only some time after show, so it is polled for rather than read
        // right away.
        waitFor(() -> picture.getDrawable() instanceof GifDrawable);
        // Two is the frame count of the animation the dialog loads; a different asset changes this
        // number.
        assertEquals(2, ((GifDrawable) picture.getDrawable()).getFrameCount());
        assertTrue(dialog.isShowing());

        // Dismissing on the main thread takes effect at once, so no idling is needed before the
        // check.
        dialog.dismiss();
        assertFalse(dialog.isShowing());
    }
}
