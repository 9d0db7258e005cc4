/*
 * Builds the NavDirections objects for the navigation actions defined on this screen, all reached
 * through the shared static Actions instance. One action carries no arguments and is wrapped in
 * ActionOnlyNavDirections. The other carries a long id and an optional tracker id in a private
 * ActionToTrackerDetailFragment. The navigation controller reads that object's getActionId for the
 * action and getArguments for a Bundle holding both values under the keys "id" and "trackerId".
 */
package app.navigation;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import at.dalvinix.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BikeFragmentDirections {
    @NotNull
    public static final Actions actions = new Actions(null);

    public static final class Actions {
        private Actions() {
        }

        // Default-arguments bridge: a set mask bit uses that parameter's default.
        public static NavDirections toTrackerDetailFragment$default(Actions actions, long j10, String str, int i10, Object obj) {
            // Example: mask 3 resets both values, giving id 0 and a null tracker id, while mask 2
            // keeps j10 but nulls str. The trailing Object argument is never read.
            if ((i10 & 1) != 0) {
                j10 = 0;
            }
            if ((i10 & 2) != 0) {
                str = null;
            }
            return actions.toTrackerDetailFragment(j10, str);
        }

        @NotNull
        public final NavDirections toTrackerDetailFragment(long j10, @Nullable String str) {
            return new ActionToTrackerDetailFragment(j10, str);
        }

        @NotNull
        public final NavDirections toTrackerFragment() {
            return new ActionOnlyNavDirections(R.id.action_navigation_bike_fragment_to_naviagtion_tracker_fragment);
        }

        public Actions(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Immutable value object: both fields are final and set once in the constructor, and equals
     * and hashCode use exactly these two fields.
     */
    private static final class ActionToTrackerDetailFragment implements NavDirections {
        private final long id;
        @Nullable
        private final String trackerId;

        public ActionToTrackerDetailFragment(long j10, @Nullable String str) {
            this.id = j10;
            this.trackerId = str;
        }

        // Default-arguments constructor: a set mask bit uses that parameter's default.
        public ActionToTrackerDetailFragment(long j10, String str, int i10, DefaultConstructorMarker defaultConstructorMarker) {
            this((i10 & 1) != 0 ? 0 : j10, (i10 & 2) != 0 ? null : str);
        }

        @Override
        public int getActionId() {
            return R.id.action_navigation_bike_fragment_to_naviagtion_tracker_detail_fragment;
        }

        @Override
        @NotNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putLong("id", this.id);
            // A null trackerId is still written, so the key is present in the bundle with a null
            // value.
            bundle.putString("trackerId", this.trackerId);
            return bundle;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActionToTrackerDetailFragment)) {
                return false;
            }
            ActionToTrackerDetailFragment actionToTrackerDetailFragment = (ActionToTrackerDetailFragment) obj;
            if (this.id != actionToTrackerDetailFragment.id) {
                return false;
            }
            if (!Intrinsics.areEqual(this.trackerId, actionToTrackerDetailFragment.trackerId)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines id and trackerId with factor 31, and a null trackerId adds 0, so id 5 with
            // no tracker id hashes to 5 × 31 = 155.
            int hashCode = Long.hashCode(this.id) * 31;
            String str = this.trackerId;
            return hashCode + (str == null ? 0 : str.hashCode());
        }

        @Override
        @NotNull
        public String toString() {
            return "ActionNavigationBikeFragmentToNaviagtionTrackerDetailFragment(id=" + this.id + ", trackerId=" + this.trackerId + ")";
        }

        public ActionToTrackerDetailFragment() {
            // Mask 3 sets both low bits, so this yields id 0 and a null trackerId.
            this(0, null, 3, null);
        }
    }
}
