package com.callario.taoxiaole.base;

import android.os.Bundle;
import android.widget.TextView;

import com.callario.taoxiaole.R;

/** The sign-in rules (extra "content") in a dialog; 知道了 closes it. */
public class DialogActivity_qiandao extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialogactivity_qiandao);
        ((TextView) findViewById(R.id.tv_content)).setText(getIntent().getStringExtra("content"));
        findViewById(R.id.tv_close).setOnClickListener(v -> finish());
    }
}
