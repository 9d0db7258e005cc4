/*
 * Static setters that each write one dependency into the matching public @Inject field of a
 * SplashViewModel. Each assigns the given object as is, with no null check. A field left null
 * makes the matching SplashViewModel getter throw UninitializedPropertyAccessException on first
 * use, so fields read during construction must be set before the SplashViewModel constructor body
 * runs.
 */
package app.splash;

import at.dalvinix.dal.sync.ApplicationSyncService;
import at.dalvinix.dal.sync.MedicalDataSyncService;
import at.dalvinix.dal.sync.Synchronizer;
import at.dalvinix.dal.sync.UserSyncService;
import at.dalvinix.fcm.MyFirebaseMessagingService;
import at.dalvinix.servicelayer.impl.SessionService;

import analytics.FirebaseHelper;

import auth.AuthenticationService;
import app.core.DeviceService;
import app.core.LoginService;
import app.core.RemoteConfigService;
import app.service.AppSettingsManager;
import app.service.DeepLinkManager;
import app.service.MedicalDataService;
import app.service.ReferralService;
import app.service.UserProfileService;
import alarm.AlarmScheduler;

public final class SplashViewModelInjector {
    /**
     * The SplashViewModel constructor reads the stored and current version codes through this
     * service, so it must be set before that constructor body runs.
     */
    public static void setApplicationService(SplashViewModel instance, AppSettingsManager object) {
        instance.applicationService = object;
    }

    public static void setApplicationSyncService(SplashViewModel instance, ApplicationSyncService object) {
        instance.applicationSyncService = object;
    }

    public static void setAuthenticationService(SplashViewModel instance, AuthenticationService object) {
        instance.authenticationService = object;
    }

    /**
     * The SplashViewModel constructor calls schedule on this value, so it must be in place before
     * that constructor body runs.
     */
    public static void setAutoUploadService(SplashViewModel instance, AlarmScheduler object) {
        instance.autoUploadService = object;
    }

    public static void setDeepLinkService(SplashViewModel instance, DeepLinkManager object) {
        instance.deepLinkService = object;
    }

    /**
     * Supplies the device id, location and hardware details that go into the startup report.
     */
    public static void setDeviceService(SplashViewModel instance, DeviceService object) {
        instance.deviceService = object;
    }

    public static void setFirebaseAnalyticsTracker(SplashViewModel instance, FirebaseHelper object) {
        instance.firebaseAnalyticsTracker = object;
    }

    /**
     * Supplies the push token included in the startup report.
     */
    public static void setFirebaseMessagingService(SplashViewModel instance, MyFirebaseMessagingService object) {
        instance.firebaseMessagingService = object;
    }

    /**
     * Used both to create the initial account and to receive the campaign parameters taken from a
     * deep link.
     */
    public static void setLoginService(SplashViewModel instance, LoginService object) {
        instance.loginService = object;
    }

    public static void setMedicalDataService(SplashViewModel instance, MedicalDataService object) {
        instance.medicalDataService = object;
    }

    /**
     * Used by trackAppStartup to upload local medical data when a server identifier is missing.
     */
    public static void setMedicalDataSyncService(SplashViewModel instance, MedicalDataSyncService object) {
        instance.medicalDataSyncService = object;
    }

    public static void setReferralService(SplashViewModel instance, ReferralService object) {
        instance.referralService = object;
    }

    public static void setRemoteConfigService(SplashViewModel instance, RemoteConfigService object) {
        instance.remoteConfigService = object;
    }

    public static void setSessionService(SplashViewModel instance, SessionService object) {
        instance.sessionService = object;
    }

    /**
     * Writes the field named dataSyncService, whose type is Synchronizer; the setter name follows
     * the field, not its type.
     */
    public static void setDataSyncService(SplashViewModel instance, Synchronizer object) {
        instance.dataSyncService = object;
    }

    public static void setUserService(SplashViewModel instance, UserProfileService object) {
        instance.userService = object;
    }

    /**
     * Runs the full user sync chosen when the legal terms are not accepted.
     */
    public static void setUserSyncService(SplashViewModel instance, UserSyncService object) {
        instance.userSyncService = object;
    }
}
