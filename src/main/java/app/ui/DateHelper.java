/*
 * Date helpers built on Calendar.getInstance, so they use the default time zone and locale.
 * createDate turns a year, month and day into a Date. makeDatePicker reads those three fields from
 * a Date, or from the current moment when none is given, into DatePickerArgs for a date picker
 * dialog.
 */
package app.ui;

import android.app.DatePickerDialog;

import androidx.fragment.app.FragmentActivity;

import java.util.Calendar;
import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import datepicker.DatePickerArgs;
import kotlin.jvm.internal.Intrinsics;

public final class DateHelper {
    @NotNull
    public static final DateHelper INSTANCE = new DateHelper();

    private DateHelper() {
    }

    @NotNull
    public static Date createDate(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. Month is zero-based, so
        // (2024, 0, 31) means 31 January. Hour, minute, second and millisecond keep the current
        // time of day rather than being cleared.
        cal.set(1, year);
        cal.set(2, month);
        cal.set(5, day);
        Date time = cal.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "cal.time");
        return time;
    }

    @NotNull
    public static DatePickerArgs makeDatePicker(@Nullable FragmentActivity activity, @NotNull DatePickerDialog.OnDateSetListener listener, @Nullable Date date) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Calendar calendar = Calendar.getInstance();
        // With a null date the calendar keeps the current moment, so the picker opens on today.
        if (date != null) {
            calendar.setTime(date);
        }
        return new DatePickerArgs(activity, listener, calendar.get(1), calendar.get(2), calendar.get(5));
    }
}
