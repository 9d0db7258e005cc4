/*
 * Orders objects by the country name Locale.getDisplayCountry gives in the default locale; each
 * argument must be a Locale or the cast throws ClassCastException.
 */
package app.viewmodel;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import java.util.Locale;

public final class CountryNameComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues(((Locale) a).getDisplayCountry(), ((Locale) b).getDisplayCountry());
    }
}
