/*
 * Static setters that wire the collaborators of a TourRecordService, each assigning one field
 * directly, with no validation and no required order. Together they cover settings, user profile,
 * device, tour data and sync, emergency configuration and contacts, remote configuration, speech
 * output, wrong-way warnings and two analytics sinks.
 */
package app.alarm;

import at.dalvinix.dal.sync.TourSyncService;
import at.dalvinix.services.TourRecordService;

import com.google.android.gms.analytics.Tracker;

import analytics.FirebaseHelper;
import app.core.DeviceService;
import app.core.RemoteConfigService;
import app.device.WrongWayWarningManager;
import app.service.AppSettingsManager;
import app.service.EmergencyConfigService;
import app.service.EmergencyContactService;
import app.service.TextToSpeechService;
import app.service.TourService;
import app.service.UserProfileService;

public final class TourRecordServiceInjector {
   public static void injectApplicationService(TourRecordService paramTourRecordService, AppSettingsManager paramAppSettingsManager) {
      paramTourRecordService.applicationService = paramAppSettingsManager;
   }

   public static void injectUserService(TourRecordService paramTourRecordService, UserProfileService paramUserProfileService) {
      paramTourRecordService.userService = paramUserProfileService;
   }

   /**
    * DeviceService and, further down, RemoteConfigService come from app.core, unlike the
    * app.service types used for most other fields here.
    */
   public static void injectDeviceService(TourRecordService paramTourRecordService, DeviceService paramDeviceService) {
      paramTourRecordService.deviceService = paramDeviceService;
   }

   public static void injectTourService(TourRecordService paramTourRecordService, TourService paramTourService) {
      paramTourRecordService.tourService = paramTourService;
   }

   /**
    * TourSyncService is the same type that TourRepairServiceInjector and TourUploadServiceInjector
    * assign, so all three services depend on one sync service type.
    */
   public static void injectTourSyncService(TourRecordService paramTourRecordService, TourSyncService paramTourSyncService) {
      paramTourRecordService.tourSyncService = paramTourSyncService;
   }

   public static void injectEmergencyConfigService(TourRecordService paramTourRecordService, EmergencyConfigService paramEmergencyConfigService) {
      paramTourRecordService.emergencyConfigService = paramEmergencyConfigService;
   }

   public static void injectEmergencyContactService(TourRecordService paramTourRecordService, EmergencyContactService paramEmergencyContactService) {
      paramTourRecordService.emergencyContactService = paramEmergencyContactService;
   }

   /**
    * This field takes app.core.RemoteConfigService, whereas AlarmServiceV2Injector fills a field
    * of the same name with FirebaseRemoteConfigService; the two types cannot be swapped at these
    * call sites.
    */
   public static void injectRemoteConfigService(TourRecordService paramTourRecordService, RemoteConfigService paramRemoteConfigService) {
      paramTourRecordService.remoteConfigService = paramRemoteConfigService;
   }

   public static void injectTtsService(TourRecordService paramTourRecordService, TextToSpeechService paramTextToSpeechService) {
      paramTourRecordService.ttsService = paramTextToSpeechService;
   }

   /**
    * Sets the WrongWayWarningManager (wdwService).
    */
   public static void injectWatchdogService(TourRecordService paramTourRecordService, WrongWayWarningManager paramWrongWayWarningManager) {
      paramTourRecordService.wdwService = paramWrongWayWarningManager;
   }

   /**
    * The service receives two analytics objects: this Google Analytics Tracker and, through
    * injectAnalyticsTracker, a FirebaseHelper stored as firebaseAnalyticsTracker.
    */
   public static void injectTracker(TourRecordService paramTourRecordService, Tracker paramTracker) {
      paramTourRecordService.tracker = paramTracker;
   }

   public static void injectAnalyticsTracker(TourRecordService paramTourRecordService, FirebaseHelper paramFirebaseHelper) {
      paramTourRecordService.firebaseAnalyticsTracker = paramFirebaseHelper;
   }
}
