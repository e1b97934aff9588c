/*
 * Keeps one static handle to the default SharedPreferences; preferences stays null until init
 * runs, so init must come first.
 */
package app.mobile.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's default shared preferences, opened by init.
 */
public class PrefsStore {
    public static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }
}
