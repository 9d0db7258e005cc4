/*
 * Builds NavDirections for the navigation actions leaving this screen, all reached through the
 * shared static Actions instance. Two actions carry no arguments and are wrapped in
 * ActionOnlyNavDirections. The third wraps a long id in a private ActionToNavigationTourFragment,
 * which writes it to a fresh Bundle under the key "id". Equality and hashing of that object depend
 * only on id, so actions for the same id compare equal.
 */
package app.navigation;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import at.dalvinix.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TourRecordFragmentDirections {
    @NotNull
    public static final Actions actions = new Actions(null);

    public static final class Actions {
        private Actions() {
        }

        @NotNull
        public final NavDirections toEmergencyContactFragment() {
            return new ActionOnlyNavDirections(R.id.action_navigation_tour_record_fragment_to_navigation_emergency_contact_fragment);
        }

        @NotNull
        public final NavDirections toNumberValidationFragment() {
            return new ActionOnlyNavDirections(R.id.action_navigation_tour_record_fragment_to_navigation_number_validation_fragment);
        }

        /**
         * Any long is accepted, including 0 and negative values; nothing here checks the id.
         */
        @NotNull
        public final NavDirections toNavigationTourFragment(long j10) {
            return new ActionToNavigationTourFragment(j10);
        }

        public Actions(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    private static final class ActionToNavigationTourFragment implements NavDirections {
        private final long id;

        public ActionToNavigationTourFragment(long j10) {
            this.id = j10;
        }

        // Default-arguments constructor: a set mask bit uses that parameter's default.
        public ActionToNavigationTourFragment(long j10, int i10, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: mask 1 replaces j10 with 0, while mask 0 keeps it.
            this((i10 & 1) != 0 ? 0 : j10);
        }

        public ActionToNavigationTourFragment() {
            // Mask 1 selects the default, so the id starts at 0.
            this(0, 1, null);
        }

        @Override
        public int getActionId() {
            return R.id.action_navigation_tour_record_fragment_to_navigation_tour_fragment;
        }

        @Override
        @NotNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The id is written even when it is 0, so the key is always present.
            bundle.putLong("id", this.id);
            return bundle;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActionToNavigationTourFragment)) {
                return false;
            }
            if (this.id != ((ActionToNavigationTourFragment) obj).id) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Long.hashCode XORs the high and low halves, so id 7 hashes to 7.
            return Long.hashCode(this.id);
        }

        @Override
        @NotNull
        public String toString() {
            return "ActionNavigationTourRecordFragmentToNavigationTourFragment(id=" + this.id + ")";
        }
    }
}
