/*
 * Supplies a TourUpdateMapper from AppModule.provideTourUpdateMapper, which takes a
 * TourUpdateStatusMapper fetched from localSourceProvider. The provider is read on each get(), and
 * this factory keeps no instance, so the module is called again each time.
 */
package app.di;

import app.mapper.TourUpdateStatusMapper;
import app.mapper2.TourUpdateMapper;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EntityMapperFactory implements Factory<TourUpdateMapper> {
  private final AppModule module;

  private final Provider<TourUpdateStatusMapper> localSourceProvider;

  public EntityMapperFactory(AppModule module,
      Provider<TourUpdateStatusMapper> localSourceProvider) {
    this.module = module;
    this.localSourceProvider = localSourceProvider;
  }

  @Override
  public TourUpdateMapper get() {
    return provideFromProviders(module, localSourceProvider);
  }

  public static EntityMapperFactory create(AppModule module,
      Provider<TourUpdateStatusMapper> localSourceProvider) {
    return new EntityMapperFactory(module, localSourceProvider);
  }

  public static TourUpdateMapper provideFromProviders(AppModule instance,
      Provider<TourUpdateStatusMapper> localSourceProvider) {
    // The status mapper is resolved first; an exception there prevents the module call.
    return provideNonNull(instance, localSourceProvider.get());
  }

  public static TourUpdateMapper provideNonNull(AppModule instance,
      TourUpdateStatusMapper localSource) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTourUpdateMapper(localSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
