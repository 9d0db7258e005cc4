/*
 * Holds the on/off state of one app mode, read from and written to AppSettingsManager, which keeps
 * the state, so this ViewModel stores none itself. Each change also logs an analytics event
 * through the tracker that BaseViewModel provides. Permission statuses come from a map owned by
 * each instance that starts empty and is never filled here.
 */
package app.viewmodel;

import java.util.HashMap;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import analytics.AnalyticsEvents;

import app.service.AppSettingsManager;

import permission.PermissionState;

/**
 * ViewModel for the setting of the WWDW mode.
 */
public final class AppSettingsViewModel
    extends BaseViewModel {
    private final Logger logger
        = LoggerFactory.getLogger(AppSettingsViewModel.class);

    @NotNull
    private AppSettingsManager applicationService;
    @NotNull
    private HashMap<Integer, HashMap<String, PermissionState>> cache = new HashMap<>();

    /**
     * Constructor for DI.
     */
    @Inject
    public AppSettingsViewModel(@NotNull AppSettingsManager applicationService) {
        super();
        this.applicationService = applicationService;
    }

    /**
     * Check if WWDW mode is enabled
     */
    public final boolean isEnabled() {
        return applicationService.isWWDWEnabled();
    }

    /**
     * Set enabled state of WWDW-Mode.
     */
    public final void setEnabled(boolean enabled) {
        // The new state is written before the event is logged, so a tracker failure cannot leave
        // the flag unsaved; the value passed in picks which of the two events is sent.
        applicationService.setWWDWEnabled(enabled);

        if(enabled) {
            getFirebaseAnalyticsTracker().logEventWithBundle(
                AnalyticsEvents.WWDW_ACTIVATED, null);
        }
        else {
            getFirebaseAnalyticsTracker().logEventWithBundle(
                AnalyticsEvents.WWDW_DEACTIVATED, null);
        }
    }

    @Override
    @NotNull
    public HashMap<Integer, HashMap<String, PermissionState>> getPermissionStatuses() {
        // Returns the field itself, not a copy, so whatever a caller puts into it is seen by every
        // later caller of this instance.
        return cache;
    }
}
