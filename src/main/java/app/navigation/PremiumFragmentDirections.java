/*
 * Exposes, through one shared static Actions instance, the single argument-free navigation action
 * of this screen. It is returned as an ActionOnlyNavDirections that carries only its action id and
 * an empty argument set.
 */
package app.navigation;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import at.dalvinix.R;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PremiumFragmentDirections {
    @NotNull
    public static final Actions actions = new Actions(null);

    public static final class Actions {
        private Actions() {
        }

        @NotNull
        public final NavDirections toPremiumFeaturesFragment() {
            return new ActionOnlyNavDirections(R.id.action_navigation_premium_fragment_to_navigation_premium_features_fragment);
        }

        public Actions(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
