package app.navigation;

import androidx.navigation.NavDirections;

import at.dalvinix.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class OpenNavDirections {
  @NotNull
  public static final OpenNavActions factory = new OpenNavActions(null);

  public static final class OpenNavActions {
    private OpenNavActions() {
    }

    @NotNull
    public final NavDirections openWrongSubscriptionProvider() {
      return new androidx.navigation.ActionOnlyNavDirections(R.id.openWrongSubscriptionProviderFragment);
    }

    @NotNull
    public final NavDirections openScan() {
      return new androidx.navigation.ActionOnlyNavDirections(R.id.openScanFragment);
    }

    @NotNull
    public final NavDirections openNoPremium() {
      return new androidx.navigation.ActionOnlyNavDirections(R.id.openNoPremiumFragment);
    }

    /**
     * The marker argument is ignored; the static factory field is built through this constructor
     * with null, and it delegates to the private one.
     */
    public OpenNavActions(DefaultConstructorMarker marker) {
      this();
    }
  }
}
