/*
 * Shows the rules text from the intent in one TextView, titled with the points name followed by
 * 规则.
 */
package com.callario.taoxiaole.myselft.extract.jifenbao;

import android.os.Bundle;
import android.widget.TextView;

import com.callario.taoxiaole.R;
import com.callario.taoxiaole.base.BaseActivity;

/** The points rules (extra "rules") under the points name (extra "title"). */
public class MyIntegralRulesActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_integral_rules);
        // A missing title extra joins as "null规则".
        setTitleName(getIntent().getStringExtra("title") + "规则");
        ((TextView) findViewById(R.id.tv_rules)).setText(getIntent().getStringExtra("rules"));
    }
}
