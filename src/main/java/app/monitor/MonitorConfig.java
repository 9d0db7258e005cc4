/*
 * Holder for the settings a WdwMonitor is built from. The fleet id and the client callback are
 * fixed at construction, while the push configuration and the log level are optional and set
 * afterwards. WdwMonitor reads the log level and push config in its constructor, so setting them
 * later does not change the log level or push creation of a monitor that already exists.
 */
package app.monitor;

import com.bosch.wdw.LogLevel;

import java.util.Arrays;

import push.PushConfig;
import push.Store;
import push.WdwClientBuilder;

public final class MonitorConfig {
   private final String fleetId;
   private PushConfig pushConfig;
   private LogLevel logLevel;
   /**
    * Starts as the WdwClientBuilder.COUNTRY_CODES array itself. No setter is shown, and the getter
    * below is package-private, for StartupChecker and WdwMonitor.
    */
   private String[] supportedCountries = WdwClientBuilder.COUNTRY_CODES;
   private final Store wdwClientCallback;

   public MonitorConfig(Store wdwClientCallback, String fleetId) {
      this.wdwClientCallback = wdwClientCallback;
      this.fleetId = fleetId;
   }

   public final String getFleetId() {
      return this.fleetId;
   }

   public final LogLevel getLogLevel() {
      return this.logLevel;
   }

   public final PushConfig getPushConfig() {
      return this.pushConfig;
   }

   final String[] getSupportedCountries() {
      return this.supportedCountries;
   }

   public final Store getWdwClientCallback() {
      return this.wdwClientCallback;
   }

   public final void setLogLevel(LogLevel logLevel) {
      this.logLevel = logLevel;
   }

   public final void setPushConfig(PushConfig pushConfig) {
      this.pushConfig = pushConfig;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Config{wdwClientCallback=");
      builder.append(this.wdwClientCallback);
      builder.append(", fleetId='");
      builder.append(this.fleetId);
      builder.append('\'');
      builder.append(", pushConfig=");
      builder.append(this.pushConfig);
      builder.append(", logLevel=");
      builder.append(this.logLevel);
      builder.append(", supportedCountries=");
      builder.append(Arrays.toString(this.supportedCountries));
      builder.append('}');
      return builder.toString();
   }
}
