/*
 * Builds a LoginService from AppModule.provideLoginService, which takes an Android Context plus
 * twenty-three other dependencies: API access, authentication, sync services, repositories, a
 * mapper and settings. get() hands the module and the twenty-four stored providers to
 * provideInstance, which fetches one object from each and passes them to
 * proxyProvideSyncCoordinator. That method calls the module and throws a NullPointerException if
 * the module returns null. No instance is cached, so every get() resolves all twenty-four
 * providers and calls the module again. One fixed dependency order runs unchanged through the
 * constructor, create, provideInstance and the module call.
 */
package app.di;

import android.content.Context;
import auth.AuthenticationService;
import app.core.DeviceService;
import app.core.LoginService;
import app.mapper2.UserMapper;
import app.model.BikeRepository;
import app.model.EmergencyConfigRepository;
import app.model.ImageRepository;
import app.model.MedicalDataRepository;
import app.model.NotificationSettingsRepository;
import app.model.ObjectReferenceRepository;
import app.model.ReferralRepository;
import app.model.TourRepository;
import app.model.TrackerDeviceRepository;
import app.model.UserRepository;
import app.service.AppSettingsManager;
import app.service.ApplicationContextHolder;
import app.service.ReferralService;
import app.service.UserProfileService;
import at.dalvinix.api.client.UserControllerApi;
import at.dalvinix.dal.sync.ApiController;
import at.dalvinix.dal.sync.EmergencyConfigSyncService;
import at.dalvinix.dal.sync.MedicalDataSyncService;
import at.dalvinix.dal.sync.Synchronizer;
import at.dalvinix.dal.sync.UserSyncService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SyncCoordinatorFactory2 implements Factory<LoginService> {
  /**
   * The receiver of provideLoginService, fixed for the factory's lifetime.
   */
  private final AppModule module;

  /**
   * Supplies the Context, the module's first argument.
   */
  private final Provider<Context> contextProvider;

  /**
   * Supplies the ApiController, the module's second argument.
   */
  private final Provider<ApiController> syncServiceProvider;

  /**
   * Supplies the AuthenticationService, the module's third argument.
   */
  private final Provider<AuthenticationService> profileServiceProvider;

  /**
   * This field and the next three supply the Synchronizer, UserSyncService, MedicalDataSyncService
   * and EmergencyConfigSyncService, in that order, as the module's fourth to seventh arguments.
   */
  private final Provider<Synchronizer> syncRepositoryProvider;

  private final Provider<UserSyncService> syncTaskProvider;

  private final Provider<MedicalDataSyncService> syncQueueProvider;

  private final Provider<EmergencyConfigSyncService> syncStateProvider;

  /**
   * Supplies the DeviceService.
   */
  private final Provider<DeviceService> trackerProvider;

  /**
   * Supplies the UserProfileService.
   */
  private final Provider<UserProfileService> tourRepositoryProvider;

  /**
   * This field and the next three supply the UserRepository, TourRepository,
   * EmergencyConfigRepository and MedicalDataRepository, in that order.
   */
  private final Provider<UserRepository> pointProvider;

  private final Provider<TourRepository> stopProvider;

  private final Provider<EmergencyConfigRepository> photoProvider;

  private final Provider<MedicalDataRepository> noteProvider;

  /**
   * Supplies the UserMapper.
   */
  private final Provider<UserMapper> routeStoreProvider;

  /**
   * Supplies the ApplicationContextHolder.
   */
  private final Provider<ApplicationContextHolder> mapperProvider;

  /**
   * Supplies the ImageRepository; the next field supplies the ObjectReferenceRepository.
   */
  private final Provider<ImageRepository> objectRefProvider;

  private final Provider<ObjectReferenceRepository> objectReferenceProvider;

  /**
   * This field and the next supply the ReferralService and the ReferralRepository; the field after
   * them supplies the UserControllerApi.
   */
  private final Provider<ReferralService> tripProvider;

  private final Provider<ReferralRepository> eventProvider;

  private final Provider<UserControllerApi> userApiProvider;

  /**
   * Supplies the AppSettingsManager.
   */
  private final Provider<AppSettingsManager> accountRepositoryProvider;

  /**
   * This field and the next two supply the BikeRepository, TrackerDeviceRepository and
   * NotificationSettingsRepository, the module's last three arguments.
   */
  private final Provider<BikeRepository> settingsProvider;

  private final Provider<TrackerDeviceRepository> tourProvider;

  private final Provider<NotificationSettingsRepository> alarmProvider;

  /**
   * Stores references only and calls no provider. A provider that throws does so at the first
   * get(), not when the factory is built.
   */
  public SyncCoordinatorFactory2(AppModule module, Provider<Context> contextProvider,
      Provider<ApiController> syncServiceProvider,
      Provider<AuthenticationService> profileServiceProvider,
      Provider<Synchronizer> syncRepositoryProvider,
      Provider<UserSyncService> syncTaskProvider,
      Provider<MedicalDataSyncService> syncQueueProvider,
      Provider<EmergencyConfigSyncService> syncStateProvider,
      Provider<DeviceService> trackerProvider,
      Provider<UserProfileService> tourRepositoryProvider,
      Provider<UserRepository> pointProvider, Provider<TourRepository> stopProvider,
      Provider<EmergencyConfigRepository> photoProvider,
      Provider<MedicalDataRepository> noteProvider, Provider<UserMapper> routeStoreProvider,
      Provider<ApplicationContextHolder> mapperProvider,
      Provider<ImageRepository> objectRefProvider,
      Provider<ObjectReferenceRepository> objectReferenceProvider,
      Provider<ReferralService> tripProvider, Provider<ReferralRepository> eventProvider,
      Provider<UserControllerApi> userApiProvider,
      Provider<AppSettingsManager> accountRepositoryProvider,
      Provider<BikeRepository> settingsProvider, Provider<TrackerDeviceRepository> tourProvider,
      Provider<NotificationSettingsRepository> alarmProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.syncServiceProvider = syncServiceProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.syncTaskProvider = syncTaskProvider;
    this.syncQueueProvider = syncQueueProvider;
    this.syncStateProvider = syncStateProvider;
    this.trackerProvider = trackerProvider;
    this.tourRepositoryProvider = tourRepositoryProvider;
    this.pointProvider = pointProvider;
    this.stopProvider = stopProvider;
    this.photoProvider = photoProvider;
    this.noteProvider = noteProvider;
    this.routeStoreProvider = routeStoreProvider;
    this.mapperProvider = mapperProvider;
    this.objectRefProvider = objectRefProvider;
    this.objectReferenceProvider = objectReferenceProvider;
    this.tripProvider = tripProvider;
    this.eventProvider = eventProvider;
    this.userApiProvider = userApiProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.settingsProvider = settingsProvider;
    this.tourProvider = tourProvider;
    this.alarmProvider = alarmProvider;
  }

  @Override
  public LoginService get() {
    // Passes the providers unresolved; fetching happens in provideInstance.
    return provideInstance(module, contextProvider, syncServiceProvider, profileServiceProvider, syncRepositoryProvider, syncTaskProvider, syncQueueProvider, syncStateProvider, trackerProvider, tourRepositoryProvider, pointProvider, stopProvider, photoProvider, noteProvider, routeStoreProvider, mapperProvider, objectRefProvider, objectReferenceProvider, tripProvider, eventProvider, userApiProvider, accountRepositoryProvider, settingsProvider, tourProvider, alarmProvider);
  }

  /**
   * Takes the same parameters in the same order as the constructor and returns a new factory on
   * each call.
   */
  public static SyncCoordinatorFactory2 create(AppModule module, Provider<Context> contextProvider,
      Provider<ApiController> syncServiceProvider,
      Provider<AuthenticationService> profileServiceProvider,
      Provider<Synchronizer> syncRepositoryProvider,
      Provider<UserSyncService> syncTaskProvider,
      Provider<MedicalDataSyncService> syncQueueProvider,
      Provider<EmergencyConfigSyncService> syncStateProvider,
      Provider<DeviceService> trackerProvider,
      Provider<UserProfileService> tourRepositoryProvider,
      Provider<UserRepository> pointProvider, Provider<TourRepository> stopProvider,
      Provider<EmergencyConfigRepository> photoProvider,
      Provider<MedicalDataRepository> noteProvider, Provider<UserMapper> routeStoreProvider,
      Provider<ApplicationContextHolder> mapperProvider,
      Provider<ImageRepository> objectRefProvider,
      Provider<ObjectReferenceRepository> objectReferenceProvider,
      Provider<ReferralService> tripProvider, Provider<ReferralRepository> eventProvider,
      Provider<UserControllerApi> userApiProvider,
      Provider<AppSettingsManager> accountRepositoryProvider,
      Provider<BikeRepository> settingsProvider, Provider<TrackerDeviceRepository> tourProvider,
      Provider<NotificationSettingsRepository> alarmProvider) {
    return new SyncCoordinatorFactory2(module, contextProvider, syncServiceProvider, profileServiceProvider, syncRepositoryProvider, syncTaskProvider, syncQueueProvider, syncStateProvider, trackerProvider, tourRepositoryProvider, pointProvider, stopProvider, photoProvider, noteProvider, routeStoreProvider, mapperProvider, objectRefProvider, objectReferenceProvider, tripProvider, eventProvider, userApiProvider, accountRepositoryProvider, settingsProvider, tourProvider, alarmProvider);
  }

  /**
   * Static, so it can be called with providers held elsewhere without building a factory. It
   * returns whatever the module produces on this call, so repeated calls share an instance only if
   * the module hands one back.
   */
  public static LoginService provideInstance(AppModule instance,
      Provider<Context> contextProvider, Provider<ApiController> syncServiceProvider,
      Provider<AuthenticationService> profileServiceProvider,
      Provider<Synchronizer> syncRepositoryProvider,
      Provider<UserSyncService> syncTaskProvider,
      Provider<MedicalDataSyncService> syncQueueProvider,
      Provider<EmergencyConfigSyncService> syncStateProvider,
      Provider<DeviceService> trackerProvider,
      Provider<UserProfileService> tourRepositoryProvider,
      Provider<UserRepository> pointProvider, Provider<TourRepository> stopProvider,
      Provider<EmergencyConfigRepository> photoProvider,
      Provider<MedicalDataRepository> noteProvider, Provider<UserMapper> routeStoreProvider,
      Provider<ApplicationContextHolder> mapperProvider,
      Provider<ImageRepository> objectRefProvider,
      Provider<ObjectReferenceRepository> objectReferenceProvider,
      Provider<ReferralService> tripProvider, Provider<ReferralRepository> eventProvider,
      Provider<UserControllerApi> userApiProvider,
      Provider<AppSettingsManager> accountRepositoryProvider,
      Provider<BikeRepository> settingsProvider, Provider<TrackerDeviceRepository> tourProvider,
      Provider<NotificationSettingsRepository> alarmProvider) {
    // Java evaluates these arguments left to right, so the Context is fetched first and the
    // NotificationSettingsRepository last. If, for example, the tenth provider throws, the
    // eleventh through twenty-fourth are never called and the module is not reached.
    return proxyProvideSyncCoordinator(instance, contextProvider.get(), syncServiceProvider.get(), profileServiceProvider.get(), syncRepositoryProvider.get(), syncTaskProvider.get(), syncQueueProvider.get(), syncStateProvider.get(), trackerProvider.get(), tourRepositoryProvider.get(), pointProvider.get(), stopProvider.get(), photoProvider.get(), noteProvider.get(), routeStoreProvider.get(), mapperProvider.get(), objectRefProvider.get(), objectReferenceProvider.get(), tripProvider.get(), eventProvider.get(), userApiProvider.get(), accountRepositoryProvider.get(), settingsProvider.get(), tourProvider.get(), alarmProvider.get());
  }

  /**
   * Takes already-resolved objects, so no provider is consulted on this path.
   */
  public static LoginService proxyProvideSyncCoordinator(AppModule instance,
      Context context, ApiController apiController,
      AuthenticationService authenticationService,
      Synchronizer synchronizer,
      UserSyncService userSyncService,
      MedicalDataSyncService medicalDataSyncService,
      EmergencyConfigSyncService emergencyConfigSyncService,
      DeviceService deviceService,
      UserProfileService userProfileService,
      UserRepository userRepository, TourRepository tourRepository,
      EmergencyConfigRepository emergencyConfigRepository,
      MedicalDataRepository medicalDataRepository, UserMapper userMapper,
      ApplicationContextHolder applicationContextHolder,
      ImageRepository imageRepository,
      ObjectReferenceRepository objectReferenceRepository,
      ReferralService referralService, ReferralRepository referralRepository,
      UserControllerApi userControllerApi,
      AppSettingsManager appSettingsManager,
      BikeRepository bikeRepository, TrackerDeviceRepository trackerDeviceRepository,
      NotificationSettingsRepository notificationSettingsRepository) {
    // Arguments are positional. Adding or removing a dependency means changing the fields, the
    // constructor, create, provideInstance, this method and the module method together, keeping
    // one order throughout. Only the module's return value is null-checked; null arguments pass
    // straight through.
    return Preconditions.checkNotNull(instance.provideLoginService(context, apiController, authenticationService, synchronizer, userSyncService, medicalDataSyncService, emergencyConfigSyncService, deviceService, userProfileService, userRepository, tourRepository, emergencyConfigRepository, medicalDataRepository, userMapper, applicationContextHolder, imageRepository, objectReferenceRepository, referralService, referralRepository, userControllerApi, appSettingsManager, bikeRepository, trackerDeviceRepository, notificationSettingsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
