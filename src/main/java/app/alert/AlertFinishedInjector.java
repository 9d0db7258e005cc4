/*
 * Static setters that fill AlertFinishedFragment's package-private injected fields, one field per
 * setter, so this class must share the fragment's package.
 */
package app.alert;

import com.google.android.gms.analytics.Tracker;

import app.service.TextToSpeechService;
import app.service.AppSettingsManager;
import app.service.ApplicationContextHolder;
import app.service.EmergencyConfigService;
import app.service.UserProfileService;

import analytics.FirebaseHelper;

public final class AlertFinishedInjector {
   public static void setAlarmSettings(AlertFinishedFragment instance,
       AppSettingsManager alarmSettings) {
      instance.alarmSettings = alarmSettings;
   }

   public static void setForcesStatus(AlertFinishedFragment instance,
       EmergencyConfigService forcesStatus) {
      instance.forcesStatus = forcesStatus;
   }

   public static void setSensorSettings(AlertFinishedFragment instance,
       FirebaseHelper sensorSettings) {
      instance.sensorSettings = sensorSettings;
   }

   /**
    * Method names differ from the fields here: this one fills sensorRepository with an
    * ApplicationContextHolder, and setSensorRepository below fills sensorState with a
    * TextToSpeechService. Match calls by parameter type, not by name.
    */
   public static void setAlarmRepository(AlertFinishedFragment instance,
       ApplicationContextHolder alarmRepository) {
      instance.sensorRepository = alarmRepository;
   }

   public static void setSensorRepository(AlertFinishedFragment instance,
       TextToSpeechService sensorRepository) {
      instance.sensorState = sensorRepository;
   }

   public static void setTracker(AlertFinishedFragment instance,
       Tracker tracker) {
      instance.tracker = tracker;
   }

   public static void setAlarmState(AlertFinishedFragment instance,
       UserProfileService alarmState) {
      instance.alarmState = alarmState;
   }
}
