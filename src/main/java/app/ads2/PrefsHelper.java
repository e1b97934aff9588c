/*
 * Wraps the default SharedPreferences of the given context, reading ints with a caller default and
 * strings with an empty-string default, and writing ints.
 */
package app.ads2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsHelper {
    public SharedPreferences prefs;

    public PrefsHelper(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void putInt(String key, int value) {
        // apply() updates the in-memory values at once and writes to disk in the background.
        prefs.edit().putInt(key, value).apply();
    }
}
