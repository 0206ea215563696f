/*
 * Static helpers that each open the default shared preferences for the given context and read or
 * write one string, int or boolean value. Writes use apply, so the value is visible in memory at
 * once while the disk write happens in the background.
 */
package demo.bass.booster.equalizer.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceUtils {

    /**
     * Key names offered to callers; nothing in this class reads them.
     */
    public static final String themeColorKey = "pref_theme_color";
    public static final String firstOpenSplashKey = "pref_first_open_splash";

    public static void setString(String key, String value, Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getString(String key, Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key returns an empty string, the same as a stored empty value, so the two
        // can't be told apart here.
        return prefs.getString(key, "");
    }

    public static void setInt(String key, int value, Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static int getInt(String key, Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key gives 0, and a key that holds a non-int value makes getInt throw
        // ClassCastException.
        return prefs.getInt(key, 0);
    }

    public static boolean setBoolean(String key, boolean value, Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(key, value);
        editor.apply();

        // Returns the value passed in, not a fresh read of the store.
        return value;
    }

    public static boolean getBoolean(String key, Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key gives false.
        return prefs.getBoolean(key, false);
    }

}
