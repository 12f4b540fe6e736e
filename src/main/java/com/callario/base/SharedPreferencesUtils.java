/*
 * Writes and reads values in one private preferences file, share_data, which UserInfoUtils.clear
 * also edits. put stores an Integer as an int and anything else as its String.valueOf text. So get
 * must be given a default of the same kind as the stored value.
 */
package com.callario.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores whole numbers and texts in the app's preferences. get returns a value of the default's type.
 */
public class SharedPreferencesUtils {
    public static final String FILE_NAME = "share_data";

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else {
            // Booleans and longs are stored as text and come back as text, and a null value is
            // stored as the text "null".
            editor.putString(key, String.valueOf(object));
        }
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultObject instanceof Integer) {
            // Reading with an Integer default a key that was saved as text throws
            // ClassCastException in SharedPreferences.
            return sp.getInt(key, (Integer) defaultObject);
        }
        return sp.getString(key, defaultObject == null ? null : String.valueOf(defaultObject));
    }
}
