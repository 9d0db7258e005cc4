/*
 * Copies a RemoteConfigService into a ServiceTarget's remoteConfigService field and a
 * UserProfileService into its consentManager field; the method names differ from the fields they
 * fill.
 */
package app.alert;

import app.core.RemoteConfigService;

import app.service.UserProfileService;

public final class SensorFragmentInjector {
   public static void setSensorSettings(ServiceTarget instance,
       RemoteConfigService sensorSettings) {
      instance.remoteConfigService = sensorSettings;
   }

   public static void setAlarmState(ServiceTarget instance,
       UserProfileService alarmState) {
      instance.consentManager = alarmState;
   }
}
