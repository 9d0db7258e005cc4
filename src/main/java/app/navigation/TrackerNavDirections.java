package app.navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import at.dalvinix.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TrackerNavDirections {
  @NotNull
  public static final TrackerNavActions factory = new TrackerNavActions(null);

  public static final class TrackerNavActions {
    private TrackerNavActions() {
    }

    // Fills in default values for the arguments whose bit is set in mask.
    public static NavDirections openTrackerDetail$default(TrackerNavActions actions, long id, String trackerId, int mask, Object marker) {
      // Mask bit 0 resets id to 0 and bit 1 resets trackerId to null; example: id 7, trackerId
      // "a", mask 1 gives openTrackerDetail(0, "a").
      return actions.openTrackerDetail((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? null : trackerId);
    }

    @NotNull
    public final NavDirections openTrackerDetail(long id, @Nullable String trackerId) {
      // No validation: any id, including 0 or negative values, and a null trackerId pass through
      // unchanged.
      return new OpenTrackerDetailDirections(id, trackerId);
    }

    @NotNull
    public final NavDirections openTrackerFragment() {
      return new androidx.navigation.ActionOnlyNavDirections(R.id.openTrackerFragment);
    }

    public TrackerNavActions(DefaultConstructorMarker marker) {
      this();
    }
  }

  private static final class OpenTrackerDetailDirections implements NavDirections {
    private final long id;
    @Nullable
    private final String trackerId;

    public OpenTrackerDetailDirections(long id, @Nullable String trackerId) {
      this.id = id;
      this.trackerId = trackerId;
    }

    @Override
    public int getActionId() {
      return R.id.openTrackerDetailFragment;
    }

    @Override
    @NotNull
    public Bundle getArguments() {
      Bundle bundle = new Bundle();
      bundle.putLong("id", this.id);
      bundle.putString("trackerId", this.trackerId);
      return bundle;
    }

    // Fills in default values for the arguments whose bit is set in mask.
    public OpenTrackerDetailDirections(long id, String trackerId, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? null : trackerId);
    }

    public OpenTrackerDetailDirections() {
      // Mask 3 applies both defaults, so this yields id 0 and a null trackerId.
      this(0L, null, 3, null);
    }

    @Override
    public boolean equals(@Nullable Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof OpenTrackerDetailDirections)) {
        return false;
      } else {
        OpenTrackerDetailDirections that = (OpenTrackerDetailDirections) other;
        if (this.id != that.id) {
          return false;
        } else {
          // Ids are compared first, and trackerId is checked with a null-aware comparison, so two
          // null trackerIds count as equal.
          return Intrinsics.areEqual(this.trackerId, that.trackerId);
        }
      }
    }

    @Override
    public int hashCode() {
      int result = Long.hashCode(this.id) * 31;
      String trackerId = this.trackerId;
      // A null trackerId contributes 0 to the hash, keeping hashCode consistent with the
      // null-aware equals.
      return result + (trackerId != null ? trackerId.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
      return "OpenTrackerDetailFragment(id=" + this.id + ", trackerId=" + this.trackerId + ")";
    }
  }
}
