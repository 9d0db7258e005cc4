/*
 * Resolves the drawable shown for an alarm type. The static getIcon forwards to the shared
 * IconLookup instance, which picks a drawable resource for each enum constant and loads it through
 * ContextCompat. A null type gives a null icon, and several types share one picture.
 */
package app.format;

import android.content.Context;
import android.graphics.drawable.Drawable;

import at.dalvinix.R;

import kotlin.NoWhenBranchMatchedException;

import app.model3.AlarmType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public class AlertIcons {

    @NotNull
    public static final IconLookup helper = new IconLookup(null);

    @kotlin.jvm.JvmStatic
    @Nullable
    public static final Drawable getIcon(@NotNull Context context, @Nullable AlarmType alertType) {
        return helper.getIcon(context, alertType);
    }

    public static final class IconLookup {
        private IconLookup() {}

        @kotlin.jvm.JvmStatic
        @Nullable
        public final Drawable getIcon(@NotNull Context context, @Nullable AlarmType alertType) {
            Intrinsics.checkNotNullParameter(context, "context");
            // No alarm type means no icon, so callers must handle a null Drawable.
            if (alertType == null) {
                return null;
            }
            // SOSBUTTON and CALRETOR both map to ic_emergency_ecall, and BATTERY_LOW and
            // BATTERY_CRITICAL both map to ic_battery, so the icon alone does not tell these types
            // apart.
            switch (alertType) {
                case SOSBUTTON:
                    return androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_emergency_ecall);
                case CALRETOR:
                    return androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_emergency_ecall);
                case THEFT:
                    return androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_theft);
                case BATTERY_LOW:
                    return androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_battery);
                case BATTERY_CRITICAL:
                    return androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_battery);
                case UNKNOWN:
                    return androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_tracker);
                case DISCONNECTED:
                    return androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_danger);
                case IGNITION:
                    return androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_key);
                case MOVEMENT:
                    return androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_bike_movement);
            }

            // Reached only if AlarmType gains a constant that has no case above.
            throw new NoWhenBranchMatchedException();
        }

        public IconLookup(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
