/*
 * Boolean form of PreferenceLiveData. The default is boxed and stored by the base class. Each read
 * asks the base class's SharedPreferences for the key and falls back to the given default when the
 * key is absent.
 */
package app.ui;

import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class BooleanPreferenceLiveData extends PreferenceLiveData {
    public BooleanPreferenceLiveData(@NotNull SharedPreferences sharedPrefs, @NotNull String key, boolean defaultVal) {
        super(sharedPrefs, key, Boolean.valueOf(defaultVal));
        Intrinsics.checkNotNullParameter(sharedPrefs, "sharedPrefs");
        Intrinsics.checkNotNullParameter(key, "key");
    }

    /**
     * Bridge the base class calls with its stored default. The constructor stored a Boolean, so
     * this cast holds for values coming from there.
     */
    @Override
    public Object readValue(String str, Object obj) {
        return readValue(str, ((Boolean) obj).booleanValue());
    }

    @NotNull
    public Boolean readValue(@NotNull String key, boolean defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return Boolean.valueOf(getPreferences().getBoolean(key, defaultValue));
    }
}
