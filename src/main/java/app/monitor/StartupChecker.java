/*
 * Runs the prerequisite checks and the diagnostic logging that WdwMonitor performs before it
 * starts monitoring. runStartupChecks returns PushError values for a missing fine-location
 * permission, absent GPS hardware or a disabled location service, plus whatever the push lifecycle
 * reports; an empty list lets monitoring proceed. logDiagnostics only writes info lines about the
 * configuration, the motion sensors and the network, and changes no state. Both methods read the
 * shared MonitorConfig and the static Logger2 instance.
 */
package app.monitor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.ProxyInfo;
import android.os.Build;

import com.bosch.wdw.LogLevel;
import com.bosch.wdw.PushError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import push.PushConfig;
import push.Store;
import logging.Logger2;
import payload.ApiVersion;
import push.PushLifecycle;

class StartupChecker {
   /**
    * Static and shared by every instance; WdwMonitor's constructor can change its level, which
    * gates the info output below.
    */
   private static final Logger2 logger;
   private static final String logTag;
   private final Context context;
   private final MonitorConfig config;

   static {
      logTag = "c";
      logger = Logger2.getInstance();
   }

   StartupChecker(Context context, MonitorConfig config) {
      this.context = context;
      this.config = config;
   }

   /**
    * Gathers accelerometer and gyroscope entries into one list and logs each one. A missing
    * SensorManager is treated the same as a device with neither sensor.
    */
   private void logSensors() {
      SensorManager sensorManager = (SensorManager)this.context.getSystemService("sensor");
      List<Sensor> sensors = new ArrayList<>();
      if (sensorManager != null) {
         // 1: accelerometer, 4: gyroscope
         sensors.addAll(sensorManager.getSensorList(1));
         sensors.addAll(sensorManager.getSensorList(4));
      }

      Logger2 log;
      StringBuilder message;
      // With no sensors at all, one summary line is logged and the method returns before the loop.
      if (sensors.isEmpty()) {
         log = logger;
         if (log.getLevel() <= 4) {
            log.info(logTag, "No accelerometer or gyroscope found");
         }

         return;
      }

      Iterator<Sensor> iterator = sensors.iterator();

      while(iterator.hasNext()) {
         Sensor sensor = iterator.next();
         if (sensor != null) {
            log = logger;
            if (log.getLevel() <= 4) {
               String tag = logTag;
               message = new StringBuilder();
               message.append("Sensor: ");
               message.append(sensor.toString());
               log.info(tag, message.toString());
            }
         }
      }

   }

   /**
    * Builds the error list in a fixed order: permission first, then GPS hardware and location
    * service, then push prerequisites. For example, with permission granted, a GPS provider
    * present but disabled and no push config, the result is [LocationServiceDisabled].
    */
   final List<PushError> runStartupChecks(PushLifecycle pushLifecycle) {
      ArrayList<PushError> errors = new ArrayList<>();
      Logger2 log = logger;
      log.info(logTag, "Start running startup routine");
      // Any result other than 0 (PERMISSION_GRANTED) counts as missing.
      if (this.context.checkCallingOrSelfPermission("android.permission.ACCESS_FINE_LOCATION") != 0) {
         log.warn(logTag, "Location permission not granted");
         errors.add(PushError.MissingPermission);
      } else {
         log.info(logTag, "GPS permission granted");
      }

      LocationManager locationManager = (LocationManager)this.context.getSystemService("location");
      // The GPS checks are skipped when permission is missing, so a denied permission yields only
      // MissingPermission from this part. A null LocationManager also skips them, without adding
      // an error.
      if (locationManager != null && !errors.contains(PushError.MissingPermission)) {
         if (locationManager.getProvider("gps") == null) {
            log.warn(logTag, "No GPS hardware available");
            errors.add(PushError.UnsupportedHardware);
         } else {
            log.info(logTag, "GPS hardware available");
         }

         if (!locationManager.isProviderEnabled("gps")) {
            log.warn(logTag, "Location service is disabled.");
            errors.add(PushError.LocationServiceDisabled);
         } else {
            log.info(logTag, "Location service available");
         }
      }

      // Push prerequisites are added only when both a push config and a lifecycle exist.
      // WdwMonitor creates its lifecycle exactly when the config has push settings, so in that
      // path the two conditions agree.
      if (this.config.getPushConfig() != null && pushLifecycle != null) {
         errors.addAll(pushLifecycle.checkPrerequisites());
      } else {
         logger.info(logTag, "Not checking additional conditions");
      }

      logger.info(logTag, "Finish running startup routine");
      return errors;
   }

   /**
    * Every info line here is guarded by the same getLevel() <= 4 test, so setting the logger level
    * above 4 silences the whole routine.
    */
   final void logDiagnostics() {
      Logger2 log = logger;
      String tag;
      if (log.getLevel() <= 4) {
         tag = logTag;
         log.info(tag, "Start running startup diagnostic logging");
         log.info(tag, "\\/\\/_|]_\\/\\/");
         log.info(tag, "5.0.1");
         // ApiVersion.CURRENT is the same value UpdatePayloadBuilder attaches to every payload, so
         // this line records the API version the payloads will carry.
         log.info(tag, ApiVersion.CURRENT.toString());
      }

      // Only reports whether a callback is present; a null callback is not treated as an error
      // here.
      Store clientCallback = this.config.getWdwClientCallback();
      if (clientCallback == null) {
         if (log.getLevel() <= 4) {
            log.info(logTag, "WDWClientCallback not initialized");
         }
      } else if (log.getLevel() <= 4) {
         log.info(logTag, "WDWClientCallback implemented");
      }

      if (log.getLevel() <= 4) {
         tag = logTag;
         StringBuilder countriesMessage = new StringBuilder();
         countriesMessage.append("The following countries are set by config: ");
         countriesMessage.append(Arrays.toString(this.config.getSupportedCountries()));
         log.info(tag, countriesMessage.toString());
      }

      // A null level means the logger keeps whatever level it already had, since WdwMonitor sets
      // the level only when one is configured.
      LogLevel logLevel = this.config.getLogLevel();
      if (logLevel == null) {
         if (log.getLevel() <= 4) {
            log.info(logTag, "No custom log level set.");
         }
      } else if (log.getLevel() <= 4) {
         tag = logTag;
         StringBuilder logLevelMessage = new StringBuilder();
         logLevelMessage.append("Custom log level set: ");
         logLevelMessage.append(this.config.getLogLevel().toString());
         log.info(tag, logLevelMessage.toString());
      }

      PushConfig pushConfig = this.config.getPushConfig();
      if (pushConfig == null) {
         if (log.getLevel() <= 4) {
            log.info(logTag, "No push configured.");
         }
      } else if (log.getLevel() <= 4) {
         tag = logTag;
         StringBuilder pushMessage = new StringBuilder();
         pushMessage.append("Push config configured: ");
         pushMessage.append(this.config.getPushConfig().toString());
         log.info(tag, pushMessage.toString());
      }

      this.logSensors();
      boolean networkStateGranted;
      // Without ACCESS_NETWORK_STATE the ConnectivityManager is not queried at all, and only a
      // notice is logged.
      if (this.context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0) {
         networkStateGranted = true;
      } else {
         networkStateGranted = false;
      }

      StringBuilder networkMessage;
      if (networkStateGranted) {
         ConnectivityManager connectivityManager = (ConnectivityManager)this.context.getSystemService("connectivity");
         if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null) {
            if (log.getLevel() <= 4) {
               tag = logTag;
               networkMessage = new StringBuilder();
               networkMessage.append("Network type: ");
               networkMessage.append(connectivityManager.getActiveNetworkInfo().getTypeName());
               log.info(tag, networkMessage.toString());
            }

            // getDefaultProxy exists on ConnectivityManager only from API level 23, hence the
            // version guard. A null proxy logs nothing.
            if (Build.VERSION.SDK_INT >= 23) {
               ProxyInfo proxyInfo = connectivityManager.getDefaultProxy();
               if (proxyInfo != null && log.getLevel() <= 4) {
                  log.info(logTag, proxyInfo.toString());
               }
            }
         } else if (log.getLevel() <= 4) {
            log.info(logTag, "No active network connected");
         }
      } else if (log.getLevel() <= 4) {
         log.info(logTag, "Network information not readable; Permission not granted");
      }

      if (log.getLevel() <= 4) {
         log.info(logTag, "Finish running startup diagnostic logging");
      }

   }
}
