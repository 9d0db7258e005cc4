/*
 * Supplies a BikeOwnershipEnumMapper obtained from AppModule.provideBikeOwnershipEnumMapper.
 * provideClock is the single point where the value is fetched and checked for null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.mapper.BikeOwnershipEnumMapper;

public final class ClockFactory implements Factory<BikeOwnershipEnumMapper> {
  private final AppModule module;

  public ClockFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BikeOwnershipEnumMapper get() {
    return provideClock(module);
  }

  public static ClockFactory create(AppModule module) {
    return new ClockFactory(module);
  }

  public static BikeOwnershipEnumMapper provideFromProviders(AppModule module) {
    return provideClock(module);
  }

  public static BikeOwnershipEnumMapper provideClock(AppModule instance) {
    // A null mapper from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideBikeOwnershipEnumMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
