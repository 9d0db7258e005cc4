/*
 * An edit text that opens a date dialog through DatePickerArgs when clicked or focused, passing
 * itself as the callback. onDateSet builds a Date from the choice, shows it through setDate in the
 * device's date format and then notifies the listener. The dialog opens on the stored date or, if
 * none is set, on today shifted by defaultYearsDiff years.
 */
package at.dalvinix.widgets;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.widget.AppCompatEditText;

import at.dalvinix.R;

import datepicker.DatePickerArgs;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Class that opens the on screen calendar for date selection when clicked
 */
public class DateDisplayPicker extends AppCompatEditText implements DatePickerDialog.OnDateSetListener {

	private Context context;
	/**
	 * The short date format taken from the device's locale settings.
	 */
	private final DateFormat dateFormat;

	private Date date;
	/**
	 * Years added to today when the dialog opens with no date set; 0 means today.
	 */
	private int defaultYearsDiff = 0;

	private DateChangedListener listener;

	public DateDisplayPicker(Context context) {
		super(context);
		this.context = context;
		this.dateFormat = android.text.format.DateFormat.getDateFormat(context);

		attachListeners();
	}

	public DateDisplayPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.dateFormat = android.text.format.DateFormat.getDateFormat(context);

		attachListeners();
	}

	public DateDisplayPicker(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		this.dateFormat = android.text.format.DateFormat.getDateFormat(context);
	}

	private void attachListeners() {
		this.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showDatePicker();
			}
		});

		this.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					showDatePicker();
				}
			}
		});
	}

	private void showDatePicker() {
		Calendar c = Calendar.getInstance();
		// With no date and a difference of -30, the dialog opens 30 years before today; once a
		// date is set, the difference is ignored.
		if (defaultYearsDiff != 0 && date == null) {
			c.add(Calendar.YEAR, defaultYearsDiff);
		} else if (date != null) {
			c.setTime(date);
		}

		// Calendar months are zero-based, and onDateSet passes the same zero-based month back to
		// Calendar.set.
		DatePickerArgs args = new DatePickerArgs(context, this,
				c.get(Calendar.YEAR),
				c.get(Calendar.MONTH),
				c.get(Calendar.DAY_OF_MONTH));
		args.setTitle(R.string.general_birthday);
		args.show();
	}

	public Date getDate() {
		return this.date;
	}

	public int getDefaultYearsDiff() {
		return this.defaultYearsDiff;
	}

	public DateChangedListener getOnDateChangedListener() {
		return listener;
	}

	@Override
	public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
		Calendar calendar = Calendar.getInstance();
		// Only year, month and day are set, so the stored Date keeps the current time of day.
		calendar.set(year, month, dayOfMonth);
		setDate(calendar.getTime());

		if (listener != null) {
			listener.onDateChanged();
		}
	}

	/**
	 * A null date is ignored, which keeps the previous date and text. Only onDateSet notifies the
	 * listener, so calling this directly reports nothing.
	 */
	public void setDate(Date date) {
		if (date == null)
			return;

		this.date = date;

		setText(dateFormat.format(date));
	}

	public void setDefaultYearsDiff(int defaultYearsDiff) {
		this.defaultYearsDiff = defaultYearsDiff;
	}

	public void setOnDateChangedListener(DateChangedListener listener) {
		this.listener = listener;
	}

	public interface DateChangedListener {

		public void onDateChanged();
	}
}
