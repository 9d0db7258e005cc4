package app.navigation;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TrackerTourRecordFragmentArgs implements NavArgs {
  @NotNull
  public static final TrackerTourRecordArgsFactory factory = new TrackerTourRecordArgsFactory(null);
  /**
   * Never null: every constructor path either checks it or substitutes an empty string.
   */
  @NotNull
  private final String tourId;
  private final long trackerId;

  public TrackerTourRecordFragmentArgs(@NotNull String tourId, long trackerId) {
    Intrinsics.checkNotNullParameter(tourId, "tourId");
    this.tourId = tourId;
    this.trackerId = trackerId;
  }

  @NotNull
  public final String getTourId() {
    return this.tourId;
  }

  public final long getTrackerId() {
    return this.trackerId;
  }

  // Fills in default values for the arguments whose bit is set in mask.
  public TrackerTourRecordFragmentArgs(String tourId, long trackerId, int mask, DefaultConstructorMarker marker) {
    // Defaults are substituted before the delegated constructor runs its null check, so a null
    // tourId with mask bit 0 set is accepted and becomes an empty string.
    this((mask & 1) != 0 ? "" : tourId, (mask & 2) != 0 ? 0L : trackerId);
  }

  public TrackerTourRecordFragmentArgs() {
    // Mask 3 replaces the null tourId with an empty string and the trackerId with 0, so the null
    // here never reaches the null check.
    this(null, 0L, 3, null);
  }

  @NotNull
  @JvmStatic
  public static final TrackerTourRecordFragmentArgs fromBundle(@NotNull Bundle bundle) {
    return factory.createFromBundle(bundle);
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof TrackerTourRecordFragmentArgs)) {
      return false;
    } else {
      TrackerTourRecordFragmentArgs that = (TrackerTourRecordFragmentArgs) other;
      if (!Intrinsics.areEqual(this.tourId, that.tourId)) {
        return false;
      } else {
        return this.trackerId == that.trackerId;
      }
    }
  }

  @Override
  public int hashCode() {
    return this.tourId.hashCode() * 31 + Long.hashCode(this.trackerId);
  }

  @Override
  @NotNull
  public String toString() {
    return "TrackerTourRecordFragmentArgs(tourId=" + this.tourId + ", trackerId=" + this.trackerId + ")";
  }

  public static final class TrackerTourRecordArgsFactory {
    private TrackerTourRecordArgsFactory() {
    }

    @NotNull
    @JvmStatic
    public final TrackerTourRecordFragmentArgs createFromBundle(@NotNull Bundle bundle) {
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      // The class loader is set on the bundle before any value is read from it.
      bundle.setClassLoader(TrackerTourRecordFragmentArgs.class.getClassLoader());
      String argTourId;
      // Example: a bundle without "tourId" yields "", one holding "tourId" mapped to null throws
      // IllegalArgumentException, and one holding "abc" yields "abc".
      if (bundle.containsKey("tourId")) {
        argTourId = bundle.getString("tourId");
        if (argTourId == null) {
          throw new IllegalArgumentException("Argument \"tourId\" is marked as non-null but was passed a null value.");
        }
      } else {
        argTourId = "";
      }

      long argTrackerId;
      if (bundle.containsKey("trackerId")) {
        // getLong returns 0 when the stored value is not a long, so a mistyped entry reads as 0
        // rather than failing.
        argTrackerId = bundle.getLong("trackerId");
      } else {
        argTrackerId = 0L;
      }

      return new TrackerTourRecordFragmentArgs(argTourId, argTrackerId);
    }

    public TrackerTourRecordArgsFactory(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }
}
