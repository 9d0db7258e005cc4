/*
 * Builds an ImageRemoteRepository from six collaborators: the ApiController, the
 * AuthenticationService, the user and image controller APIs, an ImageMapper and an
 * ImageCreationMapper. get() resolves every provider and forwards the values to
 * AppModule.provideImageSyncAdapter through the static provideImageSyncAdapter, which rejects a
 * null result. provideFromProviders performs the same steps without a factory instance, and create
 * mirrors the constructor.
 */
package app.di;

import app.mapper2.ImageCreationMapper;
import app.mapper2.ImageMapper;

import at.dalvinix.api.client.ImageControllerApi;
import at.dalvinix.api.client.UserControllerApi;
import at.dalvinix.dal.sync.ApiController;

import auth.AuthenticationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.remote.ImageRemoteRepository;

public final class ImageSyncFactory implements Factory<ImageRemoteRepository> {
  private final AppModule module;

  private final Provider<ApiController> apiControllerProvider;

  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<UserControllerApi> userControllerApiProvider;

  private final Provider<ImageControllerApi> imageControllerApiProvider;

  private final Provider<ImageMapper> imageMapperProvider;

  private final Provider<ImageCreationMapper> imageCreationMapperProvider;

  /**
   * The constructor stores the six providers without calling them, so building the factory creates
   * none of the dependencies.
   */
  public ImageSyncFactory(AppModule module, Provider<ApiController> apiControllerProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<UserControllerApi> userControllerApiProvider,
      Provider<ImageControllerApi> imageControllerApiProvider,
      Provider<ImageMapper> imageMapperProvider,
      Provider<ImageCreationMapper> imageCreationMapperProvider) {
    this.module = module;
    this.apiControllerProvider = apiControllerProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.userControllerApiProvider = userControllerApiProvider;
    this.imageControllerApiProvider = imageControllerApiProvider;
    this.imageMapperProvider = imageMapperProvider;
    this.imageCreationMapperProvider = imageCreationMapperProvider;
  }

  @Override
  public ImageRemoteRepository get() {
    // Providers are resolved left to right, ApiController first and ImageCreationMapper last; if
    // one throws, the later ones are never called. No result is cached, so a second get() repeats
    // the whole chain.
    return provideImageSyncAdapter(module, apiControllerProvider.get(), authenticationServiceProvider.get(), userControllerApiProvider.get(), imageControllerApiProvider.get(), imageMapperProvider.get(), imageCreationMapperProvider.get());
  }

  public static ImageSyncFactory create(AppModule module,
      Provider<ApiController> apiControllerProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<UserControllerApi> userControllerApiProvider,
      Provider<ImageControllerApi> imageControllerApiProvider,
      Provider<ImageMapper> imageMapperProvider,
      Provider<ImageCreationMapper> imageCreationMapperProvider) {
    // create is a plain constructor call and adds no caching or scoping of its own.
    return new ImageSyncFactory(module, apiControllerProvider, authenticationServiceProvider, userControllerApiProvider, imageControllerApiProvider, imageMapperProvider, imageCreationMapperProvider);
  }

  public static ImageRemoteRepository provideFromProviders(AppModule module,
      Provider<ApiController> apiControllerProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<UserControllerApi> userControllerApiProvider,
      Provider<ImageControllerApi> imageControllerApiProvider,
      Provider<ImageMapper> imageMapperProvider,
      Provider<ImageCreationMapper> imageCreationMapperProvider) {
    // Same six-step resolution as get(), for callers that hold providers but no factory.
    return provideImageSyncAdapter(module, apiControllerProvider.get(), authenticationServiceProvider.get(), userControllerApiProvider.get(), imageControllerApiProvider.get(), imageMapperProvider.get(), imageCreationMapperProvider.get());
  }

  public static ImageRemoteRepository provideImageSyncAdapter(AppModule instance,
      ApiController apiController, AuthenticationService authenticationService,
      UserControllerApi userControllerApi, ImageControllerApi imageControllerApi,
      ImageMapper imageMapper, ImageCreationMapper imageCreationMapper) {
    // The module receives the values in this fixed parameter order. A null repository from it
    // becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideImageSyncAdapter(apiController, authenticationService, userControllerApi, imageControllerApi, imageMapper, imageCreationMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
