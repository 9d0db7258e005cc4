/*
 * Routes the action buttons of service notifications to whichever recording or alarm service is
 * running. onReceive ignores a null intent or a null action, then switches on the action string.
 * Pause and resume go to the running TourRecordService instance. Cancel stops the running
 * AlarmServiceV2 alarm, and finish is passed on as a local broadcast. Each handler first looks up
 * the static running instance, and when there is none it only logs a warning.
 */
package at.dalvinix.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import at.dalvinix.services.AlarmServiceV2;
import at.dalvinix.services.TourRecordService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class ServiceNotificationReceiver extends BroadcastReceiver {
    private static final Logger logger = LoggerFactory.getLogger(ServiceNotificationReceiver.class);

    @Override
    public void onReceive(Context context, Intent intent) {
        logger.debug("intent action received");
        if (intent == null) {
            return;
        }

        if (intent.getAction() == null) {
            return;
        }
        logger.debug(intent.getAction());

        // The action strings must match exactly the ones set on the PendingIntents that target
        // this receiver; any other action reaches the default branch and is ignored.
        switch (intent.getAction()) {
            case "at.dalvinix.SensorService.notification.paused":
                pauseTour(context);
                break;
            case "at.dalvinix.SensorService.notification.resumed":
                resumeTour(context);
                break;
            case "at.dalvinix.SensorService.notification.cancel.countdown":
                cancelCountdown(context);
                break;
            case "at.dalvinix.SensorService.notification.finish.countdown":
                finishCountdown(context);
                break;
            default:
                break;
        }

    }

    private void pauseTour(Context context) {
        if (TourRecordService.Companion.getInstance() == null) {
            logger.warn("TourRecordService is not running anymore when trying to toggle pause");
            return;
        }
        TourRecordService.Companion.getInstance().pauseTour();
    }

    private void resumeTour(Context context) {
        if (TourRecordService.Companion.getInstance() == null) {
            logger.warn("TourRecordService is not running anymore when trying to toggle pause");
            return;
        }
        TourRecordService.Companion.getInstance().resumeTour();
    }

    private void cancelCountdown(Context context) {
        if (AlarmServiceV2.launcher.getRunningInstance() == null) {
            logger.warn("AlarmServiceV2 is not running anymore when trying to cancel countdown");
            return;
        }
        AlarmServiceV2.launcher.getRunningInstance().stopAlarm();
    }

    /**
     * The AlarmServiceV2 check only decides whether to act; the work itself is done by whoever
     * listens for the local broadcast.
     */
    private void finishCountdown(Context context) {
        if (AlarmServiceV2.launcher.getRunningInstance() == null) {
            logger.warn("AlarmServiceV2 is not running anymore when trying to finish countdown");
            return;
        }
        // AlarmService registers its finishReceiver for this action in onCreate. When it gets the
        // broadcast, it moves its start time back and finishes the countdown at once.
        Intent fi = new Intent("at.dalvinix.fragments.finish_countdown");
        LocalBroadcastManager.getInstance(context).sendBroadcast(fi);
    }
}
