package app.util2;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import at.dalvinix.R;

/**
 * Date and time helpers: formatting with a pattern, and day boundaries in the default time zone.
 */
public final class DateUtils2 {

	private DateUtils2() {
	}

	/** The current time of day, as the log lines show it: HH:mm:ss.SSS. */
	public static String getCurrentTimeString() {
		return formatTime(System.currentTimeMillis(), "HH:mm:ss.SSS");
	}

	public static String formatTime(long timestamp, String pattern) {
		return format(timestamp, pattern);
	}

	public static String format(long timestamp, String pattern) {
		// A new formatter per call, since SimpleDateFormat is not thread-safe; the default locale
		// and time zone apply.
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timestamp));
	}

	public static String formatDate(Date date, String pattern) {
		return date == null ? "" : format(date.getTime(), pattern);
	}

	public static Date addDays(Date date, int days) {
		// The default time zone decides where days begin and end.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return calendar.getTime();
	}

	/** Midnight at the start of the date's day. */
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

	/** The last millisecond of the date's day. */
	public static Date endOfDay(Date date) {
		// Next midnight minus 1 ms, so 23:59:59.999. Adding a calendar day, not 24 hours, keeps
		// this right on a daylight-saving day.
		return new Date(addDays(atStartOfDay(date), 1).getTime() - 1L);
	}

	public static String formatDate(long timestamp, String pattern) {
		return format(timestamp, pattern);
	}

	/** The month of the date ("December 2026"), or an empty text for no date. */
	public static String formatDate(Date date) {
		// MMMM is the full month name in the default locale.
		return formatDate(date, "MMMM yyyy");
	}

	public static String formatCurrentDate(String pattern) {
		return format(System.currentTimeMillis(), pattern);
	}

	public static String currentTimeString() {
		return getCurrentTimeString();
	}

	/** A duration in milliseconds as "2 h 05 min", or "5 min" under an hour. */
	public static String formatDuration(Context context, long durationMs) {
		// Integer division drops the seconds: 59 s shows as "0 min", and 125 minutes as "2 h 05
		// min".
		long totalMinutes = durationMs / 60000L;
		long hours = totalMinutes / 60L;
		long minutes = totalMinutes % 60L;
		String unit = context.getString(R.string.general_minutes);
		if (hours > 0) {
			// The "h" is fixed text; only the minutes unit comes from resources.
			return String.format(Locale.getDefault(), "%d h %02d %s", hours, minutes, unit);
		}
		return String.format(Locale.getDefault(), "%d %s", minutes, unit);
	}
}
