/*
 * Builds NavDirections for the navigation actions leaving this screen, reached through the shared
 * static Actions instance. One action carries no arguments and is wrapped in
 * ActionOnlyNavDirections. The other wraps a long id in a private ActionToBikeFragment, whose
 * getArguments writes it under the key "id", the same key that BikeFragmentArgs.fromBundle reads.
 * Equality and hashing of that object depend on id alone.
 */
package app.navigation;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import at.dalvinix.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GarageFragmentDirections {
    @NotNull
    public static final Actions actions = new Actions(null);

    public static final class Actions {
        private Actions() {
        }

        @NotNull
        public final NavDirections toBikeFragment(long j10) {
            return new ActionToBikeFragment(j10);
        }

        @NotNull
        public final NavDirections toPremiumFragment() {
            return new ActionOnlyNavDirections(R.id.action_navigation_garage_fragment_to_premiumFragment);
        }

        public Actions(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    private static final class ActionToBikeFragment implements NavDirections {
        private final long id;

        public ActionToBikeFragment(long j10) {
            this.id = j10;
        }

        // Default-arguments constructor: a set mask bit uses that parameter's default.
        public ActionToBikeFragment(long j10, int i10, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: mask 1 discards j10 and uses 0, while mask 0 keeps j10.
            this((i10 & 1) != 0 ? 0 : j10);
        }

        public ActionToBikeFragment() {
            // Mask 1 selects the default, so the id is 0.
            this(0, 1, null);
        }

        @Override
        public int getActionId() {
            return R.id.action_navigation_garage_fragment_to_bikeFragment;
        }

        @Override
        @NotNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Each call builds a fresh Bundle, so a caller may change it without affecting this
            // object.
            bundle.putLong("id", this.id);
            return bundle;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActionToBikeFragment)) {
                return false;
            }
            if (this.id != ((ActionToBikeFragment) obj).id) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Long.hashCode folds the high and low 32 bits together, so equal ids hash alike.
            return Long.hashCode(this.id);
        }

        @Override
        @NotNull
        public String toString() {
            return "ActionNavigationGarageFragmentToBikeFragment(id=" + this.id + ")";
        }
    }
}
