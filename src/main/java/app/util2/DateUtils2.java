package app.util2;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import at.dalvinix.R;

/**
 * Date helpers: day bounds for the tour filters, and the date, time and duration texts shown on
 * screens and written to the logs.
 */
public final class DateUtils2 {

    private static final String LOG_TIME_PATTERN = "HH:mm:ss.SSS";
    private static final String MONTH_PATTERN = "MMMM yyyy";

    private DateUtils2() {
    }

    public static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * Midnight at the start of the day of date, in the default time zone.
     */
    public static Date atStartOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static Date startOfDay(Date date) {
        return atStartOfDay(date);
    }

    /**
     * The last millisecond of the day of date.
     */
    public static Date endOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }

    public static String format(long timestamp, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timestamp));
    }

    public static String formatTime(long timestamp, String pattern) {
        return format(timestamp, pattern);
    }

    public static String formatDate(long timestamp, String pattern) {
        return format(timestamp, pattern);
    }

    /**
     * The month of date ("December 2026"), or an empty text for no date.
     */
    public static String formatDate(Date date) {
        return date == null ? "" : format(date.getTime(), MONTH_PATTERN);
    }

    public static String formatCurrentDate(String pattern) {
        return format(System.currentTimeMillis(), pattern);
    }

    /**
     * The current time as HH:mm:ss.SSS, for log lines.
     */
    public static String currentTimeString() {
        return format(System.currentTimeMillis(), LOG_TIME_PATTERN);
    }

    public static String getCurrentTimeString() {
        return currentTimeString();
    }

    /**
     * A duration in milliseconds as "2 h 05 min", or "5 min" under an hour.
     */
    public static String formatDuration(Context context, long durationMs) {
        long totalMinutes = durationMs / 60000L;
        long hours = totalMinutes / 60L;
        long minutes = totalMinutes % 60L;
        String unit = context.getString(R.string.general_minutes);
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d h %02d %s", hours, minutes, unit);
        }
        return String.format(Locale.getDefault(), "%d %s", minutes, unit);
    }
}
