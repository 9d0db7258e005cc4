/*
 * Provides the BikeUpdateOwnershipEnumMapper binding by calling
 * AppModule.provideBikeUpdateOwnershipEnumMapper on each get(). It is the same type that
 * ReportBuilderFactory takes through its routePointProvider.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.mapper.BikeUpdateOwnershipEnumMapper;

public final class RoutePointFactory implements Factory<BikeUpdateOwnershipEnumMapper> {
  private final AppModule module;

  public RoutePointFactory(AppModule module) {
    this.module = module;
  }

  public static RoutePointFactory create(AppModule module) {
    return new RoutePointFactory(module);
  }

  public static BikeUpdateOwnershipEnumMapper provideInstance(AppModule module) {
    return proxyProvide(module);
  }

  public static BikeUpdateOwnershipEnumMapper proxyProvide(AppModule instance) {
    // A null module result becomes a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideBikeUpdateOwnershipEnumMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BikeUpdateOwnershipEnumMapper get() {
    return provideInstance(this.module);}
}
