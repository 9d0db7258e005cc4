package app.viewmodel;

import app.compare.ComparisonUtils;

import java.util.Comparator;
import java.util.Locale;

/**
 * Orders elements by Locale display country. It casts each element, so use it only with Locale
 * elements.
 */
public final class CountryNameComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return ComparisonUtils.compareValues(((Locale) a).getDisplayCountry(), ((Locale) b).getDisplayCountry());
    }
}
