package app.navigation;

import androidx.navigation.NavDirections;

import at.dalvinix.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class SafetyProfileNavDirections {
  @NotNull
  public static final SafetyProfileNavActions factory = new SafetyProfileNavActions(null);

  public static final class SafetyProfileNavActions {
    private SafetyProfileNavActions() {
    }

    @NotNull
    public final NavDirections openPremium() {
      // Each call allocates a new directions object holding only the action id, so callers do not
      // share instances.
      return new androidx.navigation.ActionOnlyNavDirections(R.id.action_navigation_safety_profile_fragment_to_navigation_premium_fragment);
    }

    @NotNull
    public final NavDirections openEmergencyContact() {
      return new androidx.navigation.ActionOnlyNavDirections(R.id.action_navigation_safety_profile_fragment_to_emergency_contact_fragment);
    }

    @NotNull
    public final NavDirections openMedicalData() {
      return new androidx.navigation.ActionOnlyNavDirections(R.id.action_navigation_safety_profile_fragment_to_medicalDataFragment);
    }

    @NotNull
    public final NavDirections openGarage() {
      return new androidx.navigation.ActionOnlyNavDirections(R.id.action_navigation_safety_profile_fragment_to_garage_fragment);
    }

    @NotNull
    public final NavDirections openWrongWayDriver() {
      return new androidx.navigation.ActionOnlyNavDirections(R.id.action_navigation_safety_profile_fragment_to_navigation_wrongwaydriver_fragment);
    }

    @NotNull
    public final NavDirections openNumberValidation() {
      return new androidx.navigation.ActionOnlyNavDirections(R.id.action_navigation_safety_profile_fragment_to_number_validation_fragment);
    }

    /**
     * Builds the static factory field; the marker is ignored and construction goes to the private
     * constructor.
     */
    public SafetyProfileNavActions(DefaultConstructorMarker marker) {
      this();
    }
  }
}
