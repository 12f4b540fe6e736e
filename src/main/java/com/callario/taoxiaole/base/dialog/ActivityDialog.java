package com.callario.taoxiaole.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.internal.LinkedTreeMap;
import com.callario.base.Url;
import com.callario.taoxiaole.ActivityManager;
import com.callario.taoxiaole.R;

/**
 * A home-page activity announcement from the configuration (params: img, a full url or a path on
 * the app's server, and the link map {url, label, type} that a tap on the picture opens through
 * the router).
 */
public class ActivityDialog extends Dialog {
    private final LinkedTreeMap params;

    public ActivityDialog(Context context, int themeResId, LinkedTreeMap params) {
        super(context, themeResId);
        this.params = params;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_picture);
        ImageView picture = findViewById(R.id.dialog_picture);
        String img = String.valueOf(params.get("img"));
        if (!img.startsWith("http://") && !img.startsWith("https://")) {
            img = Url.getInstance().BASEURL + img;
        }
        Glide.with(getContext()).load(img).into(picture);
        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().startActivity(getContext(), (LinkedTreeMap) params.get("link"));
                dismiss();
            }
        });
        findViewById(R.id.dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
