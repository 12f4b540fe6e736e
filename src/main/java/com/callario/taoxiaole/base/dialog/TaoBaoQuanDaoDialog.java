/*
 * Dialog with a title, a message and two buttons. Both buttons use the dialog's own onClick, which
 * closes the dialog. It then tells the listener whether the confirm button was pressed.
 */
package com.callario.taoxiaole.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.callario.taoxiaole.R;

/** Asks the user to authorise the Taobao channel: the message, 取消 and 去认证; either closes it. */
public class TaoBaoQuanDaoDialog extends Dialog implements View.OnClickListener {
    private final String content;
    private final OnCloseListener listener;
    /**
     * Read once in onCreate, which runs on the first show, so set it before showing the dialog.
     */
    private String title;

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    public TaoBaoQuanDaoDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    /**
     * This overload takes a String, so calls with a String pick it over
     * Dialog.setTitle(CharSequence) and do not set the window title; it returns this for chaining.
     */
    public TaoBaoQuanDaoDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_taobao_quandao);
        ((TextView) findViewById(R.id.quandao_title)).setText(title);
        ((TextView) findViewById(R.id.quandao_content)).setText(content);
        findViewById(R.id.quandao_cancel).setOnClickListener(this);
        findViewById(R.id.quandao_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the listener runs, so the listener gets a dialog that is already
        // closed.
        dismiss();
        if (listener != null) {
            // Any view other than the submit button, which here means the cancel button, reports
            // false.
            listener.onClick(this, v.getId() == R.id.quandao_submit);
        }
    }
}
