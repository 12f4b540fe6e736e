/*
 * Hosts the sign-in screen. onCreate sets a layout that contains SigninFragment and keeps a
 * reference to it, and clicks handled by the activity do nothing.
 */
package com.callario.taoxiaole.myselft.signin;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;

import com.callario.taoxiaole.R;
import com.callario.taoxiaole.base.BaseActivity;

public class SigninActivity extends BaseActivity {

    public SigninFragment signinFragment;

    @TargetApi(Build.VERSION_CODES.M)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.signinactivity_layout);

        // The lookup only works after setContentView has inflated the layout, and it returns null
        // if the layout has no fragment with this id.
        signinFragment = (SigninFragment) getSupportFragmentManager().findFragmentById(R.id.signinfragment);

    }

    @Override
    public void onClick(View view) {

    }
}
