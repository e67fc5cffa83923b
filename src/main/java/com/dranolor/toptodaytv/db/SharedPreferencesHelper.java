package com.dranolor.toptodaytv.db;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preference file. Values are stored as Strings; an instance (MyApplication makes
 * the first) opens the store that the static calls use.
 */
public class SharedPreferencesHelper {
    private static final String FILE_NAME = "share_data";
    private static SharedPreferences sharedPreferences;

    public SharedPreferencesHelper(Context context) {
        sharedPreferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object object) {
        sharedPreferences.edit().putString(key, String.valueOf(object)).apply();
    }

    /**
     * Returns the stored String, or defaultObject when the key is absent.
     */
    public static Object get(String key, Object defaultObject) {
        return sharedPreferences.contains(key) ? sharedPreferences.getString(key, null) : defaultObject;
    }

    public static void remove(String key) {
        sharedPreferences.edit().remove(key).apply();
    }
}
