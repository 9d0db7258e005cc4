package at.dalvinix.servicelayer.impl;

import android.content.Context;
import android.content.Intent;

import at.dalvinix.model.ReferralModel;
import at.dalvinix.services.TourRecordService;

import app.core.RemoteConfigService;
import app.service.AppSettingsManager;
import app.service.ReferralService;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The app settings as the older screens use them: the screen-sleep choice, the support mail, the
 * remote switches, the referral rewards, and the protection (the tour being recorded).
 */
public class AppSettings {

    private static final Logger logger = LoggerFactory.getLogger(AppSettings.class);

    /**
     * The preferences file of this class; only "tourShared" is written to it here.
     */
    private static final String PREFS = "LegacyAppSettings";

    private final Context context;
    private final AppSettingsManager appSettingsManager;
    private final RemoteConfigService remoteConfig;
    private final ReferralService referralService;

    @Inject
    public AppSettings(Context context, AppSettingsManager appSettingsManager, RemoteConfigService remoteConfig, ReferralService referralService) {
        // The application context is kept so that this object never holds on to an activity.
        this.context = context.getApplicationContext();
        this.appSettingsManager = appSettingsManager;
        this.remoteConfig = remoteConfig;
        this.referralService = referralService;
    }

    /**
     * The app keeps no log file (its log lines go to live logging), so there is none to attach.
     */
    public String getLogFileName() {
        // Always null: there is no log file.
        return null;
    }

    public Intent createSupportMailIntent(String mailTo, String subject, String logFileName) {
        return appSettingsManager.createEmailIntent(mailTo, subject, logFileName);
    }

    /**
     * A remote config switch.
     */
    public boolean getBoolean(String key) {
        return remoteConfig.getBoolean(key);
    }

    /**
     * How many friends the user has brought so far (0 without an open referral).
     */
    public int getRewardCount() {
        ReferralModel referral = referralService.getReferral();
        // A missing referral and a null referee count both give 0.
        return referral == null || referral.getRefereeCount() == null ? 0 : referral.getRefereeCount();
    }

    /**
     * Whether the screen may sleep while a tour is recorded (the sleep setting).
     */
    public boolean isScreenSleepAllowed() {
        return appSettingsManager.isSleepActive();
    }

    /**
     * Remembers that the link of the tour being recorded was shared.
     */
    public void setTourShared(boolean shared) {
        // apply writes to disk in the background; the new value is readable from the preferences
        // at once.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("tourShared", shared).apply();
    }

    /**
     * Ends the protection: the tour being recorded is finished.
     */
    public void stopProtection() {
        // The instance is null when no tour is being recorded; then only a warning is logged.
        TourRecordService service = TourRecordService.Companion.getInstance();
        if (service == null) {
            logger.warn("No running tour to stop.");
            return;
        }
        service.finishTour();
    }
}
