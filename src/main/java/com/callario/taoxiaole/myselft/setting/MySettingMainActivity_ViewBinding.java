/*
 * Connects the main settings screen's layout to MySettingMainActivity. It assigns seven display
 * views and three layout fields on the activity, and gives twelve clickable views a debounced
 * listener that calls the activity's onViewClicked with the clicked view. One view, the setting-IP
 * row, is both a field and a click target. The binding keeps its own references to the twelve
 * click targets so that unbind can remove their listeners before it drops them. Construct it after
 * the content view is set, and unbind it once.
 */
package com.callario.taoxiaole.myselft.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callario.taoxiaole.R;

public class MySettingMainActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null value here is how a repeated unbind is detected.
     */
    private MySettingMainActivity target;

    /**
     * Click targets kept only by the binding so their listeners can be detached; apart from
     * rlSettingIp, the activity has no fields for them.
     */
    private View rlSettingIp;
    private View rlNickname;
    private View rlRealname;
    private View rlAddress;
    private View rlAccountnumber;
    private View rlWeixin;
    private View rlNotice;
    private View rlPrivacy;
    private View rlFeedback;
    private View rlVersion;
    private View tvClear;
    private View exitLogin;

    @UiThread
    public MySettingMainActivity_ViewBinding(MySettingMainActivity target) {
        // Looks up views under the decor view, so every id below must be present in the layout
        // already set on the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MySettingMainActivity_ViewBinding(final MySettingMainActivity target, View source) {
        this.target = target;

        // A required lookup throws if the id is missing or the view has another type, and the
        // error message uses the quoted field description.
        target.ivUserLogo = Utils.findRequiredViewAsType(source, R.id.iv_user_logo, "field 'ivUserLogo'", ImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvUserid = Utils.findRequiredViewAsType(source, R.id.tv_userid, "field 'tvUserid'", TextView.class);
        target.tvRealname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tvRealname'", TextView.class);
        target.tvWeixinNumber = Utils.findRequiredViewAsType(source, R.id.tv_weixin_number, "field 'tvWeixinNumber'", TextView.class);
        target.tvVersionValue = Utils.findRequiredViewAsType(source, R.id.tv_version_value, "field 'tvVersionValue'", TextView.class);
        target.tvCacheValue = Utils.findRequiredViewAsType(source, R.id.tv_cache_value, "field 'tvCacheValue'", TextView.class);
        View view;
        // One lookup serves two purposes: the view is cast to RelativeLayout for the activity's
        // field and also kept here as a plain View for the listener. The description names both
        // the field and the method so an error message covers either use.
        view = Utils.findRequiredView(source, R.id.rl_setting_ip, "field 'rlSettingIp' and method 'onViewClicked'");
        target.rlSettingIp = Utils.castView(view, R.id.rl_setting_ip, "field 'rlSettingIp'", RelativeLayout.class);
        rlSettingIp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two get fields but no listener, and the divider line is kept as a plain View, so
        // any view type is accepted for it.
        target.rl_userid = Utils.findRequiredViewAsType(source, R.id.rl_userid, "field 'rl_userid'", RelativeLayout.class);
        target.rl_userid_line = Utils.findRequiredView(source, R.id.rl_userid_line, "field 'rl_userid_line'");
        // The remaining ten click targets are click-only, and each calls the same handler with its
        // own view so the handler can tell which one was clicked.
        view = Utils.findRequiredView(source, R.id.rl_nickname, "method 'onViewClicked'");
        rlNickname = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_realname, "method 'onViewClicked'");
        rlRealname = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
        rlAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_accountnumber, "method 'onViewClicked'");
        rlAccountnumber = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_weixin, "method 'onViewClicked'");
        rlWeixin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_notice, "method 'onViewClicked'");
        rlNotice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_privacy, "method 'onViewClicked'");
        rlPrivacy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onViewClicked'");
        rlFeedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_version, "method 'onViewClicked'");
        rlVersion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Clearing the cache and logging out also go through onViewClicked, so one debounced path
        // handles every click on this screen.
        view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
        tvClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.exit_login, "method 'onViewClicked'");
        exitLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MySettingMainActivity target = this.target;
        // Clearing target first makes a second unbind throw here before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivUserLogo = null;
        target.tvNickname = null;
        target.tvUserid = null;
        target.tvRealname = null;
        target.tvWeixinNumber = null;
        target.tvVersionValue = null;
        target.tvCacheValue = null;
        // Clears the activity's field; the binding's own rlSettingIp reference is still needed
        // below to detach the listener.
        target.rlSettingIp = null;
        target.rl_userid = null;
        target.rl_userid_line = null;

        // Removing each listener drops the anonymous object that captured target, so views that
        // outlive the binding don't keep the activity alive.
        rlSettingIp.setOnClickListener(null);
        rlSettingIp = null;
        rlNickname.setOnClickListener(null);
        rlNickname = null;
        rlRealname.setOnClickListener(null);
        rlRealname = null;
        rlAddress.setOnClickListener(null);
        rlAddress = null;
        rlAccountnumber.setOnClickListener(null);
        rlAccountnumber = null;
        rlWeixin.setOnClickListener(null);
        rlWeixin = null;
        rlNotice.setOnClickListener(null);
        rlNotice = null;
        rlPrivacy.setOnClickListener(null);
        rlPrivacy = null;
        rlFeedback.setOnClickListener(null);
        rlFeedback = null;
        rlVersion.setOnClickListener(null);
        rlVersion = null;
        tvClear.setOnClickListener(null);
        tvClear = null;
        exitLogin.setOnClickListener(null);
        exitLogin = null;
    }
}
