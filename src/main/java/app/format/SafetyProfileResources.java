/*
 * Maps an integer safety profile code to a background drawable and to a label string, with null
 * input giving null. Each static method delegates to the Companion instance.
 */
package app.format;

import android.content.Context;
import android.graphics.drawable.Drawable;

import at.dalvinix.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SafetyProfileResources {

  public static final Companion Companion = new Companion();

  @kotlin.jvm.JvmStatic
  @Nullable
  public static final Drawable profileDrawable(@NotNull Context context, @Nullable Integer profile) {
    return Companion.profileDrawable(context, profile);
  }

  @kotlin.jvm.JvmStatic
  @Nullable
  public static final String profileLabel(@NotNull Context context, @Nullable Integer profile) {
    return Companion.profileLabel(context, profile);
  }

  public static final class Companion {

    private Companion() {
    }

    @kotlin.jvm.JvmStatic
    @Nullable
    public final Drawable profileDrawable(@NotNull Context context, @Nullable Integer profile) {
      // Checked before the unboxing below, which would throw on null; profileLabel makes the same
      // check.
      if (profile == null) {
        return null;
      }
      int intValue = profile;
      // Code 1 selects the purple gradient. Codes 0 and 2 and every other value fall through to
      // the primary gradient.
      return intValue != 0
          ? intValue != 1
          ? intValue != 2 ? compat.DrawableLoader.getDrawable(context, R.drawable.background_primary_gradient)
          : compat.DrawableLoader.getDrawable(context, R.drawable.background_primary_gradient)
          : compat.DrawableLoader.getDrawable(context, R.drawable.background_purple_gradient)
          : compat.DrawableLoader.getDrawable(context, R.drawable.background_primary_gradient);
    }

    @kotlin.jvm.JvmStatic
    @Nullable
    public final String profileLabel(@NotNull Context context, @Nullable Integer profile) {
      if (profile == null) {
        return null;
      }
      int intValue = profile;
      // Code 1 maps to the attention label and code 2 to the not-fulfilled label. Code 0 and any
      // other value, negatives included, give the general safety profile label.
      return intValue != 0
          ? intValue != 1
          ? intValue != 2 ? context.getString(R.string.general_safetyprofile)
          : context.getString(R.string.safetyprofile_notfulfilled)
          : context.getString(R.string.safetyprofile_attention)
          : context.getString(R.string.general_safetyprofile);
    }
  }
}
