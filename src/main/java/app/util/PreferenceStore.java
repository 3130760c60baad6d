package app.util;

import android.content.SharedPreferences;

/**
 * Holds the "SimpleWp" preferences (the granted WhatsApp folder tree under key "Wa") and their
 * editor, shared by the screens that read or store that grant.
 */
public final class PreferenceStore {
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;

    private PreferenceStore() {
    }
}
