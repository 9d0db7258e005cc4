/*
 * Two-way binding adapters for SettingSwitch: a state getter, a setter that takes a nullable
 * Boolean, and a listener hook that tells the binding after every status change so it reads the
 * state back.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;

import at.dalvinix.ui.view.SettingSwitch;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

public final class SettingSwitchBindingKt {
    @JvmStatic
    @Nullable
    public static final Boolean getSwitchState(@NotNull SettingSwitch view) {
        return view.getState();
    }

    @JvmStatic
    public static final void setSwitchState(@NotNull SettingSwitch view, @Nullable Boolean state) {
        // Null counts as off, and the view is written only when that differs from its current
        // state. A null against a switch that is on sets false, and a null against a switch that
        // is off does nothing.
        if (Intrinsics.areEqual(state, Boolean.TRUE) != view.getState()) {
            boolean newState;
            if (state == null) {
                newState = false;
            } else {
                newState = state;
            }

            view.setState(newState);
        }

    }

    @JvmStatic
    public static final void setSwitchStatusListener(@NotNull SettingSwitch view, final @Nullable InverseBindingListener listener) {
        view.setStatusChangeListener(new SettingSwitch.StatusChangeListener() {
            @Override
            public void onStatusChanged(boolean status) {
                if (listener != null) {
                    listener.onChange();
                }

            }
        });
    }

    private SettingSwitchBindingKt() {
    }
}
