/*
 * Creates a TourService for Dagger by calling its constructor directly, with no module method in
 * between. It passes eight values: a Context, a TourRemoteRepository, a LocationResolver, a
 * TourRepository, a BikeService, an ImageService, an ObjectReferenceService and a FileCompressor.
 * The providers are stored at construction. get() passes them to the static newInstance, which
 * resolves each one and builds the service. Unlike the module-backed factories, no null check is
 * applied, since a constructor cannot return null.
 */
package app.service;

import android.content.Context;

import app.model.TourRepository;
import app.remote.TourRemoteRepository;
import app.util2.FileCompressor;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SyncManagerFactory implements Factory<TourService> {
  private final Provider<Context> contextProvider;

  /**
   * Yields the TourRemoteRepository, the second constructor argument; fields are matched by their
   * position in newInstance, not by their names.
   */
  private final Provider<TourRemoteRepository> settingsProvider;

  private final Provider<LocationResolver> storeProvider;

  private final Provider<TourRepository> clientProvider;

  private final Provider<BikeService> encoderProvider;

  private final Provider<ImageService> handlerProvider;

  private final Provider<ObjectReferenceService> mapperProvider;

  /**
   * Yields the FileCompressor passed as the last TourService constructor argument.
   */
  private final Provider<FileCompressor> schedulerProvider;

  public SyncManagerFactory(Provider<Context> contextProvider,
      Provider<TourRemoteRepository> settingsProvider, Provider<LocationResolver> storeProvider,
      Provider<TourRepository> clientProvider, Provider<BikeService> encoderProvider,
      Provider<ImageService> handlerProvider, Provider<ObjectReferenceService> mapperProvider,
      Provider<FileCompressor> schedulerProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.storeProvider = storeProvider;
    this.clientProvider = clientProvider;
    this.encoderProvider = encoderProvider;
    this.handlerProvider = handlerProvider;
    this.mapperProvider = mapperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static SyncManagerFactory create(Provider<Context> contextProvider,
      Provider<TourRemoteRepository> settingsProvider, Provider<LocationResolver> storeProvider,
      Provider<TourRepository> clientProvider, Provider<BikeService> encoderProvider,
      Provider<ImageService> handlerProvider, Provider<ObjectReferenceService> mapperProvider,
      Provider<FileCompressor> schedulerProvider) {
    return new SyncManagerFactory(contextProvider, settingsProvider, storeProvider, clientProvider, encoderProvider, handlerProvider, mapperProvider, schedulerProvider);
  }

  /**
   * Every call constructs a new TourService. The providers are resolved in the constructor's
   * parameter order, so the argument order here must match that constructor.
   */
  public static TourService newInstance(Provider<Context> contextProvider,
      Provider<TourRemoteRepository> settingsProvider, Provider<LocationResolver> storeProvider,
      Provider<TourRepository> clientProvider, Provider<BikeService> encoderProvider,
      Provider<ImageService> handlerProvider, Provider<ObjectReferenceService> mapperProvider,
      Provider<FileCompressor> schedulerProvider) {
    return new TourService(contextProvider.get(), settingsProvider.get(), storeProvider.get(), clientProvider.get(), encoderProvider.get(), handlerProvider.get(), mapperProvider.get(), schedulerProvider.get());
  }

  @Override
  public TourService get() {
    return newInstance(contextProvider, settingsProvider, storeProvider, clientProvider, encoderProvider, handlerProvider, mapperProvider, schedulerProvider);
  }

}
