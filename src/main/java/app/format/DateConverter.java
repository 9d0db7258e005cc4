package app.format;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Binding converters between timestamps (milliseconds) and the date texts of the screens: a day
 * as dd.MM.yyyy, a moment as dd.MM.yyyy HH:mm. No timestamp gives an empty text.
 */
public final class DateConverter {

    private static final String DATE_PATTERN = "dd.MM.yyyy";
    private static final String DATE_TIME_PATTERN = "dd.MM.yyyy HH:mm";

    private DateConverter() {
    }

    public static String formatDate(Long timestamp) {
        // SimpleDateFormat is not thread-safe, so each call makes its own; the default locale and
        // time zone apply.
        return timestamp == null ? "" : new SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).format(new Date(timestamp));
    }

    /**
     * The long is boxed and never null, so this never gives the empty text.
     */
    public static String format(long timestamp) {
        return formatDate(timestamp);
    }

    public static String formatDateTime(Long timestamp) {
        return timestamp == null ? "" : new SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault()).format(new Date(timestamp));
    }

    public static String formatTimestamp(Long timestamp) {
        return formatDateTime(timestamp);
    }

    /**
     * The timestamp of a day typed as dd.MM.yyyy; null for an empty or unreadable text.
     */
    public static Long parseDate(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN, Locale.getDefault());
        // Strict parsing: a day 32 or a month 13 is rejected instead of rolling over into the next
        // month or year.
        format.setLenient(false);
        try {
            // parse reads from the start of the text and can stop after a full date, ignoring
            // anything that follows.
            return format.parse(text.trim()).getTime();
        } catch (ParseException e) {
            return null;
        }
    }
}
