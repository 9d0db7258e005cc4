/*
 * Small helpers for phone number strings. Each static method delegates to the shared Companion
 * instance.
 */
package app.format;

import org.jetbrains.annotations.Nullable;

public final class PhoneNormalizer {

  public static final Companion Companion = new Companion();

  @kotlin.jvm.JvmStatic
  @Nullable
  public static final String nullSafe(@Nullable String phone) {
    return Companion.nullSafe(phone);
  }

  @kotlin.jvm.JvmStatic
  @Nullable
  public static final String stripSeparators(@Nullable String phone) {
    return Companion.stripSeparators(phone);
  }

  public static final class Companion {

    private Companion() {
    }

    @kotlin.jvm.JvmStatic
    @Nullable
    public final String nullSafe(@Nullable String phone) {
      // Returns the input unchanged, null included.
      return phone == null ? null : phone;
    }

    /**
     * Removes spaces and hyphens from the given phone number.
     *
     * @return stripped string, or `null` for null / empty
     *   input.
     */
    @kotlin.jvm.JvmStatic
    @Nullable
    public final String stripSeparators(@Nullable String phone) {
      if (phone == null || phone.equals("")) {
        return null;
      }
      // Spaces are removed first, then hyphens, both matched case-sensitively, so "0660 12-34"
      // becomes "066012-34" and then "06601234". Other characters, such as parentheses or a plus
      // sign, are kept.
      return kotlin.text.StringsKt.replace(
          kotlin.text.StringsKt.replace(phone, " ", "", false),
          "-",
          "",
          false
      );
    }
  }
}
