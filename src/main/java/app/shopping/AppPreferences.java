/*
 * A thin typed wrapper over one SharedPreferences file, with empty defaults: "" for text, 0 for
 * numbers.
 */
package app.shopping;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's stored values, in the SharedPreferences file "<package>_preferences". */
public final class AppPreferences {
    private final SharedPreferences preferences;

    public AppPreferences(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
    }

    /** The stored text, or "" when there is none. */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply saves in the background: a read right after sees the new value, but the disk write
        // may not have finished.
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
