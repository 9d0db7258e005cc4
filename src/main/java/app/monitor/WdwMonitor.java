/*
 * Coordinates area detection, sensor-based warning detection and an optional push connection, and
 * relays their events to the client's Store callback. startMonitoring runs StartupChecker and,
 * when it finds no errors, registers listeners and starts the area monitor, the WwdSource and the
 * push lifecycle; stopMonitoring undoes this. Entering an area configures UpdatePayloadBuilder,
 * each sensor sample becomes a JSON payload handed to the client, and server messages are parsed
 * and passed back to the WwdSource. Every client callback is posted to a cached thread pool, and
 * the started flag, guarded by the object's lock, rejects a second start or stop.
 */
package app.monitor;

import android.content.Context;

import com.bosch.wdw.PushError;
import com.bosch.wdw.WarningEvent;
import com.bosch.wdw.push.PushManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;

import trip.Trip;
import area.AreaListener;
import area.AreaMonitor;
import area.CountryAreaMonitor;
import push.Client;
import push.Store;
import json.PayloadSerializer;
import logging.Logger2;
import message.ServerMessageParser;
import payload.UpdatePayload;
import push.PushCallback;
import push.PushLifecycle;
import sensor.SensorSample;
import app.wwd.WwdLocationProvider;
import app.wwd.WwdSource;
import app.wwd.WwdListener;

public class WdwMonitor implements Client {
   private static final Logger2 logger;
   private static final String logTag = WdwMonitor.class.getSimpleName();
   private final AreaMonitor areaMonitor;
   private final Store clientCallback;
   /**
    * Registered with the area monitor only while started, it carries every area event into the
    * builder and the client callbacks.
    */
   private final AreaListener areaListener = new AreaListener() {
      private final String tag = AreaListener.class.getSimpleName();

      @Override
      public final void onAreaLeft(Trip area) {
         StringBuilder message;
         if (WdwMonitor.logger.getLevel() <= 4) {
            message = new StringBuilder();
            message.append("Update area left: ");
            message.append(String.valueOf(area));
            WdwMonitor.logger.info(this.tag, message.toString());
         }

         // The builder is cleared before the client is told, so samples arriving after leaving
         // produce no payload until the next area is entered.
         WdwMonitor.this.payloadBuilder.reset();
         WdwMonitor.this.notifyAreaLeft(area);
      }

      @Override
      public final void onError(PushError error) {
         WdwMonitor.this.notifyError(error);
      }

      @Override
      public final void onSensorUpdate(SensorSample sample) {
         StringBuilder message;
         if (WdwMonitor.logger.getLevel() <= 4) {
            message = new StringBuilder();
            message.append("Updated Rotation: ");
            message.append(sample.getRotations());
            WdwMonitor.logger.info(this.tag, message.toString());
            message = new StringBuilder();
            message.append("Updated Acc: ");
            message.append(sample.getAccelerations());
            WdwMonitor.logger.info(this.tag, message.toString());
            message = new StringBuilder();
            message.append("Updated Loc: ");
            message.append(sample.getLocation());
            WdwMonitor.logger.info(this.tag, message.toString());
         }

         // Returns null outside an area, in which case the sample is dropped silently.
         UpdatePayload payload = WdwMonitor.this.payloadBuilder.buildPayload(sample);
         if (payload != null) {
            try {
               PayloadSerializer serializer = WdwMonitor.this.jsonWriter;
               String json = PayloadSerializer.serialize(payload);
               WdwMonitor.this.notifyDataAvailable(json);
            } catch (JSONException exception) {
               logger.warn(this.tag, "Failed to generate JSON output: " + exception.getMessage());
            }
         }

      }

      @Override
      public final void onAreaEntered(Trip area, String authId, String authKey) {
         StringBuilder message;
         if (WdwMonitor.logger.getLevel() <= 4) {
            message = new StringBuilder();
            message.append("Update area entered: ");
            message.append(String.valueOf(area));
            WdwMonitor.logger.info(this.tag, message.toString());
         }

         // The client is notified asynchronously first, then the WwdSource receives the area as a
         // trip, and only then does the builder start accepting samples with the new credentials.
         WdwMonitor.this.notifyAreaEntered(area);
         WdwMonitor.this.sensorMonitor.addTrip(area);
         WdwMonitor.this.payloadBuilder.configureArea(area, authId, authKey);
      }
   };
   private final ServerMessageParser jsonParser = new ServerMessageParser();
   private final PayloadSerializer jsonWriter = new PayloadSerializer();
   private final StartupChecker startupChecker;
   private boolean started;
   private final WwdSource sensorMonitor;
   /**
    * Attached to the push connection only in startMonitoring.
    */
   private final PushCallback serverListener = new PushCallback() {
      private final String tag = PushCallback.class.getSimpleName();

      @Override
      public final void onServerMessage(String serverMessage) {
         StringBuilder message;
         if (WdwMonitor.logger.getLevel() <= 4) {
            message = new StringBuilder();
            message.append("Update serverMessage: ");
            message.append(String.valueOf(serverMessage));
            WdwMonitor.logger.info(this.tag, message.toString());
         }

         try {
            WwdSource monitor = WdwMonitor.this.sensorMonitor;
            // Only valid JSON reaches the WwdSource; malformed server messages are logged and
            // discarded.
            monitor.onMessage(ServerMessageParser.parse(serverMessage));
         } catch (JSONException exception) {
            logger.warn(this.tag, "Servermessage contains invalid JSON format");
         }
      }
   };
   private PushLifecycle serverConnection;
   /**
    * A cached pool may run queued notifications on different threads at once, so the client can
    * receive callbacks concurrently and in an order other than the one they were posted in.
    */
   private final ExecutorService executor = Executors.newCachedThreadPool();
   private final UpdatePayloadBuilder payloadBuilder;
   /**
    * Forwards WwdSource state changes unchanged to notifyWarning.
    */
   private final WwdListener warningListener = new WwdListener() {
      @Override
      public final void onWwdStateChanged(WarningEvent event) {
         WdwMonitor.this.notifyWarning(event);
      }
   };

   static {
      logger = Logger2.getInstance();
   }

   /**
    * The log level is applied to the static shared Logger2, so it affects every class using that
    * logger, not just this monitor.
    */
   public WdwMonitor(Context context, MonitorConfig config) {
      this.startupChecker = new StartupChecker(context, config);
      if (config.getLogLevel() != null) {
         logger.setLevel(config.getLogLevel());
      }

      this.payloadBuilder = new UpdatePayloadBuilder(config.getFleetId());
      this.clientCallback = config.getWdwClientCallback();
      String[] supportedCountries = config.getSupportedCountries();
      this.areaMonitor = new CountryAreaMonitor(context, supportedCountries);
      this.sensorMonitor = new WwdLocationProvider(context);
      // Without push settings serverConnection stays null, and each later use of it checks for
      // null.
      if (config.getPushConfig() != null) {
         this.serverConnection = new PushManager(context, config.getPushConfig());
      }

   }

   /**
    * Synchronized together with stopMonitoring, so started and the listener registration change
    * under one lock.
    */
   @Override
   public synchronized void startMonitoring() {
      if (logger.getLevel() <= 4) {
         logger.info(logTag, "Starting to monitor");
      }

      if (!this.started) {
         this.startupChecker.logDiagnostics();
         ArrayList<PushError> errors = new ArrayList<>();
         errors.addAll(this.startupChecker.runStartupChecks(this.serverConnection));
         // Any error from the checks leaves started false and registers nothing; each error is
         // passed to notifyError on its own.
         if (!errors.isEmpty()) {
            Iterator<PushError> iterator = errors.iterator();

            while(iterator.hasNext()) {
               this.notifyError(iterator.next());
            }

         } else {
            // Listeners are added before each source is started, so no early event is lost.
            this.areaMonitor.addListener(this.areaListener);
            this.areaMonitor.start();
            this.sensorMonitor.addListener(this.warningListener);
            this.sensorMonitor.refresh();
            PushLifecycle connection = this.serverConnection;
            if (connection != null) {
               connection.addListener(this.serverListener);
               connection.start();
            }

            this.started = true;
         }
      } else {
         logger.severe(logTag, "WDW-SDK is already started. Please call stopMonitoring() first.");
      }
   }

   @Override
   public synchronized void stopMonitoring() {
      // When not started, the call only logs at severe level and changes nothing.
      if (this.started) {
         if (logger.getLevel() <= 4) {
            logger.info(logTag, "Stopping to monitor");
         }

         // Area monitoring is stopped before its listener is removed, whereas the sensor listener
         // is removed before the source stops. The push connection, if any, is stopped and then
         // unregistered.
         this.areaMonitor.stop();
         this.areaMonitor.removeListener(this.areaListener);
         this.sensorMonitor.removeListener(this.warningListener);
         this.sensorMonitor.stop();
         PushLifecycle connection = this.serverConnection;
         if (connection != null) {
            connection.stop();
            connection.removeListener(this.serverListener);
         }

         this.started = false;
      } else {
         logger.severe(logTag, "WDW-SDK is already stopped. Please call startMonitoring() first.");
      }
   }

   /**
    * Each notify method posts a task, so client code never runs on the caller's thread. Exceptions
    * from the callback, including a NullPointerException when no Store was configured, are caught
    * and logged inside the task.
    */
   protected final void notifyAreaEntered(final Trip area) {
      this.executor.execute(new Runnable() {
         @Override
         public final void run() {
            try {
               if (WdwMonitor.logger.getLevel() <= 4) {
                  WdwMonitor.logger.info(WdwMonitor.logTag, "Notifying about area entered");
               }

               // The client receives the area id as a string, not the Trip itself.
               WdwMonitor.this.clientCallback.onAreaEntered(area.getId().toString());
            } catch (Exception exception) {
               WdwMonitor.logger.error(WdwMonitor.logTag, "Notifying entering area failed", exception);
            }

         }
      });
   }

   protected final void notifyAreaLeft(final Trip area) {
      this.executor.execute(new Runnable() {
         @Override
         public final void run() {
            try {
               if (WdwMonitor.logger.getLevel() <= 4) {
                  WdwMonitor.logger.info(WdwMonitor.logTag, "Notifying about area left");
               }

               WdwMonitor.this.clientCallback.onAreaLeft(area.getId().toString());
            } catch (Exception exception) {
               WdwMonitor.logger.error(WdwMonitor.logTag, "Notifying leaving area failed", exception);
            }

         }
      });
   }

   /**
    * At the info level only a notice is written to the log, without the JSON payload.
    */
   protected final void notifyDataAvailable(final String data) {
      this.executor.execute(new Runnable() {
         @Override
         public final void run() {
            try {
               if (WdwMonitor.logger.getLevel() <= 4) {
                  WdwMonitor.logger.info(WdwMonitor.logTag, "Notifying about new data available");
               }

               // data is the JSON string from PayloadSerializer, passed on unchanged.
               WdwMonitor.this.clientCallback.onDataCollected(data);
            } catch (Exception exception) {
               WdwMonitor.logger.error(WdwMonitor.logTag, "Notifying data available failed", exception);
            }

         }
      });
   }

   /**
    * Unlike the other notify methods, this one writes its log line at warn level with no level
    * check, and it ends by calling stopMonitoring on the current thread. Because Java monitor
    * locks are reentrant, reaching this from inside startMonitoring does not deadlock.
    */
   protected final void notifyError(final PushError error) {
      Logger2 log = logger;
      String tag = logTag;
      StringBuilder message = new StringBuilder();
      message.append("Notifying about error: ");
      message.append(String.valueOf(error));
      log.warn(tag, message.toString());
      this.executor.execute(new Runnable() {
         @Override
         public final void run() {
            try {
               WdwMonitor.this.clientCallback.onErrorOccured(error);
            } catch (Exception exception) {
               WdwMonitor.logger.error(WdwMonitor.logTag, "Notifying error failed", exception);
            }

         }
      });
      logger.warn(logTag, "SDK will be stopped.");
      this.stopMonitoring();
   }

   /**
    * Warning events from the WwdSource are forwarded as they are, and the info log happens inside
    * the pool task, not on the caller's thread.
    */
   protected final void notifyWarning(final WarningEvent event) {
      this.executor.execute(new Runnable() {
         @Override
         public final void run() {
            try {
               StringBuilder message;
               if (WdwMonitor.logger.getLevel() <= 4) {
                  message = new StringBuilder();
                  message.append("Notifying about warning: ");
                  message.append(String.valueOf(event));
                  WdwMonitor.logger.info(WdwMonitor.logTag, message.toString());
               }

               WdwMonitor.this.clientCallback.onWarningReceived(event);
            } catch (Exception exception) {
               WdwMonitor.logger.error(WdwMonitor.logTag, "Notifying warning failed", exception);
            }

         }
      });
   }
}
