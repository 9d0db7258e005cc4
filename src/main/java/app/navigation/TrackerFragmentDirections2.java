/*
 * Builds NavDirections for the navigation actions defined on this screen, all created through the
 * shared static Actions instance. The activation action carries no arguments and is wrapped in
 * ActionOnlyNavDirections. The detail action stores a long id and an optional tracker id in a
 * private ActionToTrackerDetailFragment. The navigation controller reads that object's action id
 * and a Bundle holding both values under "id" and "trackerId". Equality and hashing use both
 * values.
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

public final class TrackerFragmentDirections2 {
    @NotNull
    public static final Actions actions = new Actions(null);

    public static final class Actions {
        private Actions() {
        }

        // Default-arguments bridge: a set mask bit uses that parameter's default.
        public static NavDirections toTrackerDetailFragment$default(Actions actions, long j10, String str, int i10, Object obj) {
            // Example: mask 1 resets only the id to 0 and keeps str, while mask 3 resets both. The
            // trailing Object argument is never read.
            if ((i10 & 1) != 0) {
                j10 = 0;
            }
            if ((i10 & 2) != 0) {
                str = null;
            }
            return actions.toTrackerDetailFragment(j10, str);
        }

        @NotNull
        public final NavDirections toTrackerActivationDetailFragment() {
            return new ActionOnlyNavDirections(R.id.action_navigation_tracker_fragment_to_navigation_tracker_activation_detail_fragment);
        }

        @NotNull
        public final NavDirections toTrackerDetailFragment(long j10, @Nullable String str) {
            // Neither value is validated, so any id and a null tracker id are both accepted as
            // given.
            return new ActionToTrackerDetailFragment(j10, str);
        }

        public Actions(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Immutable: id and trackerId are final, set once in the constructor, and are the only inputs
     * to equals, hashCode and getArguments.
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
            // Example: mask 2 keeps j10 but replaces str with null.
            this((i10 & 1) != 0 ? 0 : j10, (i10 & 2) != 0 ? null : str);
        }

        @Override
        public int getActionId() {
            return R.id.action_navigation_tracker_fragment_to_navigation_tracker_detail_fragment;
        }

        @Override
        @NotNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putLong("id", this.id);
            // A null trackerId is still stored, so the "trackerId" key exists with a null value.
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
            // areEqual treats two null tracker ids as equal, so id 4 without a tracker id matches
            // another id 4 without one.
            if (!Intrinsics.areEqual(this.trackerId, actionToTrackerDetailFragment.trackerId)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the two fields with factor 31, and a null trackerId adds 0, so id 2 without
            // a tracker id hashes to 62.
            int hashCode = Long.hashCode(this.id) * 31;
            String str = this.trackerId;
            return hashCode + (str == null ? 0 : str.hashCode());
        }

        @Override
        @NotNull
        public String toString() {
            return "ActionNavigationTrackerFragmentToNavigationTrackerDetailFragment(id=" + this.id + ", trackerId=" + this.trackerId + ")";
        }

        public ActionToTrackerDetailFragment() {
            // Mask 3 sets both low bits, so this yields id 0 and a null trackerId.
            this(0, null, 3, null);
        }
    }
}
