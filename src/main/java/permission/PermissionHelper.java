/*
 * Sorts an Android runtime permission for an activity into one of three PermissionState values.
 * All three static methods delegate to the single shared companion. Its check first asks whether
 * the permission is already held. If it is not, it asks whether the system suggests showing a
 * rationale.
 */
package permission;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionHelper {

    /**
     * The one shared companion. It is built through the marker constructor because the no-argument
     * one is private.
     */
    @NotNull
    public static final PermissionCompanion companion = new PermissionCompanion(null);

    // Kotlin callers reach the companion's check statically, under these names.
    @NotNull
    public static PermissionState getPermissionStatus(@NotNull Activity activity, @NotNull String permission) {
        return companion.getPermissionStatus(activity, permission);
    }

    @NotNull
    public static PermissionState getPermissionState(@NotNull Activity activity, @NotNull String permission) {
        return companion.getPermissionStatus(activity, permission);
    }

    @NotNull
    public static PermissionState checkPermission(@NotNull Activity activity, @NotNull String permission) {
        return companion.getPermissionStatus(activity, permission);
    }

    /**
     * Holds no state, so the single instance can serve every caller.
     */
    public static final class PermissionCompanion {
        private PermissionCompanion() {
        }

        @NotNull
        public final PermissionState getPermissionStatus(@NotNull Activity activity, @NotNull String permission) {
            // Throws on a null activity or permission before any system call is made.
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(permission, "permission");
            // A result of 0 maps to granted and is checked first. Otherwise the rationale check
            // decides between asking and denied.
            return ContextCompat.checkSelfPermission(activity, permission) == 0 ? PermissionState.PERMISSION_GRANTED : ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) ? PermissionState.CAN_ASK_PERMISSION : PermissionState.PERMISSION_DENIED;
        }

        /**
         * Exists so the outer class can create the companion. The marker argument is ignored.
         */
        public PermissionCompanion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
