/*
 * Holds the single boolean navigation argument alreadyCreated for the emergency screen and
 * rebuilds it from a Bundle. The static fromBundle forwards to the Companion instance, which reads
 * the key when it is present and otherwise keeps false. The default-argument constructor lets
 * callers leave the value out. equals, hashCode and toString all depend only on that one flag.
 */
package app.emergency;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmergencyActivityArgs implements NavArgs {
  @NotNull
  public static final Companion Companion = new Companion(null);

  private final boolean alreadyCreated;

  public EmergencyActivityArgs(boolean alreadyCreated) {
    this.alreadyCreated = alreadyCreated;
  }

  public final boolean getAlreadyCreated() {
    return this.alreadyCreated;
  }

  // Default-argument constructor: bit 0 of the mask selects the default value (false).
  public EmergencyActivityArgs(boolean alreadyCreated, int mask, DefaultConstructorMarker defaultConstructorMarker) {
    this((mask & 1) != 0 ? false : alreadyCreated);
  }

  public EmergencyActivityArgs() {
    // Mask 1 sets bit 0, so the passed false is ignored and the default false is used.
    this(false, 1, (DefaultConstructorMarker) null);
  }

  @JvmStatic
  @NotNull
  public static final EmergencyActivityArgs fromBundle(@NotNull Bundle bundle) {
    return Companion.fromBundle(bundle);
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof EmergencyActivityArgs)) {
      return false;
    }
    EmergencyActivityArgs emergencyActivityArgs = (EmergencyActivityArgs) obj;
    return this.alreadyCreated == emergencyActivityArgs.alreadyCreated;
  }

  @Override
  public int hashCode() {
    boolean created = this.alreadyCreated;
    // Maps true to 1 and false to 0. For true the branch is skipped and 1 stays; for false, result
    // becomes 0. Equal flags therefore give equal hashes, matching equals.
    int result = 1;
    if (!created) {
      result = created ? 1 : 0;
    }
    return result;
  }

  @Override
  @NotNull
  public String toString() {
    return "EmergencyActivityArgs(alreadyCreated=" + this.alreadyCreated + ')';
  }

  public static final class Companion {
    private Companion() {
    }

    @JvmStatic
    @NotNull
    public final EmergencyActivityArgs fromBundle(@NotNull Bundle bundle) {
      boolean alreadyCreated = false;
      // Set before reading, so the bundle uses this class's loader when it unparcels its contents.
      bundle.setClassLoader(EmergencyActivityArgs.class.getClassLoader());
      // A missing key keeps the default false instead of failing.
      if (bundle.containsKey("alreadyCreated")) {
        alreadyCreated = bundle.getBoolean("alreadyCreated");
      }
      return new EmergencyActivityArgs(alreadyCreated);
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }
}
