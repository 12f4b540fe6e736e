package com.callario.taoxiaole.myselft.setting;

import android.os.Bundle;
import android.widget.GridView;

import com.callario.taoxiaole.R;
import com.callario.taoxiaole.adapter.UserBabelAdapter;
import com.callario.taoxiaole.base.BaseActivity;

import java.util.ArrayList;

/** The user's labels (extra "labels") in a grid; tapping one selects it, tapping again clears it. */
public class MyUserLabelActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myuserlabelactivity_layout);
        setTitleName("我的标签");
        ArrayList<String> labels = getIntent().getStringArrayListExtra("labels");
        GridView grid = findViewById(R.id.label_grid);
        grid.setAdapter(new UserBabelAdapter(this, labels == null ? new ArrayList<>() : labels));
    }
}
