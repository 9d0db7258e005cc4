package app.viewmodel;

import at.dalvinix.model.BikeModelModel;

import java.util.Comparator;

/**
 * Only valid for BikeModelModel elements; any other type throws ClassCastException.
 */
public final class BikeModelNameComparator<T> implements Comparator<T> {
   @Override
   public final int compare(T a, T b) {
      String firstName = ((BikeModelModel)a).getName();
      // names are compared naturally, a missing name sorts first
      return Comparator.nullsFirst(Comparator.<String>naturalOrder()).compare(firstName, ((BikeModelModel)b).getName());
   }
}
