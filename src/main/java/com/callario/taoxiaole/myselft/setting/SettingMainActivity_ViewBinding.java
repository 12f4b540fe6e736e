/*
 * Connects the main settings layout to SettingMainActivity. It stores display views, such as the
 * text labels and the avatar image, in the activity's fields and attaches a debounced click
 * listener to each tappable row, forwarding the tap to a named activity method. Some rows are both
 * a field and a click target, some are only a click target, and most labels are only a field.
 * Every view with a listener is also kept in a field of this class so that unbind can detach it.
 * unbind nulls the activity's fields and removes the listeners, and it can be called only once.
 */
package com.callario.taoxiaole.myselft.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callario.taoxiaole.R;

public class SettingMainActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind and also serves as the guard against unbinding twice.
     */
    private SettingMainActivity target;

    /**
     * These are the views that carry a click listener, kept so unbind can remove it. Views bound
     * only as activity fields need no reference here.
     */
    private View rightTextLayoutView;
    private View bingdingMobileLayoutView;
    private View changeRealnameView;
    private View settingIpView;
    private View checkappupdateView;
    private View changeNicknameView;
    private View settingClearView;
    private View exitLoginView;
    private View weixNumberLayoutView;
    private View messageremindLayoutView;
    private View bingdingZfbLayoutView;
    private View bingdingWxLayoutView;
    private View myLabelLayoutView;
    private View chagedPhoneView;
    private View chagedPWDView;
    private View rlSetPasswordView;
    private View privacySettingsLayoutView;
    private View taobaorenzhengView;

    @UiThread
    public SettingMainActivity_ViewBinding(SettingMainActivity settingMainActivity) {
        // Searches from the window's decor view, so the activity must have set its content view
        // before binding.
        this(settingMainActivity, settingMainActivity.getWindow().getDecorView());
    }

    @UiThread
    public SettingMainActivity_ViewBinding(final SettingMainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and its description string names both the
        // field and the method in that error. castView then checks that the view is a
        // LinearLayout.
        view = Utils.findRequiredView(source, R.id.right_text_layout, "field 'right_text_layout' and method 'onEditBtnClick'");
        target.right_text_layout = Utils.castView(view, R.id.right_text_layout, "field 'right_text_layout'", LinearLayout.class);
        rightTextLayoutView = view;
        // DebouncingOnClickListener drops any click that arrives before the previous one is
        // released on the next main-thread pass, so a double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditBtnClick();
            }
        });
        // These labels and the avatar are bound as fields only and have no click handling, so they
        // do not appear in the list of kept views.
        target.right_text = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'right_text'", TextView.class);
        target.userid = Utils.findRequiredViewAsType(source, R.id.userid, "field 'userid'", TextView.class);
        target.nicheng_text = Utils.findRequiredViewAsType(source, R.id.nicheng_text, "field 'nicheng_text'", TextView.class);
        target.wxNumber_text = Utils.findRequiredViewAsType(source, R.id.wxNumber_text, "field 'wxNumber_text'", TextView.class);
        target.user_logo = Utils.findRequiredViewAsType(source, R.id.user_logo, "field 'user_logo'", ImageView.class);
        target.totalcachesize = Utils.findRequiredViewAsType(source, R.id.totalcachesize, "field 'totalcachesize'", TextView.class);

        target.weixin_right_txt = Utils.findRequiredViewAsType(source, R.id.weixin_right_txt, "field 'weixin_right_txt'", TextView.class);
        // Follows the same pattern as right_text_layout: the row is stored as a RelativeLayout
        // field and is also wired to setMobile.
        view = Utils.findRequiredView(source, R.id.bingding_mobile_layout, "field 'bingding_mobile_layout' and method 'setMobile'");
        target.bingding_mobile_layout = Utils.castView(view, R.id.bingding_mobile_layout, "field 'bingding_mobile_layout'", RelativeLayout.class);
        bingdingMobileLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setMobile();
            }
        });

        // Field-only text views; a wrong view class in the layout makes findRequiredViewAsType
        // throw here.
        target.bingding_mobile_txt = Utils.findRequiredViewAsType(source, R.id.bingding_mobile_txt, "field 'bingding_mobile_txt'", TextView.class);
        target.bingding_zfb_txt = Utils.findRequiredViewAsType(source, R.id.bingding_zfb_txt, "field 'bingding_zfb_txt'", TextView.class);
        target.zfbNumber_text = Utils.findRequiredViewAsType(source, R.id.zfbNumber_text, "field 'zfbNumber_text'", TextView.class);

        target.weixin_binding_right_txt = Utils.findRequiredViewAsType(source, R.id.weixin_binding_right_txt, "field 'weixin_binding_right_txt'", TextView.class);
        target.versionName = Utils.findRequiredViewAsType(source, R.id.versionName, "field 'versionName'", TextView.class);
        target.taobao_shouquan = Utils.findRequiredViewAsType(source, R.id.taobao_shouquan, "field 'taobao_shouquan'", TextView.class);
        target.realname_label = Utils.findRequiredViewAsType(source, R.id.realname_label, "field 'realname_label'", TextView.class);
        target.realname_text = Utils.findRequiredViewAsType(source, R.id.realname_text, "field 'realname_text'", TextView.class);
        // changeRealname is both a TextView field and the name of the handler it triggers.
        view = Utils.findRequiredView(source, R.id.changeRealname, "field 'changeRealname' and method 'changeRealname'");
        target.changeRealname = Utils.castView(view, R.id.changeRealname, "field 'changeRealname'", TextView.class);
        changeRealnameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeRealname();
            }
        });

        view = Utils.findRequiredView(source, R.id.setting_ip, "field 'setting_ip' and method 'onSettingIPClcik'");
        target.setting_ip = Utils.castView(view, R.id.setting_ip, "field 'setting_ip'", RelativeLayout.class);
        settingIpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onSettingIPClcik is the only handler here that receives the clicked view; all
                // the others are called without arguments.
                target.onSettingIPClcik(p0);
            }
        });

        // From here on, each view is bound for its click only. The activity has no field for these
        // views, so unbind nulls nothing on the activity for them and only removes their
        // listeners.
        view = Utils.findRequiredView(source, R.id.checkappupdate, "method 'checkappupdate'");
        checkappupdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkappupdate();
            }
        });
        view = Utils.findRequiredView(source, R.id.changeNickname, "method 'changeNickname'");
        changeNicknameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeNickname();
            }
        });
        // Where the layout id and the handler name differ, as with setting_clear and clearMemory
        // or exit_login and exitLoginClick, the description string names the handler. A missing id
        // then reports which method lost its trigger.
        view = Utils.findRequiredView(source, R.id.setting_clear, "method 'clearMemory'");
        settingClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearMemory();
            }
        });
        view = Utils.findRequiredView(source, R.id.exit_login, "method 'exitLoginClick'");
        exitLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.exitLoginClick();
            }
        });
        // Tapping the weixNumber_layout row calls addWeiNumber, and tapping messageremind_layout
        // below calls settingMsgRemid.
        view = Utils.findRequiredView(source, R.id.weixNumber_layout, "method 'addWeiNumber'");
        weixNumberLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addWeiNumber();
            }
        });
        view = Utils.findRequiredView(source, R.id.messageremind_layout, "method 'settingMsgRemid'");
        messageremindLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.settingMsgRemid();
            }
        });
        // The two binding rows are separate click targets from the bingding_zfb_txt and
        // weixin_binding_right_txt labels bound above.
        view = Utils.findRequiredView(source, R.id.bingding_zfb_layout, "method 'bindingZFB'");
        bingdingZfbLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bindingZFB();
            }
        });
        view = Utils.findRequiredView(source, R.id.bingding_wx_layout, "method 'bindingWX'");
        bingdingWxLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bindingWX();
            }
        });
        view = Utils.findRequiredView(source, R.id.myLabelLayout, "method 'myLabelClick'");
        myLabelLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myLabelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.chagedPhone, "method 'chagedPhone'");
        chagedPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chagedPhone();
            }
        });
        view = Utils.findRequiredView(source, R.id.chagedPWD, "method 'chagedPWD'");
        chagedPWDView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chagedPWD();
            }
        });
        // Tapping the rl_set_password row calls setTransactionPWD, not chagedPWD, which has its
        // own row above.
        view = Utils.findRequiredView(source, R.id.rl_set_password, "method 'setTransactionPWD'");
        rlSetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setTransactionPWD();
            }
        });

        // 隐私设置
        view = Utils.findRequiredView(source, R.id.privacy_settings_layout, "method 'setPrivacy'");
        privacySettingsLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setPrivacy();
            }
        });

        // As with every lookup above, a missing id here throws and aborts the whole constructor.
        view = Utils.findRequiredView(source, R.id.taobaorenzheng, "method 'taobaorenzheng'");
        taobaorenzhengView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.taobaorenzheng();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingMainActivity target = this.target;
        // A second call throws instead of passing silently, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the views stored as activity fields are nulled here. Click-only views such as
        // checkappupdate never had a field on the activity.
        target.right_text_layout = null;
        target.right_text = null;
        target.userid = null;
        target.nicheng_text = null;
        target.wxNumber_text = null;
        target.user_logo = null;
        target.totalcachesize = null;
        target.weixin_right_txt = null;
        target.bingding_mobile_layout = null;
        target.bingding_mobile_txt = null;
        target.bingding_zfb_txt = null;
        target.zfbNumber_text = null;
        target.weixin_binding_right_txt = null;
        target.versionName = null;
        target.taobao_shouquan = null;
        target.realname_label = null;
        target.realname_text = null;
        target.changeRealname = null;
        target.setting_ip = null;

        // Detaching each listener drops the anonymous class that captures target, so the views no
        // longer keep the activity reachable. Each stored reference is then cleared as well.
        rightTextLayoutView.setOnClickListener(null);
        rightTextLayoutView = null;
        bingdingMobileLayoutView.setOnClickListener(null);
        bingdingMobileLayoutView = null;
        changeRealnameView.setOnClickListener(null);
        changeRealnameView = null;
        settingIpView.setOnClickListener(null);
        settingIpView = null;
        checkappupdateView.setOnClickListener(null);
        checkappupdateView = null;
        changeNicknameView.setOnClickListener(null);
        changeNicknameView = null;
        settingClearView.setOnClickListener(null);
        settingClearView = null;
        exitLoginView.setOnClickListener(null);
        exitLoginView = null;
        weixNumberLayoutView.setOnClickListener(null);
        weixNumberLayoutView = null;
        messageremindLayoutView.setOnClickListener(null);
        messageremindLayoutView = null;
        bingdingZfbLayoutView.setOnClickListener(null);
        bingdingZfbLayoutView = null;
        bingdingWxLayoutView.setOnClickListener(null);
        bingdingWxLayoutView = null;
        myLabelLayoutView.setOnClickListener(null);
        myLabelLayoutView = null;
        chagedPhoneView.setOnClickListener(null);
        chagedPhoneView = null;
        chagedPWDView.setOnClickListener(null);
        chagedPWDView = null;
        rlSetPasswordView.setOnClickListener(null);
        rlSetPasswordView = null;
        // Each view held in this class has one listener, so the removals mirror the constructor's
        // listener bindings one for one.
        privacySettingsLayoutView.setOnClickListener(null);
        privacySettingsLayoutView = null;
        taobaorenzhengView.setOnClickListener(null);
        taobaorenzhengView = null;
    }
}
