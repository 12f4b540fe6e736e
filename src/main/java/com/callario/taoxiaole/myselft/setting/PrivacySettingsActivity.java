/*
 * Privacy settings screen with two switches, one for user info and one for orders. When a switch
 * is on, that item is hidden. On start it fetches the current flags and sets both switches,
 * inverting the server's "show" values. A tap sends the switch's new state; a reply whose code is
 * not "0" shows a toast, flips the matching flag back and resets that switch. All view updates run
 * through a main-thread Handler, and the two boolean fields mirror the switches.
 */
package com.callario.taoxiaole.myselft.setting;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.callario.base.liftful.OnLoadLifefulListener;
import com.callario.base.liftful.OnLoadListener;
import com.callario.taoxiaole.R;
import com.callario.taoxiaole.base.BaseActivity;
import com.callario.taoxiaole.base.utils.ToastUtils;
import com.callario.taoxiaole.service.MySelfService;

import java.util.HashMap;

public class PrivacySettingsActivity extends BaseActivity {
    @BindView(R.id.sb_ios_grxxyc)
    SwitchButton sbIosGrxxyc;
    /**
     * True means the user info is hidden; it mirrors sbIosGrxxyc and is flipped back when a save
     * fails.
     */
    private boolean userIsTrue = false;
    @BindView(R.id.sb_ios_ddyc)
    SwitchButton sbIosDdyc;
    /**
     * Same meaning as userIsTrue, but for orders and sbIosDdyc.
     */
    private boolean orderIsTrue = false;
    private Handler handler;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_settings);
        unbinder = ButterKnife.bind(this);
        initView();
        dealData();
    }

    @Override
    public void onClick(View v) {

    }

    private void initView() {
        setTitleName("隐私设置");
        // Created while onCreate runs on the main thread, so posted runnables may update the
        // switches; it must exist before dealData sends the first request.
        handler = new Handler();


    }

    private void dealData() {
        requestResult();
    }

    /**
     * 获取隐私设置，开关打开表示隐藏
     */
    private void requestResult() {
        OnLoadLifefulListener<HashMap> listener = new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A null or empty reply leaves both switches and flags as they are.
                            if (msg != null && msg.size() > 0) {
                                HashMap data = (HashMap) msg.get("data");

                                String if_show_user = String.valueOf(data.get("if_show_user"));
                                String if_show_order = String.valueOf(data.get("if_show_order"));


                                // Inverts the server flag: if_show_user "1" gives false (switch
                                // off, shown); "0", a missing value or any other text gives true
                                // (switch on, hidden).
                                userIsTrue = !"1".equals(if_show_user);

                                sbIosGrxxyc.setChecked(userIsTrue);

                                orderIsTrue = !"1".equals(if_show_order);

                                sbIosDdyc.setChecked(orderIsTrue);


                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void fail(HashMap error) {

            }
        }, this);
        MySelfService.getInstance(this).getPrivacySettings(listener);
    }

    /**
     * isTrue is the switch's requested state, which means hide; type "user" selects the user
     * switch, and any other value is handled as the order switch.
     */
    private void requestSetResult(final String type, boolean isTrue) {
        OnLoadLifefulListener<HashMap> listener = new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (msg != null && msg.size() > 0) {

                            // A missing code becomes the text "null" and so counts as a failure,
                            // the same as a code such as "1".
                            String code = String.valueOf(msg.get("code"));

                            // Only code "0" counts as success. Otherwise a toast is shown and the
                            // switch is put back to the state it had before the click.
                            if (TextUtils.isEmpty(code) || !"0".equals(code)) {
                                ToastUtils.showCenter(PrivacySettingsActivity.this, "设置失败,请重试");
                                if (type.equals("user")) {
                                    userIsTrue = !userIsTrue;
                                    sbIosGrxxyc.setChecked(userIsTrue);
                                } else {
                                    orderIsTrue = !orderIsTrue;
                                    sbIosDdyc.setChecked(orderIsTrue);
                                }
                            }


                        }
                    }
                });
            }

            // If the error map is null or empty, success skips everything, so no toast is shown
            // and the switch keeps its new state.
            @Override
            public void fail(HashMap error) {
                // No usable reply: handled as a refusal, so the switch is put back.
                success(error);
            }
        }, this);
        MySelfService.getInstance(this).setPrivacySettings(type, isTrue, listener);

    }

    @OnClick({R.id.sb_ios_grxxyc, R.id.sb_ios_ddyc})
    public void onViewClicked(View view) {
        // Reads the switch's current checked state, stores it in the matching flag and sends it;
        // the flag is what a failed reply flips back.
        switch (view.getId()) {
            case R.id.sb_ios_grxxyc:
                userIsTrue = sbIosGrxxyc.isChecked();
                requestSetResult("user", userIsTrue);
                break;
            case R.id.sb_ios_ddyc:
                orderIsTrue = sbIosDdyc.isChecked();

                requestSetResult("order", orderIsTrue);
                break;
        }
    }
}
