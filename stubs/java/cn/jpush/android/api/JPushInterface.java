/* Stand-in for the JPush SDK (cn.jpush.android.api), which no registry serves: there is no push server, it accepts the alias; a custom message reaches the app as the SDK's broadcast below. */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {
    /** The SDK's broadcast of a custom message to the app's receiver. */
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    /** The custom message's text. */
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    /** The custom message's extras, as JSON text. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    /** Accepts the alias and tags: the callback hears code 0 on the main looper. */
    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags, final TagAliasCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, alias, tags);
            }
        });
    }
}
