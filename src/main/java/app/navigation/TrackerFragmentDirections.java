/*
 * Supplies the navigation actions that leave the tracker screen through the static
 * TrackerFragmentActions factory. The emergency contact, add-DalviNix-as-contact and number
 * validation targets need no data, so they use ActionOnlyNavDirections with just an action id. The
 * bike target uses ActionTrackerToBike, which carries a long id in its bundle. Each factory call
 * returns a new object.
 */
package app.navigation;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import at.dalvinix.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TrackerFragmentDirections {
    @NotNull
    public static final TrackerFragmentActions factory = new TrackerFragmentActions(null);

    /**
     * A value action with a single primitive id, so equal ids give equal actions and equal hashes.
     */
    private static final class ActionTrackerToBike implements NavDirections {
        private final long id;

        public ActionTrackerToBike(long id) {
            this.id = id;
        }

        @Override
        @NotNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // Written under the key id on each call, so the target always sees a value, which is 0
            // when the action was built with the no-argument constructor.
            result.putLong("id", id);
            return result;


        }

        // synthetic constructor for default arguments

        public ActionTrackerToBike(long p0, int mask$iv, DefaultConstructorMarker localDefaultConstructorMarker) {
            // Mask bit 1 selects 0L in place of p0; the no-argument constructor passes mask 1.
            this((mask$iv & 1) != 0 ? 0L : p0);
        }

        public ActionTrackerToBike() {
            this(0L, 1, null);
        }

        public boolean equals(@Nullable Object aThat) {
            if (this == aThat) {
                return true;
            }
            if (!(aThat instanceof ActionTrackerToBike)) {
                return false;
            }
            ActionTrackerToBike that = (ActionTrackerToBike) aThat;
            return id == that.id;
        }

        public int hashCode() {
            // Long.hashCode XORs the high and low 32 bits; for example, id 7 hashes to 7.
            return (Long.hashCode(id));
        }

        @NotNull
        public String toString() {
            return "ActionNavigationTrackerFragmentToNavigationBikeFragment(id="
                    + id + ")";
        }

        @Override
        public int getActionId() {
            return R.id.action_navigation_tracker_fragment_to_navigation_bike_fragment;
        }
    }

    public static final class TrackerFragmentActions {

        @NotNull
        public final NavDirections actionTrackerToEmergencyContact() {
            return new ActionOnlyNavDirections(R.id.action_navigation_tracker_fragment_fragment_to_emergency_contact_fragment);

        }

        @NotNull
        public final NavDirections actionTrackerToAddDalviNixAsContact() {

            return new ActionOnlyNavDirections(R.id.action_navigation_tracker_fragment_to_navigation_add_dalvinix_as_contact_fragment);

        }

        @NotNull
        public final NavDirections actionTrackerToBike(long id) {
            // This is the only one of the four methods here that builds an action carrying
            // arguments.
            return new ActionTrackerToBike(id);

        }

        @NotNull
        public final NavDirections actionTrackerToNumberValidation() {
            return new ActionOnlyNavDirections(R.id.action_navigation_tracker_fragment_to_navigation_number_validation_fragment);

        }


        private TrackerFragmentActions() {
        }

        public TrackerFragmentActions(DefaultConstructorMarker localDefaultConstructorMarker) {
            this();
        }
    }
}
