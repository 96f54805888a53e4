package me.tx.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values kept in the app's one SharedPreferences file.
 */
public class ShareGetter {

    private final SharedPreferences sp;

    public ShareGetter(Context context) {
        sp = context.getSharedPreferences("me.tx.app", Context.MODE_PRIVATE);
    }

    /** Stores value under key; "" clears it. */
    public void Write(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /** The value under key, or "" when there is none. */
    public String Read(String key) {
        return sp.getString(key, "");
    }
}
