/*
 * Wires the account-and-security screen's views into MyAccountnumberSafeActivity. The constructor
 * fills four TextView fields on the activity and attaches debounced click listeners to six rows,
 * and every listener calls the activity's onViewClicked. It keeps its own references to those six
 * rows so that unbind can detach them later. Binding must happen after the layout is set, and
 * unbind may be called only once.
 */
package com.callario.taoxiaole.myselft.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callario.taoxiaole.R;

public class MyAccountnumberSafeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind also uses it as the flag that shows whether
     * the bindings were already cleared.
     */
    private MyAccountnumberSafeActivity target;

    /**
     * The six clickable rows get no field on the activity; they are stored here only so unbind can
     * remove their listeners.
     */
    private View rlWx;
    private View rlZfb;
    private View rlMobile;
    private View rlTbAuth;
    private View rlPayPwd;
    private View rlAccountCancellation;

    @UiThread
    public MyAccountnumberSafeActivity_ViewBinding(MyAccountnumberSafeActivity target) {
        // Searches the whole window through its decor view, so the activity's content view must
        // already be set or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyAccountnumberSafeActivity_ViewBinding(final MyAccountnumberSafeActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view is not a TextView, and the
        // quoted description names the field in the error message.
        target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
        target.tvZfb = Utils.findRequiredViewAsType(source, R.id.tv_zfb, "field 'tvZfb'", TextView.class);
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        target.tvTbAuth = Utils.findRequiredViewAsType(source, R.id.tv_tb_auth, "field 'tvTbAuth'", TextView.class);
        View view;
        // All six rows route to the same onViewClicked and pass the clicked view, so the handler
        // has to tell the rows apart by that view. The debouncing listener drops a second click
        // that arrives while the first is still being handled, such as a double tap.
        view = Utils.findRequiredView(source, R.id.rl_wx, "method 'onViewClicked'");
        rlWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_zfb, "method 'onViewClicked'");
        rlZfb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_mobile, "method 'onViewClicked'");
        rlMobile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_tb_auth, "method 'onViewClicked'");
        rlTbAuth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_pay_pwd, "method 'onViewClicked'");
        rlPayPwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_account_cancellation, "method 'onViewClicked'");
        rlAccountCancellation = view;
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
        MyAccountnumberSafeActivity target = this.target;
        // Clearing target first makes a second call throw here instead of touching fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvWx = null;
        target.tvZfb = null;
        target.tvMobile = null;
        target.tvTbAuth = null;

        // Each anonymous listener captures target, so removing it stops a view that outlives the
        // binding from keeping the activity reachable.
        rlWx.setOnClickListener(null);
        rlWx = null;
        rlZfb.setOnClickListener(null);
        rlZfb = null;
        rlMobile.setOnClickListener(null);
        rlMobile = null;
        rlTbAuth.setOnClickListener(null);
        rlTbAuth = null;
        rlPayPwd.setOnClickListener(null);
        rlPayPwd = null;
        rlAccountCancellation.setOnClickListener(null);
        rlAccountCancellation = null;
    }
}
