/*
 * Builds the TourRemoteRepository by resolving eleven dependencies and passing them to
 * AppModule.provideTourSyncAdapter. These are API clients, a tour upload API, the
 * AuthenticationService, four tour mappers, the UserProfileService and a FirebaseHelper. get()
 * hands every stored provider to provide(), which calls get() on each and forwards the objects to
 * proxyProvide(). That method calls the module and converts a null result into a
 * NullPointerException. Nothing is resolved at construction and nothing is cached between calls,
 * so each get() repeats all eleven lookups.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import at.dalvinix.api.client.TourControllerApi;
import at.dalvinix.api.client.UserControllerApi;
import at.dalvinix.dal.sync.ApiController;

import analytics.FirebaseHelper;

import app.mapper2.LiveTrackingPositionMapper;
import app.mapper2.TourCreationMapper;
import app.mapper2.TourMapper;
import app.mapper2.TourUpdateMapper;
import app.network.TourUploadApi;
import app.remote.TourRemoteRepository;
import app.service.UserProfileService;

import auth.AuthenticationService;

import javax.inject.Provider;

public final class TourSyncFactory2 implements Factory<TourRemoteRepository> {
  private final AppModule module;

  /**
   * First dependency resolved on each get(); if it throws, none of the others are requested.
   */
  private final Provider<ApiController> apiControllerProvider;

  /**
   * Client passed as the module's second argument.
   */
  private final Provider<TourControllerApi> tourControllerApiProvider;

  /**
   * Upload API passed as the third argument.
   */
  private final Provider<TourUploadApi> tourUploadApiProvider;

  /**
   * Client passed as the fourth argument.
   */
  private final Provider<UserControllerApi> userControllerApiProvider;

  /**
   * Resolved fifth; the module receives the AuthenticationService object this provider returns at
   * that moment.
   */
  private final Provider<AuthenticationService> authenticationServiceProvider;

  /**
   * Mapper passed as the sixth argument.
   */
  private final Provider<TourMapper> tourMapperProvider;

  /**
   * Mapper passed as the seventh argument.
   */
  private final Provider<TourCreationMapper> tourCreationMapperProvider;

  /**
   * Resolved eighth, between the creation and update mappers.
   */
  private final Provider<UserProfileService> userProfileServiceProvider;

  /**
   * Mapper passed as the ninth argument.
   */
  private final Provider<TourUpdateMapper> tourUpdateMapperProvider;

  /**
   * Mapper passed as the tenth argument.
   */
  private final Provider<LiveTrackingPositionMapper> liveTrackingPositionMapperProvider;

  /**
   * Resolved last; it is the eleventh argument to the module method.
   */
  private final Provider<FirebaseHelper> firebaseHelperProvider;

  /**
   * Stores all twelve references unchecked; a null one surfaces as a NullPointerException only
   * when get() reaches it.
   */
  public TourSyncFactory2(AppModule module, Provider<ApiController> apiControllerProvider,
      Provider<TourControllerApi> tourControllerApiProvider,
      Provider<TourUploadApi> tourUploadApiProvider,
      Provider<UserControllerApi> userControllerApiProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<TourMapper> tourMapperProvider,
      Provider<TourCreationMapper> tourCreationMapperProvider,
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<TourUpdateMapper> tourUpdateMapperProvider,
      Provider<LiveTrackingPositionMapper> liveTrackingPositionMapperProvider,
      Provider<FirebaseHelper> firebaseHelperProvider) {
    this.module = module;
    this.apiControllerProvider = apiControllerProvider;
    this.tourControllerApiProvider = tourControllerApiProvider;
    this.tourUploadApiProvider = tourUploadApiProvider;
    this.userControllerApiProvider = userControllerApiProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.tourMapperProvider = tourMapperProvider;
    this.tourCreationMapperProvider = tourCreationMapperProvider;
    this.userProfileServiceProvider = userProfileServiceProvider;
    this.tourUpdateMapperProvider = tourUpdateMapperProvider;
    this.liveTrackingPositionMapperProvider = liveTrackingPositionMapperProvider;
    this.firebaseHelperProvider = firebaseHelperProvider;
  }

  @Override
  public TourRemoteRepository get() {
    // Delegates to provide() so that the instance path and the static path resolve the
    // dependencies identically.
    return provide(module, apiControllerProvider, tourControllerApiProvider, tourUploadApiProvider, userControllerApiProvider, authenticationServiceProvider, tourMapperProvider, tourCreationMapperProvider, userProfileServiceProvider, tourUpdateMapperProvider, liveTrackingPositionMapperProvider, firebaseHelperProvider);
  }

  /**
   * Static equivalent of the constructor, taking the same twelve arguments in the same order.
   */
  public static TourSyncFactory2 create(AppModule module,
      Provider<ApiController> apiControllerProvider,
      Provider<TourControllerApi> tourControllerApiProvider,
      Provider<TourUploadApi> tourUploadApiProvider,
      Provider<UserControllerApi> userControllerApiProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<TourMapper> tourMapperProvider,
      Provider<TourCreationMapper> tourCreationMapperProvider,
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<TourUpdateMapper> tourUpdateMapperProvider,
      Provider<LiveTrackingPositionMapper> liveTrackingPositionMapperProvider,
      Provider<FirebaseHelper> firebaseHelperProvider) {
    return new TourSyncFactory2(module, apiControllerProvider, tourControllerApiProvider, tourUploadApiProvider, userControllerApiProvider, authenticationServiceProvider, tourMapperProvider, tourCreationMapperProvider, userProfileServiceProvider, tourUpdateMapperProvider, liveTrackingPositionMapperProvider, firebaseHelperProvider);
  }

  public static TourRemoteRepository provide(AppModule module,
      Provider<ApiController> apiControllerProvider,
      Provider<TourControllerApi> tourControllerApiProvider,
      Provider<TourUploadApi> tourUploadApiProvider,
      Provider<UserControllerApi> userControllerApiProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<TourMapper> tourMapperProvider,
      Provider<TourCreationMapper> tourCreationMapperProvider,
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<TourUpdateMapper> tourUpdateMapperProvider,
      Provider<LiveTrackingPositionMapper> liveTrackingPositionMapperProvider,
      Provider<FirebaseHelper> firebaseHelperProvider) {
    // Arguments are evaluated left to right, so the providers are queried in declaration order,
    // ApiController first and FirebaseHelper last. An exception from any one leaves every later
    // provider unqueried and no repository is built.
    return proxyProvide(module, apiControllerProvider.get(), tourControllerApiProvider.get(), tourUploadApiProvider.get(), userControllerApiProvider.get(), authenticationServiceProvider.get(), tourMapperProvider.get(), tourCreationMapperProvider.get(), userProfileServiceProvider.get(), tourUpdateMapperProvider.get(), liveTrackingPositionMapperProvider.get(), firebaseHelperProvider.get());
  }

  public static TourRemoteRepository proxyProvide(AppModule instance, ApiController apiController,
      TourControllerApi tourControllerApi, TourUploadApi tourUploadApi,
      UserControllerApi userControllerApi, AuthenticationService authenticationService,
      TourMapper tourMapper, TourCreationMapper tourCreationMapper,
      UserProfileService userProfileService, TourUpdateMapper tourUpdateMapper,
      LiveTrackingPositionMapper liveTrackingPositionMapper, FirebaseHelper firebaseHelper) {
    // The module must return a non-null TourRemoteRepository; Preconditions.checkNotNull throws a
    // NullPointerException with this message otherwise.
    return Preconditions.checkNotNull(instance.provideTourSyncAdapter(apiController, tourControllerApi, tourUploadApi, userControllerApi, authenticationService, tourMapper, tourCreationMapper, userProfileService, tourUpdateMapper, liveTrackingPositionMapper, firebaseHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
