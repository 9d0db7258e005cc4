/*
 * Supplies a LocationDataModelMapper from the argument-free
 * AppModule.provideLocationDataModelMapper; get() passes through provideFromProviders to
 * provideInstance, which makes the call and rejects null.
 */
package app.di;

import at.dalvinix.model.mapper.LocationDataModelMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationDataMapperFactory implements Factory<LocationDataModelMapper> {
  private final AppModule module;

  public LocationDataMapperFactory(AppModule module) {
    this.module = module;
  }

  public static LocationDataMapperFactory create(AppModule module) {
    return new LocationDataMapperFactory(module);
  }

  public static LocationDataModelMapper provideFromProviders(AppModule module) {
    return provideInstance(module);
  }

  public static LocationDataModelMapper provideInstance(AppModule module) {
    // Each call reaches the module again, so any reuse of one mapper instance is up to the module
    // or to whatever wraps this factory.
    return Preconditions.checkNotNull(module.provideLocationDataModelMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LocationDataModelMapper get() {
    return provideFromProviders(module);
  }
}
