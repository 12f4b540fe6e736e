/*
 * Reads, writes and clears the user's mobile number and token in the share_data file through
 * SharedPreferencesUtils. Each getInstance call builds a new wrapper over the application context,
 * so an instance holds no state beyond that context.
 */
package com.callario.base;

import android.content.Context;

/** The signed-in user's details, kept in the app's preferences. */
public class UserInfoUtils {
    private static final String MOBILE = "user_mobile";
    private static final String TOKEN = "user_token";
    private final Context context;

    private UserInfoUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UserInfoUtils getInstance(Context context) {
        return new UserInfoUtils(context);
    }

    public String getMobile() {
        // An unset value reads as the empty string, never null.
        return String.valueOf(SharedPreferencesUtils.get(context, MOBILE, ""));
    }

    public void setMobile(String mobile) {
        SharedPreferencesUtils.put(context, MOBILE, mobile);
    }

    public String getToken() {
        return String.valueOf(SharedPreferencesUtils.get(context, TOKEN, ""));
    }

    /** Forgets the signed-in user (on logout). */
    public void clear() {
        // Removes only these two keys in a single edit, so other settings in the shared file stay;
        // apply writes them in the background.
        context.getSharedPreferences(SharedPreferencesUtils.FILE_NAME, Context.MODE_PRIVATE).edit()
                .remove(MOBILE).remove(TOKEN).apply();
    }
}
