/*
 * Static setters that each store one collaborator into a matching field of an AlarmServiceV2
 * instance, in the style of Dagger members injection. Each method writes exactly one field and
 * performs no null check. No setter depends on another having run first, so the service holds its
 * full wiring only once every setter has been called.
 */
package app.alarm;

import at.dalvinix.services.AlarmServiceV2;

import app.service.AppSettingsManager;
import app.service.EmergencyConfigService;
import app.service.FirebaseRemoteConfigService;
import app.service.UserProfileService;

public final class AlarmServiceV2Injector {
   public static void injectApplicationService(AlarmServiceV2 paramAlarmServiceV2, AppSettingsManager paramAppSettingsManager) {
      paramAlarmServiceV2.applicationService = paramAppSettingsManager;
   }

   public static void injectUserService(AlarmServiceV2 paramAlarmServiceV2, UserProfileService paramUserProfileService) {
      paramAlarmServiceV2.userService = paramUserProfileService;
   }

   public static void injectEmergencyConfigService(AlarmServiceV2 paramAlarmServiceV2, EmergencyConfigService paramEmergencyConfigService) {
      paramAlarmServiceV2.emergencyConfigService = paramEmergencyConfigService;
   }

   /**
    * The alarmNotificationManager field receives an AlarmNotifier, and alarmSoundManager below
    * receives an AlarmSoundPlayer, so these field names do not match the injected types.
    */
   public static void injectAlarmNotificationManager(AlarmServiceV2 paramAlarmServiceV2, AlarmNotifier paramAlarmNotifier) {
      paramAlarmServiceV2.alarmNotificationManager = paramAlarmNotifier;
   }

   public static void injectAlarmSoundManager(AlarmServiceV2 paramAlarmServiceV2, AlarmSoundPlayer paramAlarmSoundPlayer) {
      paramAlarmServiceV2.alarmSoundManager = paramAlarmSoundPlayer;
   }

   public static void injectRemoteConfigService(AlarmServiceV2 paramAlarmServiceV2, FirebaseRemoteConfigService paramFirebaseRemoteConfigService) {
      paramAlarmServiceV2.remoteConfigService = paramFirebaseRemoteConfigService;
   }
}
