/*
 * A single shared Kotlin function object that maps a TourModel to its distance.
 * ProfileViewModel.loadTours maps tours through INSTANCE and sums the results.
 */
package app.viewmodel;

import at.dalvinix.model.TourModel;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class TourDistanceMapper extends Lambda implements Function1 {
  public static final TourDistanceMapper INSTANCE = new TourDistanceMapper();

  public final float getDistance(@NotNull() TourModel it) {
    return it.getDistance();
  }

  TourDistanceMapper() {
    super(1);
  }

  @Override
  public Object invoke(Object pP1) {
    return getDistance((TourModel)pP1);
  }
}
