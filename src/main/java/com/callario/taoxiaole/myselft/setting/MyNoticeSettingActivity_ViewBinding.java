/*
 * Binds the notification settings screen's status text, description text and row container to
 * MyNoticeSettingActivity's fields, and clears those fields on unbind. No click listeners are
 * attached.
 */
package com.callario.taoxiaole.myselft.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callario.taoxiaole.R;

public class MyNoticeSettingActivity_ViewBinding implements Unbinder {
    private MyNoticeSettingActivity target;

    @UiThread
    public MyNoticeSettingActivity_ViewBinding(MyNoticeSettingActivity target) {
        // Searches from the window's decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyNoticeSettingActivity_ViewBinding(MyNoticeSettingActivity target, View source) {
        this.target = target;

        target.tv_is_accept = Utils.findRequiredViewAsType(source, R.id.tv_is_accept, "field 'tv_is_accept'", TextView.class);
        target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyNoticeSettingActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_is_accept = null;
        target.tv_des = null;
        target.llLayout = null;
    }
}
