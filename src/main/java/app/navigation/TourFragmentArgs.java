/*
 * Wraps the single optional id that a tour screen is opened with. fromBundle forwards to the
 * shared factory, which reads the id key or falls back to 0. An empty bundle therefore gives the
 * same result as the no-argument constructor.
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
public final class TourFragmentArgs implements NavArgs {
  @NotNull
  public static final TourFragmentArgsFactory factory = new TourFragmentArgsFactory(null);

  private final long id;

  public TourFragmentArgs(long id) {
    this.id = id;
  }

  public final long getId() {
    return this.id;
  }

  public TourFragmentArgs(long id, int i, DefaultConstructorMarker defaultConstructorMarker) {
    // Bit 1 of i replaces the passed id with 0.
    this((i & 1) != 0 ? 0L : id);
  }

  public TourFragmentArgs() {
    // Mask 1 selects the default, giving id 0.
    this(0L, 1, null);
  }

  @JvmStatic
  @NotNull
  public static final TourFragmentArgs fromBundle(@NotNull Bundle bundle) {
    return TourFragmentArgs.factory.fromBundle(bundle);
  }

  public boolean equals(@Nullable Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof TourFragmentArgs)) {
      return false;
    }
    TourFragmentArgs that = (TourFragmentArgs) other;
    if (this.id != that.id) {
      return false;
    }
    return true;
  }

  public int hashCode() {
    // Long.hashCode combines the high and low 32 bits with xor, so id 5 hashes to 5 while id -1
    // hashes to 0.
    return Long.hashCode(this.id);
  }

  @NotNull
  public String toString() {
    return "TourFragmentArgs(id=" + this.id + ")";
  }

  /** @noinspection ALL*/
  public static final class TourFragmentArgsFactory {
    private TourFragmentArgsFactory() {
    }

    @JvmStatic
    @NotNull
    public final TourFragmentArgs fromBundle(@NotNull Bundle bundle) {
      Intrinsics.checkParameterIsNotNull(bundle, "bundle");
      // Sets the class loader before reading, as the other argument factories here do.
      bundle.setClassLoader(TourFragmentArgs.class.getClassLoader());
      long id;
      if (bundle.containsKey("id")) {
        id = bundle.getLong("id");
      } else {
        id = 0L;
      }
      return new TourFragmentArgs(id);
    }

    // $FF: synthetic method
    public TourFragmentArgsFactory(DefaultConstructorMarker marker) {
      this();
    }
  }
}
