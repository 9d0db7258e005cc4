/*
 * A single shared Kotlin function object that maps a TourModel to its duration. invoke boxes the
 * long so ProfileViewModel.loadTours can sum durations through INSTANCE.
 */
package app.viewmodel;

import at.dalvinix.model.TourModel;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class TourDurationMapper extends Lambda implements Function1 {
  public static final TourDurationMapper INSTANCE = new TourDurationMapper();

  public final long getDuration(@NotNull() TourModel it ) {
    return it.getDuration();
  }

  TourDurationMapper() {
    super(1);
  }

  @Override
  public Object invoke(Object pP1) {
    long duration = getDuration((TourModel)pP1);
    return Long.valueOf(duration);
  }
}
