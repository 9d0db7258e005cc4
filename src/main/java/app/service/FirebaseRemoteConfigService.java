/*
 * Adapts the shared Firebase Remote Config instance to the app's RemoteConfigService interface.
 * The constructor applies developer-mode settings and the XML defaults. The getters read from the
 * instance, and fetchConfig downloads new values, activates them and notifies registered
 * listeners. Until a fetch succeeds, getters return the XML defaults, or the library's static
 * zero, false or empty values for keys missing there.
 */
package app.service;

import at.dalvinix.R;

import app.core.RemoteConfigService;
import app.tour.RemoteConfigListener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.ArrayList;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FirebaseRemoteConfigService implements RemoteConfigService {

    private static final Logger logger = LoggerFactory.getLogger(FirebaseRemoteConfigService.class);
    /**
     * Listeners registered through addListener. They are called in insertion order after each
     * successful fetch.
     */
    private ArrayList<RemoteConfigListener> listeners = new ArrayList<>();
    private FirebaseRemoteConfig remoteConfig;

    @Inject
    public FirebaseRemoteConfigService() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(true)
                .build();
        remoteConfig.setConfigSettings(configSettings);
        remoteConfig.setDefaults(R.xml.remote_config_defaults);
    }

    @Override
    public long getLongOrDefault(String key, long defaultValue) {
        long val = getLong(key);
        // A stored 0 cannot be told apart from a missing key here, so 0 always yields
        // defaultValue. For example, remote 0 with default 30 returns 30.
        if (val == 0L) {
            return defaultValue;
        }
        return val;
    }

    @Override
    public boolean getBooleanOrDefault(String key, boolean defaultValue) {
        // Any exception thrown while reading the boolean returns defaultValue instead of
        // propagating.
        try {
            return getBoolean(key);
        } catch (Exception error) {
            // fall back to the default value below
        }
        return defaultValue;
    }

    @Override
    public boolean getBoolean(String key) {
        return remoteConfig.getBoolean(key);
    }

    @Override
    public long getLong(String key) {
        return remoteConfig.getLong(key);
    }

    @Override
    public void addListener(RemoteConfigListener listener) {
        // Registering the same listener twice has no effect, so it is notified once per fetch.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public float getFloatOrDefault(String key, float defaultValue) {
        float val = getFloat(key);
        // Follows the same zero rule as getLongOrDefault. The value comes from getFloat, which
        // narrows the stored double.
        if (val == 0) {
            return defaultValue;
        }
        return val;
    }

    @Override
    public Task<Void> fetchConfig() {
        // Fetch values
        Task<Void> remoteConfigTask = remoteConfig.fetch(0);
        // fetch(0) uses a cache expiration of zero seconds, so cached values are not reused. The
        // callback activates the fetched values before notifying listeners, so listeners see the
        // new values. On failure nothing is activated and earlier values stay in use.
        // addOnCompleteListener returns the same fetch task, so callers can wait on it.
        return remoteConfigTask.addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    // activate the fetched values
                    remoteConfig.activateFetched();
                    logger.debug("Successfully fetched remote config!");
                    // notify all listeners, that remote config was fetched from backend!
                    notifyListeners();
                } else {
                    logger.error("Error on fetching remote config! Use default values instead.", task.getException());
                }
            }
        });
    }

    @Override
    public float getFloat(String key) {
        // Narrows the double to float, so precision beyond float is lost.
        return (float) remoteConfig.getDouble(key);
    }

    @Override
    public String getString(String key) {
        return remoteConfig.getString(key);
    }

    @Override
    public double getDouble(String key) {
        return remoteConfig.getDouble(key);
    }

    /**
     * When reached from fetchConfig, the callbacks run on the thread where Tasks delivers
     * completion, which is the main thread for a listener added without an executor.
     */
    public void notifyListeners() {
        for (RemoteConfigListener listener : listeners) {
            listener.onRemoteConfigFetched();
        }
    }
}
