/*
 * Two-way binding adapters for SettingNumberPicker. The getter boxes the current value, the setter
 * writes a bound value into the view, and the listener hook reports each value change so the
 * binding reads the new value back.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;

import at.dalvinix.ui.view.SettingNumberPicker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmStatic;

public final class SettingNumberPickerBindingKt {
    @JvmStatic
    @Nullable
    public static final Integer getPickerValue(@NotNull SettingNumberPicker view) {
        return view.getValue();
    }

    @JvmStatic
    public static final void setPickerValueChangeListener(@NotNull SettingNumberPicker view, final @Nullable InverseBindingListener listener) {
        view.setValueChangeListener(new SettingNumberPicker.ValueChangeListener() {
            @Override
            public void onValueChanged(int value) {
                if (listener != null) {
                    listener.onChange();
                }

            }
        });
    }

    @JvmStatic
    public static final void setPickerValue(@NotNull SettingNumberPicker view, @Nullable Integer pickerValue) {
        int currentValue = view.getValue();
        // Equal values are skipped, and null resets the picker to its minimum. For example, with a
        // current value of 3, a bound 3 writes nothing and a bound 7 writes 7. A null always
        // writes the minimum, even when 3 is already the minimum.
        if (pickerValue == null || pickerValue != currentValue) {
            view.setValue(pickerValue == null ? view.getMinValue() : pickerValue);
        }

    }

    private SettingNumberPickerBindingKt() {
    }
}
