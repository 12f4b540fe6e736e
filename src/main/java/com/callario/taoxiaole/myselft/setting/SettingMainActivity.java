/*
 * Runs the settings screen whose rows show the user's details and bindings, using the helpers in
 * MySettingMainActivity. onResume shows the stored mobile, then overwrites every row from the
 * server through loadUserInfo, including the labels kept for the label screen. Each click method
 * only starts a screen, opens a web page, clears the cache, checks for an update or logs out.
 */
package com.callario.taoxiaole.myselft.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.callario.base.ImageUtils;
import com.callario.base.UserInfoUtils;
import com.callario.taoxiaole.AppApplication;
import com.callario.taoxiaole.R;
import com.callario.taoxiaole.base.BaseActivity;
import com.callario.taoxiaole.base.appupdate.UpdateAppUtil;
import com.callario.taoxiaole.base.baichuan.BaiChuanUtils;
import com.callario.taoxiaole.base.utils.CacheUtils;
import com.callario.taoxiaole.login.MyLoginMobileActivity;

import java.util.ArrayList;
import java.util.HashMap;

import static com.callario.taoxiaole.myselft.setting.MySettingMainActivity.openPage;
import static com.callario.taoxiaole.myselft.setting.MySettingMainActivity.text;

/**
 * The settings screen with the account rows: the user's details and bindings (mobile, WeChat,
 * Alipay, Taobao authorisation), labels, notices, privacy, the server setting, the version and
 * the cache; each row opens its screen (or its web page).
 */
public class SettingMainActivity extends BaseActivity {
    LinearLayout right_text_layout;
    TextView right_text;
    TextView userid;
    TextView nicheng_text;
    TextView wxNumber_text;
    ImageView user_logo;
    TextView totalcachesize;
    TextView weixin_right_txt;
    RelativeLayout bingding_mobile_layout;
    TextView bingding_mobile_txt;
    TextView bingding_zfb_txt;
    TextView zfbNumber_text;
    TextView weixin_binding_right_txt;
    TextView versionName;
    TextView taobao_shouquan;
    TextView realname_label;
    TextView realname_text;
    TextView changeRealname;
    RelativeLayout setting_ip;
    /**
     * It stays empty until the first successful user load and is replaced on each later load.
     */
    private ArrayList<String> labels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settingmainactivity_layout);
        unbinder = ButterKnife.bind(this);
        setTitleName("设置");
        right_text_layout.setVisibility(View.VISIBLE);
        right_text.setText("编辑");
        versionName.setText("V" + UpdateAppUtil.getInstance(this).getVersionName());
        totalcachesize.setText(CacheUtils.getInstance().getTotalCacheSize(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        String mobile = UserInfoUtils.getInstance(this).getMobile();
        // Without a stored mobile the row offers 去绑定 until the server reply arrives.
        bingding_mobile_txt.setText(TextUtils.isEmpty(mobile) ? "去绑定" : mobile);
        MySettingMainActivity.loadUserInfo(this, user -> {
            Glide.with(SettingMainActivity.this).load(String.valueOf(user.get("avatar"))).error(ImageUtils.getFailure_img(SettingMainActivity.this, R.mipmap.default_img)).into(user_logo);
            userid.setText(text(user.get("id"), ""));
            nicheng_text.setText(text(user.get("nickname"), ""));
            wxNumber_text.setText(text(user.get("wx_number"), ""));
            // The action word follows whether the server sent a value at all. A null wx_number
            // offers 去设置 and any present value offers 修改.
            weixin_right_txt.setText(user.get("wx_number") == null ? "去设置" : "修改");
            // A reply without a mobile keeps the text already shown.
            bingding_mobile_txt.setText(text(user.get("mobile"), bingding_mobile_txt.getText().toString()));
            zfbNumber_text.setText(text(user.get("alipay"), ""));
            // A null alipay offers 去绑定. Any present value, even empty text, shows 已绑定.
            bingding_zfb_txt.setText(user.get("alipay") == null ? "去绑定" : "已绑定");
            weixin_binding_right_txt.setText("1".equals(String.valueOf(user.get("wx_bind"))) ? "已绑定" : "去绑定");
            taobao_shouquan.setText("1".equals(String.valueOf(user.get("tb_auth"))) ? "已授权" : "去授权");
            realname_text.setText(text(user.get("realname"), "未认证"));
            // A null realname offers 去认证, otherwise 修改.
            changeRealname.setText(user.get("realname") == null ? "去认证" : "修改");
            // Anything that is not a list, including a missing key, becomes an empty list. The
            // label screen therefore always gets a list.
            labels = user.get("labels") instanceof ArrayList ? (ArrayList<String>) user.get("labels") : new ArrayList<>();
        });
    }

    public void onEditBtnClick() {
        openPage(this, "/setting/userinfo", "编辑资料");
    }

    public void setMobile() {
        startActivity(new Intent(this, MyLoginMobileActivity.class).putExtra("isBind", true));
    }

    public void changeRealname() {
        openPage(this, "/setting/realname", "实名认证");
    }

    public void onSettingIPClcik(View view) {
        startActivity(new Intent(this, SettingIpActivity.class));
    }

    public void checkappupdate() {
        UpdateAppUtil.getInstance(this).updateApp(true, null);
    }

    public void changeNickname() {
        openPage(this, "/setting/nickname", "修改昵称");
    }

    public void clearMemory() {
        // The shared helper clears the cache, shows a toast and returns the new size for the
        // label.
        totalcachesize.setText(MySettingMainActivity.clearCache(this));
    }

    public void exitLoginClick() {
        // Clears the stored user and returns to the main screen's home tab.
        MySettingMainActivity.logout(this);
    }

    public void addWeiNumber() {
        openPage(this, "/setting/weixin", "微信号");
    }

    public void settingMsgRemid() {
        startActivity(new Intent(this, MyNoticeSettingActivity.class));
    }

    public void bindingZFB() {
        openPage(this, "/setting/alipay", "绑定支付宝");
    }

    public void bindingWX() {
        openPage(this, "/setting/bindwx", "绑定微信");
    }

    public void myLabelClick() {
        // Hands over the labels from the last load. They are empty if none has finished yet.
        startActivity(new Intent(this, MyUserLabelActivity.class).putStringArrayListExtra("labels", labels));
    }

    public void chagedPhone() {
        // Changing the phone opens the same bind flow as setting it.
        setMobile();
    }

    public void chagedPWD() {
        openPage(this, "/setting/password", "修改密码");
    }

    public void setTransactionPWD() {
        openPage(this, "/setting/paypassword", "交易密码");
    }

    public void setPrivacy() {
        startActivity(new Intent(this, PrivacySettingsActivity.class));
    }

    public void taobaorenzheng() {
        // The result of the Taobao authorisation shows on the next resume through tb_auth.
        BaiChuanUtils.getInstance(this).auth(AppApplication.OAUTHURL);
    }
}
