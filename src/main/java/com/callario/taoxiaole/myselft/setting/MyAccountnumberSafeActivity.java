/*
 * Shows whether the account's WeChat, Alipay, mobile and Taobao bindings exist and opens the flow
 * behind each row. onResume first shows the locally stored mobile, then loadUserInfo overwrites
 * the rows with the server's values. Refreshing in onResume means a return from a binding flow
 * shows the new state.
 */
package com.callario.taoxiaole.myselft.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callario.base.UserInfoUtils;
import com.callario.taoxiaole.AppApplication;
import com.callario.taoxiaole.R;
import com.callario.taoxiaole.base.BaseActivity;
import com.callario.taoxiaole.base.baichuan.BaiChuanUtils;
import com.callario.taoxiaole.login.MyLoginMobileActivity;

import static com.callario.taoxiaole.myselft.setting.MySettingMainActivity.openPage;
import static com.callario.taoxiaole.myselft.setting.MySettingMainActivity.text;

/**
 * Account safety: whether WeChat, Alipay and a mobile are bound and Taobao is authorised; each
 * row opens its binding or authorisation flow.
 */
public class MyAccountnumberSafeActivity extends BaseActivity {
    TextView tvWx;
    TextView tvZfb;
    TextView tvMobile;
    TextView tvTbAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myaccountnumbersafeactivity_layout);
        unbinder = ButterKnife.bind(this);
        setTitleName("账号与安全");
    }

    @Override
    protected void onResume() {
        super.onResume();
        String mobile = UserInfoUtils.getInstance(this).getMobile();
        // The stored mobile shows at once, before the server reply.
        tvMobile.setText(TextUtils.isEmpty(mobile) ? "未绑定" : mobile);
        // Refreshing here rather than in onCreate shows a binding made in another screen on
        // return.
        MySettingMainActivity.loadUserInfo(this, user -> {
            // A flag of "1" counts as bound, whether it arrives as the number 1 or the text "1".
            // Any other value, or none, counts as not bound.
            tvWx.setText("1".equals(String.valueOf(user.get("wx_bind"))) ? "已绑定" : "未绑定");
            tvZfb.setText(text(user.get("alipay"), "未绑定"));
            // A reply without a mobile keeps whatever is already shown.
            tvMobile.setText(text(user.get("mobile"), tvMobile.getText().toString()));
            tvTbAuth.setText("1".equals(String.valueOf(user.get("tb_auth"))) ? "已授权" : "未授权");
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_wx:
                openPage(this, "/setting/bindwx", "绑定微信");
                break;
            case R.id.rl_zfb:
                openPage(this, "/setting/alipay", "绑定支付宝");
                break;
            case R.id.rl_mobile:
                // The login-by-mobile screen is opened in bind mode instead of as a login.
                startActivity(new Intent(this, MyLoginMobileActivity.class).putExtra("isBind", true));
                break;
            case R.id.rl_tb_auth:
                // The Taobao authorisation goes through the Baichuan helper with the app's OAuth
                // address. The result appears through tb_auth on the next resume.
                BaiChuanUtils.getInstance(this).auth(AppApplication.OAUTHURL);
                break;
            case R.id.rl_pay_pwd:
                openPage(this, "/setting/paypassword", "交易密码");
                break;
            case R.id.rl_account_cancellation:
                openPage(this, "/setting/cancellation", "注销账号");
                break;
        }
    }
}
