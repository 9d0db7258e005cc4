package at.dalvinix.servicelayer.impl;

import android.content.Context;

import at.dalvinix.dal.sync.UserSyncService;
import at.dalvinix.model.EmergencyConfigModel;
import at.dalvinix.model.UserModel;

import app.service.EmergencyConfigService;
import app.service.UserProfileService;
import phone.PhoneNumberValidator;
import shared.core.prefs.DeveloperPrefs;

import javax.inject.Inject;

/**
 * The protection state the older recording screen shows: the protection level and the user
 * (UserProfileService), the user's own phone number, whether alerts go out as text messages, and
 * whether developer labels are shown.
 */
public class PremiumService {

    private final Context context;
    private final UserProfileService userProfileService;
    private final EmergencyConfigService emergencyConfigService;
    private final UserSyncService userSyncService;

    @Inject
    public PremiumService(Context context, UserProfileService userProfileService, EmergencyConfigService emergencyConfigService, UserSyncService userSyncService) {
        // The application context is kept so that this object never holds on to an activity.
        this.context = context.getApplicationContext();
        this.userProfileService = userProfileService;
        this.emergencyConfigService = emergencyConfigService;
        this.userSyncService = userSyncService;
    }

    /**
     * A debuggable build shows the developer labels.
     */
    public boolean isDeveloperMode() {
        // The prefs are loaded anew on each call, so a change shows without a restart.
        return DeveloperPrefs.load(context).isDebug();
    }

    /**
     * Reads the user (and with it the premium state) from the backend again.
     */
    public void refreshState() {
        userSyncService.startFullSync();
    }

    public int getProtectionLevel() {
        return userProfileService.getProtectionLevel();
    }

    public UserModel getUser() {
        return userProfileService.getUser();
    }

    /**
     * The user's own phone number, as the number validation stored it.
     */
    public String getPhoneNumber() {
        // Read from PhoneNumberValidator on each call; this class stores no copy.
        return PhoneNumberValidator.getInstance(context).getPhoneNumber();
    }

    /**
     * Whether the emergency contacts are alerted by text message.
     */
    public boolean usesTextMessages() {
        EmergencyConfigModel config = emergencyConfigService.getEmergencyConfig();
        // A missing config, or an smsAlert that is null or false, all mean no text messages.
        return config != null && Boolean.TRUE.equals(config.getSmsAlert());
    }
}
