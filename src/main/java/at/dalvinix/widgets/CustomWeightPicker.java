/*
 * An edit text that opens a weight dialog when clicked or focused: whole kilograms plus tenths in
 * metric mode, or whole pounds plus tenths otherwise. Confirming with OK passes the sum to
 * setDisplayValue, which stores it in value and shows it with one decimal and a unit. The minimum
 * and maximum are always kilograms and are converted to whole pounds for the imperial dialog. The
 * unit of value follows the metric flag at the time it is set, so setMetric should come before any
 * value is set or shown.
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

import format.WeightConverter;

import app.units.WeightUnit;

import attrs.Styleable;

public class CustomWeightPicker extends AppCompatEditText {

	private int minValue;
	private int maxValue;
	/**
	 * Kilograms in metric mode and pounds otherwise; null or 0 counts as unset, and each dialog
	 * then substitutes its own default.
	 */
	private Float value;

	private boolean metric = true;

	private final Context context;

	public CustomWeightPicker(Context context) {
		super(context);
		new WeightConverter();
		this.context = context;
		readAttributes(context, null, 0);
		attachListeners();
	}

	public CustomWeightPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		new WeightConverter();
		this.context = context;
		readAttributes(context, attrs, 0);
		attachListeners();
	}

	public CustomWeightPicker(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		new WeightConverter();
		this.context = context;
		readAttributes(context, attrs, defStyle);
		attachListeners();
	}

	/**
	 * Reads indices 1, 0 and 2 of the weight styleable as minimum, maximum and initial value, with
	 * defaults of 30 kg, 350 kg and 0 (unset).
	 */
	private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
		TypedArray a = getContext().obtainStyledAttributes(attrs, Styleable.weightPicker, defStyle, 0);
		this.minValue = a.getInteger(1, 30);
		this.maxValue = a.getInteger(0, 350);
		this.value = a.getFloat(2, 0);
	}

	private void attachListeners() {
		this.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (metric) {
					showKilogramPicker();
				} else {
					showPoundPicker();
				}
			}
		});

		// Gaining focus opens the same dialog as a click.
		this.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					if (metric) {
						showKilogramPicker();
					} else {
						showPoundPicker();
					}
				}
			}
		});
	}

	private void showPoundPicker() {
		MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View dialogLayout = inflater.inflate(R.layout.layout_pound_picker, null);

		final NumberPicker poundPickerSpinner = dialogLayout.findViewById(R.id.poundPicker);
		final NumberPicker decimalPickerSpinner = dialogLayout.findViewById(R.id.decimalPicker);

		builder.setTitle(R.string.general_weight);
		builder.setView(dialogLayout).setPositiveButton(R.string.general_ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				float lb = (float) poundPickerSpinner.getValue();
				// The second spinner holds tenths, so 165 and 7 give 165.7 lb.
				float decimal = (float) decimalPickerSpinner.getValue() / 10;
				Float totalWeight = lb + decimal;

				setDisplayValue(totalWeight);
			}
		});
		builder.setNegativeButton(R.string.general_cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});

		// Unset means 177 lb, stored without touching the text.
		if (value == null || value == 0) {
			setValue(177.0f);
		}

		// Kilogram bounds are converted and truncated, so 30 kg (about 66.1 lb) and 350 kg (about
		// 771.6 lb) give a pound range of 66 to 771.
		int defaultPound = WeightConverter.companion.convert((double) minValue, WeightUnit.KILOGRAM, WeightUnit.POUND).intValue();
		int maxPound = WeightConverter.companion.convert((double) maxValue, WeightUnit.KILOGRAM, WeightUnit.POUND).intValue();

		// Splits the stored pounds into whole pounds and a fraction for the two spinners.
		float pounds = value;
		int lbs = (int) pounds;
		float decimalPart = pounds - lbs;
		// Only one decimal is kept, rounded but at most 9, e.g. 80.57 gives 80 and 6.
		int decimals = Math.min(9, Math.round(decimalPart * 10));

		poundPickerSpinner.setMinValue(defaultPound);
		poundPickerSpinner.setMaxValue(maxPound);
		poundPickerSpinner.setValue(lbs);

		decimalPickerSpinner.setMinValue(0);
		decimalPickerSpinner.setMaxValue(9);
		decimalPickerSpinner.setValue(decimals);

		builder.show();
	}

	private void showKilogramPicker() {
		MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View dialogLayout = inflater.inflate(R.layout.layout_kilogramm_picker, null);

		final NumberPicker kilogramPickerSpinner = dialogLayout.findViewById(R.id.kilogramPicker);
		final NumberPicker decimalPickerSpinner = dialogLayout.findViewById(R.id.decimalPicker);

		builder.setTitle(R.string.general_weight);
		builder.setView(dialogLayout).setPositiveButton(R.string.general_ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				float kg = (float) kilogramPickerSpinner.getValue();
				float decimal = (float) decimalPickerSpinner.getValue() / 10;
				Float totalWeight = kg + decimal;

				setDisplayValue(totalWeight);
			}
		});
		builder.setNegativeButton(R.string.general_cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});

		// Unset means 80 kg, stored without touching the text.
		if (value == null || value == 0) {
			setValue(80.0f);
		}

		// The whole-kilogram spinner uses the kilogram bounds directly.
		kilogramPickerSpinner.setMinValue(minValue);
		kilogramPickerSpinner.setMaxValue(maxValue);
		kilogramPickerSpinner.setValue(value.intValue());

		int kgs = value.intValue();
		float decimalPart = value - kgs;
		// The integer part is not carried, so 72.96 rounds to 10 tenths, is capped at 9, and opens
		// as 72 and 9.
		int decimals = Math.min(9, Math.round(decimalPart * 10));

		decimalPickerSpinner.setMinValue(0);
		decimalPickerSpinner.setMaxValue(9);
		decimalPickerSpinner.setValue(decimals);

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
	 * Stores the value even when null; null leaves the current text. The format uses the default
	 * locale, so 80.5 may show with a comma as the decimal separator, followed by the unit string.
	 */
	public void setDisplayValue(Float value) {
		this.value = value;

		if (value == null)
			return;

		if (metric) {
			this.setText(String.format("%.1f", value) + " " + context.getString(R.string.general_unit_kilogram));
		} else {
			this.setText(String.format("%.1f", value) + " " + context.getString(R.string.general_unit_pound));
		}
	}

	public void setMaxValue(int maxValue) {
		this.maxValue = maxValue;
	}

	/**
	 * Only the next dialog and the next setDisplayValue see the new mode; the stored value and the
	 * text are left as they are.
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
