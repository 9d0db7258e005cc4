/*
 * Schedules a repeating daily wake-up alarm at 2 o'clock with a random minute. On each firing it
 * starts UploadSchedulingService under a wake lock, but only on devices below Android M; newer
 * devices just log.
 */
package at.dalvinix.services.upload;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.legacy.content.WakefulBroadcastReceiver;

import java.util.Calendar;
import java.util.Random;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AlarmReceiver extends WakefulBroadcastReceiver {

    private final static Logger logger = LoggerFactory.getLogger(AlarmReceiver.class);

    private static final Integer UPLOAD_HOUR = 2;

    private AlarmManager alarmManager;
    private PendingIntent pendingIntent;

    public void scheduleDailyAlarm(Context context, Intent intent) {
        logger.debug("Setting Alarm for automatic tour upload!");
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Request code 1010 with FLAG_UPDATE_CURRENT reuses a matching PendingIntent and replaces
        // its extras, and setRepeating with that same PendingIntent replaces the earlier alarm
        // instead of adding a second one.
        pendingIntent = PendingIntent.getBroadcast(context, 1010, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        int lowerLimit = 0;
        int higherLimit = 60;
        // nextInt(60) yields 0 to 59, so the upload minute stays within the hour.
        int minutes = lowerLimit + new Random().nextInt(higherLimit);
        Integer hour = UPLOAD_HOUR;
        logger.debug("Setting Time for upload to " + hour + ":" + minutes);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minutes);

        // Seconds and milliseconds keep their current values. Example: called at 14:00 with minute
        // 17, 02:17 today is already past, so the first alarm goes to 02:17 tomorrow.
        if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }

        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        logger.info("AlarmReceiver received intent");
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                Intent i = new Intent(context, UploadSchedulingService.class);
                // startWakefulService holds a wake lock until UploadSchedulingService calls
                // completeWakefulIntent with this intent.
                startWakefulService(context, i);
            } else {
                logger.info("Start wakeful service only on pre android M devices! So don't start auto upload now.");
            }
        } catch (Exception e) {
            logger.error("Error on AlarmReceiver received intent! Can't start auto upload.", e);
        }
    }
}
