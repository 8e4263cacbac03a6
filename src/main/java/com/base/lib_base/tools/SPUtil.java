package com.base.lib_base.tools;

import android.content.Context;
import android.content.SharedPreferences;

/** One value per key in the SharedPreferences file named by the caller; null removes the key. */
public class SPUtil {
    private static SharedPreferences sp(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static void save(Context context, String file, String key, Object value) {
        SharedPreferences.Editor editor = sp(context, file).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    public static String getString(Context context, String file, String key) {
        Object value = sp(context, file).getAll().get(key);
        return value == null ? null : value.toString();
    }

    public static boolean getBoolean(Context context, String file, String key, boolean def) {
        Object value = sp(context, file).getAll().get(key);
        return value instanceof Boolean ? (Boolean) value : def;
    }

    public static int getInt(Context context, String file, String key, int def) {
        Object value = sp(context, file).getAll().get(key);
        return value instanceof Integer ? (Integer) value : def;
    }
}
