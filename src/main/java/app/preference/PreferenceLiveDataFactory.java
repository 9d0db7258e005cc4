/*
 * Builds the boolean live data for one preference key by wrapping the preferences, key and default
 * value in a BooleanPreferenceLiveData, which does all the mirroring work.
 */
package app.preference;

import android.content.SharedPreferences;

import app.ui.BooleanPreferenceLiveData;
import app.ui.PreferenceLiveData;

/**
 * Makes the live data that mirrors one preference key.
 */
public final class PreferenceLiveDataFactory {

    private PreferenceLiveDataFactory() {
    }

    @SuppressWarnings("unchecked")
    public static PreferenceLiveData<Boolean> create(SharedPreferences preferences, String key, boolean defaultValue) {
        return new BooleanPreferenceLiveData(preferences, key, defaultValue);
    }
}
