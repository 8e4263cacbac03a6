package com.selvarex.lib_base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One text value per key in the SharedPreferences file named by the caller (null removes the
 * key). The activity screens keep flags in the same files as Booleans: such a flag reads as "1"
 * or "0", the form these screens write.
 */
public class SPUtil {
    private static SharedPreferences sp(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static void save(Context context, String file, String key, String value) {
        SharedPreferences.Editor editor = sp(context, file).edit();
        if (value == null) editor.remove(key);
        else editor.putString(key, value);
        editor.apply();
    }

    public static String getString(Context context, String file, String key) {
        Object value = sp(context, file).getAll().get(key);
        if (value instanceof Boolean) return (Boolean) value ? "1" : "0";
        return value == null ? null : value.toString();
    }
}
