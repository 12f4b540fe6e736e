/*
 * Dialog showing the picture at img. A tap on the picture calls the listener and closes the
 * dialog, and the close view closes it at once. A timer started in onCreate also closes it after
 * time seconds when time parses as an integer.
 */
package com.callario.taoxiaole.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.callario.taoxiaole.R;

/** A picture ad in a dialog: a tap on it tells the listener; it closes by × or after its time. */
public class SplashAdDialog extends Dialog {
    private final String img;
    private final String time;
    private final OnJumpListener listener;

    /**
     * Called on a tap on the picture, just before the dialog closes.
     */
    public interface OnJumpListener {
        void onClick();
    }

    public SplashAdDialog(Context context, String img, String url, String time, OnJumpListener listener) {
        super(context, R.style.dialog);
        this.img = img;
        this.time = time;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_picture);
        ImageView picture = findViewById(R.id.dialog_picture);
        Glide.with(getContext()).load(img).into(picture);
        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick();
                dismiss();
            }
        });
        TextView close = findViewById(R.id.dialog_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A null, empty or non-numeric time makes parseInt throw NumberFormatException, so no
        // timer is started.
        try {
            // The delay is time seconds in milliseconds, e.g. "5" gives 5 * 1000 = 5000 ms; the
            // long factor keeps large values from overflowing int. The timer is not cancelled if
            // the dialog closes earlier, so dismiss is simply called again on a closed dialog.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, Integer.parseInt(time) * 1000L);
        } catch (NumberFormatException e) {
            // no time given: it stays until closed
        }
    }
}
