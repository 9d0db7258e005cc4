package alarm;

import android.content.Context;
import android.content.Intent;

import at.dalvinix.services.upload.AlarmReceiver;

/**
 * Before Android 6: a daily AlarmManager alarm at 02:xx wakes AlarmReceiver, which starts
 * UploadSchedulingService.
 */
public final class LegacyAlarmScheduler implements AlarmScheduler {
    private final Context context;
    private final AlarmReceiver alarmReceiver;

    public LegacyAlarmScheduler(Context context, AlarmReceiver alarmReceiver) {
        this.context = context;
        this.alarmReceiver = alarmReceiver;
    }

    @Override
    public void schedule() {
        // The intent names AlarmReceiver explicitly, so the alarm is delivered to that receiver
        // and no other.
        alarmReceiver.scheduleDailyAlarm(context, new Intent(context, AlarmReceiver.class));
    }
}
