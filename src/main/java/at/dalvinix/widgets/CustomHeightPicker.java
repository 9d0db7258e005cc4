/*
 * An edit text that opens a height dialog when clicked or focused: one centimeter spinner in
 * metric mode, or feet and inch spinners otherwise. Confirming with OK passes the choice to
 * setDisplayValue, which stores it in value and writes the text. The minimum and maximum are
 * always kept in centimeters and converted to whole feet for the imperial dialog. The unit of
 * value follows the metric flag at the time it is set, so setMetric should come before any value
 * is set or shown.
 */
package at.dalvinix.widgets;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import androidx.appcompat.widget.AppCompatEditText;

import at.dalvinix.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import format.LengthConverter;

import app.units.DistanceUnit;

import attrs.Styleable;

public class CustomHeightPicker extends AppCompatEditText {

	private int minValue;
	private int maxValue;
	/**
	 * Centimeters in metric mode and fractional feet otherwise; null or 0 counts as unset, and
	 * each dialog then substitutes its own default.
	 */
	private Float value;

	/**
	 * Selects both the dialog and the text format; changing it does not convert a stored value.
	 */
	private boolean metric = true;

	private final Context context;

	public CustomHeightPicker(Context context) {
		super(context);
		this.context = context;
		readAttributes(context, null, 0);
		attachListeners();
	}

	public CustomHeightPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		readAttributes(context, attrs, 0);
		attachListeners();
	}

	public CustomHeightPicker(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		readAttributes(context, attrs, defStyle);
		attachListeners();
	}

	/**
	 * Reads indices 1, 0 and 2 of the height styleable as minimum, maximum and initial value, with
	 * defaults of 100 cm, 220 cm and 0 (unset).
	 */
	private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
		TypedArray a = getContext().obtainStyledAttributes(attrs, Styleable.heightPicker, defStyle, 0);
		this.minValue = a.getInteger(1, 100);
		this.maxValue = a.getInteger(0, 220);
		this.value = a.getFloat(2, 0);
	}

	private void attachListeners() {
		this.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (metric) {
					showCentimeterPicker();
				} else {
					showFeetPicker();
				}
			}
		});

		// Gaining focus opens the same dialog as a click, so reaching the field by focus alone
		// still shows the picker.
		this.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					if (metric) {
						showCentimeterPicker();
					} else {
						showFeetPicker();
					}
				}
			}
		});
	}

	private void showFeetPicker() {
		MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View dialogLayout = inflater.inflate(R.layout.layout_feet_picker, null);

		final NumberPicker feetPickerSpinner = dialogLayout.findViewById(R.id.feetPicker);
		final NumberPicker inchPickerSpinner = dialogLayout.findViewById(R.id.inchPicker);

		builder.setTitle(R.string.general_height);
		builder.setView(dialogLayout).setPositiveButton(R.string.general_ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				float feet = (float) feetPickerSpinner.getValue();
				// The inch spinner is turned into a fraction of a foot, so 5 ft 6 in is stored as
				// 5.5.
				float inch = LengthConverter.companion.convert((double) inchPickerSpinner.getValue(), DistanceUnit.INCH, DistanceUnit.FEET).floatValue();
				Float totalFeet = feet + inch;

				setDisplayValue(totalFeet);
			}
		});
		builder.setNegativeButton(R.string.general_cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});

		// Unset means 6 ft; setValue only stores it, so the text stays empty until OK is pressed.
		if (value == null || value == 0) {
			setValue(6.0f);
		}

		// Centimeter bounds are converted and truncated, so the defaults 100 cm (about 3.28 ft)
		// and 220 cm (about 7.22 ft) give a feet range of 3 to 7.
		int minFeet = LengthConverter.companion.convert((double) minValue, DistanceUnit.CENTIMETER, DistanceUnit.FEET).intValue();
		int maxFeet = LengthConverter.companion.convert((double) maxValue, DistanceUnit.CENTIMETER, DistanceUnit.FEET).intValue();

		// Splits the stored feet into whole feet and a remainder for the two spinners.
		int feet = Double.valueOf(value).intValue();
		float valInch = value - feet;
		// The fractional foot goes back to whole inches, rounded, e.g. 5.5 ft gives 5 and 6.
		int inchs = (int) Math.round(LengthConverter.companion.convert(Double.valueOf(valInch), DistanceUnit.FEET, DistanceUnit.INCH));

		feetPickerSpinner.setMinValue(minFeet);
		feetPickerSpinner.setMaxValue(maxFeet);
		feetPickerSpinner.setValue(feet);

		inchPickerSpinner.setMinValue(0);
		// The inch range includes 12, so OK can produce a whole extra foot, e.g. 5 ft 12 in stores
		// 6.0.
		inchPickerSpinner.setMaxValue(12);
		inchPickerSpinner.setValue(inchs);

		builder.show();
	}

	private void showCentimeterPicker() {
		MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View dialogLayout = inflater.inflate(R.layout.layout_centimeter_picker, null);

		final NumberPicker centimeterSpinner = dialogLayout.findViewById(R.id.centimeterPicker);

		builder.setTitle(R.string.general_height);
		builder.setView(dialogLayout).setPositiveButton(R.string.general_ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				float centimeter = (float) centimeterSpinner.getValue();
				setDisplayValue(centimeter);
			}
		});
		builder.setNegativeButton(R.string.general_cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});

		// Unset means 180 cm, stored without touching the text.
		if (value == null || value == 0) {
			setValue(180.0f);
		}

		centimeterSpinner.setMinValue(minValue);
		centimeterSpinner.setMaxValue(maxValue);
		// The fraction is dropped, e.g. 180.7 opens at 180.
		centimeterSpinner.setValue(value.intValue());

		builder.show();
	}

	public int getMaxValue() {
		return maxValue;
	}

	public int getMinValue() {
		return minValue;
	}

	public Float getValue() {
		return value;
	}

	/**
	 * Stores the value even when null; null leaves the current text. Metric text is whole
	 * centimeters by truncation; imperial rounds the remainder to inches, e.g. 5.5 shows as 5'6".
	 */
	public void setDisplayValue(Float value) {
		this.value = value;

		if (value == null)
			return;

		if (metric) {
			this.setText(String.valueOf(value.intValue()));
		} else {
			int feet = Double.valueOf(value).intValue();
			double valInch = value - feet;
			int inchs = (int) Math.round(LengthConverter.companion.convert(valInch, DistanceUnit.FEET, DistanceUnit.INCH));

			this.setText(feet + "'" + inchs + "\"");
		}
	}

	public void setMaxValue(int maxValue) {
		this.maxValue = maxValue;
	}

	/**
	 * Only the next dialog and the next setDisplayValue see the new mode; the shown text is not
	 * redrawn.
	 */
	public void setMetric(boolean metric) {
		this.metric = metric;
	}

	public void setMinValue(int minValue) {
		this.minValue = minValue;
	}

	/**
	 * Stores the value without updating the text, unlike setDisplayValue.
	 */
	public void setValue(Float value) {
		this.value = value;
	}
}
