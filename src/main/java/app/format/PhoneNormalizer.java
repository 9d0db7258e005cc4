package app.format;

import org.jetbrains.annotations.Nullable;

public final class PhoneNormalizer {

  public static final Companion Companion = new Companion();

  @jvm.KeepAnnotation
  @Nullable
  public static final String nullSafe(@Nullable String phone) {
    return Companion.nullSafe(phone);
  }

  @jvm.KeepAnnotation
  @Nullable
  public static final String stripSeparators(@Nullable String phone) {
    return Companion.stripSeparators(phone);
  }

  public static final class Companion {

    private Companion() {
    }

    @jvm.KeepAnnotation
    @Nullable
    public final String nullSafe(@Nullable String phone) {
      // Returns the input unchanged; null stays null.
      return phone == null ? null : phone;
    }

    /**
     * Removes spaces and hyphens from the given phone number.
     *
     * @return stripped string, or `null` for null / empty
     *   input.
     */
    @jvm.KeepAnnotation
    @Nullable
    public final String stripSeparators(@Nullable String phone) {
      // An empty string maps to null, but a string of only spaces and hyphens becomes an empty
      // string.
      if (phone == null || phone.equals("")) {
        return null;
      }
      // Strips spaces first, then hyphens; other separators such as parentheses or dots remain.
      return kotlin.text.m_2.B(
          kotlin.text.m_2.B(phone, " ", "", false, 4, null),
          "-",
          "",
          false,
          4,
          null
      );
    }
  }
}
