/*
 * Sends the typed number to LoginService.bindMobile when the bind button is tapped. On a reply
 * with code "0" it saves the number to the user info, toasts success and closes. Otherwise, and on
 * failure, it toasts the server's message. The isBind extra only picks the title; the button runs
 * the same bind either way. Replies reach the views through a Handler made in onCreate.
 */
package com.callario.taoxiaole.login;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.callario.base.UserInfoUtils;
import com.callario.base.liftful.OnLoadLifefulListener;
import com.callario.base.liftful.OnLoadListener;
import com.callario.taoxiaole.R;
import com.callario.taoxiaole.base.BaseActivity;
import com.callario.taoxiaole.base.utils.ToastUtils;
import com.callario.taoxiaole.service.LoginService;

import java.util.HashMap;

/**
 * Binds a mobile number to the account (extra isBind true) through the server and stores it.
 */
public class MyLoginMobileActivity extends BaseActivity {
    EditText mobileEdit;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myloginmobileactivity_layout);
        // Created on the main thread, so posted runnables run there and may touch views.
        handler = new Handler();
        setTitleName(getIntent().getBooleanExtra("isBind", false) ? "绑定手机号" : "手机号登录");
        mobileEdit = findViewById(R.id.mobile_edit);
        findViewById(R.id.bind_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Final, so the callback saves exactly the number that was sent. An empty box is still
        // sent.
        final String mobile = mobileEdit.getText().toString().trim();
        LoginService.getInstance(this).bindMobile(mobile, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap reply) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only code "0" counts as bound; any other code shows the reply's msg and
                        // keeps the screen open.
                        if ("0".equals(String.valueOf(reply.get("code")))) {
                            UserInfoUtils.getInstance(MyLoginMobileActivity.this).setMobile(mobile);
                            ToastUtils.showCenter(MyLoginMobileActivity.this, "绑定成功");
                            finish();
                        } else {
                            ToastUtils.showCenter(MyLoginMobileActivity.this, String.valueOf(reply.get("msg")));
                        }
                    }
                });
            }

            @Override
            public void fail(final HashMap error) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showCenter(MyLoginMobileActivity.this, String.valueOf(error.get("msg")));
                    }
                });
            }
        }, this));
    }
}
