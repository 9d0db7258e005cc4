package app.navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import at.dalvinix.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProfileNavDirections {
  @NotNull
  public static final ProfileNavActions factory = new ProfileNavActions(null);

  public static final class ProfileNavActions {
    private ProfileNavActions() {
    }

    @NotNull
    public final NavDirections openPremium() {
      return new androidx.navigation.ActionOnlyNavDirections(R.id.action_navigation_profile_fragment_to_premium_fragment);
    }

    @NotNull
    public final NavDirections openFriends(int tabIndex) {
      // Any int is accepted unchanged; this path never applies the default tab index.
      return new ToFriendsDirections(tabIndex);
    }

    @NotNull
    public final NavDirections openEmergencyContact() {
      return new androidx.navigation.ActionOnlyNavDirections(R.id.action_navigation_profile_fragment_to_emergency_contact_fragment);
    }

    @NotNull
    public final NavDirections openMedicalData() {
      return new androidx.navigation.ActionOnlyNavDirections(R.id.action_navigation_profile_fragment_to_medicalDataFragment);
    }

    @NotNull
    public final NavDirections openTourList() {
      return new androidx.navigation.ActionOnlyNavDirections(R.id.action_navigation_profile_fragment_to_tour_list_fragment);
    }

    @NotNull
    public final NavDirections openSafetyProfile() {
      return new androidx.navigation.ActionOnlyNavDirections(R.id.action_navigation_profile_fragment_to_safety_profile_fragment);
    }

    public ProfileNavActions(DefaultConstructorMarker marker) {
      this();
    }
  }

  /**
   * Value object for the friends action: equality, hash and text form depend only on tabIndex.
   */
  private static final class ToFriendsDirections implements NavDirections {
    private final int tabIndex;

    public ToFriendsDirections(int tabIndex) {
      this.tabIndex = tabIndex;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_profile_fragment_to_friends_fragment;
    }

    @Override
    @NotNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so a caller may change it without affecting later
      // calls.
      Bundle bundle = new Bundle();
      bundle.putInt("tabIdx", this.tabIndex);
      return bundle;
    }

    // Uses tab index 1 when bit 1 of mask is set.
    public ToFriendsDirections(int tabIndex, int mask, DefaultConstructorMarker marker) {
      // Example: mask 1 gives tab 1 whatever tabIndex was passed; mask 0 keeps the given tabIndex.
      this((mask & 1) != 0 ? 1 : tabIndex);
    }

    public ToFriendsDirections() {
      // Passing mask 1 makes the default apply, so this constructor yields tab index 1, not 0.
      this(0, 1, null);
    }

    @Override
    public boolean equals(@Nullable Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof ToFriendsDirections)) {
        return false;
      } else {
        ToFriendsDirections that = (ToFriendsDirections) other;
        return this.tabIndex == that.tabIndex;
      }
    }

    @Override
    public int hashCode() {
      // The index itself serves as the hash, so equal indices give equal hashes as equals
      // requires.
      return this.tabIndex;
    }

    @Override
    @NotNull
    public String toString() {
      return "ActionNavigationProfileFragmentToFriendsFragment(tabIdx=" + this.tabIndex + ")";
    }
  }
}
