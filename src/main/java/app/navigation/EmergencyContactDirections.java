/*
 * Builds navigation directions out of the emergency contact screen. The shared actions instance
 * hands out a NavDirections that carries only the premium action id and no argument values.
 */
package app.navigation;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import at.dalvinix.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class EmergencyContactDirections {
   @NotNull
   public static final Actions actions = new Actions(null);

   public static final class Actions {
      private Actions() {
      }

      @NotNull
      public final NavDirections toPremium() {
         return new ActionOnlyNavDirections(R.id.action_navigation_emergency_contact_fragment_to_navigation_premium_fragment);
      }

      // $FF: synthetic method
      public Actions(DefaultConstructorMarker marker) {
         // The marker is ignored; this only delegates to the private constructor so the static
         // field can be built.
         this();
      }
   }
}
