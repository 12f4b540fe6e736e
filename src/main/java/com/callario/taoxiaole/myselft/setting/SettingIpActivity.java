/*
 * Lets the user choose the server base URL among a production address, a test address and a custom
 * address typed into a text field, and sets the web-page base URL from a second field. The three
 * check boxes behave as a single choice: checking one records its mode in IPSTATE and its address
 * in service_utl, then unchecks the other two. On open, the screen restores the last choice and
 * both URLs from shared preferences. Submitting writes the choice into the shared Url instance and
 * saves it back to preferences.
 */
package com.callario.taoxiaole.myselft.setting;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callario.base.ClickUtils;
import com.callario.base.SharedPreferencesUtils;
import com.callario.base.Url;
import com.callario.taoxiaole.R;
import com.callario.taoxiaole.base.BaseActivity;

/**
 * 用来保证网络url的
 */
public class SettingIpActivity extends BaseActivity {

    @BindView(R.id.serviceUrl)
    public EditText serviceUrl;
    @BindView(R.id.h5Url)
    public EditText h5Url;


    @BindView(R.id.zhengshi)
    public CheckBox zhengshi;
    @BindView(R.id.ceshi)
    public CheckBox ceshi;
    @BindView(R.id.zidingyi)
    public CheckBox zidingyi;
    @BindView(R.id.zidingyi_layout)
    public LinearLayout zidingyi_layout;

    /**
     * Holds the server URL picked on screen; it only reaches Url when the user submits.
     */
    private String service_utl = Url.getInstance().BASEURL;
    private String h5_url = Url.getInstance().BASE_HTML_URL;

    /**
     * Mode of the chosen server: 1 is zhengshi with Url.PROD_URL, 2 is ceshi with Url.TEST_URL,
     * and 3 is zidingyi with the custom text field.
     */
    private int IPSTATE = 2;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settingipactivity_layout);
        // ButterKnife.bind fills the @BindView fields through SettingIpActivity_ViewBinding, and
        // initView must follow because it uses those fields.
        unbinder = ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        setTitleName("服务IP设置");

        zhengshi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // Unchecking, including the calls made by the other two listeners, arrives
                        // with b false and is ignored, so only the newly checked box changes the
                        // state.
                        if (b) {
                            service_utl = Url.PROD_URL;

                            zidingyi_layout.setVisibility(View.GONE);
                            IPSTATE = 1;
                            ceshi.setChecked(false);
                            zidingyi.setChecked(false);
                        }
                    }
                }
        );

        ceshi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            service_utl = Url.TEST_URL;

                            zidingyi_layout.setVisibility(View.GONE);
                            IPSTATE = 2;

                            zhengshi.setChecked(false);
                            zidingyi.setChecked(false);
                        }
                    }
                }
        );

        zidingyi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            zidingyi_layout.setVisibility(View.VISIBLE);
                            // Prefills the field with the last saved custom URL, or with
                            // Url.TEST_URL if none has been saved.
                            String service_zdy = String.valueOf(SharedPreferencesUtils.get(SettingIpActivity.this,"ip_zdy_url",Url.TEST_URL));
                            serviceUrl.setText(service_zdy);
                            service_utl=service_zdy;
                            IPSTATE = 3;

                            zhengshi.setChecked(false);
                            ceshi.setChecked(false);
                        }
                    }
                }
        );

        String h5_url = String.valueOf(SharedPreferencesUtils.get(SettingIpActivity.this,"ip_h5_url", Url.TEST_HTML_URL));
        h5Url.setText(h5_url);

        // The listeners are already registered, so checking a box below also runs its listener and
        // sets service_utl and IPSTATE. For example, a stored 3 checks zidingyi, which shows the
        // custom field filled from ip_zdy_url. A stored value other than 1, 2 or 3 matches no
        // case, and no box is changed.
        IPSTATE = (int) SharedPreferencesUtils.get(SettingIpActivity.this,"ip_state",2);
        switch (IPSTATE){
            case 1:
                zhengshi.setChecked(true);
                ceshi.setChecked(false);
                zidingyi.setChecked(false);
               break;
            case 2:
                zhengshi.setChecked(false);
                ceshi.setChecked(true);
                zidingyi.setChecked(false);
                break;
            case 3:
                zhengshi.setChecked(false);
                ceshi.setChecked(false);
                zidingyi.setChecked(true);
                break;
        }
    }

    @OnClick(R.id.submit)
    public void onSubmitClick() {
        // Goes on only when ClickUtils.isFastClick returns true.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        Url.getInstance().BASEURL = service_utl;
        // Appending "" turns the field's Editable into a String.
        Url.getInstance().BASE_HTML_URL = h5Url.getText() + "";

        SharedPreferencesUtils.put(SettingIpActivity.this,"ip_state",IPSTATE);
        SharedPreferencesUtils.put(SettingIpActivity.this,"ip_h5_url",Url.getInstance().BASE_HTML_URL);

        // In custom mode, the current text of serviceUrl overrides service_utl. Edits typed after
        // checking zidingyi are therefore applied and saved as the new custom URL.
        if(IPSTATE==3){
            Url.getInstance().BASEURL=serviceUrl.getText()+"";
            SharedPreferencesUtils.put(SettingIpActivity.this,"ip_zdy_url",Url.getInstance().BASEURL);
        }

        // Runs only after both base URLs hold their final values, including the custom override
        // above.
        Url.getInstance().setAttributeValue();
        Toast.makeText(SettingIpActivity.this, "修改成功", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onClick(View view) {

    }
}
