/*
 * Converts between ISO country codes and country names in the default locale's language. The
 * static methods only delegate to the shared Companion instance.
 */
package app.format;

import java.util.Locale;

import org.jetbrains.annotations.Nullable;

public class CountryNames {

  public static final Companion Companion = new Companion();

  @kotlin.jvm.JvmStatic
  @Nullable
  public static final String countryName(@Nullable String countryCode) {
    return Companion.countryName(countryCode);
  }

  @kotlin.jvm.JvmStatic
  @Nullable
  public static final String countryCode(@Nullable String countryName) {
    return Companion.countryCode(countryName);
  }

  public static final class Companion {

    private Companion() {
    }

    @kotlin.jvm.JvmStatic
    @Nullable
    public final String countryName(@Nullable String countryCode) {
      if (countryCode == null) {
        return null;
      }
      try {
        // An empty language leaves only the region, so the name comes from the code alone. Any
        // exception during the lookup yields null.
        return new Locale("", countryCode).getDisplayCountry();
      } catch (Exception unused) {
        return null;
      }
    }

    @kotlin.jvm.JvmStatic
    @Nullable
    public final String countryCode(@Nullable String countryName) {
      if (countryName == null) {
        return null;
      }
      // This is a linear search: the first ISO code whose display name equals the input exactly,
      // case included, is returned. No match gives null.
      String[] isoCountries = Locale.getISOCountries();
      for (String str : isoCountries) {
        if (new Locale("", str).getDisplayCountry().equals(countryName)) {
          return str;
        }
      }
      return null;
    }
  }
}
