/*
 * Turns a NotificationMedium value into a user-facing label built from string resources, and
 * returns null for a null medium. The static method delegates to the Companion instance.
 */
package app.format;

import android.content.Context;

import at.dalvinix.R;
import at.dalvinix.model.NotificationMedium;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NotificationMediumLabels {

  public static final Companion Companion = new Companion();

  @kotlin.jvm.JvmStatic
  @Nullable
  public static final String mediumLabel(@NotNull Context context,
      @Nullable NotificationMedium medium) {
    return Companion.mediumLabel(context, medium);
  }

  public static final class Companion {

    private Companion() {
    }

    @kotlin.jvm.JvmStatic
    @Nullable
    public final String mediumLabel(@NotNull Context context, @Nullable NotificationMedium medium) {
      if (medium == null) {
        return null;
      }
      String label;
      // Each case reads its text through the given Context, so the labels come from that context's
      // resources.
      switch (medium) {
        case MAIL:
          label = context.getString(R.string.notifications_medium_mail);
          break;
        case PUSH:
          label = context.getString(R.string.notifications_medium_push);
          break;
        case MAIL_PUSH:
          // The combined medium lists push first, then mail, joined by a comma and a space, as in
          // "<push label>, <mail label>".
          label = context.getString(R.string.notifications_medium_push) + ", "
              + context.getString(R.string.notifications_medium_mail);
          break;
        case NONE:
          label = context.getString(R.string.notifications_medium_none);
          break;
        default:
          // Reached only for a constant not listed above; it throws instead of returning null.
          throw new NoWhenBranchMatchedException();
      }
      return label;
    }
  }
}
