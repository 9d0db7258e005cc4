/*
 * Supplies navigation directions out of the more screen to five destinations: invite, tracker,
 * wrong-way driver, about and settings. Each call builds a new ActionOnlyNavDirections that holds
 * just the action's resource id, so no argument values travel with these moves.
 */
package app.navigation;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import at.dalvinix.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

/** @noinspection ALL*/
public final class MoreFragmentDirections {
  /**
   * Single shared instance; callers reach the action methods through this field because the
   * no-argument constructor is private.
   */
  @NotNull
  public static final Actions actions = new Actions(null);

  /** @noinspection ALL*/
  public static final class Actions {
    private Actions() {
    }

    @NotNull
    public final NavDirections toInvite() {
      return new ActionOnlyNavDirections(R.id.action_navigation_more_fragment_to_naviagtion_invite_fragment);
    }

    @NotNull
    public final NavDirections toTracker() {
      return new ActionOnlyNavDirections(R.id.action_navigation_more_fragment_to_naviagtion_tracker_fragment);
    }

    @NotNull
    public final NavDirections toWrongWayDriver() {
      return new ActionOnlyNavDirections(R.id.action_navigation_more_fragment_to_naviagtion_wrongwaydriver_fragment);
    }

    @NotNull
    public final NavDirections toAbout() {
      return new ActionOnlyNavDirections(R.id.action_navigation_more_fragment_to_naviagtion_about_fragment);
    }

    @NotNull
    public final NavDirections toSettings() {
      return new ActionOnlyNavDirections(R.id.action_navigation_more_fragment_to_naviagtion_settings_fragment);
    }

    // $FF: synthetic method
    public Actions(DefaultConstructorMarker marker) {
      // The marker is ignored; this only delegates to the private constructor.
      this();
    }
  }
}
