package app.viewmodel;

import at.dalvinix.model.TourModel;

import org.jetbrains.annotations.NotNull;

import u8.l_2;

import v8.n_2;

/**
 * Maps a tour to its distance, autoboxed to Float, for summing in loadTours.
 */
final class TourDistanceMapper extends n_2 implements l_2 {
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
