/*
 * Creates TourStatisticRepository objects by resolving a TourStatisticModelMapper from
 * mapperProvider and passing it to AppModule.provideTourStatisticRepository. The result is the
 * dependency type that TourRecordFactory needs for its service. Each get() repeats the whole path
 * with no caching.
 */
package app.di;

import at.dalvinix.model.mapper.TourStatisticModelMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.model.TourStatisticRepository;

public final class TourStatisticFactory implements Factory<TourStatisticRepository> {
  private final AppModule module;

  /**
   * Supplies the model mapper the repository is built with, resolved on every get().
   */
  private final Provider<TourStatisticModelMapper> mapperProvider;

  public TourStatisticFactory(AppModule module,
      Provider<TourStatisticModelMapper> mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  public static TourStatisticFactory create(AppModule module,
      Provider<TourStatisticModelMapper> mapperProvider) {
    return new TourStatisticFactory(module, mapperProvider);
  }

  public static TourStatisticRepository provideInstance(AppModule module,
      Provider<TourStatisticModelMapper> mapperProvider) {
    return proxyProvide(module, mapperProvider.get());
  }

  public static TourStatisticRepository proxyProvide(AppModule instance,
      TourStatisticModelMapper mapper) {
    // checkNotNull throws NullPointerException when the module returns null.
    return Preconditions.checkNotNull(instance.provideTourStatisticRepository(mapper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TourStatisticRepository get() {
    return provideInstance(this.module, this.mapperProvider);}
}
