/* Stand-in for the JVerification SDK (cn.jiguang.verifysdk), which no registry serves: one-tap verification is never available. */
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {
    /** Whether one-tap verification through the carrier works here: it does not. */
    public static boolean checkVerifyEnable(Context context) {
        return false;
    }
}
