/*
 * Reads app settings from preferences, which must be set before any read.
 */
package prefs;

import android.content.SharedPreferences;

/**
 * The app's settings.
 */
public final class Settings {
    public static SharedPreferences preferences;

    public static boolean isWrapText() {
        // False when unset.
        return preferences.getBoolean("wrap_text", false);
    }
}
