/*
 * Orders tours by ascending startedAt. Both arguments are cast to TourModel, so every element
 * being sorted must be one.
 */
package app.viewmodel;

import at.dalvinix.model.TourModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Compare non-null `TourModel` items by their `startedAt` timestamp.
 */
public final class TourStartTimeComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues(
                ((TourModel) first).getStartedAt(),
                ((TourModel) second).getStartedAt());
    }
}
