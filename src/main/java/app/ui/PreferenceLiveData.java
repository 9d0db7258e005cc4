/*
 * Exposes one SharedPreferences entry as LiveData. Subclasses supply readValue for the stored
 * type. The base class reads the value when the LiveData becomes active and keeps it current
 * through a change listener that is registered only while active. The listener ignores changes to
 * other keys. When its key changes, it re-reads through readValue with the stored default.
 */
package app.ui;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public abstract class PreferenceLiveData<T> extends LiveData<T> {
    private final T defaultValue;
    @NotNull
    private final String key;
    @NotNull
    private final SharedPreferences.OnSharedPreferenceChangeListener listener;
    @NotNull
    private final SharedPreferences preferences;

    public abstract T readValue(@NotNull String key, T defaultValue);

    public PreferenceLiveData(@NotNull SharedPreferences sharedPrefs, @NotNull String key, T defaultVal) {
        Intrinsics.checkNotNullParameter(sharedPrefs, "sharedPrefs");
        Intrinsics.checkNotNullParameter(key, "key");
        this.preferences = sharedPrefs;
        this.key = key;
        this.defaultValue = defaultVal;
        PreferenceLiveData<T> self = this;
        // The listener is made once and kept in a field, so the same object can be unregistered
        // later. SharedPreferences holds registered listeners only weakly, so this field is also
        // what keeps the listener alive.
        this.listener = (sharedPreferences, changedKey) -> onPreferenceChanged(self, sharedPreferences, changedKey);
    }

    public final T getDefaultValue() {
        return this.defaultValue;
    }

    @NotNull
    public final String getKey() {
        return this.key;
    }

    @NotNull
    public final SharedPreferences getPreferences() {
        return this.preferences;
    }

    // Re-reads the value when the observed key changes
    private static final void onPreferenceChanged(PreferenceLiveData this$0, SharedPreferences sharedPreferences, String changedKey) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null changedKey never equals the non-null key, so such a notification is ignored.
        if (Intrinsics.areEqual(changedKey, this$0.getKey())) {
            Intrinsics.checkNotNullExpressionValue(changedKey, "key");
            // postValue hands the new value to the main thread.
            this$0.setValue(this$0.readValue(changedKey, this$0.getDefaultValue()));
        }
    }

    @Override
    protected void onActive() {
        super.onActive();
        // Reading on every activation gives observers the stored value even if it changed while
        // nothing was observing. postValue delivers it on a later main-thread pass.
        postValue(readValue(this.key, this.defaultValue));
        // Registered only while there are active observers, so no SharedPreferences callbacks
        // reach this object once the last observer goes away.
        this.preferences.registerOnSharedPreferenceChangeListener(this.listener);
    }

    @Override
    protected void onInactive() {
        // Unregistering before calling super stops change callbacks before the LiveData is marked
        // inactive.
        this.preferences.unregisterOnSharedPreferenceChangeListener(this.listener);
        super.onInactive();
    }
}
