/*
 * An AlertDialog that shows a spinner-style DatePicker inflated from a layout, with OK and Cancel
 * buttons whose clicks come back to this dialog. The picker starts at the given date and reports
 * each change to onDateChanged, which re-initialises the picker and sets the dialog title to the
 * formatted date. OK passes the picker's current year, month and day to the listener if one was
 * given. Cancel cancels the dialog. The chosen date survives recreation through the year, month
 * and day keys in the saved state Bundle.
 */
package datepicker;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.app.AlertDialog;

import at.dalvinix.R;

import java.util.Calendar;

public class DatePickerArgs extends AlertDialog implements DialogInterface.OnClickListener, DatePicker.OnDateChangedListener {
    private final DatePicker datePicker;
    private final DatePickerDialog.OnDateSetListener dateSetListener;
    private final Calendar calendar;

    public DatePickerArgs(Context context, DatePickerDialog.OnDateSetListener listener, int year, int monthOfYear,
                          int dayOfMonth) {
        this(context,R.style.AlertDialogTheme, listener, year, monthOfYear, dayOfMonth);
    }

    /**
     * A theme id of 0 means none was chosen, so the id is looked up from the popupTheme attribute
     * of the context's theme. Any other id is used as is. The shorter constructor always passes a
     * fixed dialog theme style.
     */
    static int resolveThemeResId(Context context, int themeResId) {
        if (themeResId == 0) {
            TypedValue outValue = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.popupTheme, outValue, true);
            return outValue.resourceId;
        } else {
            return themeResId;
        }
    }

    /**
     * Writes the date into the shared calendar and keeps its existing time of day. The month is
     * zero-based, as DatePicker reports it. The title then shows weekday and month abbreviated,
     * with the year, in the device locale.
     */
    private void updateTitle(int year, int month, int day) {
        this.calendar.set(Calendar.YEAR, year);
        this.calendar.set(Calendar.MONTH, month);
        this.calendar.set(Calendar.DAY_OF_MONTH, day);
        setTitle(DateUtils.formatDateTime(getContext(),
                this.calendar.getTimeInMillis(),
                DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_SHOW_WEEKDAY
                        | DateUtils.FORMAT_SHOW_YEAR
                        | DateUtils.FORMAT_ABBREV_WEEKDAY
                        | DateUtils.FORMAT_ABBREV_MONTH));
    }

    public DatePickerArgs(Context context, int themeResId, DatePickerDialog.OnDateSetListener listener, int year,
                          int monthOfYear, int dayOfMonth) {
        // The theme has to be resolved before super runs, which is why the helper is static. After
        // that, getContext() returns the themed context that is used for inflation and button
        // labels.
        super(context, resolveThemeResId(context, themeResId));
        this.dateSetListener = listener;
        this.calendar = Calendar.getInstance();

        Context themeContext = getContext();
        View view = LayoutInflater.from(themeContext).inflate(R.layout.layout_date_picker_spinner, null);
        setView(view);

        // Both buttons share this dialog as their listener, so onClick tells them apart by the
        // button constant.
        setButton(BUTTON_POSITIVE,themeContext.getString(R.string.general_ok),this);
        setButton(BUTTON_NEGATIVE,themeContext.getString(R.string.general_cancel),this);

        this.datePicker = (DatePicker) view.findViewById(R.id.date_picker_spinner);
        this.datePicker.init(year, monthOfYear, dayOfMonth, this);
    }

    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case BUTTON_NEGATIVE:
                cancel();
                break;
            case BUTTON_POSITIVE:
                // With a null listener, OK does nothing beyond the dialog's own dismissal after a
                // button click.
                if (this.dateSetListener != null) {
                    this.dateSetListener.onDateSet(this.datePicker, this.datePicker.getYear(),
                            this.datePicker.getMonth(), this.datePicker.getDayOfMonth());
                }
                break;
        }
    }

    public void onDateChanged(DatePicker view, int year, int month, int day) {
        // Keeps the picker on the reported date and this listener attached, then refreshes the
        // title to match.
        this.datePicker.init(year, month, day, this);
        updateTitle(year, month, day);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads the keys written by onSaveInstanceState. A missing key reads as 0.
        int year = savedInstanceState.getInt("year");
        int month = savedInstanceState.getInt("month");
        int day = savedInstanceState.getInt("day");
        this.datePicker.init(year, month, day, this);
    }

    public Bundle onSaveInstanceState() {
        // Adds the picker's current date to the base dialog state so onRestoreInstanceState can
        // apply it again.
        Bundle state = super.onSaveInstanceState();
        state.putInt("year", this.datePicker.getYear());
        state.putInt("month", this.datePicker.getMonth());
        state.putInt("day", this.datePicker.getDayOfMonth());
        return state;
    }
}
