package app.navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import at.dalvinix.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TourNavDirections {
  @NotNull
  public static final TourNavActions factory = new TourNavActions(null);

  public static final class TourNavActions {
    private TourNavActions() {
    }

    // Fills in default values for the arguments whose bit is set in mask.
    public static NavDirections openTourDetail$default(TourNavActions actions, long tourDetailId, String tourId, int mask, Object marker) {
      // Bit 0 selects the id default 0 and bit 1 the tourId default null; example: tourDetailId
      // 42, tourId "t", mask 2 gives openTourDetail(42, null), while mask 3 gives
      // openTourDetail(0, null). The marker is unused.
      return actions.openTourDetail((mask & 1) != 0 ? 0L : tourDetailId, (mask & 2) != 0 ? null : tourId);
    }

    @NotNull
    public final NavDirections openTourDetail(long tourDetailId, @Nullable String tourId) {
      // Both values are passed unchanged; a null tourId is allowed and is stored as a null string
      // in the bundle.
      return new TourDetailDirections(tourDetailId, tourId);
    }

    @NotNull
    public final NavDirections openTourRecord() {
      return new androidx.navigation.ActionOnlyNavDirections(R.id.action_navigation_tour_list_fragment_to_navigation_tour_record_fragment);
    }

    @NotNull
    public final NavDirections openSocialSharing(long id, boolean isMetric, @NotNull String title, float distance, long duration, float avgSpeed) {
      // Throws at once when title is null, before any directions object is created.
      Intrinsics.checkNotNullParameter(title, "title");
      return new SocialSharingDirections(id, isMetric, title, distance, duration, avgSpeed);
    }

    public TourNavActions(DefaultConstructorMarker marker) {
      this();
    }
  }

  /**
   * Holds the six values handed to the social sharing destination; isMetric is passed through as
   * given and is not used here to convert distance or speed.
   */
  private static final class SocialSharingDirections implements NavDirections {
    private final long id;
    private final boolean isMetric;
    @NotNull
    private final String title;
    private final float distance;
    private final long duration;
    private final float avgSpeed;

    public SocialSharingDirections(long id, boolean isMetric, @NotNull String title, float distance, long duration, float avgSpeed) {
      Intrinsics.checkNotNullParameter(title, "title");
      this.id = id;
      this.isMetric = isMetric;
      this.title = title;
      this.distance = distance;
      this.duration = duration;
      this.avgSpeed = avgSpeed;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_tour__list_fragment_to_navigation_social_sharing_fragment;
    }

    @Override
    @NotNull
    public Bundle getArguments() {
      // Every field goes into the bundle under a key equal to its name; id and duration stay
      // longs, distance and avgSpeed stay floats.
      Bundle bundle = new Bundle();
      bundle.putLong("id", this.id);
      bundle.putBoolean("isMetric", this.isMetric);
      bundle.putString("title", this.title);
      bundle.putFloat("distance", this.distance);
      bundle.putLong("duration", this.duration);
      bundle.putFloat("avgSpeed", this.avgSpeed);
      return bundle;
    }

    @Override
    public boolean equals(@Nullable Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof SocialSharingDirections)) {
        return false;
      } else {
        SocialSharingDirections that = (SocialSharingDirections) other;
        if (this.id != that.id) {
          return false;
        } else if (this.isMetric != that.isMetric) {
          return false;
        } else if (!Intrinsics.areEqual(this.title, that.title)) {
          return false;
        } else if (!Intrinsics.areEqual((Object) this.distance, (Object) that.distance)) {
          return false;
        } else if (this.duration != that.duration) {
          return false;
        } else {
          return Intrinsics.areEqual((Object) this.avgSpeed, (Object) that.avgSpeed);
        }
      }
    }

    @Override
    public int hashCode() {
      // Hash with multiplier 31 over the fields in the order equals checks them; floats use
      // floatToIntBits, matching the boxed comparison in equals, and isMetric counts as 1 or 0.
      int result = Long.hashCode(this.id) * 31;
      int metricHash = this.isMetric ? 1 : 0;
      return ((((result + metricHash) * 31 + this.title.hashCode()) * 31 + Float.floatToIntBits(this.distance)) * 31
          + Long.hashCode(this.duration)) * 31 + Float.floatToIntBits(this.avgSpeed);
    }

    @Override
    @NotNull
    public String toString() {
      return "ActionNavigationTourListFragmentToNavigationSocialSharingFragment(id=" + this.id + ", isMetric=" + this.isMetric + ", title=" + this.title + ", distance=" + this.distance + ", duration=" + this.duration + ", avgSpeed=" + this.avgSpeed + ")";
    }
  }

  /**
   * Value object for the tour detail action; tourId may be null, and equals and hashCode both
   * treat null as an ordinary value.
   */
  private static final class TourDetailDirections implements NavDirections {
    private final long tourDetailId;
    @Nullable
    private final String tourId;

    public TourDetailDirections(long tourDetailId, @Nullable String tourId) {
      this.tourDetailId = tourDetailId;
      this.tourId = tourId;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_tour_list_fragment_to_navigation_tour_detail_fragment;
    }

    @Override
    @NotNull
    public Bundle getArguments() {
      Bundle bundle = new Bundle();
      bundle.putLong("id", this.tourDetailId);
      bundle.putString("tourId", this.tourId);
      return bundle;
    }

    // Fills in default values for the arguments whose bit is set in mask.
    public TourDetailDirections(long tourDetailId, String tourId, int mask, DefaultConstructorMarker marker) {
      // Example: mask 1 keeps tourId but sets the id to 0; mask 3 resets both.
      this((mask & 1) != 0 ? 0L : tourDetailId, (mask & 2) != 0 ? null : tourId);
    }

    public TourDetailDirections() {
      // Mask 3 sets both bits, so the 0L and null passed here are replaced by the same defaults,
      // giving id 0 and no tourId.
      this(0L, null, 3, null);
    }

    @Override
    public boolean equals(@Nullable Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof TourDetailDirections)) {
        return false;
      } else {
        TourDetailDirections that = (TourDetailDirections) other;
        if (this.tourDetailId != that.tourDetailId) {
          return false;
        } else {
          return Intrinsics.areEqual(this.tourId, that.tourId);
        }
      }
    }

    @Override
    public int hashCode() {
      int result = Long.hashCode(this.tourDetailId) * 31;
      String tourId = this.tourId;
      // A null tourId adds 0, so hashing stays consistent with the null-aware equals.
      return result + (tourId != null ? tourId.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
      return "ActionNavigationTourListFragmentToNavigationTourDetailFragment(id=" + this.tourDetailId + ", tourId=" + this.tourId + ")";
    }
  }
}
