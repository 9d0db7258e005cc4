package permission;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;

import app.collections.g_2;
import app.collections.l_2;

/**
 * Stateless helper; callers use the shared companion instance.
 */
public final class PermissionHelper {

    @NotNull
    public static final PermissionCompanion companion = new PermissionCompanion(null);

    public static final class PermissionCompanion {
        private PermissionCompanion() {
        }

        @NotNull
        public final PermissionState getPermissionStatus(@NotNull Activity activity, @NotNull String permission) {
            l_2.g(activity, "activity");
            l_2.g(permission, "permission");
            // A result of 0 maps to granted and is checked first. Otherwise x.a_2.r decides
            // between asking and denied.
            return y.a_2.a(activity, permission) == 0 ? PermissionState.PERMISSION_GRANTED : x.a_2.r(activity, permission) ? PermissionState.CAN_ASK_PERMISSION : PermissionState.PERMISSION_DENIED;
        }

        /**
         * Ignores its marker argument and delegates to the private constructor.
         */
        public PermissionCompanion(g_2 $constructor_marker) {
            this();
        }
    }
}
