/*
 * Builds navigation directions out of the settings screen. The shared actions instance returns a
 * NavDirections that carries only the notification-settings action id and no argument values.
 */
package app.navigation;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import at.dalvinix.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class SettingsDirections {
   /**
    * Shared instance through which callers reach the action method.
    */
   @NotNull
   public static final SettingsActions actions = new SettingsActions(null);

   public static final class SettingsActions {
      private SettingsActions() {
      }

      @NotNull
      public final NavDirections toNotificationSettings() {
         return new ActionOnlyNavDirections(R.id.action_navigation_setting_fragment_to_navigation_notification_settings_fragment);
      }

      // $FF: synthetic method
      public SettingsActions(DefaultConstructorMarker marker) {
         // The marker is ignored; this only delegates to the private constructor.
         this();
      }
   }
}
