/*
 * ViewModel for the notification settings screen: it loads the current settings from
 * NotificationSettingService into LiveData when asked, and turns a tap on one setting into a
 * navigation event. Nothing is loaded at construction, so loadNotificationSettings must be called
 * before the LiveData holds a value. Navigation goes through the throttled navigation events from
 * BaseViewModel, with the setting's key passed on to the next screen. The UserProfileService
 * parameter is accepted by the constructor but not stored.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import at.dalvinix.model.NotificationSettingsModel;

import java.util.HashMap;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import auth.AuthenticationService;
import app.auth.NotificationSettingService;
import app.navigation.NotificationSettingsFragmentDirections;
import permission.PermissionState;
import app.service.UserProfileService;

/**
 * ViewModel for the notification settings
 */
public final class NotificationSettingsViewModel2
    extends BaseViewModel {
    private final Logger logger
        = LoggerFactory.getLogger(NotificationSettingsViewModel2.class);

    @NotNull
    private final AuthenticationService authenticationService;

    @NotNull
    private final NotificationSettingService notificationSettingService;

    /**
     * Holds null until loadNotificationSettings runs; views observing it must handle that first
     * empty state.
     */
    @NotNull
    private MutableLiveData<NotificationSettingsModel> notificationSettings
        = new MutableLiveData<>();

    /**
     * Empty per-instance map returned by getPermissionStatuses; nothing in this class writes to
     * it.
     */
    @NotNull
    private HashMap<Integer, HashMap<String, PermissionState>> cache = new HashMap<>();

    /**
     * Constructor for DI
     *
     * @param authenticationService     Instance of AuthenticationService
     * @param userService               Instance of UserProfileService
     * @param notificationSettingService Instance of NotificationSettingService
     */
    @Inject
    public NotificationSettingsViewModel2(@NotNull AuthenticationService authenticationService,
                                          @NotNull UserProfileService userService,
                                          @NotNull NotificationSettingService notificationSettingService) {
        super();

        this.authenticationService = authenticationService;
        this.notificationSettingService = notificationSettingService;
    }

    @NotNull
    public final MutableLiveData<NotificationSettingsModel> getNotificationSettings() {
        return notificationSettings;
    }

    /**
     * Load notification data
     */
    public final void loadNotificationSettings() {
        // Loads synchronously and uses setValue, so it must run on the main thread, and observers
        // get the result before this call returns.
        notificationSettings.setValue(notificationSettingService.getSettings());
    }

    /**
     * User wants to open a notification setting
     */
    public final void openNotificationSetting(@NotNull String setting) {
        logger.info("User wants to open notification setting for " + setting + "!");

        // The setting string is passed unchanged as the argument of the next screen, which
        // receives the same key the view passed in.
        getThrottledNavigationEvents().setValue(
            NotificationSettingsFragmentDirections.actions.toNotificationSettingFragment(setting));
    }

    @Override
    @NotNull
    public HashMap<Integer, HashMap<String, PermissionState>> getPermissionStatuses() {
        return cache;
    }
}
