package alarm;

/**
 * Schedules the daily automatic upload of the tours' location and sensor data.
 */
public interface AlarmScheduler {
    /**
     * The implementation is chosen by version: JobScheduler from Android 6, AlarmManager before.
     */
    void schedule();
}
