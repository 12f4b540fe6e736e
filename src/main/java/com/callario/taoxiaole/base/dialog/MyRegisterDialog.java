/*
 * Shows a dialog that fills the window and announces the amount passed as price. Tapping confirm
 * closes the dialog and then sends a reward request through MessageService; neither its success
 * nor its failure is handled.
 */
package com.callario.taoxiaole.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.callario.base.liftful.OnLoadListener;
import com.callario.taoxiaole.R;
import com.callario.taoxiaole.service.MessageService;

import java.util.HashMap;

public class MyRegisterDialog extends Dialog {

    private Context context;
    private String price;

    /**
     * Only the three-argument constructor sets context and price; with this one the message shows
     * "null" as the amount.
     */
    public MyRegisterDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * themeResId is not used, and android.R.style.Theme is applied instead. context must be an
     * Activity, or the cast throws ClassCastException.
     */
    public MyRegisterDialog(@NonNull Context context, int themeResId, String price) {
        super(context,android.R.style.Theme);
        setOwnerActivity((Activity) context);
        this.context = context;
        this.price = price;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_my_register);
        changeDialogStyle();
        TextView tv_register_value = findViewById(R.id.tv_register_value);
        tv_register_value.setText("恭喜您，获得"+price+"元！");
        // The dialog is dismissed first and the request is sent afterwards; both callbacks are
        // empty, so the result changes nothing on screen.
        findViewById(R.id.rl_confirm).setOnClickListener(v -> {
            dismiss();
            requestClickReward();
        });
    }

    /**
     * 点击领取奖励
     */
    private void requestClickReward() {
        MessageService.getInstance(context).singinReward(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap obj) {

            }

            @Override
            public void fail(HashMap obj) {

            }
        });
    }

    /**
     * Stretches the window to full width and height with bottom gravity, after the content is set.
     */
    private void changeDialogStyle() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp != null) {
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.gravity = Gravity.BOTTOM;
                window.setAttributes(lp);
            }
        }
    }
}
