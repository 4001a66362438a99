/*
 * Holds one lazily made wrapper around the private wallpaper_prefs file, opened with the
 * application context, for reading and writing booleans and strings.
 */
package app.base.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dasc.base_self_innovate.base_.BaseApplication;

/**
 * The app's preferences file.
 */
public class SharedPrefs {

    public static SharedPrefs instance;
    public SharedPreferences prefs;

    public SharedPrefs(Context context) {
        prefs = context.getSharedPreferences("wallpaper_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so two threads racing on first use do not build two wrappers; BaseApplication's
     * context must be available before the first call.
     */
    public static synchronized SharedPrefs getInstance() {
        if (instance == null) {
            instance = new SharedPrefs(BaseApplication.getContext());
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates the in-memory values at once and writes the file in the background, so a
        // read right after sees the new value before it reaches disk.
        prefs.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
