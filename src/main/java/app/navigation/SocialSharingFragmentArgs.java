/*
 * An immutable value object that carries the six values a social sharing screen is opened with:
 * id, isMetric flag, title, distance, duration and average speed. Values come in through the
 * constructor or through fromBundle, which delegates to the shared factory. The factory reads each
 * key from a navigation Bundle. It fills in defaults for id, isMetric and duration, and throws
 * IllegalArgumentException when title, distance or avgSpeed is absent. equals, hashCode and
 * toString cover all six fields.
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
public final class SocialSharingFragmentArgs implements NavArgs {
  @NotNull
  public static final SocialSharingFragmentArgsFactory factory = new SocialSharingFragmentArgsFactory(null);

  private final long id;

  private final boolean isMetric;

  @NotNull
  private final String title;

  private final float distance;

  private final long duration;

  private final float avgSpeed;

  public SocialSharingFragmentArgs(long id, boolean isMetric, @NotNull String title,
      float distance, long duration, float avgSpeed) {
    // Rejects a null title at construction, so getTitle never returns null.
    Intrinsics.checkParameterIsNotNull(title, "title");
    this.id = id;
    this.isMetric = isMetric;
    this.title = title;
    this.distance = distance;
    this.duration = duration;
    this.avgSpeed = avgSpeed;
  }

  public final long getId() {
    return this.id;
  }

  public final boolean isMetric() {
    return this.isMetric;
  }

  @NotNull
  public final String getTitle() {
    return this.title;
  }

  public final float getDistance() {
    return this.distance;
  }

  public final long getDuration() {
    return this.duration;
  }

  public final float getAvgSpeed() {
    return this.avgSpeed;
  }

  @JvmStatic
  @NotNull
  public static final SocialSharingFragmentArgs fromBundle(@NotNull Bundle bundle) {
    // Static entry point that forwards to the shared factory, so callers need no factory
    // reference.
    return SocialSharingFragmentArgs.factory.fromBundle(bundle);
  }

  public boolean equals(@Nullable Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof SocialSharingFragmentArgs)) {
      return false;
    }
    SocialSharingFragmentArgs that = (SocialSharingFragmentArgs) other;
    if (this.id != that.id) {
      return false;
    }
    if (this.isMetric != that.isMetric) {
      return false;
    }
    if (!Intrinsics.areEqual(this.title, that.title)) {
      return false;
    }
    // The floats are boxed and compared with equals. As a result two NaN distances count as equal,
    // while 0.0f and -0.0f do not, which differs from ==.
    if (!Intrinsics.areEqual((Object) this.distance, (Object) that.distance)) {
      return false;
    }
    if (this.duration != that.duration) {
      return false;
    }
    if (!Intrinsics.areEqual((Object) this.avgSpeed, (Object) that.avgSpeed)) {
      return false;
    }
    return true;
  }

  /**
   * Mixes the fields in declaration order by multiplying by 31 at each step. The floats go through
   * floatToIntBits, which agrees with the boxed-Float equality in equals. Example: id 1 and
   * isMetric true give 1*31+1 = 32 before the title hash is mixed in.
   */
  public int hashCode() {
    int result = Long.hashCode(this.id);
    {
      int hash = result * 31 + (this.isMetric ? 1 : 0);
      result = hash;
    }
    {
      int hash = result * 31 + this.title.hashCode();
      result = hash;
    }
    {
      int hash = result * 31 + Float.floatToIntBits(this.distance);
      result = hash;
    }
    {
      int hash = result * 31 + Long.hashCode(this.duration);
      result = hash;
    }
    {
      int hash = result * 31 + Float.floatToIntBits(this.avgSpeed);
      result = hash;
    }
    return result;
  }

  @NotNull
  public String toString() {
    return "SocialSharingFragmentArgs(id=" + this.id + ", isMetric=" + this.isMetric + ", title=" + this.title + ", distance=" + this.distance + ", duration=" + this.duration + ", avgSpeed=" + this.avgSpeed + ")";
  }

  /** @noinspection ALL*/
  public static final class SocialSharingFragmentArgsFactory {
    private SocialSharingFragmentArgsFactory() {
    }

    @JvmStatic
    @NotNull
    public final SocialSharingFragmentArgs fromBundle(@NotNull Bundle bundle) {
      Intrinsics.checkParameterIsNotNull(bundle, "bundle");
      // Sets this class's loader on the bundle before any read, because Bundle uses it when
      // unparcelling its contents.
      bundle.setClassLoader(SocialSharingFragmentArgs.class.getClassLoader());
      long id;
      if (bundle.containsKey("id")) {
        id = bundle.getLong("id");
      } else {
        id = 0L;
      }
      boolean isMetric;
      // A missing isMetric key means metric (true), not false.
      if (bundle.containsKey("isMetric")) {
        isMetric = bundle.getBoolean("isMetric");
      } else {
        isMetric = true;
      }
      String title;
      if (bundle.containsKey("title")) {
        title = bundle.getString("title");
        // A key that is present but holds null is rejected just like a missing key, because title
        // must be non-null.
        if (title == null) {
          throw (new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value."));
        }
      } else {
        throw (new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue"));
      }
      float distance;
      // distance is required; without this check, getFloat would quietly return 0.0f for a missing
      // key.
      if (bundle.containsKey("distance")) {
        distance = bundle.getFloat("distance");
      } else {
        throw (new IllegalArgumentException("Required argument \"distance\" is missing and does not have an android:defaultValue"));
      }
      long duration;
      // duration falls back to 0 like id; only title, distance and avgSpeed are mandatory.
      if (bundle.containsKey("duration")) {
        duration = bundle.getLong("duration");
      } else {
        duration = 0L;
      }
      float avgSpeed;
      if (bundle.containsKey("avgSpeed")) {
        avgSpeed = bundle.getFloat("avgSpeed");
      } else {
        throw (new IllegalArgumentException("Required argument \"avgSpeed\" is missing and does not have an android:defaultValue"));
      }
      // The constructor's non-null check on title always passes here, because null was rejected
      // above.
      return new SocialSharingFragmentArgs(id, isMetric, title, distance, duration, avgSpeed);
    }

    // $FF: synthetic method
    public SocialSharingFragmentArgsFactory(DefaultConstructorMarker marker) {
      // The marker is ignored; this delegates to the private constructor so the static factory
      // field can be built.
      this();
    }
  }
}
