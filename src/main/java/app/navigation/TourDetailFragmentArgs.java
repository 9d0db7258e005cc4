/*
 * Holds the two arguments a tour detail screen receives: a numeric id and an optional tourId
 * string. Both are optional. The factory's fromBundle puts 0 in place of a missing id and null in
 * place of a missing tourId, and it does not throw for absent keys. The keys match those that the
 * tour-detail action in TourFragmentDirections writes.
 */
package app.navigation;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** @noinspection ALL*/
public final class TourDetailFragmentArgs implements NavArgs {
  @NotNull
  public static final TourDetailFragmentArgsFactory factory = new TourDetailFragmentArgsFactory(null);

  private final long id;

  @Nullable
  private final String tourId;

  public TourDetailFragmentArgs(long id, @Nullable String tourId) {
    this.id = id;
    this.tourId = tourId;
  }

  public /* synthetic */ TourDetailFragmentArgs(long id, String tourId, int i,
      DefaultConstructorMarker defaultConstructorMarker) {
    // Each set bit of i selects a default: bit 1 resets id to 0 and bit 2 resets tourId to null.
    // For example, i = 2 keeps the given id and drops tourId.
    this((i & 1) != 0 ? 0L : id, (i & 2) != 0 ? null
        : tourId);
  }

  public /* synthetic */ TourDetailFragmentArgs() {
    // Mask 3 sets both bits, so this yields id 0 and a null tourId.
    this(0L, null, 3, null);
  }

  public final long getId() {
    return id;
  }

  @Nullable
  public final String getTourId() {
    return tourId;
  }

  @JvmStatic
  @NotNull
  public static final TourDetailFragmentArgs fromBundle(@NotNull Bundle bundle) {
    return factory.fromBundle(bundle);
  }

  public boolean equals(@Nullable Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof TourDetailFragmentArgs)) {
      return false;
    }
    TourDetailFragmentArgs that = (TourDetailFragmentArgs) other;
    if (this.id != that.id) {
      return false;
    }
    // areEqual treats two null tourIds as equal.
    if (!Intrinsics.areEqual(this.tourId, that.tourId)) {
      return false;
    }
    return true;
  }

  public int hashCode() {
    int result = Long.hashCode(this.id);
    {
      int hash = result * 31;
      String value = this.tourId;
      int combined;
      // A null tourId adds 0, so id 2 with no tourId hashes to 2*31 = 62.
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
    return "TourDetailFragmentArgs(id=" + this.id + ", tourId=" + this.tourId + ")";
  }

  /** @noinspection ALL*/
  public static final class TourDetailFragmentArgsFactory {
    private TourDetailFragmentArgsFactory() {
    }

    @JvmStatic
    @NotNull
    public final TourDetailFragmentArgs fromBundle(@NotNull Bundle bundle) {
      Intrinsics.checkParameterIsNotNull(bundle, "bundle");
      bundle.setClassLoader(TourDetailFragmentArgs.class.getClassLoader());

      long id;
      String tourId;
      if (bundle.containsKey("id")) {
        id = bundle.getLong("id");
      } else {
        id = 0L;
      }

      if (bundle.containsKey("tourId")) {
        // getString returns null for a key stored with a null value. This is accepted because
        // tourId is nullable, unlike the required title in the sharing arguments.
        tourId = bundle.getString("tourId");
      } else {
        tourId = null;
      }

      return new TourDetailFragmentArgs(id, tourId);
    }

    // $FF: synthetic method
    public TourDetailFragmentArgsFactory(DefaultConstructorMarker marker) {
      this();
    }
  }
}
