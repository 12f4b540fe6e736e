/*
 * Shows the withdrawal screen by placing ExtractCashFragment into this activity's container.
 */
package com.callario.taoxiaole.myselft.extract.jifenbao.tixian;

import android.os.Bundle;

import com.callario.taoxiaole.R;
import com.callario.taoxiaole.base.BaseActivity;
import com.callario.taoxiaole.myselft.extract.jifenbao.ExtractCashFragment;

/** 提现: hosts ExtractCashFragment, which carries its own title bar. */
public class ExtractCash_tx_Activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.extractcash_tx_activity_layout);
        // Only a first creation adds the fragment. After a recreation the fragment manager
        // restores the one already there, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            switchFragment(R.id.extract_cash_container, new ExtractCashFragment()).commit();
        }
    }
}
