/*
 * Shows a small centred loading dialog that plays an animated image, does not dim the screen and
 * ignores outside taps. onCreate inflates the layout, applies the window style, then initView
 * loads the image through Glide. It prefers bytes from ImageUtils.getLoading_img over the bundled
 * drawable. show and dismiss wrap the base calls, start or stop the GifImageView animation, and
 * swallow any exception.
 */
package com.callario.taoxiaole.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.felipecsl.gifimageview.library.GifImageView;
import com.callario.base.ImageUtils;
import com.callario.taoxiaole.R;

public class LoadingDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private GifImageView content_img;
    public LoadingDialog(Context context){
        super(context);
        this.mContext=context;
    }
    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(mContext).inflate(R.layout.loadingdialog_layout, null));
        // Only outside taps are blocked here; the back key keeps the default Dialog behaviour.
        setCanceledOnTouchOutside(false);
        changeDialogStyle();
        initView();
    }

    private void changeDialogStyle(){
        Window window = getWindow();
        // A dim amount of 0 leaves the screen behind the dialog at full brightness.
        window.setDimAmount(0f);
        if (window!=null){
            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp!=null){
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity= Gravity.CENTER;
                window.setAttributes(lp);
            }
        }
    }

    @Override
    public void show() {
        try {
            // The first super.show() runs onCreate, so content_img is already assigned by the time
            // it is checked below.
            super.show();
            if(content_img!=null){
                content_img.startAnimation();
            }
        }catch (Exception e){

        }

    }

    @Override
    public void dismiss() {
        try {
            // Any exception from dismissing or stopping the animation is swallowed, so callers
            // need no guard around dismiss.
            super.dismiss();
            if(content_img!=null){
                content_img.stopAnimation();
            }
        }catch (Exception e){

        }

    }



    private void initView(){
        content_img = (GifImageView) findViewById(R.id.content_img);
        byte[] loadingImg = ImageUtils.getLoading_img(getContext());
        // Each later into() call on the same view cancels the earlier Glide request, so the image
        // that ends up shown is the one chosen by the branch below.
        Glide.with(getContext()).load(R.drawable.loading_dialog).into(content_img);
        if(loadingImg!=null){
            Glide.with(getContext()).load(loadingImg).into(content_img);
        }else{
            Glide.with(getContext()).load(R.drawable.loading_dialog).into(content_img);
        }
    }



    @Override
    protected void onStop() {
        super.onStop();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }
}
