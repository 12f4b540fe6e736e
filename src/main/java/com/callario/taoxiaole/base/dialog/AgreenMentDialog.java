/*
 * Dialog that shows the agreement tips with an agree and a disagree button. Either button passes
 * the choice to the listener and then closes the dialog. Back presses and outside taps do not
 * close it, so the user has to pick one of the two.
 */
package com.callario.taoxiaole.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.callario.taoxiaole.R;

/** The user agreement: its tips with 同意 and 不同意; the listener hears the answer. */
public class AgreenMentDialog extends Dialog {
    private final String tips;
    private final OnJumpListener listener;

    public interface OnJumpListener {
        void onClick(boolean isAgreen);
    }

    public AgreenMentDialog(Context context, int themeResId, String tips, OnJumpListener listener) {
        // A theme id of 0 falls back to the app's dialog style.
        super(context, themeResId == 0 ? R.style.dialog : themeResId);
        this.tips = tips;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agreement);
        setCancelable(false);
        ((TextView) findViewById(R.id.agreement_tips)).setText(tips);
        findViewById(R.id.agreement_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(true);
            }
        });
        findViewById(R.id.agreement_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(false);
            }
        });
    }

    private void answer(boolean agreed) {
        // listener must be non-null; it runs while the dialog is still showing, and the dialog
        // closes right after.
        listener.onClick(agreed);
        dismiss();
    }
}
