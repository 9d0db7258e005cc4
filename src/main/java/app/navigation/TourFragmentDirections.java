/*
 * Creates the NavDirections for moves out of the tour screen: to tour record, tracker tour record,
 * safety profile, tour detail, tracker detail and tour list. Moves that carry no data use
 * ActionOnlyNavDirections. The three that carry data return private action classes that pair an
 * action id with values, which they write into a new Bundle on each getArguments call. Callers get
 * everything through the shared actions instance. The $default helpers fill omitted arguments from
 * a bit mask before forwarding to the matching method.
 */
package app.navigation;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import at.dalvinix.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** @noinspection ALL*/
public final class TourFragmentDirections {
  /**
   * Shared instance through which callers reach the action methods.
   */
  @NotNull
  public static final Actions actions = new Actions(null);

  /** @noinspection ALL*/
  private static final class ToTourDetailAction implements NavDirections {
    private final long id;

    @Nullable
    private final String tourId;

    public ToTourDetailAction(long id, @Nullable String tourId) {
      this.id = id;
      this.tourId = tourId;
    }

    public /* synthetic */ ToTourDetailAction(long id, String tourId, int i,
        DefaultConstructorMarker defaultConstructorMarker) {
      // Bit 1 of i resets id to 0 and bit 2 resets tourId to null before delegating.
      this((i & 1) != 0 ? 0L : id, (i & 2) != 0 ? null
          : tourId);
    }

    public /* synthetic */ ToTourDetailAction() {
      // Mask 3 applies both defaults, giving id 0 and a null tourId.
      this(0L, null, 3, null);
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_tour_fragment_to_navigation_tour_detail_fragment;
    }

    @NotNull
    @Override
    public Bundle getArguments() {
      // Builds a new Bundle on each call, using the id and tourId keys that
      // TourDetailFragmentArgs.fromBundle reads. tourId is written even when null, so that key is
      // always present and reads back as null.
      Bundle result = new Bundle();
      result.putLong("id", this.id);

      result.putString("tourId", this.tourId);
      return result;
    }

    public boolean equals(@Nullable Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof ToTourDetailAction)) {
        return false;
      }
      ToTourDetailAction that = (ToTourDetailAction) other;
      // Equality uses both fields, and areEqual treats two null tourIds as equal.
      if (this.id != that.id) {
        return false;
      }
      if (!Intrinsics.areEqual(this.tourId, that.tourId)) {
        return false;
      }
      return true;
    }

    public int hashCode() {
      // Same mixing as TourDetailFragmentArgs: the id hash times 31, plus the tourId hash, or plus
      // 0 when tourId is null.
      int result = Long.hashCode(this.id);
      {
        int hash = result * 31;
        String value = this.tourId;
        int combined;
        if (value != null) {
          int valueHash = value.hashCode();
          combined = hash + valueHash;
        } else {
          combined = hash + 0;
        }

        result = combined;
      }

      return result;
    }

    public String toString() {
      return "ActionNavigationTourFragmentToNavigationTourDetailFragment(id=" + this.id + ", tourId=" + this.tourId + ")";
    }
  }

  /** @noinspection ALL*/
  private static final class ToTrackerDetailAction implements NavDirections {
    private final long id;

    @Nullable
    private final String trackerId;

    public ToTrackerDetailAction(long id, @Nullable String trackerId) {
      this.id = id;
      this.trackerId = trackerId;
    }

    public /* synthetic */ ToTrackerDetailAction(long id, String trackerId, int i,
        DefaultConstructorMarker defaultConstructorMarker) {
      // Same masking as the tour-detail action: bit 1 defaults id to 0 and bit 2 defaults
      // trackerId to null.
      this((i & 1) != 0 ? 0L : id, (i & 2) != 0 ? null
          : trackerId);
    }

    public /* synthetic */ ToTrackerDetailAction() {
      this(0L, null, 3, null);
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_tour_fragment_to_tracker_detail_fragment;
    }

    @NotNull
    @Override
    public Bundle getArguments() {
      Bundle result = new Bundle();
      // Writes the id and trackerId keys; trackerId is stored even when null.
      result.putLong("id", this.id);

      result.putString("trackerId", this.trackerId);
      return result;
    }

    public boolean equals(@Nullable Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof ToTrackerDetailAction)) {
        return false;
      }
      ToTrackerDetailAction that = (ToTrackerDetailAction) other;
      if (this.id != that.id) {
        return false;
      }
      if (!Intrinsics.areEqual(this.trackerId, that.trackerId)) {
        return false;
      }
      return true;
    }

    public int hashCode() {
      // The hash is Long.hashCode(id)*31 plus the trackerId hash, or plus 0 for null; id 3 with no
      // trackerId gives 93.
      int result = Long.hashCode(this.id);
      {
        int hash = result * 31;
        String value = this.trackerId;
        int combined;
        if (value != null) {
          int valueHash = value.hashCode();
          combined = hash + valueHash;
        } else {
          combined = hash + 0;
        }

        result = combined;
      }

      return result;
    }

    public String toString() {
      return "ActionNavigationTourFragmentToTrackerDetailFragment(id=" + this.id + ", trackerId=" + this.trackerId + ")";
    }
  }

  /** @noinspection ALL*/
  private static final class ToTrackerTourRecordAction implements NavDirections {
    @NotNull
    private final String tourId;

    private final long trackerId;

    public ToTrackerTourRecordAction(@NotNull String tourId, long trackerId) {
      // Rejects a null tourId, so hashCode can call tourId.hashCode() without a null check.
      Intrinsics.checkParameterIsNotNull(tourId, "tourId");
      this.tourId = tourId;
      this.trackerId = trackerId;
    }

    public /* synthetic */ ToTrackerTourRecordAction(String tourId, long trackerId, int i,
        DefaultConstructorMarker defaultConstructorMarker) {
      // Bit 1 puts an empty string in place of tourId, so the non-null check in the main
      // constructor still passes; bit 2 defaults trackerId to 0.
      this((i & 1) != 0 ? "" : tourId, (i & 2) != 0 ? 0L
          : trackerId);
    }

    public /* synthetic */ ToTrackerTourRecordAction() {
      // Passes null with mask 3, so both arguments are replaced before the main constructor checks
      // tourId.
      this(null, 0L, 3, null);
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_tour_fragment_to_navigation_tracker_tour_record_fragment;
    }

    @NotNull
    @Override
    public Bundle getArguments() {
      Bundle result = new Bundle();
      // Unlike the other two actions, here tourId is a non-null string and trackerId is the
      // numeric value.
      result.putString("tourId", this.tourId);

      result.putLong("trackerId", this.trackerId);
      return result;
    }

    public boolean equals(@Nullable Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof ToTrackerTourRecordAction)) {
        return false;
      }
      ToTrackerTourRecordAction that = (ToTrackerTourRecordAction) other;
      if (!Intrinsics.areEqual(this.tourId, that.tourId)) {
        return false;
      }
      if (!(this.trackerId == that.trackerId)) {
        return false;
      }
      return true;
    }

    public int hashCode() {
      // For tourId "a" (hash 97) and trackerId 4, the result is 97*31 + 4 = 3011.
      return this.tourId.hashCode() * 31 + Long.hashCode(this.trackerId);
    }

    public String toString() {
      return "ActionNavigationTourFragmentToNavigationTrackerTourRecordFragment(tourId=" + this.tourId + ", trackerId=" + this.trackerId + ")";
    }
  }

  /** @noinspection ALL*/
  public static final class Actions {
    private Actions() {
    }

    @NotNull
    public final NavDirections toTourRecord() {
      return new ActionOnlyNavDirections(R.id.action_navigation_tour_fragment_to_navigation_tour_record_fragment);
    }

    @NotNull
    public final NavDirections toTrackerTourRecord(@NotNull String tourId, long trackerId) {
      // Checks tourId here as well, before it reaches the action's own constructor check.
      Intrinsics.checkParameterIsNotNull(tourId, "tourId");
      return new ToTrackerTourRecordAction(tourId, trackerId);
    }

    @NotNull
    public final NavDirections toSafetyProfile() {
      return new ActionOnlyNavDirections(R.id.action_navigation_tour_fragment_to_safety_profile_fragment);
    }

    // $FF: synthetic method
    public static NavDirections toTourDetail$default(Actions actions, long id, String tourId, int mask,
        Object marker) {
      // Bit 1 of mask discards the passed id and uses 0 instead.
      if ((mask & 1) != 0) {
        id = 0L;
      }

      // Bit 2 discards tourId and uses null instead; mask 3 therefore always gives toTourDetail(0,
      // null).
      if ((mask & 2) != 0) {
        tourId = null;
      }

      // Forwards to the instance method, so defaulted and explicit calls build the same action
      // type.
      return actions.toTourDetail(id, tourId);
    }

    @NotNull
    public final NavDirections toTourDetail(long id, @Nullable String tourId) {
      return new ToTourDetailAction(id, tourId);
    }

    // $FF: synthetic method
    public static NavDirections toTrackerDetail$default(Actions actions, long id, String trackerId, int mask,
        Object marker) {
      // Same mask scheme as toTourDetail$default, applied to id and trackerId.
      if ((mask & 1) != 0) {
        id = 0L;
      }

      if ((mask & 2) != 0) {
        trackerId = null;
      }

      return actions.toTrackerDetail(id, trackerId);
    }

    @NotNull
    public final NavDirections toTrackerDetail(long id, @Nullable String trackerId) {
      return new ToTrackerDetailAction(id, trackerId);
    }

    @NotNull
    public final NavDirections toTourList() {
      return new ActionOnlyNavDirections(R.id.action_navigation_tour_fragment_to_navigation_tour_list_fragment);
    }

    // $FF: synthetic method
    public Actions(DefaultConstructorMarker marker) {
      // The marker is ignored; this only delegates to the private constructor.
      this();
    }
  }
}
