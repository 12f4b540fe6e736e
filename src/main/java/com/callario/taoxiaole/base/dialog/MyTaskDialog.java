/*
 * Shows a dialog that fills the window and displays the text passed as price unchanged. The
 * confirm button and the close icon both simply dismiss it.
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

import com.callario.taoxiaole.R;

public class MyTaskDialog extends Dialog {

    private Context context;
    private String price;

    /**
     * Only the three-argument constructor sets price; with this one setText receives null.
     */
    public MyTaskDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * themeResId is not used, and android.R.style.Theme is applied instead. context must be an
     * Activity, or the cast throws ClassCastException.
     */
    public MyTaskDialog(@NonNull Context context, int themeResId, String price) {
        super(context, android.R.style.Theme);
        setOwnerActivity((Activity) context);
        this.context = context;
        this.price = price;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_my_task);
        changeDialogStyle();
        TextView tv_task_value = findViewById(R.id.tv_task_value);
        // The value is shown as given, with no surrounding text added.
        tv_task_value.setText(price);
        findViewById(R.id.rl_confirm).setOnClickListener(v -> {
            dismiss();
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
        });
    }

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
