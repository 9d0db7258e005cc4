/*
 * Binding adapters that let a two-thumb RangeSlider take part in two-way data binding. The getter
 * reads the slider's value list, the setter clamps a bound list and writes it, and the listener
 * hook tells the binding after each change so it reads the values back.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;

import com.google.android.material.slider.RangeSlider;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmStatic;

public final class RangeSliderBindingKt {
    @JvmStatic
    @NotNull
    public static final List<Float> getSliderValues(@NotNull RangeSlider view) {
        List<Float> values = view.getValues();
        return values;
    }
    @JvmStatic
    public static final void setSliderChangeListener(@NotNull final RangeSlider view, final @Nullable InverseBindingListener listener) {
        view.addOnChangeListener((slider, value, fromUser) -> {
            if (listener != null) {
                listener.onChange();
            }
        });
    }
    @JvmStatic
    public static final void setSliderValues(@NotNull RangeSlider view, @NotNull List<Float> values) {
        try {
            if (!values.isEmpty()) {
                // Only entries 0 and 1 are clamped into [valueFrom, valueTo], and they are changed
                // in place in the caller's list. A one-element list throws at get(1), and the
                // catch leaves the slider unchanged.
                if (values.get(0) < view.getValueFrom()) {
                    values.set(0, view.getValueFrom());
                }

                if (values.get(1) > view.getValueTo()) {
                    values.set(1, view.getValueTo());
                }

                view.setValues(values);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private RangeSliderBindingKt() {
    }
}
