/*
 * A dialog holding a single image; a tap on it notifies the caller through
 * OnClickNextListener.onNext and then closes the dialog.
 */
package com.callario.taoxiaole.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.callario.base.ClickUtils;
import com.callario.taoxiaole.R;

public class MyAddOilDialog extends Dialog {

    /**
     * Called without a null check on each accepted tap, so both constructors need a non-null
     * listener.
     */
    private OnClickNextListener onClickNextListener;

    public interface OnClickNextListener {
        void onNext();
    }

    public MyAddOilDialog(@NonNull Context context, OnClickNextListener onClickNextListener) {
        super(context);
        this.onClickNextListener = onClickNextListener;
    }

    public MyAddOilDialog(@NonNull Context context, int themeResId, OnClickNextListener onClickNextListener) {
        super(context, themeResId);
        this.onClickNextListener = onClickNextListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_my_add_oil);
        initView();
    }

    private void initView() {
        ImageView iv_img = findViewById(R.id.iv_img);
        iv_img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The tap goes ahead only when ClickUtils.isFastClick() returns true; otherwise it
                // is ignored and the dialog stays open.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // onNext runs before dismiss, so the callback sees the dialog still showing.
                onClickNextListener.onNext();
                dismiss();
            }
        });
    }

}
