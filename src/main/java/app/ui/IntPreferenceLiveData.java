/*
 * Int form of PreferenceLiveData. The boxed default is stored by the base class, and each read
 * uses SharedPreferences.getInt with that default for an absent key.
 */
package app.ui;

import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class IntPreferenceLiveData extends PreferenceLiveData {
    public IntPreferenceLiveData(@NotNull SharedPreferences sharedPrefs, @NotNull String key, int defaultVal) {
        super(sharedPrefs, key, Integer.valueOf(defaultVal));
        Intrinsics.checkNotNullParameter(sharedPrefs, "sharedPrefs");
        Intrinsics.checkNotNullParameter(key, "key");
    }

    @Override
    public Object readValue(String str, Object obj) {
        // Casting to Number rather than Integer accepts any boxed numeric default and narrows it
        // with intValue, so a Long of 5 becomes 5.
        return readValue(str, ((Number) obj).intValue());
    }

    @NotNull
    public Integer readValue(@NotNull String key, int defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return Integer.valueOf(getPreferences().getInt(key, defaultValue));
    }
}
