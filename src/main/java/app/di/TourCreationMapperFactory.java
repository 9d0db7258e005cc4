/*
 * Supplies a TourCreationMapper that AppModule.provideTourCreationMapper builds from a
 * TourCreationStatusMapper and a TourSourceMapper. get() passes both stored providers to provide,
 * which resolves them and calls proxyProvide. A null from the module is rejected with
 * NullPointerException.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import app.mapper.TourCreationStatusMapper;
import app.mapper.TourSourceMapper;
import app.mapper2.TourCreationMapper;
import javax.inject.Provider;

import dagger.internal.Factory;

public final class TourCreationMapperFactory implements Factory<TourCreationMapper> {
  private final AppModule component;

  /**
   * Supplies the TourCreationStatusMapper, the first module argument.
   */
  private final Provider<TourCreationStatusMapper> sessionStore;

  /**
   * Supplies the TourSourceMapper, the second module argument.
   */
  private final Provider<TourSourceMapper> recordStore;

  public TourCreationMapperFactory(AppModule component, Provider<TourCreationStatusMapper> sessionStore,
      Provider<TourSourceMapper> recordStore) {
    this.component = component;
    this.sessionStore = sessionStore;
    this.recordStore = recordStore;
  }

  public static TourCreationMapperFactory create(AppModule component,
      Provider<TourCreationStatusMapper> sessionStore, Provider<TourSourceMapper> recordStore) {
    return new TourCreationMapperFactory(component, sessionStore, recordStore);
  }

  public static TourCreationMapper provide(AppModule component,
      Provider<TourCreationStatusMapper> sessionStore, Provider<TourSourceMapper> recordStore) {
    // The status mapper resolves before the source mapper; if the first throws, the second is not
    // asked and the module is not called.
    return proxyProvide(component, sessionStore.get(), recordStore.get());
  }

  public static TourCreationMapper proxyProvide(AppModule instance,
      TourCreationStatusMapper sessionStore, TourSourceMapper recordStore) {
    return checkNotNull(instance.provideTourCreationMapper(sessionStore, recordStore), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TourCreationMapper get() {
    return provide(component, sessionStore, recordStore);
  }
}
