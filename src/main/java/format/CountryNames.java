/*
 * Turns a region code into a country name in the default display language. The static
 * displayCountry forwards to the companion instance, which builds a Locale with an empty language
 * and the code as its region.
 */
package format;

import java.util.Locale;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class CountryNames {

    @NotNull
    public static final Companion companion = new Companion();

    @JvmStatic
    @NotNull
    public static final String displayCountry(@NotNull String s) {

        return CountryNames.companion.displayCountry(s);
    }

    public static final class Companion {

        private Companion() {
        }


        /** Returns the localized name of the country with the given region code. */
        @JvmStatic
        @NotNull
        public final String displayCountry(@NotNull String value) {
            Locale loc = new Locale("", value);
            String displayCountry = loc.getDisplayCountry();
            return displayCountry;
        }
    }
}
