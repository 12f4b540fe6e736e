package com.callario.taoxiaole.jpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.callario.taoxiaole.login.MyLoginMobileActivity;

/**
 * Binding the mobile number of the signed-in account. The one-tap SDK can't be had, so the
 * number is bound on the mobile screen in bind mode.
 */
public class JpushLoginUtils {
    private final Context context;

    private JpushLoginUtils(Context context) {
        this.context = context;
    }

    public static JpushLoginUtils getInstance(Context context) {
        return new JpushLoginUtils(context);
    }

    public void bindPhone_jpush(String mobile, String token) {
        Intent intent = new Intent(context, MyLoginMobileActivity.class);
        intent.putExtra("isAllowJump", false);
        intent.putExtra("isBind", true);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
