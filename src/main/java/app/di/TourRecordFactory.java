/*
 * Provides TourStatisticService objects: each get() takes a TourStatisticRepository from
 * statisticProvider and hands it to AppModule.provideTourStatisticService, rejecting a null
 * result. TourStatisticFactory produces the same repository type from a TourStatisticModelMapper.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.model.TourStatisticRepository;
import app.service.TourStatisticService;

public final class TourRecordFactory implements Factory<TourStatisticService> {
  private final AppModule module;

  /**
   * Resolved once per get(), so the service receives whatever repository instance this provider
   * returns at that moment.
   */
  private final Provider<TourStatisticRepository> statisticProvider;

  public TourRecordFactory(AppModule module,
      Provider<TourStatisticRepository> statisticProvider) {
    this.module = module;
    this.statisticProvider = statisticProvider;
  }

  public static TourRecordFactory create(AppModule module,
      Provider<TourStatisticRepository> statisticProvider) {
    return new TourRecordFactory(module, statisticProvider);
  }

  public static TourStatisticService provideInstance(AppModule module,
      Provider<TourStatisticRepository> statisticProvider) {
    return proxyProvide(module, statisticProvider.get());
  }

  public static TourStatisticService proxyProvide(AppModule instance,
      TourStatisticRepository statisticRepository) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNull(instance.provideTourStatisticService(statisticRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TourStatisticService get() {
    return provideInstance(this.module, this.statisticProvider);}
}
