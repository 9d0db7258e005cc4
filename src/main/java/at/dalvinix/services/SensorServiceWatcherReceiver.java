/*
 * Keeps TourRecordService alive. On each alarm broadcast it checks whether the service appears in
 * the running-services list. If it is absent, it restarts the service; if it is present, it sends
 * a local ServiceWatcher.ok broadcast. It then schedules itself 20 seconds ahead, which forms a
 * repeating loop on Marshmallow and later, the only versions where an alarm is set. cancelWatcher
 * sets a static flag that ends the loop at the next delivery, and scheduleWatcher clears that flag
 * again.
 */
package at.dalvinix.services;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import at.dalvinix.R;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.util2.DateUtils2;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class SensorServiceWatcherReceiver extends BroadcastReceiver {
    private static final Logger logger = LoggerFactory.getLogger(SensorServiceWatcherReceiver.class);

    //Speichert zeit der letzen Anfrage nur zum debuggen
    private static long lastCheckTime = 0;
    /**
     * Static so the flag is shared by every receiver object the system creates in this process;
     * cancelWatcher sets it and each scheduleWatcher call clears it.
     */
    private static boolean watcherCanceled = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        logger.debug(DateUtils2.getCurrentTimeString() + " SensorServiceWatcherReceiver received intent");

        //Check if service was canceled. Shouldn't running again
        if (watcherCanceled) {
            logger.warn("ServiceWatcher was canceled but is running again! Don't try to start TourRecordService again.");
            return;
        }

        //Log time since last check
        if (lastCheckTime != 0) {
            logger.debug("Time since last check: " + String.valueOf(System.currentTimeMillis() - lastCheckTime) + " ms");
        }
        // A missing service is reported to Crashlytics as a non-fatal exception before the
        // restart.
        if (!isTourServiceRunning(context)) {
            logger.warn("TourRecordService isn't running anymore and user didn't quit it! Try to restart service and resume tour.");
            FirebaseCrashlytics.getInstance().recordException(new Exception("TourRecordService isn't running anymore and user didn't quit it! Try to restart service and resume tour."));
            restartTourService(context);
        } else {
            sendWatcherOk(context);
        }
        // Watcher soll sich von selbst wieder starten - also sich selbst reinschedulen
        scheduleWatcher(context);

        //Save time for debugging
        lastCheckTime = System.currentTimeMillis();
    }

    private boolean isTourServiceRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            // Integer.MAX_VALUE requests every entry. The class name is the only match criterion,
            // and the first match counts whether or not the service runs in the foreground.
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (TourRecordService.class.getName().equals(service.service.getClassName())) {
                    logger.debug("TourRecordService is running in foreground: " + service.foreground);
                    return true;
                }
            }
        }
        return false;
    }

    private void restartTourService(Context context) {
        logger.info("Restart SensorService.");
        Intent intent = new Intent(context.getApplicationContext(), TourRecordService.class);
        intent.putExtra("at.dalvinix.ServiceWatcher.restart", true);

        // From O onward a background start must go through startForegroundService.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            context.getApplicationContext().startForegroundService(intent);
        } else {
            context.getApplicationContext().startService(intent);
        }
    }

    private void sendWatcherOk(Context context) {
        Intent intent = new Intent("at.dalvinix.ServiceWatcher.ok");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Rebuilds a PendingIntent equal to the scheduled one (same component, action and request code
     * 1020) so AlarmManager can match and cancel it. The flag is set even if this fails.
     */
    public void cancelWatcher(Context context) {
        try {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(context.getApplicationContext(), SensorServiceWatcherReceiver.class);
            intent.setAction(context.getString(R.string.sensorservice_watcher_intent_action));
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1020,
                    intent, PendingIntent.FLAG_CANCEL_CURRENT);

            if (alarmManager != null) {
                alarmManager.cancel(pendingIntent);
            }
        } catch (Exception e) {
            logger.error("Error on canceling ServiceWatcher!", e);
        } finally {
            watcherCanceled = true;
        }

    }

    /**
     * setAndAllowWhileIdle with RTC_WAKEUP lets the alarm fire in Doze and wake the device. A
     * check at 12:00:00.000 schedules the next one for 12:00:20.000.
     */
    public void scheduleWatcher(Context context) {
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                Intent watcherReceiverIntent = new Intent(context.getApplicationContext(), SensorServiceWatcherReceiver.class);
                watcherReceiverIntent.setAction(context.getString(R.string.sensorservice_watcher_intent_action));
                PendingIntent watcherReceiverPendingIntent = PendingIntent.getBroadcast(context, 1020,
                        watcherReceiverIntent, PendingIntent.FLAG_CANCEL_CURRENT);

                if (alarmManager != null) {
                    logger.debug("Set ServiceWatcher to " + DateUtils2.formatTime(System.currentTimeMillis() + 20000L,
                            "HH:mm:ss.SSS"));
                    alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                            System.currentTimeMillis() + 20000L,
                            watcherReceiverPendingIntent);
                }
            }
        } catch (Exception e) {
            logger.error("Error on start ServiceWatcher!", e);
        } finally {
            // Clearing the flag in finally re-arms the watcher even when scheduling fails or is
            // skipped below Marshmallow.
            watcherCanceled = false;
        }

    }
}
