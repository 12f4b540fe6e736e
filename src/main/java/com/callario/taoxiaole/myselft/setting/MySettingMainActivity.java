/*
 * Runs the settings hub and holds the static helpers that MyAccountnumberSafeActivity and
 * SettingMainActivity share. onCreate shows the version and cache size, and each onResume reloads
 * the user's details through loadUserInfo. The click handler maps each row to a screen, a web page
 * through openPage, an update check, clearCache or logout. loadUserInfo runs the request on the
 * service's background thread and posts the reply to the main looper. It also stores the Taobao
 * flag and the mobile before handing the user map to the screen's UserShower.
 */
package com.callario.taoxiaole.myselft.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.internal.LinkedTreeMap;
import com.callario.base.ImageUtils;
import com.callario.base.SharedPreferencesUtils;
import com.callario.base.UserInfoUtils;
import com.callario.base.liftful.OnLoadLifefulListener;
import com.callario.base.liftful.OnLoadListener;
import com.callario.taoxiaole.ActivityManager;
import com.callario.taoxiaole.MainTabAcitivity;
import com.callario.taoxiaole.R;
import com.callario.taoxiaole.base.BaseActivity;
import com.callario.taoxiaole.base.appupdate.UpdateAppUtil;
import com.callario.taoxiaole.base.utils.CacheUtils;
import com.callario.taoxiaole.base.utils.ToastUtils;
import com.callario.taoxiaole.service.MySelfService;

import java.util.HashMap;

/**
 * The settings hub: the user's details, the version and the cache size; its rows open the
 * setting screens (or their web pages), clear the cache, check for an update and log out.
 */
public class MySettingMainActivity extends BaseActivity {
    ImageView ivUserLogo;
    TextView tvNickname;
    TextView tvUserid;
    TextView tvRealname;
    TextView tvWeixinNumber;
    TextView tvVersionValue;
    TextView tvCacheValue;
    RelativeLayout rlSettingIp;
    RelativeLayout rl_userid;
    View rl_userid_line;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mysettingmainactivity_layout);
        unbinder = ButterKnife.bind(this);
        setTitleName("设置");
        tvVersionValue.setText("V" + UpdateAppUtil.getInstance(this).getVersionName());
        // The size is read once here. Later it changes only through clearCache.
        tvCacheValue.setText(CacheUtils.getInstance().getTotalCacheSize(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made on the pages opened from here.
        loadUserInfo(this, user -> {
            Glide.with(MySettingMainActivity.this).load(String.valueOf(user.get("avatar"))).error(ImageUtils.getFailure_img(MySettingMainActivity.this, R.mipmap.default_img)).into(ivUserLogo);
            tvNickname.setText(text(user.get("nickname"), ""));
            tvUserid.setText(text(user.get("id"), ""));
            // The id row and its divider line hide together when the id is missing or JSON null.
            // An empty id keeps the row but shows "".
            int idShown = user.get("id") == null ? View.GONE : View.VISIBLE;
            rl_userid.setVisibility(idShown);
            rl_userid_line.setVisibility(idShown);
            // Missing values show a placeholder, such as 未认证 for no real name.
            tvRealname.setText(text(user.get("realname"), "未认证"));
            tvWeixinNumber.setText(text(user.get("wx_number"), "未设置"));
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_setting_ip:
                startActivity(new Intent(this, SettingIpActivity.class));
                break;
            case R.id.rl_nickname:
                openPage(this, "/setting/nickname", "修改昵称");
                break;
            case R.id.rl_realname:
                openPage(this, "/setting/realname", "实名认证");
                break;
            case R.id.rl_address:
                openPage(this, "/setting/address", "收货地址");
                break;
            case R.id.rl_accountnumber:
                startActivity(new Intent(this, MyAccountnumberSafeActivity.class));
                break;
            case R.id.rl_weixin:
                openPage(this, "/setting/weixin", "微信号");
                break;
            case R.id.rl_notice:
                startActivity(new Intent(this, MyNoticeSettingActivity.class));
                break;
            case R.id.rl_privacy:
                startActivity(new Intent(this, PrivacySettingsActivity.class));
                break;
            case R.id.rl_feedback:
                openPage(this, "/feedback", "意见反馈");
                break;
            case R.id.rl_version:
                // Passes true and null to the update helper.
                UpdateAppUtil.getInstance(this).updateApp(true, null);
                break;
            case R.id.tv_clear:
                // The label takes the size measured after clearing.
                tvCacheValue.setText(clearCache(this));
                break;
            case R.id.exit_login:
                logout(this);
                break;
        }
    }

    /**
     * Receives the reply's data map. It is called on the main thread only after a successful
     * reply.
     */
    interface UserShower {
        void show(HashMap user);
    }

    /** The value as text, or the given text when there is none. */
    static String text(Object value, String none) {
        // For example, text(null, "未认证") gives "未认证" and text("", "x") gives "x". text(0, "")
        // gives "0", because only null or empty text counts as none.
        return value == null || TextUtils.isEmpty(String.valueOf(value)) ? none : String.valueOf(value);
    }

    /** Opens a page of the web app through the router. */
    static void openPage(Context context, String url, String label) {
        // The router takes a map with a url and a label for the page title.
        LinkedTreeMap link = new LinkedTreeMap();
        link.put("url", url);
        link.put("label", label);
        ActivityManager.getInstance().startActivity(context, link);
    }

    /** Empties the cache and gives its new size. */
    static String clearCache(Context context) {
        CacheUtils.getInstance().clearAllCache(context);
        ToastUtils.showCenter(context, "清除成功");
        // The size is measured again after clearing, so the caller can show the real remaining
        // size.
        return CacheUtils.getInstance().getTotalCacheSize(context);
    }

    /** Forgets the signed-in user and goes back to the home tab of the main screen. */
    static void logout(Activity activity) {
        // The stored user is cleared before the main screen starts, so it opens signed out.
        UserInfoUtils.getInstance(activity).clear();
        Intent intent = new Intent(activity, MainTabAcitivity.class);
        intent.putExtra("gohome", "/home");
        // CLEAR_TOP, with the gohome extra, brings the user back to the main screen, and finishing
        // this activity removes it too.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Asks the server for the user's details, stores the Taobao authorisation (TBAUTH) and the
     * mobile, and hands them (the reply's data) to show on the main thread while the screen is
     * alive; a refusal or failure is shown as a toast.
     */
    static void loadUserInfo(final BaseActivity screen, final UserShower show) {
        // The service calls back on a background thread. Posting to the main looper lets show
        // touch views.
        final Handler handler = new Handler(Looper.getMainLooper());
        MySelfService.getInstance(screen).getUserInfo(new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap reply) {
                handler.post(() -> {
                    // The data must be a map. The service's LinkedHashMap counts as one, since it
                    // extends HashMap. A code other than "0" or a non-map data falls to the toast.
                    if ("0".equals(String.valueOf(reply.get("code"))) && reply.get("data") instanceof HashMap) {
                        HashMap user = (HashMap) reply.get("data");
                        // The clipboard dialog reads TBAUTH 1 as not yet authorised; tb_auth "1" is authorised.
                        SharedPreferencesUtils.put(screen, "TBAUTH", "1".equals(String.valueOf(user.get("tb_auth"))) ? 0 : 1);
                        String mobile = text(user.get("mobile"), "");
                        // An empty or missing mobile does not erase the one already stored.
                        if (!mobile.isEmpty()) {
                            UserInfoUtils.getInstance(screen).setMobile(mobile);
                        }
                        show.show(user);
                    } else {
                        ToastUtils.showCenter(screen, String.valueOf(reply.get("msg")));
                    }
                });
            }

            @Override
            public void fail(final HashMap error) {
                // The service always supplies a msg, its own default when the reply has none.
                handler.post(() -> ToastUtils.showCenter(screen, String.valueOf(error.get("msg"))));
            }
        }, screen));
    }
}
