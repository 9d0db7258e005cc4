package app.navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import at.dalvinix.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TrackerTourRecordNavDirections {
  @NotNull
  public static final TrackerTourRecordNavActions factory = new TrackerTourRecordNavActions(null);

  public static final class TrackerTourRecordNavActions {
    private TrackerTourRecordNavActions() {
    }

    // Fills in default values for the arguments whose bit is set in mask.
    public static NavDirections openTrackerDetail$default(TrackerTourRecordNavActions actions, long id, String trackerId, int mask, Object marker) {
      // Example: mask 2 with id 5 and trackerId "x" calls openTrackerDetail(5, null); mask 0
      // passes both through.
      return actions.openTrackerDetail((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? null : trackerId);
    }

    @NotNull
    public final NavDirections openTour(long id) {
      // Only the id travels to the tour screen, stored under the key "id".
      return new ToTourDirections(id);
    }

    @NotNull
    public final NavDirections openTrackerDetail(long id, @Nullable String trackerId) {
      return new ToTrackerDetailDirections(id, trackerId);
    }

    public TrackerTourRecordNavActions(DefaultConstructorMarker marker) {
      this();
    }
  }

  private static final class ToTrackerDetailDirections implements NavDirections {
    private final long id;
    @Nullable
    private final String trackerId;

    public ToTrackerDetailDirections(long id, @Nullable String trackerId) {
      this.id = id;
      this.trackerId = trackerId;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_tracker_tour_record_fragment_to_tracker_detail_fragment;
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
    public ToTrackerDetailDirections(long id, String trackerId, int mask, DefaultConstructorMarker marker) {
      // Mask 3 resets both; mask 2 keeps the id and clears trackerId.
      this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? null : trackerId);
    }

    public ToTrackerDetailDirections() {
      this(0L, null, 3, null);
    }

    @Override
    public boolean equals(@Nullable Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof ToTrackerDetailDirections)) {
        return false;
      } else {
        ToTrackerDetailDirections that = (ToTrackerDetailDirections) other;
        if (this.id != that.id) {
          return false;
        } else {
          // Null-aware string comparison, so two directions with null trackerIds and the same id
          // are equal.
          return Intrinsics.areEqual(this.trackerId, that.trackerId);
        }
      }
    }

    @Override
    public int hashCode() {
      int result = Long.hashCode(this.id) * 31;
      String trackerId = this.trackerId;
      return result + (trackerId != null ? trackerId.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
      return "ActionNavigationTrackerTourRecordFragmentToTrackerDetailFragment(id=" + this.id + ", trackerId=" + this.trackerId + ")";
    }
  }

  private static final class ToTourDirections implements NavDirections {
    private final long id;

    public ToTourDirections(long id) {
      this.id = id;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_tracker_tour_record_fragment_to_navigation_tour_fragment;
    }

    @Override
    @NotNull
    public Bundle getArguments() {
      Bundle bundle = new Bundle();
      bundle.putLong("id", this.id);
      return bundle;
    }

    // Fills in the default id when bit 1 of mask is set.
    public ToTourDirections(long id, int mask, DefaultConstructorMarker marker) {
      // Bit 0 is the only bit read, so mask 1 gives id 0 and any other bits are ignored.
      this((mask & 1) != 0 ? 0L : id);
    }

    public ToTourDirections() {
      // Mask 1 triggers the default, giving id 0.
      this(0L, 1, null);
    }

    @Override
    public boolean equals(@Nullable Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof ToTourDirections)) {
        return false;
      } else {
        ToTourDirections that = (ToTourDirections) other;
        return this.id == that.id;
      }
    }

    @Override
    public int hashCode() {
      // Long.hashCode folds the high and low 32 bits of the id together, matching equals, which
      // compares only the id.
      return Long.hashCode(this.id);
    }

    @Override
    @NotNull
    public String toString() {
      return "ActionNavigationTrackerTourRecordFragmentToNavigationTourFragment(id=" + this.id + ")";
    }
  }
}
