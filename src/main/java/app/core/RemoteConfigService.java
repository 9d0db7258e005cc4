/*
 * Reads remotely configured values by key, with or without a caller default, registers listeners,
 * and starts a fetch. The default methods below only rename or narrow those calls, so an
 * implementation supplies just the abstract methods and every alias returns the same value as its
 * target.
 */
package app.core;

import com.google.android.gms.tasks.Task;

import app.tour.RemoteConfigListener;

/**
 * Values the backend configures remotely (feature flags, thresholds, numbers and urls), with the
 * defaults the app ships. Implemented by app.service.FirebaseRemoteConfigService.
 */
public interface RemoteConfigService {

    long getLongOrDefault(String key, long defaultValue);

    boolean getBooleanOrDefault(String key, boolean defaultValue);

    boolean getBoolean(String key);

    long getLong(String key);

    void addListener(RemoteConfigListener listener);

    float getFloatOrDefault(String key, float defaultValue);

    Task<Void> fetchConfig();

    float getFloat(String key);

    String getString(String key);

    double getDouble(String key);

    // The other forms the callers use.

    default long getLong(String key, long defaultValue) {
        return getLongOrDefault(key, defaultValue);
    }

    default boolean getBoolean(String key, boolean defaultValue) {
        return getBooleanOrDefault(key, defaultValue);
    }

    default float getFloat(String key, float defaultValue) {
        return getFloatOrDefault(key, defaultValue);
    }

    default int getInt(String key) {
        // Narrows the long with a plain cast, which keeps only the low 32 bits: a stored
        // 4294967297 comes back as 1, so a value outside the int range wraps silently instead of
        // failing.
        return (int) getLong(key);
    }

    default boolean isEnabled(String key) {
        return getBoolean(key);
    }

    default float getThreshold(String key) {
        return getFloat(key);
    }

    default String getStringValue(String key) {
        return getString(key);
    }

    default void registerListener(RemoteConfigListener listener) {
        addListener(listener);
    }

    default Task<Void> loadConfig() {
        return fetchConfig();
    }
}
