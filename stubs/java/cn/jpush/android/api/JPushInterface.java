/* Stand-in for the JPush SDK (cn.jpush.android.api), which no registry serves: there is no push server, it accepts the alias. */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {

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
