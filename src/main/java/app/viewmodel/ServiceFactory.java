/*
 * Builds NavigationViewModel objects for Dagger from nineteen stored providers. The constructor
 * and create() only keep the providers. No dependency is resolved until get() or newInstance()
 * runs. Each build asks eighteen providers for a value and passes those values positionally to the
 * NavigationViewModel constructor. It then hands the nineteenth value, the FirebaseHelper, to
 * ViewModelBaseInjector once the object exists. The order of the arguments has to follow
 * NavigationViewModel's constructor, not the order of the imports or the field names.
 */
package app.viewmodel;

import at.dalvinix.dal.sync.PaymentSyncService;
import at.dalvinix.dal.sync.SyncService;
import at.dalvinix.dal.sync.UserSyncService;

import app.network.LocationUploader;
import app.remote.UserRemoteRepository;
import app.service.AppSettingsManager;
import app.service.ApplicationContextHolder;
import app.service.DeepLinkManager;
import app.service.MedicalDataService;
import app.service.NewsViewModel;
import app.service.TourService;
import app.service.TrackerDeviceService;
import app.service.UserProfileService;

import analytics.FirebaseHelper;

import com.google.android.gms.analytics.Tracker;

import auth.AuthenticationService;
import app.core.DeviceService;
import app.core.LoginService;
import app.core.RemoteConfigService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Factory<NavigationViewModel>, get() is the only method the graph needs to call. The field
 * names do not describe the types they hold, so match each provider by its type parameter.
 */
public final class ServiceFactory implements Factory<NavigationViewModel> {
  /**
   * Supplies the first argument of the NavigationViewModel constructor. The following fields
   * supply the later arguments in the order they are declared.
   */
  private final Provider<AuthenticationService> configProvider;

  private final Provider<AppSettingsManager> repositoryProvider;

  private final Provider<UserProfileService> stateProvider;

  private final Provider<UserSyncService> syncClientProvider;

  private final Provider<UserRemoteRepository> adapterProvider;

  private final Provider<SyncService> storageProvider;

  private final Provider<DeviceService> eventBusProvider;

  /**
   * This is the Google Analytics Tracker. It is separate from the FirebaseHelper in
   * settingsProvider, and the two go to different places.
   */
  private final Provider<Tracker> trackerProvider;

  private final Provider<LocationUploader> apiProvider;

  private final Provider<TourService> mapperProvider;

  private final Provider<MedicalDataService> listenerProvider;

  private final Provider<PaymentSyncService> workerProvider;

  private final Provider<ApplicationContextHolder> queueProvider;

  private final Provider<DeepLinkManager> parserProvider;

  private final Provider<RemoteConfigService> processorProvider;

  private final Provider<TrackerDeviceService> sessionProvider;

  private final Provider<NewsViewModel> callbackProvider;

  private final Provider<LoginService> clockProvider;

  /**
   * This provider is never passed to the NavigationViewModel constructor. Its value is set on the
   * finished object through ViewModelBaseInjector.
   */
  private final Provider<FirebaseHelper> settingsProvider;

  /**
   * Only stores the references and never calls get(). A null provider is therefore not noticed
   * here, and fails with a NullPointerException on the first build.
   */
  public ServiceFactory(Provider<AuthenticationService> configProvider,
      Provider<AppSettingsManager> repositoryProvider,
      Provider<UserProfileService> stateProvider,
      Provider<UserSyncService> syncClientProvider,
      Provider<UserRemoteRepository> adapterProvider, Provider<SyncService> storageProvider,
      Provider<DeviceService> eventBusProvider, Provider<Tracker> trackerProvider,
      Provider<LocationUploader> apiProvider, Provider<TourService> mapperProvider,
      Provider<MedicalDataService> listenerProvider,
      Provider<PaymentSyncService> workerProvider,
      Provider<ApplicationContextHolder> queueProvider,
      Provider<DeepLinkManager> parserProvider, Provider<RemoteConfigService> processorProvider,
      Provider<TrackerDeviceService> sessionProvider, Provider<NewsViewModel> callbackProvider,
      Provider<LoginService> clockProvider, Provider<FirebaseHelper> settingsProvider) {
    this.configProvider = configProvider;
    this.repositoryProvider = repositoryProvider;
    this.stateProvider = stateProvider;
    this.syncClientProvider = syncClientProvider;
    this.adapterProvider = adapterProvider;
    this.storageProvider = storageProvider;
    this.eventBusProvider = eventBusProvider;
    this.trackerProvider = trackerProvider;
    this.apiProvider = apiProvider;
    this.mapperProvider = mapperProvider;
    this.listenerProvider = listenerProvider;
    this.workerProvider = workerProvider;
    this.queueProvider = queueProvider;
    this.parserProvider = parserProvider;
    this.processorProvider = processorProvider;
    this.sessionProvider = sessionProvider;
    this.callbackProvider = callbackProvider;
    this.clockProvider = clockProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Static counterpart of the constructor with the same nineteen parameters in the same order. It
   * returns a new factory on every call.
   */
  public static ServiceFactory create(Provider<AuthenticationService> configProvider,
      Provider<AppSettingsManager> repositoryProvider,
      Provider<UserProfileService> stateProvider,
      Provider<UserSyncService> syncClientProvider,
      Provider<UserRemoteRepository> adapterProvider, Provider<SyncService> storageProvider,
      Provider<DeviceService> eventBusProvider, Provider<Tracker> trackerProvider,
      Provider<LocationUploader> apiProvider, Provider<TourService> mapperProvider,
      Provider<MedicalDataService> listenerProvider,
      Provider<PaymentSyncService> workerProvider,
      Provider<ApplicationContextHolder> queueProvider,
      Provider<DeepLinkManager> parserProvider, Provider<RemoteConfigService> processorProvider,
      Provider<TrackerDeviceService> sessionProvider, Provider<NewsViewModel> callbackProvider,
      Provider<LoginService> clockProvider, Provider<FirebaseHelper> settingsProvider) {
    return new ServiceFactory(configProvider, repositoryProvider, stateProvider, syncClientProvider, adapterProvider, storageProvider, eventBusProvider, trackerProvider, apiProvider, mapperProvider, listenerProvider, workerProvider, queueProvider, parserProvider, processorProvider, sessionProvider, callbackProvider, clockProvider, settingsProvider);
  }

  /**
   * Static, so that the graph or a test can build a view model from any set of providers without
   * holding a factory. Each provider's get() runs once per call, left to right as the arguments
   * are written. Any side effects the providers have happen in that order.
   */
  public static NavigationViewModel newInstance(Provider<AuthenticationService> configProvider,
      Provider<AppSettingsManager> repositoryProvider,
      Provider<UserProfileService> stateProvider,
      Provider<UserSyncService> syncClientProvider,
      Provider<UserRemoteRepository> adapterProvider, Provider<SyncService> storageProvider,
      Provider<DeviceService> eventBusProvider, Provider<Tracker> trackerProvider,
      Provider<LocationUploader> apiProvider, Provider<TourService> mapperProvider,
      Provider<MedicalDataService> listenerProvider,
      Provider<PaymentSyncService> workerProvider,
      Provider<ApplicationContextHolder> queueProvider,
      Provider<DeepLinkManager> parserProvider, Provider<RemoteConfigService> processorProvider,
      Provider<TrackerDeviceService> sessionProvider, Provider<NewsViewModel> callbackProvider,
      Provider<LoginService> clockProvider, Provider<FirebaseHelper> settingsProvider) {
    // The arguments are positional. Adding or reordering a NavigationViewModel constructor
    // parameter means changing this call and all three parameter lists to match. The settings
    // value is left out on purpose, because it is injected below.
    NavigationViewModel newInstance = new NavigationViewModel(configProvider.get(), repositoryProvider.get(), stateProvider.get(), syncClientProvider.get(), adapterProvider.get(), storageProvider.get(), eventBusProvider.get(), trackerProvider.get(), apiProvider.get(), mapperProvider.get(), listenerProvider.get(), workerProvider.get(), queueProvider.get(), parserProvider.get(), processorProvider.get(), sessionProvider.get(), callbackProvider.get(), clockProvider.get());
    // The analytics helper is member-injected after construction
    ViewModelBaseInjector.injectFirebaseAnalyticsTracker(newInstance, settingsProvider.get());
    // Returned only after the member injection, so a caller never receives a view model whose
    // analytics helper is still unset.
    return newInstance;
  }

  @Override
  public NavigationViewModel get() {
    // Nothing is cached here. Every get() produces a new NavigationViewModel, and whether its
    // dependencies are shared depends on the providers alone.
    return newInstance(configProvider, repositoryProvider, stateProvider, syncClientProvider, adapterProvider, storageProvider, eventBusProvider, trackerProvider, apiProvider, mapperProvider, listenerProvider, workerProvider, queueProvider, parserProvider, processorProvider, sessionProvider, callbackProvider, clockProvider, settingsProvider);
  }
}
