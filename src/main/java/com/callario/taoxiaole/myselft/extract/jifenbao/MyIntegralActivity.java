/*
 * Hosts MyIntegralFragment as the only content of this activity, by placing it in the rl_parent
 * container of activity_my_integral.
 */
package com.callario.taoxiaole.myselft.extract.jifenbao;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.callario.taoxiaole.R;
import com.callario.taoxiaole.base.BaseActivity;

public class MyIntegralActivity extends BaseActivity {
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_integral);
        dealData();//处理数据
    }

    private void dealData() {
        FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in rl_parent; after a recreation, the restored
        // fragment is swapped for a new one.
        transaction.replace(R.id.rl_parent,new MyIntegralFragment());
        // commit only schedules the transaction, so the fragment is attached later on the main
        // thread, not when this returns.
        transaction.commit();

    }

    @Override
    public void onClick(View v) {

    }



}
