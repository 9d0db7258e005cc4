/*
 * A compound view that inflates a title, a value label, a unit label and increase and decrease
 * buttons from its layout. Each button press moves value by step and clamps it to the minimum or
 * maximum, then goes through setValue. setValue updates the label, disables the button at a bound
 * and notifies the listener. Attribute defaults are a value of 0, a range of 0 to 100 and a step
 * of 10.
 */
package at.dalvinix.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import at.dalvinix.R;

import attrs.Styleable;

import java.util.Objects;

public class CustomNumberPicker extends LinearLayout {

	private String title;
	private Integer value;
	private Integer minValue;
	private Integer maxValue;
	private String unit;
	private Integer step;

	private TextView titleLabel;
	private TextView valueLabel;
	private TextView unitLabel;

	private AppCompatImageView increaseButton;
	private AppCompatImageView decreaseButton;

	/**
	 * Package-visible; null means changes are not reported.
	 */
	ValueChangedListener listener;

	public CustomNumberPicker(Context context) {
		super(context);
		readAttributes(context, null, 0);
	}

	public CustomNumberPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs, 0);
	}

	public CustomNumberPicker(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs, defStyle);
	}

	/**
	 * Every constructor inflates the layout here, so the labels and buttons exist before setValue
	 * or setEnabled can be called.
	 */
	private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
		TypedArray a = getContext().obtainStyledAttributes(attrs, Styleable.numberPicker, defStyle, 0);
		this.title = a.getString(0);
		this.value = a.getInteger(5, 0);
		this.unit = a.getString(4);
		this.minValue = a.getInteger(2, 0);
		this.maxValue = a.getInteger(1, 100);
		this.step = a.getInteger(3, 10);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.layout_number_picker, this, true);
		// With attachToRoot true, child 0 is the root of the inflated layout.
		LinearLayout ll = (LinearLayout) this.getChildAt(0);

		titleLabel = (TextView) ll.findViewById(R.id.lblNumberPickerTitle);
		titleLabel.setText(title);

		valueLabel = (TextView) ll.findViewById(R.id.lblNumberPickerValue);
		// The initial value is shown without going through setValue, so both buttons stay enabled
		// and the listener is not called until the first change.
		valueLabel.setText(String.valueOf(value));

		unitLabel = (TextView) ll.findViewById(R.id.lblNumberPickerValueUnit);
		unitLabel.setText(unit);

		increaseButton = ll.findViewById(R.id.btnIncrease);
		increaseButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// With a maximum of 100 and a step of 10, a value of 95 would become 105, so it is
				// clamped to 100.
				if (value + step > maxValue) {
					setValue(maxValue);
				} else if (value <= maxValue) {
					setValue(value + step);
				}
			}
		});

		decreaseButton = ll.findViewById(R.id.btnDecrease);
		decreaseButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// With a minimum of 0 and a step of 10, a value of 5 is clamped to 0 instead of
				// going to -5.
				if (value - step < minValue) {
					setValue(minValue);
				} else if (value >= minValue) {
					setValue(value - step);
				}
			}
		});
	}

	public Integer getValue() {
		return this.value;
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);

		// Passing true enables both buttons, including one that setValue had disabled at a bound.
		increaseButton.setEnabled(enabled);
		decreaseButton.setEnabled(enabled);
	}

	public void setOnValueChangedListener(ValueChangedListener listener) {
		this.listener = listener;
	}

	/**
	 * Accepts any value without a range check and calls the listener on every call, even when the
	 * value does not change. The bounds are compared with Objects.equals because == on Integer
	 * objects compares references.
	 */
	public void setValue(Integer value) {
		this.value = value;
		valueLabel.setText(String.valueOf(value));

		// Only one button is disabled at a boundary; the other is enabled.
		if (Objects.equals(this.value, minValue)) {
			decreaseButton.setEnabled(false);
			increaseButton.setEnabled(true);
		} else if (Objects.equals(this.value, maxValue)) {
			increaseButton.setEnabled(false);
			decreaseButton.setEnabled(true);
		} else {
			increaseButton.setEnabled(true);
			decreaseButton.setEnabled(true);
		}

		if (listener != null) {
			listener.onValueChanged(this.value);
		}
	}

	public interface ValueChangedListener {

		public void onValueChanged(Integer newValue);
	}
}
