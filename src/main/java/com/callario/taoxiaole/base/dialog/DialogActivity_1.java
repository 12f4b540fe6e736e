/*
 * Activity shown as a notice that fills its title, content and button label from the intent extras
 * title, content and confirm. Its button only finishes the activity. A missing extra gives null,
 * which leaves that text view empty.
 */
package com.callario.taoxiaole.base.dialog;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.callario.taoxiaole.R;

/**
 * A notice shown as a dialog: the extras title, content and confirm (the button's label); the
 * button closes it.
 */
public class DialogActivity_1 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialogactivity_1_layout);
        ((TextView) findViewById(R.id.dialog_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.dialog_content)).setText(getIntent().getStringExtra("content"));
        TextView confirm = findViewById(R.id.dialog_confirm);
        confirm.setText(getIntent().getStringExtra("confirm"));
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the previous screen without setting any result.
                finish();
            }
        });
    }
}
