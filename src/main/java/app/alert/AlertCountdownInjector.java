/*
 * Static setters that fill AlertCountdownFragment's injected fields from outside. They write
 * package-private fields, so this class must stay in the fragment's package. Each call replaces
 * the earlier value.
 */
package app.alert;

import app.service.EmergencyConfigService;
import app.service.EmergencyContactService;
import app.service.TextToSpeechService;
import app.service.UserProfileService;

public final class AlertCountdownInjector {
   public static void setForcesStatus(AlertCountdownFragment instance,
       EmergencyConfigService forcesStatus) {
      instance.forcesStatus = forcesStatus;
   }

   public static void setContactProvider(AlertCountdownFragment instance,
       EmergencyContactService contactProvider) {
      instance.contactProvider = contactProvider;
   }

   public static void setSensorState(AlertCountdownFragment instance,
       TextToSpeechService sensorState) {
      instance.sensorState = sensorState;
   }

   public static void setAlarmState(AlertCountdownFragment instance,
       UserProfileService alarmState) {
      instance.alarmState = alarmState;
   }
}
