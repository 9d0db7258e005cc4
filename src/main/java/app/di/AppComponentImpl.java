/*
 * Builds the application's object graph from an AppModule and hands finished objects to Android
 * framework classes through setter and field-injection calls. The constructor calls initialize()
 * once, which fills every provider field. Each dependency is passed as a lambda that reads its
 * target field only when get() runs, so the assignment order inside initialize() does not limit
 * which binding may depend on which; every field only has to be set before the first get(). Most
 * bindings are wrapped in DoubleCheck and so are built at most once, on first request, while the
 * screen view models and the ViewModelFactory are left unwrapped. Classes that call the component
 * directly use the public inject methods. Activities and fragments go through a freshly built
 * DispatchingAndroidInjector whose class-keyed map yields a new subcomponent builder, which ends
 * in the matching private injectMembers method.
 */
package app.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.ViewModelFactory;

import at.dalvinix.app.AnalyticsApp;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;

/**
 * The application graph of AppModule, written out as Dagger would generate it: every binding is
 * built through its factory in app/di (or the factory of an @Inject-constructor class), shared for
 * the process, and the activities, fragments, services and receivers that AppComponent and the
 * subcomponents of app/injection name get their @Inject members through their injectors. The
 * dispatching injector reaches AnalyticsApp through AnalyticsAppInjector; activities and fragments
 * find their subcomponent in it by class. View models come from the map ViewModelFactory reads.
 */
public final class AppComponentImpl implements AppComponent {

    /**
     * Stored for the component's whole lifetime because most factories in initialize() take it as
     * their first argument, and the tracker-device lambda calls one of its methods directly at
     * first use rather than during construction. It must be assigned before initialize() runs,
     * which the constructor's statement order ensures.
     */
    private final AppModule appModule;

    /**
     * Refers to the same object as application when that object is an AnalyticsApp, and is null
     * for any other Application subclass. Being final, it is never reassigned after the
     * constructor.
     */
    private final AnalyticsApp analyticsApp;

    /**
     * The Application that Builder.build() obtained by casting the module's context. It is final
     * and set once in the constructor.
     */
    private final android.app.Application application;

    /**
     * Requested by a large part of the graph: sync services, remote repositories, view models,
     * base activities and many inject methods all call get() on this one memoized provider, so
     * they share a single authentication service instance.
     */
    private Provider<auth.AuthenticationService> authenticationServiceProvider;

    /**
     * Read only inside the NetworkStack lambda in initialize(), so the HTTP client is created on
     * the first NetworkStack request and not while initialize() runs.
     */
    private Provider<okhttp3.OkHttpClient> okHttpClientProvider;

    private Provider<http.NetworkStack> networkStackProvider;

    private Provider<com.android.volley.toolbox.BasicNetwork> basicNetworkProvider;

    /**
     * The second-to-last link of the HTTP chain (network stack, then BasicNetwork, then
     * ApiInvoker, then ApiController). Each link is memoized, so every consumer further down
     * shares one network stack.
     */
    private Provider<at.dalvinix.api.ApiInvoker> apiInvokerProvider;

    /**
     * Handed to most remote repositories and sync services below, so they all reach the server
     * through one ApiController instance.
     */
    private Provider<at.dalvinix.dal.sync.ApiController> apiControllerProvider;

    private Provider<at.dalvinix.api.client.UserControllerApi> userControllerApiProvider;

    private Provider<app.remote.NotificationTokenSyncAdapter> notificationTokenSyncAdapterProvider;

    private Provider<at.dalvinix.dal.sync.NotificationSyncService> notificationSyncServiceProvider;

    /**
     * Context supplied by the module's factory and memoized. The legacy inject methods also pass
     * it into the objects they create with new on every call.
     */
    private Provider<android.content.Context> contextProvider;

    private Provider<com.google.android.gms.location.FusedLocationProviderClient> fusedLocationProviderClientProvider;

    /**
     * The single remote config object. remoteConfigServiceProvider forwards here, and
     * injectAlarmServiceV2 reads this field directly; both routes yield the same instance.
     */
    private Provider<app.service.FirebaseRemoteConfigService> firebaseRemoteConfigServiceProvider;

    /**
     * Declared with the core RemoteConfigService type but not memoized on its own. Each get()
     * forwards to the Firebase-backed singleton, so this field and
     * firebaseRemoteConfigServiceProvider always yield one object.
     */
    private Provider<app.core.RemoteConfigService> remoteConfigServiceProvider;

    private Provider<app.core.DeviceService> deviceServiceProvider;

    private Provider<at.dalvinix.api.client.TourControllerApi> tourControllerApiProvider;

    private Provider<app.network.TourUploadApi> tourUploadApiProvider;

    private Provider<app.mapper.TourStatusMapper> tourStatusMapperProvider;

    private Provider<at.dalvinix.model.mapper.ObjectReferenceModelMapper> objectReferenceModelMapperProvider;

    private Provider<app.model.ObjectReferenceRepository> objectReferenceRepositoryProvider;

    private Provider<app.service.ObjectReferenceService> objectReferenceServiceProvider;

    private Provider<at.dalvinix.model.mapper.ObjectReferenceMapper> objectReferenceMapperProvider;

    private Provider<at.dalvinix.model.mapper.ImageModelMapper> imageModelMapperProvider;

    private Provider<app.model.ImageRepository> imageRepositoryProvider;

    private Provider<app.service.ImageService> imageServiceProvider;

    private Provider<at.dalvinix.model.mapper.ImageReferenceMapper> imageReferenceMapperProvider;

    private Provider<at.dalvinix.model.mapper.BikeModelModelMapper> bikeModelModelMapperProvider;

    private Provider<app.model.BikeModelRepository> bikeModelRepositoryProvider;

    private Provider<at.dalvinix.model.mapper.BikeModelMapper> bikeModelMapperProvider;

    private Provider<app.model.BikeRepository> bikeRepositoryProvider;

    private Provider<app.mapper.TourSourceMapper2> tourSourceMapper2Provider;

    private Provider<app.mapper2.TourMapper> tourMapperProvider;

    private Provider<app.mapper.TourCreationStatusMapper> tourCreationStatusMapperProvider;

    private Provider<app.mapper.TourSourceMapper> tourSourceMapperProvider;

    private Provider<app.mapper2.TourCreationMapper> tourCreationMapperProvider;

    private Provider<at.dalvinix.model.mapper.UserModelMapper> userModelMapperProvider;

    private Provider<app.model.UserRepository> userRepositoryProvider;

    private Provider<at.dalvinix.model.mapper.EmergencyContactModelMapper> emergencyContactModelMapperProvider;

    private Provider<at.dalvinix.model.mapper.EmergencyConfigModelMapper> emergencyConfigModelMapperProvider;

    private Provider<app.model.EmergencyConfigRepository> emergencyConfigRepositoryProvider;

    private Provider<app.service.EmergencyConfigService> emergencyConfigServiceProvider;

    private Provider<app.model.EmergencyContactRepository> emergencyContactRepositoryProvider;

    private Provider<app.service.EmergencyContactService> emergencyContactServiceProvider;

    private Provider<app.service.ImageManager> imageManagerProvider;

    private Provider<app.service.UserProfileService> userProfileServiceProvider;

    private Provider<app.mapper.TourUpdateStatusMapper> tourUpdateStatusMapperProvider;

    private Provider<app.mapper2.TourUpdateMapper> tourUpdateMapperProvider;

    private Provider<app.mapper2.LiveTrackingPositionMapper> liveTrackingPositionMapperProvider;

    private Provider<com.google.firebase.analytics.FirebaseAnalytics> firebaseAnalyticsProvider;

    private Provider<analytics.FirebaseHelper> firebaseHelperProvider;

    private Provider<app.remote.TourRemoteRepository> tourRemoteRepositoryProvider;

    private Provider<at.dalvinix.model.mapper.BikeManufacturerModelMapper> bikeManufacturerModelMapperProvider;

    private Provider<app.model.BikeManufacturerRepository> bikeManufacturerRepositoryProvider;

    private Provider<app.service.BikeModelService> bikeModelServiceProvider;

    private Provider<app.service.BikeManufacturerService> bikeManufacturerServiceProvider;

    private Provider<app.service.BikeService> bikeServiceProvider;

    private Provider<at.dalvinix.model.mapper.BikeReferenceMapper> bikeReferenceMapperProvider;

    private Provider<at.dalvinix.model.mapper.TourModelMapper> tourModelMapperProvider;

    private Provider<app.model.TourRepository> tourRepositoryProvider;

    private Provider<at.dalvinix.api.client.ImageControllerApi> imageControllerApiProvider;

    private Provider<app.mapper2.ImageMapper> imageMapperProvider;

    private Provider<app.mapper2.ImageCreationMapper> imageCreationMapperProvider;

    private Provider<app.remote.ImageRemoteRepository> imageRemoteRepositoryProvider;

    private Provider<at.dalvinix.dal.sync.ImageSyncService> imageSyncServiceProvider;

    private Provider<at.dalvinix.api.client.BikeControllerApi> bikeControllerApiProvider;

    private Provider<app.mapper.BikeOwnershipEnumMapper> bikeOwnershipEnumMapperProvider;

    private Provider<app.mapper2.BikeMapper> bikeMapperProvider;

    private Provider<app.mapper.BikeUpdateOwnershipEnumMapper> bikeUpdateOwnershipEnumMapperProvider;

    private Provider<app.base.ObjectReferenceDtoMapper> objectReferenceDtoMapperProvider;

    private Provider<app.mapper2.BikeUpdateMapper> bikeUpdateMapperProvider;

    private Provider<app.remote.BikeRemoteRepository> bikeRemoteRepositoryProvider;

    private Provider<at.dalvinix.dal.sync.BikeSyncService> bikeSyncServiceProvider;

    /**
     * Memoized tour sync service. locationRepositoryProvider forwards to it, so this same object
     * also fills every place that asks for a LocationRepository.
     */
    private Provider<at.dalvinix.dal.sync.TourSyncService> tourSyncServiceProvider;

    private Provider<app.network.PushMessageHandler> pushMessageHandlerProvider;

    private Provider<at.dalvinix.model.mapper.AllergyTagModelMapper> allergyTagModelMapperProvider;

    private Provider<at.dalvinix.model.mapper.DrugTagModelMapper> drugTagModelMapperProvider;

    private Provider<at.dalvinix.model.mapper.SpecialTagModelMapper> specialTagModelMapperProvider;

    private Provider<at.dalvinix.model.mapper.MedicalDataModelMapper> medicalDataModelMapperProvider;

    private Provider<app.model.MedicalDataRepository> medicalDataRepositoryProvider;

    private Provider<app.service.MedicalDataService> medicalDataServiceProvider;

    private Provider<app.alarm.Lifecycle> lifecycleProvider;

    private Provider<app.service.AppSettingsManager> appSettingsManagerProvider;

    private Provider<app.service.TextToSpeechService> textToSpeechServiceProvider;

    private Provider<app.util2.NotificationHelper> notificationHelperProvider;

    private Provider<app.service.ShareHelper> shareHelperProvider;

    private Provider<at.dalvinix.model.mapper.LocationDataModelMapper> locationDataModelMapperProvider;

    private Provider<app.model.LocationDataRepository> locationDataRepositoryProvider;

    private Provider<app.service.LocationResolver> locationResolverProvider;

    private Provider<app.util2.FileCompressor> fileCompressorProvider;

    private Provider<app.service.TourService> tourServiceProvider;

    private Provider<app.service.ApplicationContextHolder> applicationContextHolderProvider;

    private Provider<com.google.android.gms.analytics.Tracker> trackerProvider;

    private Provider<app.device.WarningTypeMapper> warningTypeMapperProvider;

    private Provider<push.Store> storeProvider;

    private Provider<push.PushConfig> pushConfigProvider;

    private Provider<push.Client> clientProvider;

    private Provider<at.dalvinix.api.client.WrongWayDriverControllerApi> wrongWayDriverControllerApiProvider;

    private Provider<app.device.WrongWayWarningManager> wrongWayWarningManagerProvider;

    private Provider<app.alarm.AlarmNotifier> alarmNotifierProvider;

    private Provider<app.alarm.AlarmSoundPlayer> alarmSoundPlayerProvider;

    private Provider<app.account.StorageService> storageServiceProvider;

    private Provider<app.mapper.UserVisibilityMapper> userVisibilityMapperProvider;

    private Provider<app.mapper2.UserMapper> userMapperProvider;

    private Provider<app.mapper.UserUpdateVisibilityMapper> userUpdateVisibilityMapperProvider;

    private Provider<app.mapper2.UserUpdateMapper> userUpdateMapperProvider;

    private Provider<app.mapper.StoreMapper> storeMapperProvider;

    private Provider<app.mapper2.SubscriptionInfoMapper> subscriptionInfoMapperProvider;

    private Provider<app.mapper2.LocationMapper> locationMapperProvider;

    private Provider<app.mapper2.EmergencyMapper> emergencyMapperProvider;

    private Provider<app.remote.UserRemoteRepository> userRemoteRepositoryProvider;

    private Provider<at.dalvinix.api.client.NotificationSettingsControllerApi> notificationSettingsControllerApiProvider;

    private Provider<app.mapper2.NotificationSettingsMapper> notificationSettingsMapperProvider;

    private Provider<app.mapper2.NotificationSettingsUpdateMapper> notificationSettingsUpdateMapperProvider;

    private Provider<app.remote.NotificationSettingsSyncAdapter> notificationSettingsSyncAdapterProvider;

    private Provider<at.dalvinix.model.mapper.NotificationSettingsModelMapper> notificationSettingsModelMapperProvider;

    private Provider<app.model.NotificationSettingsRepository> notificationSettingsRepositoryProvider;

    private Provider<at.dalvinix.dal.sync.NotificationSettingsSyncService> notificationSettingsSyncServiceProvider;

    private Provider<at.dalvinix.api.client.PaymentControllerApi> paymentControllerApiProvider;

    private Provider<app.mapper.CountryCodeMapper> countryCodeMapperProvider;

    private Provider<app.mapper.EnvironmentMapper> environmentMapperProvider;

    private Provider<app.mapper.ProductTypeMapper> productTypeMapperProvider;

    private Provider<app.remote.PaymentSyncAdapter> paymentSyncAdapterProvider;

    private Provider<at.dalvinix.dal.sync.PaymentSyncService> paymentSyncServiceProvider;

    private Provider<at.dalvinix.dal.sync.UserSyncService> userSyncServiceProvider;

    private Provider<app.mapper2.BikeModelMapper2> bikeModelMapper2Provider;

    private Provider<app.mapper2.BikeManufacturerMapper> bikeManufacturerMapperProvider;

    /**
     * Remote-side manufacturer repository from app.remote, kept apart from the local app.model
     * repository in bikeManufacturerRepositoryProvider. The manufacturer sync service takes both.
     */
    private Provider<app.remote.BikeManufacturerRepository> bikeManufacturerRepositoryProvider2;

    private Provider<at.dalvinix.dal.sync.BikeManufacturerSyncService> bikeManufacturerSyncServiceProvider;

    private Provider<at.dalvinix.api.client.MedicalDataControllerApi> medicalDataControllerApiProvider;

    private Provider<app.mapper2.MedicalDataMapper> medicalDataMapperProvider;

    private Provider<app.mapper2.MedicalDataUpdateMapper> medicalDataUpdateMapperProvider;

    private Provider<app.remote.MedicalDataRemoteRepository> medicalDataRemoteRepositoryProvider;

    private Provider<at.dalvinix.dal.sync.MedicalDataSyncService> medicalDataSyncServiceProvider;

    private Provider<at.dalvinix.api.client.TrackerDeviceControllerApi> trackerDeviceControllerApiProvider;

    private Provider<app.mapper.TrackerDeviceTypeEnumMapper> trackerDeviceTypeEnumMapperProvider;

    private Provider<app.mapper.BatteryChargeModeMapper> batteryChargeModeMapperProvider;

    private Provider<app.mapper.SleepModeEnumMapper> sleepModeEnumMapperProvider;

    private Provider<app.mapper2.TrackerDeviceGeofenceMapper> trackerDeviceGeofenceMapperProvider;

    private Provider<app.mapper2.TrackerDeviceMapper> trackerDeviceMapperProvider;

    private Provider<app.mapper2.TrackerDeviceUpdateMapper> trackerDeviceUpdateMapperProvider;

    private Provider<app.mapper.TrackerDeviceActivationNextStepMapper> trackerDeviceActivationNextStepMapperProvider;

    private Provider<app.mapper2.TrackerDeviceActivationValidationResultMapper> trackerDeviceActivationValidationResultMapperProvider;

    private Provider<app.mapper.TrackerDeviceAlarmTypeMapper> trackerDeviceAlarmTypeMapperProvider;

    private Provider<app.mapper2.TrackerDeviceAlarmMapper> trackerDeviceAlarmMapperProvider;

    private Provider<app.mapper2.TrackerDeviceStatusMapper> trackerDeviceStatusMapperProvider;

    private Provider<app.remote.TrackerDeviceSync> trackerDeviceSyncProvider;

    private Provider<at.dalvinix.model.mapper.TrackerDeviceGeofenceModelMapper> trackerDeviceGeofenceModelMapperProvider;

    private Provider<at.dalvinix.model.mapper.TrackerDeviceModelMapper> trackerDeviceModelMapperProvider;

    private Provider<app.model.TrackerDeviceRepository> trackerDeviceRepositoryProvider;

    private Provider<at.dalvinix.model.mapper.TrackerDeviceAlarmModelMapper> trackerDeviceAlarmModelMapperProvider;

    private Provider<app.model.TrackerDeviceAlarmRepository> trackerDeviceAlarmRepositoryProvider;

    private Provider<at.dalvinix.dal.sync.TrackerDeviceSyncService> trackerDeviceSyncServiceProvider;

    private Provider<at.dalvinix.api.client.EmergencyConfigControllerApi> emergencyConfigControllerApiProvider;

    private Provider<app.mapper2.EmergencyConfigMapper> emergencyConfigMapperProvider;

    private Provider<app.mapper2.EmergencyConfigUpdateMapper> emergencyConfigUpdateMapperProvider;

    private Provider<app.remote.EmergencyConfigRemoteRepository> emergencyConfigRemoteRepositoryProvider;

    private Provider<at.dalvinix.dal.sync.EmergencyConfigSyncService> emergencyConfigSyncServiceProvider;

    private Provider<at.dalvinix.api.client.ReferralControllerApi> referralControllerApiProvider;

    private Provider<app.mapper.ReferralStatusMapper> referralStatusMapperProvider;

    private Provider<app.mapper2.ReferralMapper> referralMapperProvider;

    private Provider<app.remote.ReferralSyncAdapter> referralSyncAdapterProvider;

    private Provider<at.dalvinix.model.mapper.ReferralModelMapper> referralModelMapperProvider;

    private Provider<app.model.ReferralRepository> referralRepositoryProvider;

    private Provider<at.dalvinix.dal.sync.ReferralSyncService> referralSyncServiceProvider;

    private Provider<at.dalvinix.api.client.UserFriendControllerApi> userFriendControllerApiProvider;

    private Provider<app.mapper2.FriendUserMapper> friendUserMapperProvider;

    private Provider<app.remote.FriendUserSync> friendUserSyncProvider;

    private Provider<at.dalvinix.model.mapper.UserFriendModelMapper> userFriendModelMapperProvider;

    private Provider<app.model.FriendUserRepository> friendUserRepositoryProvider;

    private Provider<app.mapper2.TourStatisticMapper> tourStatisticMapperProvider;

    private Provider<app.remote.TourStatisticRemoteRepository> tourStatisticRemoteRepositoryProvider;

    private Provider<at.dalvinix.model.mapper.TourStatisticModelMapper> tourStatisticModelMapperProvider;

    private Provider<app.model.TourStatisticRepository> tourStatisticRepositoryProvider;

    private Provider<at.dalvinix.dal.sync.TourStatisticSyncService> tourStatisticSyncServiceProvider;

    private Provider<at.dalvinix.dal.sync.UserFriendSyncService> userFriendSyncServiceProvider;

    private Provider<app.mapper2.PublicUserMapper> publicUserMapperProvider;

    private Provider<app.mapper.FriendRequestUserTypeEnumMapper> friendRequestUserTypeEnumMapperProvider;

    private Provider<app.mapper.FriendRequestStatusEnumMapper> friendRequestStatusEnumMapperProvider;

    private Provider<app.mapper2.FriendRequestMapper> friendRequestMapperProvider;

    private Provider<app.remote.FriendRequestRemoteRepository> friendRequestRemoteRepositoryProvider;

    private Provider<at.dalvinix.model.mapper.PublicUserModelMapper> publicUserModelMapperProvider;

    private Provider<at.dalvinix.model.mapper.FriendRequestModelMapper> friendRequestModelMapperProvider;

    private Provider<app.model.FriendRequestRepository> friendRequestRepositoryProvider;

    private Provider<app.model.PublicUserRepository> publicUserRepositoryProvider;

    private Provider<at.dalvinix.dal.sync.FriendRequestSyncService> friendRequestSyncServiceProvider;

    /**
     * The synchronizer that groups the per-domain sync services. syncServiceProvider hands this
     * same object out under the SyncService type.
     */
    private Provider<at.dalvinix.dal.sync.Synchronizer> synchronizerProvider;

    private Provider<app.service.FriendRequestManager> friendRequestManagerProvider;

    private Provider<app.service.UserSearchService> userSearchServiceProvider;

    private Provider<app.service.FriendsRepository> friendsRepositoryProvider;

    /**
     * Not memoized. Each get() builds a new ViewModelFactory over a newly filled map, so two
     * injected fragments receive two distinct factory objects that still point at the same
     * view-model provider fields.
     */
    private Provider<androidx.lifecycle.ViewModelProvider.Factory> factoryProvider;

    /**
     * Forwards to the memoized synchronizer and casts it. The cast is checked on each get() and
     * throws ClassCastException if that object is not a SyncService.
     */
    private Provider<at.dalvinix.dal.sync.SyncService> syncServiceProvider;

    private Provider<at.dalvinix.fcm.MyFirebaseMessagingService> myFirebaseMessagingServiceProvider;

    private Provider<at.dalvinix.servicelayer.impl.SessionService> sessionServiceProvider;

    private Provider<app.core.Database> databaseProvider;

    private Provider<app.service.DeepLinkManager> deepLinkManagerProvider;

    private Provider<app.service.ReferralService> referralServiceProvider;

    private Provider<app.core.LoginService> loginServiceProvider;

    private Provider<at.dalvinix.services.upload.AlarmReceiver> alarmReceiverProvider;

    private Provider<alarm.AlarmScheduler> alarmSchedulerProvider;

    private Provider<at.dalvinix.api.client.ApplicationControllerApi> applicationControllerApiProvider;

    private Provider<app.remote.AppStartupTracker> appStartupTrackerProvider;

    private Provider<at.dalvinix.dal.sync.ApplicationSyncService> applicationSyncServiceProvider;

    /**
     * Has no binding of its own. It returns the TourSyncService singleton under the
     * LocationRepository type.
     */
    private Provider<at.dalvinix.dal.sync.LocationRepository> locationRepositoryProvider;

    private Provider<app.service.MapService> mapServiceProvider;

    private Provider<at.dalvinix.api.client.UrlControllerApi> urlControllerApiProvider;

    private Provider<app.remote.UrlShortener> urlShortenerProvider;

    private Provider<at.dalvinix.dal.sync.UrlShortenService> urlShortenServiceProvider;

    private Provider<app.service.TrackerDeviceService> trackerDeviceServiceProvider;

    /**
     * Most of the view-model provider fields from here on are assigned straight from a factory
     * without DoubleCheck, so this class caches none of them and each get() may yield a new view
     * model. The few wrapped in DoubleCheck in initialize() are shared.
     */
    private Provider<app.viewmodel.AppSettingsViewModel> appSettingsViewModelProvider;

    private Provider<app.viewmodel.BikeDetailViewModel> bikeDetailViewModelProvider;

    private Provider<app.viewmodel.BikeListViewModel> bikeListViewModelProvider;

    /**
     * Wrapped in DoubleCheck, unlike the screen view models, so there is one instance. The
     * dashboard, safety, tour-record and tracker-detail view models all receive it.
     */
    private Provider<app.service.SafetyProfileViewModel> safetyProfileViewModelProvider;

    private Provider<app.viewmodel.DashboardViewModel> dashboardViewModelProvider;

    private Provider<app.viewmodel.EmergencyContactViewModel> emergencyContactViewModelProvider;

    private Provider<app.viewmodel.EmergencyContactsViewModel> emergencyContactsViewModelProvider;

    private Provider<app.viewmodel.FriendRequestViewModel> friendRequestViewModelProvider;

    private Provider<app.viewmodel.FriendSearchViewModel> friendSearchViewModelProvider;

    private Provider<app.viewmodel.FriendsViewModel> friendsViewModelProvider;

    private Provider<app.viewmodel.LinksViewModel> linksViewModelProvider;

    private Provider<app.viewmodel.MedicalProfileViewModel> medicalProfileViewModelProvider;

    private Provider<app.viewmodel.MenuViewModel> menuViewModelProvider;

    private Provider<app.network.LocationUploader> locationUploaderProvider;

    private Provider<app.model.NewsCollectionProvider> newsCollectionProviderProvider;

    /**
     * Memoized. The navigation, register and web-app view models all receive this same news view
     * model.
     */
    private Provider<app.service.NewsViewModel> newsViewModelProvider;

    /**
     * Builds the view model with new and then sets its analytics field through
     * injectNavigationViewModel. Because it is not wrapped in DoubleCheck, every get() produces a
     * new object.
     */
    private Provider<app.viewmodel.NavigationViewModel> navigationViewModelProvider;

    private Provider<app.auth.NotificationSettingService> notificationSettingServiceProvider;

    private Provider<app.viewmodel.NotificationSettingsViewModel> notificationSettingsViewModelProvider;

    private Provider<app.viewmodel.NotificationSettingsViewModel2> notificationSettingsViewModel2Provider;

    private Provider<app.viewmodel.PhoneValidationViewModel> phoneValidationViewModelProvider;

    private Provider<app.viewmodel.PreferencesViewModel> preferencesViewModelProvider;

    private Provider<app.viewmodel.ProfileViewModel> profileViewModelProvider;

    private Provider<app.service.TourStatisticService> tourStatisticServiceProvider;

    private Provider<app.viewmodel.RankingViewModel> rankingViewModelProvider;

    private Provider<app.viewmodel.ReferralViewModel> referralViewModelProvider;

    private Provider<app.viewmodel.RegisterViewModel> registerViewModelProvider;

    private Provider<app.viewmodel.RegisterViewModel2> registerViewModel2Provider;

    private Provider<app.viewmodel.SafetyViewModel> safetyViewModelProvider;

    private Provider<app.viewmodel.SettingsViewModel> settingsViewModelProvider;

    private Provider<app.viewmodel.SignInViewModel> signInViewModelProvider;

    private Provider<app.viewmodel.SupportViewModel> supportViewModelProvider;

    private Provider<app.viewmodel.TourDetailViewModel> tourDetailViewModelProvider;

    private Provider<app.viewmodel.TourFilterViewModel> tourFilterViewModelProvider;

    private Provider<app.viewmodel.TourListViewModel> tourListViewModelProvider;

    private Provider<app.viewmodel.TourRecordViewModel> tourRecordViewModelProvider;

    private Provider<app.viewmodel.TourShareViewModel> tourShareViewModelProvider;

    private Provider<app.viewmodel.WebAppViewModel> webAppViewModelProvider;
    /**
     * Memoized alarm service over the tracker alarm repository and the location resolver. Only the
     * tracker detail view model reads it.
     */
    private Provider<app.service.TrackerDeviceAlarmService> trackerDeviceAlarmServiceProvider;
    /**
     * Tracker-screen view models. They are registered in the view-model map like the others, and
     * none of these four is memoized.
     */
    private Provider<app.viewmodel.TrackerDeviceViewModel> trackerDeviceViewModelProvider;
    private Provider<app.viewmodel.TrackerActivationViewModel> trackerActivationViewModelProvider;
    private Provider<app.viewmodel.TrackerDetailViewModel> trackerDetailViewModelProvider;
    private Provider<app.viewmodel.TrackerTourRecordViewModel> trackerTourRecordViewModelProvider;

    /**
     * Private, so instances come only from Builder.build(). The module and application are stored
     * before initialize() because the factory calls there read appModule immediately.
     */
    private AppComponentImpl(AppModule appModule, android.app.Application application) {
        this.appModule = appModule;
        this.application = application;
        // The instanceof check guards the cast. For an Application of another type the field
        // becomes null instead of throwing ClassCastException.
        this.analyticsApp = application instanceof AnalyticsApp ? (AnalyticsApp) application : null;
        // Fills every provider field before the constructor returns, so no caller ever sees a
        // half-wired component. initialize() calls get() only inside lambdas, and those run later.
        initialize();
    }

    /**
     * Entry point for creating the component. The returned Builder must receive an AppModule
     * before build() is called.
     */
    public static Builder builder() {
        return new Builder();
    }

    /** Defers to the provider once it is set, so bindings can be created in any order. */
    private static <T> Provider<T> ref(Provider<T> provider) {
        // Returns its argument unchanged. The deferral comes from the lambda the caller passes in,
        // which reads a provider field at get() time. For example, the ApiController entry passes
        // () -> apiInvokerProvider.get(), which would still work if apiInvokerProvider were
        // assigned on a later line.
        return provider;
    }

    /**
     * Assigns every provider field in one pass. A dependency such as () -> contextProvider.get()
     * reads its field when it is called, not when it is created, so a binding may name a field
     * assigned further down. The only requirement is that all fields are set before the first
     * get(), which the constructor guarantees. DoubleCheck.provider memoizes under a lock, so each
     * wrapped binding is built at most once, even when two threads request it for the first time
     * together.
     */
    private void initialize() {
        // The authentication service, the most widely shared binding. It is built on the first
        // get() from any of its many consumers.
        authenticationServiceProvider = DoubleCheck.provider(AuthFactory.create(appModule));
        okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(appModule));
        // A plain constructor call inside a lambda. The first get() creates the OkHttpClient
        // through that provider's own DoubleCheck and wraps it in a NetworkStack; later calls
        // return the same NetworkStack. The explicit cast gives the lambda the Provider type that
        // DoubleCheck.provider expects.
        networkStackProvider = DoubleCheck.provider((Provider<http.NetworkStack>) () -> new http.NetworkStack(okHttpClientProvider.get()));
        // The BasicNetwork sits between the network stack and the ApiInvoker below. All three are
        // memoized, so every API call made through the ApiController uses this one chain.
        basicNetworkProvider = DoubleCheck.provider(SyncStatusFactory.create(appModule, ref(() -> networkStackProvider.get())));
        apiInvokerProvider = DoubleCheck.provider(ApiInvokerFactory.create(appModule, ref(() -> basicNetworkProvider.get())));
        // The ApiController combines the invoker with the authentication service. Most remote
        // repositories and sync services below take this provider.
        apiControllerProvider = DoubleCheck.provider(SyncManagerFactory2.create(appModule, ref(() -> apiInvokerProvider.get()), ref(() -> authenticationServiceProvider.get())));
        userControllerApiProvider = DoubleCheck.provider(UserControllerApiFactory.create(appModule));
        notificationTokenSyncAdapterProvider = DoubleCheck.provider(UserRepositoryFactory.create(appModule, ref(() -> userControllerApiProvider.get())));
        notificationSyncServiceProvider = DoubleCheck.provider(SyncWorkerFactory2.create(appModule, ref(() -> authenticationServiceProvider.get()), ref(() -> apiControllerProvider.get()), ref(() -> notificationTokenSyncAdapterProvider.get())));
        // The context binding. Many factories take it, and the legacy inject methods also pass it
        // into the objects they construct per call.
        contextProvider = DoubleCheck.provider(AppContextFactory.create(appModule));
        fusedLocationProviderClientProvider = DoubleCheck.provider(LocationClientFactory.create(appModule, ref(() -> contextProvider.get())));
        // Created by a factory that takes neither the module nor any dependency, and memoized so
        // that a single remote config object exists.
        firebaseRemoteConfigServiceProvider = DoubleCheck.provider(app.service.RemoteConfigServiceFactory.create());
        // Sharing does not need a DoubleCheck here: the lambda returns the memoized Firebase
        // instance, so remoteConfigServiceProvider.get() and
        // firebaseRemoteConfigServiceProvider.get() return the same object on every call.
        remoteConfigServiceProvider = () -> firebaseRemoteConfigServiceProvider.get();
        // The device service combines the context, the fused location client and remote config.
        // The settings manager, the text-to-speech service, several view models and the splash
        // view model read it later.
        deviceServiceProvider = DoubleCheck.provider(LocationTrackerFactory.create(appModule, ref(() -> contextProvider.get()), ref(() -> fusedLocationProviderClientProvider.get()), ref(() -> remoteConfigServiceProvider.get())));
        tourControllerApiProvider = DoubleCheck.provider(TourControllerApiFactory.create(appModule));
        tourUploadApiProvider = DoubleCheck.provider(ProfileStoreFactory.create(appModule, ref(() -> authenticationServiceProvider.get())));
        tourStatusMapperProvider = DoubleCheck.provider(UserStoreFactory.create(appModule));
        objectReferenceModelMapperProvider = DoubleCheck.provider(ObjectReferenceModelMapperFactory.create(appModule));
        objectReferenceRepositoryProvider = DoubleCheck.provider(ObjectReferenceFactory.create(appModule, ref(() -> objectReferenceModelMapperProvider.get())));
        objectReferenceServiceProvider = DoubleCheck.provider(ObjectReferenceServiceFactory.create(appModule, ref(() -> objectReferenceRepositoryProvider.get())));
        objectReferenceMapperProvider = DoubleCheck.provider(ObjectReferenceMapperFactory.create(appModule, ref(() -> objectReferenceServiceProvider.get())));
        imageModelMapperProvider = DoubleCheck.provider(ImageModelMapperFactory.create(appModule));
        // The image repository depends on the object-reference repository. The bike, tour,
        // bike-mapper and login bindings below also take that same repository, so they all see one
        // object-reference store.
        imageRepositoryProvider = DoubleCheck.provider(ImageModelMapperFactory2.create(appModule, ref(() -> imageModelMapperProvider.get()), ref(() -> objectReferenceRepositoryProvider.get())));
        // Constructed directly. The first get() fetches the context and then the image repository,
        // in argument order, and the resulting ImageService is returned to every later caller.
        imageServiceProvider = DoubleCheck.provider((Provider<app.service.ImageService>) () -> new app.service.ImageService(contextProvider.get(), imageRepositoryProvider.get()));
        imageReferenceMapperProvider = DoubleCheck.provider(ImageReferenceMapperFactory.create(appModule, ref(() -> objectReferenceServiceProvider.get()), ref(() -> imageServiceProvider.get())));
        bikeModelModelMapperProvider = DoubleCheck.provider(BikeModelModelMapperFactory.create(appModule));
        bikeModelRepositoryProvider = DoubleCheck.provider(BikeModelRepositoryFactory.create(appModule, ref(() -> bikeModelModelMapperProvider.get())));
        bikeModelMapperProvider = DoubleCheck.provider(BikeModelMapperFactory.create(appModule, ref(() -> objectReferenceMapperProvider.get()), ref(() -> imageReferenceMapperProvider.get()), ref(() -> bikeModelRepositoryProvider.get())));
        // The local bike repository feeds the tour mapper, the tracker device mapper, the bike
        // service and the login service, all of which share this instance.
        bikeRepositoryProvider = DoubleCheck.provider(BikeModelFactory.create(appModule, ref(() -> bikeModelMapperProvider.get()), ref(() -> objectReferenceRepositoryProvider.get())));
        tourSourceMapper2Provider = DoubleCheck.provider(TokenStoreFactory.create(appModule));
        // The tour mapper receives the local bike and image repositories along with two enum
        // mappers, so its first use can trigger construction of the bike-model chain defined
        // above.
        tourMapperProvider = DoubleCheck.provider(ServiceProvidesFactory.create(appModule, ref(() -> tourStatusMapperProvider.get()), ref(() -> bikeRepositoryProvider.get()), ref(() -> imageRepositoryProvider.get()), ref(() -> tourSourceMapper2Provider.get())));
        tourCreationStatusMapperProvider = DoubleCheck.provider(SessionStoreFactory.create(appModule));
        tourSourceMapperProvider = DoubleCheck.provider(PreferencesFactory2.create(appModule));
        tourCreationMapperProvider = DoubleCheck.provider(TourCreationMapperFactory.create(appModule, ref(() -> tourCreationStatusMapperProvider.get()), ref(() -> tourSourceMapperProvider.get())));
        userModelMapperProvider = DoubleCheck.provider(UserMapperFactory.create(appModule));
        userRepositoryProvider = DoubleCheck.provider(UserModelFactory.create(appModule, ref(() -> userModelMapperProvider.get())));
        emergencyContactModelMapperProvider = DoubleCheck.provider(EmergencyContactMapperFactory.create(appModule));
        emergencyConfigModelMapperProvider = DoubleCheck.provider(EmergencyConfigMapperFactory.create(appModule, ref(() -> emergencyContactModelMapperProvider.get())));
        emergencyConfigRepositoryProvider = DoubleCheck.provider(EmergencyMapperGroupFactory.create(appModule, ref(() -> emergencyConfigModelMapperProvider.get()), ref(() -> emergencyContactModelMapperProvider.get())));
        emergencyConfigServiceProvider = DoubleCheck.provider(TaskRepositoryFactory.create(appModule, ref(() -> emergencyConfigRepositoryProvider.get())));
        emergencyContactRepositoryProvider = DoubleCheck.provider(EmergencyContactFactory.create(appModule, ref(() -> emergencyContactModelMapperProvider.get())));
        emergencyContactServiceProvider = DoubleCheck.provider(EmergencyContactStoreFactory.create(appModule, ref(() -> contextProvider.get()), ref(() -> emergencyContactRepositoryProvider.get())));
        // A separate singleton from ImageService even though both are built from the same context
        // and image repository. Changing one class's construction does not affect the other.
        imageManagerProvider = DoubleCheck.provider((Provider<app.service.ImageManager>) () -> new app.service.ImageManager(contextProvider.get(), imageRepositoryProvider.get()));
        // One of the most widely shared bindings. It is built from the user repository, the
        // emergency config and contact services and the image manager, and many inject methods,
        // base fragments and view models read it.
        userProfileServiceProvider = DoubleCheck.provider(app.service.UserProfileServiceFactory.create(ref(() -> contextProvider.get()), ref(() -> userRepositoryProvider.get()), ref(() -> emergencyConfigServiceProvider.get()), ref(() -> emergencyContactServiceProvider.get()), ref(() -> imageManagerProvider.get())));
        tourUpdateStatusMapperProvider = DoubleCheck.provider(LocalSourceFactory.create(appModule));
        tourUpdateMapperProvider = DoubleCheck.provider(EntityMapperFactory.create(appModule, ref(() -> tourUpdateStatusMapperProvider.get())));
        liveTrackingPositionMapperProvider = DoubleCheck.provider(PreferenceStoreFactory2.create(appModule));
        firebaseAnalyticsProvider = DoubleCheck.provider(FirebaseAnalyticsFactory.create(appModule, ref(() -> contextProvider.get())));
        firebaseHelperProvider = DoubleCheck.provider(FirebaseHelperFactory.create(appModule, ref(() -> firebaseAnalyticsProvider.get())));
        // The tour remote repository takes eleven providers. Each is a lambda, so none of them is
        // built until the factory asks for it, and each then resolves to its shared singleton.
        tourRemoteRepositoryProvider = DoubleCheck.provider(TourSyncFactory2.create(appModule, ref(() -> apiControllerProvider.get()), ref(() -> tourControllerApiProvider.get()), ref(() -> tourUploadApiProvider.get()), ref(() -> userControllerApiProvider.get()), ref(() -> authenticationServiceProvider.get()), ref(() -> tourMapperProvider.get()), ref(() -> tourCreationMapperProvider.get()), ref(() -> userProfileServiceProvider.get()), ref(() -> tourUpdateMapperProvider.get()), ref(() -> liveTrackingPositionMapperProvider.get()), ref(() -> firebaseHelperProvider.get())));
        bikeManufacturerModelMapperProvider = DoubleCheck.provider(BikeManufacturerMapperFactory.create(appModule, ref(() -> bikeModelModelMapperProvider.get())));
        bikeManufacturerRepositoryProvider = DoubleCheck.provider(BikeMappingFactory.create(appModule, ref(() -> bikeManufacturerModelMapperProvider.get()), ref(() -> bikeModelModelMapperProvider.get())));
        bikeModelServiceProvider = DoubleCheck.provider(app.service.ServiceFactory.create(ref(() -> bikeModelRepositoryProvider.get())));
        bikeManufacturerServiceProvider = DoubleCheck.provider(app.service.BikeManufacturerServiceFactory.create(ref(() -> bikeManufacturerRepositoryProvider.get()), ref(() -> bikeModelServiceProvider.get())));
        bikeServiceProvider = DoubleCheck.provider(app.service.BikeServiceFactory.create(ref(() -> bikeRepositoryProvider.get()), ref(() -> bikeManufacturerServiceProvider.get()), ref(() -> imageManagerProvider.get())));
        bikeReferenceMapperProvider = DoubleCheck.provider(BikeReferenceMapperProvidesFactory.create(appModule, ref(() -> objectReferenceServiceProvider.get()), ref(() -> bikeServiceProvider.get())));
        tourModelMapperProvider = DoubleCheck.provider(TourMapperFactory.create(appModule, ref(() -> objectReferenceMapperProvider.get()), ref(() -> imageReferenceMapperProvider.get()), ref(() -> bikeReferenceMapperProvider.get())));
        tourRepositoryProvider = DoubleCheck.provider(TourRepositoryFactory2.create(appModule, ref(() -> tourModelMapperProvider.get()), ref(() -> objectReferenceRepositoryProvider.get()), ref(() -> objectReferenceModelMapperProvider.get())));
        imageControllerApiProvider = DoubleCheck.provider(ImageApiFactory.create(appModule));
        imageMapperProvider = DoubleCheck.provider(UserSessionFactory.create(appModule));
        imageCreationMapperProvider = DoubleCheck.provider(SessionRepositoryFactory.create(appModule));
        imageRemoteRepositoryProvider = DoubleCheck.provider(ImageSyncFactory.create(appModule, ref(() -> apiControllerProvider.get()), ref(() -> authenticationServiceProvider.get()), ref(() -> userControllerApiProvider.get()), ref(() -> imageControllerApiProvider.get()), ref(() -> imageMapperProvider.get()), ref(() -> imageCreationMapperProvider.get())));
        // The image sync service links the API controller, the remote image repository and the
        // local image repository. The bike and tour sync services below take it as a dependency.
        imageSyncServiceProvider = DoubleCheck.provider(SyncServiceFactory2.create(appModule, ref(() -> apiControllerProvider.get()), ref(() -> imageRemoteRepositoryProvider.get()), ref(() -> imageRepositoryProvider.get())));
        bikeControllerApiProvider = DoubleCheck.provider(BikeApiFactory.create(appModule));
        bikeOwnershipEnumMapperProvider = DoubleCheck.provider(ClockFactory.create(appModule));
        bikeMapperProvider = DoubleCheck.provider(RouteServiceFactory.create(appModule, ref(() -> bikeOwnershipEnumMapperProvider.get()), ref(() -> imageRepositoryProvider.get()), ref(() -> bikeModelRepositoryProvider.get())));
        bikeUpdateOwnershipEnumMapperProvider = DoubleCheck.provider(RoutePointFactory.create(appModule));
        objectReferenceDtoMapperProvider = DoubleCheck.provider(RemoteSyncClientFactory.create(appModule, ref(() -> objectReferenceServiceProvider.get()), ref(() -> bikeRepositoryProvider.get()), ref(() -> imageRepositoryProvider.get())));
        bikeUpdateMapperProvider = DoubleCheck.provider(ReportBuilderFactory.create(appModule, ref(() -> bikeUpdateOwnershipEnumMapperProvider.get()), ref(() -> objectReferenceDtoMapperProvider.get())));
        // The remote bike repository pairs the bike API with separate read and update mappers. The
        // update mapper depends on the object-reference DTO mapper built from local bike and image
        // data.
        bikeRemoteRepositoryProvider = DoubleCheck.provider(SyncRepositoryFactory.create(appModule, ref(() -> apiControllerProvider.get()), ref(() -> authenticationServiceProvider.get()), ref(() -> userControllerApiProvider.get()), ref(() -> bikeControllerApiProvider.get()), ref(() -> bikeMapperProvider.get()), ref(() -> bikeUpdateMapperProvider.get())));
        bikeSyncServiceProvider = DoubleCheck.provider(SyncManagerFactory.create(appModule, ref(() -> apiControllerProvider.get()), ref(() -> bikeRemoteRepositoryProvider.get()), ref(() -> bikeRepositoryProvider.get()), ref(() -> imageSyncServiceProvider.get())));
        // Ties the tour remote and local repositories to the image and bike sync services. It is
        // also exposed as a LocationRepository and passed to PushMessageHandler.
        tourSyncServiceProvider = DoubleCheck.provider(SyncPlanFactory.create(appModule, ref(() -> apiControllerProvider.get()), ref(() -> tourRemoteRepositoryProvider.get()), ref(() -> tourRepositoryProvider.get()), ref(() -> imageSyncServiceProvider.get()), ref(() -> bikeSyncServiceProvider.get())));
        // PushMessageHandler is constructed on its first get() around the shared tour sync
        // service. Only injectMessagingService requests it.
        pushMessageHandlerProvider = DoubleCheck.provider((Provider<app.network.PushMessageHandler>) () -> new app.network.PushMessageHandler(tourSyncServiceProvider.get()));
        allergyTagModelMapperProvider = DoubleCheck.provider(AllergyTagMapperFactory.create(appModule));
        drugTagModelMapperProvider = DoubleCheck.provider(DrugTagMapperFactory.create(appModule));
        specialTagModelMapperProvider = DoubleCheck.provider(SpecialTagMapperFactory.create(appModule));
        medicalDataModelMapperProvider = DoubleCheck.provider(MedicalDataModelMapperFactory.create(appModule, ref(() -> allergyTagModelMapperProvider.get()), ref(() -> drugTagModelMapperProvider.get()), ref(() -> specialTagModelMapperProvider.get())));
        // The local medical-data repository takes the three tag mappers separately as well as
        // through the medical-data model mapper. Because all are memoized, both paths lead to the
        // same tag mapper instances.
        medicalDataRepositoryProvider = DoubleCheck.provider(MedicalDataFactory.create(appModule, ref(() -> medicalDataModelMapperProvider.get()), ref(() -> allergyTagModelMapperProvider.get()), ref(() -> specialTagModelMapperProvider.get()), ref(() -> drugTagModelMapperProvider.get())));
        medicalDataServiceProvider = DoubleCheck.provider(ContextRepositoryFactory.create(appModule, ref(() -> contextProvider.get()), ref(() -> userProfileServiceProvider.get()), ref(() -> medicalDataRepositoryProvider.get())));
        lifecycleProvider = DoubleCheck.provider(ContextBoundServiceFactory.create(appModule, ref(() -> contextProvider.get())));
        // The settings manager takes eight providers. It is read by most view models, the base
        // fragment setters and many inject methods.
        appSettingsManagerProvider = DoubleCheck.provider(AggregateServiceFactory.create(appModule, ref(() -> contextProvider.get()), ref(() -> userProfileServiceProvider.get()), ref(() -> medicalDataServiceProvider.get()), ref(() -> emergencyConfigServiceProvider.get()), ref(() -> deviceServiceProvider.get()), ref(() -> remoteConfigServiceProvider.get()), ref(() -> lifecycleProvider.get()), ref(() -> authenticationServiceProvider.get())));
        textToSpeechServiceProvider = DoubleCheck.provider(PreferenceStoreFactory.create(appModule, ref(() -> contextProvider.get()), ref(() -> appSettingsManagerProvider.get()), ref(() -> deviceServiceProvider.get())));
        notificationHelperProvider = DoubleCheck.provider(PreferencesFactory.create(appModule, ref(() -> contextProvider.get())));
        shareHelperProvider = DoubleCheck.provider(LocalStorageFactory.create(appModule, ref(() -> contextProvider.get()), ref(() -> appSettingsManagerProvider.get())));
        locationDataModelMapperProvider = DoubleCheck.provider(LocationDataMapperFactory.create(appModule));
        locationDataRepositoryProvider = DoubleCheck.provider(LocationDataFactory.create(appModule, ref(() -> locationDataModelMapperProvider.get())));
        locationResolverProvider = DoubleCheck.provider(LocationStoreFactory.create(appModule, ref(() -> contextProvider.get()), ref(() -> locationDataRepositoryProvider.get())));
        fileCompressorProvider = DoubleCheck.provider(ServiceHandleFactory.create(appModule));
        // The tour service comes from a factory in app.service and combines remote and local tour
        // data, location resolution, bikes, images, object references and file compression.
        tourServiceProvider = DoubleCheck.provider(app.service.SyncManagerFactory.create(ref(() -> contextProvider.get()), ref(() -> tourRemoteRepositoryProvider.get()), ref(() -> locationResolverProvider.get()), ref(() -> tourRepositoryProvider.get()), ref(() -> bikeServiceProvider.get()), ref(() -> imageServiceProvider.get()), ref(() -> objectReferenceServiceProvider.get()), ref(() -> fileCompressorProvider.get())));
        applicationContextHolderProvider = DoubleCheck.provider(ContextHolderFactory.create(appModule, ref(() -> contextProvider.get())));
        trackerProvider = DoubleCheck.provider(AnalyticsTrackerFactory.create(appModule));
        warningTypeMapperProvider = DoubleCheck.provider(SettingsFactory2.create(appModule));
        // The push store takes the context, the warning type mapper and the Firebase helper. The
        // push client below is built on it, and that client feeds the wrong-way warning manager.
        storeProvider = DoubleCheck.provider(StoreFactory.create(appModule, ref(() -> contextProvider.get()), ref(() -> warningTypeMapperProvider.get()), ref(() -> firebaseHelperProvider.get())));
        pushConfigProvider = DoubleCheck.provider(AnalyticsConfigFactory.create(appModule));
        clientProvider = DoubleCheck.provider(ClientFactory.create(appModule, ref(() -> contextProvider.get()), ref(() -> storeProvider.get()), ref(() -> pushConfigProvider.get())));
        wrongWayDriverControllerApiProvider = DoubleCheck.provider(WrongWayDriverApiFactory.create(appModule));
        // The wrong-way warning manager takes eight providers, including the push client, the
        // wrong-way driver API and the notification helper. The record service, the running sensor
        // fragment and the tour record fragment share this one instance.
        wrongWayWarningManagerProvider = DoubleCheck.provider(ServiceLocatorFactory.create(appModule, ref(() -> appSettingsManagerProvider.get()), ref(() -> contextProvider.get()), ref(() -> clientProvider.get()), ref(() -> apiControllerProvider.get()), ref(() -> wrongWayDriverControllerApiProvider.get()), ref(() -> authenticationServiceProvider.get()), ref(() -> notificationHelperProvider.get()), ref(() -> remoteConfigServiceProvider.get())));
        alarmNotifierProvider = DoubleCheck.provider(app.alarm.ContextBoundFactory.create(ref(() -> contextProvider.get()), ref(() -> medicalDataServiceProvider.get())));
        alarmSoundPlayerProvider = DoubleCheck.provider(app.alarm.ContextProviderFactory.create(ref(() -> contextProvider.get()), ref(() -> textToSpeechServiceProvider.get())));
        storageServiceProvider = DoubleCheck.provider(CacheConfigHolderFactory.create(appModule, ref(() -> authenticationServiceProvider.get())));
        userVisibilityMapperProvider = DoubleCheck.provider(LocalSettingsFactory.create(appModule));
        userMapperProvider = DoubleCheck.provider(TourRepositoryFactory.create(appModule, ref(() -> userVisibilityMapperProvider.get())));
        userUpdateVisibilityMapperProvider = DoubleCheck.provider(WeatherFactory.create(appModule));
        userUpdateMapperProvider = DoubleCheck.provider(ProviderBridgeFactory.create(appModule, ref(() -> userUpdateVisibilityMapperProvider.get())));
        // A mapper with no dependencies, created with new inside a DoubleCheck, so one instance
        // serves every binding that takes it.
        storeMapperProvider = DoubleCheck.provider((Provider<app.mapper.StoreMapper>) () -> new app.mapper.StoreMapper());
        subscriptionInfoMapperProvider = DoubleCheck.provider(app.mapper2.ProviderFactory.create(ref(() -> storeMapperProvider.get())));
        locationMapperProvider = DoubleCheck.provider((Provider<app.mapper2.LocationMapper>) () -> new app.mapper2.LocationMapper());
        emergencyMapperProvider = DoubleCheck.provider(app.mapper2.EmergencyMapperFactory.create(ref(() -> locationMapperProvider.get())));
        // The remote user repository combines the user API with four mappers. The premium,
        // settings, tracker and register screens all receive this one instance.
        userRemoteRepositoryProvider = DoubleCheck.provider(UserAccountFactory.create(appModule, ref(() -> apiControllerProvider.get()), ref(() -> userControllerApiProvider.get()), ref(() -> authenticationServiceProvider.get()), ref(() -> userMapperProvider.get()), ref(() -> userUpdateMapperProvider.get()), ref(() -> subscriptionInfoMapperProvider.get()), ref(() -> emergencyMapperProvider.get())));
        notificationSettingsControllerApiProvider = DoubleCheck.provider(NotificationSettingsApiFactory.create(appModule));
        notificationSettingsMapperProvider = DoubleCheck.provider((Provider<app.mapper2.NotificationSettingsMapper>) () -> new app.mapper2.NotificationSettingsMapper());
        notificationSettingsUpdateMapperProvider = DoubleCheck.provider((Provider<app.mapper2.NotificationSettingsUpdateMapper>) () -> new app.mapper2.NotificationSettingsUpdateMapper());
        notificationSettingsSyncAdapterProvider = DoubleCheck.provider(UserSyncServiceFactory.create(appModule, ref(() -> userControllerApiProvider.get()), ref(() -> apiControllerProvider.get()), ref(() -> notificationSettingsControllerApiProvider.get()), ref(() -> authenticationServiceProvider.get()), ref(() -> notificationSettingsMapperProvider.get()), ref(() -> notificationSettingsUpdateMapperProvider.get())));
        // A factory whose create() takes no arguments is still wrapped in DoubleCheck here, so
        // this model mapper is shared rather than created per use.
        notificationSettingsModelMapperProvider = DoubleCheck.provider(at.dalvinix.model.mapper.NotificationSettingsModelMapper_Factory.create());
        notificationSettingsRepositoryProvider = DoubleCheck.provider(app.model.NotificationSettingsRepositoryFactory.create(ref(() -> notificationSettingsModelMapperProvider.get())));
        notificationSettingsSyncServiceProvider = DoubleCheck.provider(SyncQueueFactory.create(appModule, ref(() -> apiControllerProvider.get()), ref(() -> notificationSettingsSyncAdapterProvider.get()), ref(() -> notificationSettingsRepositoryProvider.get())));
        paymentControllerApiProvider = DoubleCheck.provider(PaymentControllerApiFactory.create(appModule));
        countryCodeMapperProvider = DoubleCheck.provider(ReminderFactory.create(appModule));
        environmentMapperProvider = DoubleCheck.provider(DataStoreFactory.create(appModule));
        productTypeMapperProvider = DoubleCheck.provider(RepositoryFactory.create(appModule));
        paymentSyncAdapterProvider = DoubleCheck.provider(PaymentServiceFactory.create(appModule, ref(() -> paymentControllerApiProvider.get()), ref(() -> countryCodeMapperProvider.get()), ref(() -> environmentMapperProvider.get()), ref(() -> productTypeMapperProvider.get())));
        paymentSyncServiceProvider = DoubleCheck.provider(SyncWorkerFactory3.create(appModule, ref(() -> authenticationServiceProvider.get()), ref(() -> apiControllerProvider.get()), ref(() -> paymentSyncAdapterProvider.get())));
        // The user sync service depends on the notification-settings and payment sync services.
        // The notification-settings one also goes straight to the synchronizer, so both paths
        // share one instance.
        userSyncServiceProvider = DoubleCheck.provider(UserSyncTaskFactory.create(appModule, ref(() -> apiControllerProvider.get()), ref(() -> userRemoteRepositoryProvider.get()), ref(() -> notificationSettingsSyncServiceProvider.get()), ref(() -> userRepositoryProvider.get()), ref(() -> paymentSyncServiceProvider.get())));
        bikeModelMapper2Provider = DoubleCheck.provider(CacheEntityFactory.create(appModule));
        bikeManufacturerMapperProvider = DoubleCheck.provider(ModelAdapterFactory.create(appModule, ref(() -> bikeModelMapper2Provider.get())));
        bikeManufacturerRepositoryProvider2 = DoubleCheck.provider(BikeRepositoryFactory.create(appModule, ref(() -> authenticationServiceProvider.get()), ref(() -> bikeControllerApiProvider.get()), ref(() -> bikeManufacturerMapperProvider.get())));
        bikeManufacturerSyncServiceProvider = DoubleCheck.provider(SyncManagerFactory5.create(appModule, ref(() -> apiControllerProvider.get()), ref(() -> bikeManufacturerRepositoryProvider2.get()), ref(() -> bikeManufacturerRepositoryProvider.get()), ref(() -> appSettingsManagerProvider.get())));
        medicalDataControllerApiProvider = DoubleCheck.provider(MedicalDataControllerApiFactory.create(appModule));
        medicalDataMapperProvider = DoubleCheck.provider(MedicalDataMapperFactory.create(appModule));
        medicalDataUpdateMapperProvider = DoubleCheck.provider(ChartDataFactory.create(appModule));
        medicalDataRemoteRepositoryProvider = DoubleCheck.provider(MedicalDataRepositoryFactory.create(appModule, ref(() -> apiControllerProvider.get()), ref(() -> medicalDataControllerApiProvider.get()), ref(() -> userControllerApiProvider.get()), ref(() -> authenticationServiceProvider.get()), ref(() -> medicalDataMapperProvider.get()), ref(() -> medicalDataUpdateMapperProvider.get())));
        medicalDataSyncServiceProvider = DoubleCheck.provider(SyncWorkerFactory.create(appModule, ref(() -> apiControllerProvider.get()), ref(() -> medicalDataRemoteRepositoryProvider.get()), ref(() -> medicalDataRepositoryProvider.get())));
        trackerDeviceControllerApiProvider = DoubleCheck.provider(TrackerDeviceApiFactory.create(appModule));
        trackerDeviceTypeEnumMapperProvider = DoubleCheck.provider((Provider<app.mapper.TrackerDeviceTypeEnumMapper>) () -> new app.mapper.TrackerDeviceTypeEnumMapper());
        batteryChargeModeMapperProvider = DoubleCheck.provider((Provider<app.mapper.BatteryChargeModeMapper>) () -> new app.mapper.BatteryChargeModeMapper());
        sleepModeEnumMapperProvider = DoubleCheck.provider((Provider<app.mapper.SleepModeEnumMapper>) () -> new app.mapper.SleepModeEnumMapper());
        trackerDeviceGeofenceMapperProvider = DoubleCheck.provider(app.mapper2.TrackerDeviceGeofenceMapperFactory.create());
        // Constructed directly. At its first get() it reads the type, charge-mode and sleep-mode
        // mappers, then the bike repository, then the geofence mapper, in that order.
        trackerDeviceMapperProvider = DoubleCheck.provider((Provider<app.mapper2.TrackerDeviceMapper>) () -> new app.mapper2.TrackerDeviceMapper(trackerDeviceTypeEnumMapperProvider.get(), batteryChargeModeMapperProvider.get(), sleepModeEnumMapperProvider.get(), bikeRepositoryProvider.get(), trackerDeviceGeofenceMapperProvider.get()));
        trackerDeviceUpdateMapperProvider = DoubleCheck.provider(app.mapper2.TrackerDeviceUpdateMapperFactory.create(ref(() -> batteryChargeModeMapperProvider.get()), ref(() -> sleepModeEnumMapperProvider.get())));
        trackerDeviceActivationNextStepMapperProvider = DoubleCheck.provider((Provider<app.mapper.TrackerDeviceActivationNextStepMapper>) () -> new app.mapper.TrackerDeviceActivationNextStepMapper());
        trackerDeviceActivationValidationResultMapperProvider = DoubleCheck.provider(app.mapper2.ActivationResultMapperFactory.create(ref(() -> trackerDeviceActivationNextStepMapperProvider.get())));
        trackerDeviceAlarmTypeMapperProvider = DoubleCheck.provider((Provider<app.mapper.TrackerDeviceAlarmTypeMapper>) () -> new app.mapper.TrackerDeviceAlarmTypeMapper());
        trackerDeviceAlarmMapperProvider = DoubleCheck.provider(app.mapper2.TrackerDeviceAlarmMapperFactory.create(ref(() -> trackerDeviceAlarmTypeMapperProvider.get())));
        trackerDeviceStatusMapperProvider = DoubleCheck.provider((Provider<app.mapper2.TrackerDeviceStatusMapper>) () -> new app.mapper2.TrackerDeviceStatusMapper());
        // The tracker device sync adapter takes nine providers: the authentication service, the
        // API controller, two controller APIs and five mappers.
        trackerDeviceSyncProvider = DoubleCheck.provider(app.remote.TrackerDeviceSyncFactory.create(ref(() -> authenticationServiceProvider.get()), ref(() -> apiControllerProvider.get()), ref(() -> trackerDeviceControllerApiProvider.get()), ref(() -> userControllerApiProvider.get()), ref(() -> trackerDeviceMapperProvider.get()), ref(() -> trackerDeviceUpdateMapperProvider.get()), ref(() -> trackerDeviceActivationValidationResultMapperProvider.get()), ref(() -> trackerDeviceAlarmMapperProvider.get()), ref(() -> trackerDeviceStatusMapperProvider.get())));
        trackerDeviceGeofenceModelMapperProvider = DoubleCheck.provider(at.dalvinix.model.mapper.TrackerDeviceGeofenceModelMapper_Factory.create());
        trackerDeviceModelMapperProvider = DoubleCheck.provider(at.dalvinix.model.mapper.TrackerDeviceModelMapper_Factory.create(ref(() -> bikeReferenceMapperProvider.get()), ref(() -> trackerDeviceGeofenceModelMapperProvider.get())));
        trackerDeviceRepositoryProvider = DoubleCheck.provider(app.model.TrackerDeviceRepositoryFactory.create(ref(() -> trackerDeviceModelMapperProvider.get()), ref(() -> trackerDeviceGeofenceModelMapperProvider.get())));
        trackerDeviceAlarmModelMapperProvider = DoubleCheck.provider(at.dalvinix.model.mapper.TrackerDeviceAlarmModelMapper_Factory.create());
        trackerDeviceAlarmRepositoryProvider = DoubleCheck.provider(app.model.TrackerDeviceAlarmRepositoryFactory.create(ref(() -> trackerDeviceAlarmModelMapperProvider.get())));
        // The tracker device sync service keeps device and alarm data in two separate local
        // repositories, both memoized above.
        trackerDeviceSyncServiceProvider = DoubleCheck.provider(at.dalvinix.dal.sync.TrackerDeviceSyncServiceFactory.create(ref(() -> apiControllerProvider.get()), ref(() -> trackerDeviceSyncProvider.get()), ref(() -> trackerDeviceRepositoryProvider.get()), ref(() -> trackerDeviceAlarmRepositoryProvider.get())));
        emergencyConfigControllerApiProvider = DoubleCheck.provider(EmergencyConfigApiFactory.create(appModule));
        emergencyConfigMapperProvider = DoubleCheck.provider(CacheStoreFactory.create(appModule));
        emergencyConfigUpdateMapperProvider = DoubleCheck.provider(StorageFactory.create(appModule));
        emergencyConfigRemoteRepositoryProvider = DoubleCheck.provider(EmergencyConfigSyncFactory.create(appModule, ref(() -> apiControllerProvider.get()), ref(() -> authenticationServiceProvider.get()), ref(() -> userControllerApiProvider.get()), ref(() -> emergencyConfigControllerApiProvider.get()), ref(() -> emergencyConfigMapperProvider.get()), ref(() -> emergencyConfigUpdateMapperProvider.get())));
        emergencyConfigSyncServiceProvider = DoubleCheck.provider(SyncRepositoryFactory2.create(appModule, ref(() -> apiControllerProvider.get()), ref(() -> emergencyConfigRemoteRepositoryProvider.get()), ref(() -> emergencyConfigRepositoryProvider.get())));
        referralControllerApiProvider = DoubleCheck.provider(ReferralApiFactory.create(appModule));
        referralStatusMapperProvider = DoubleCheck.provider(ScheduleInfoFactory.create(appModule));
        referralMapperProvider = DoubleCheck.provider(ProfileViewFactory.create(appModule, ref(() -> referralStatusMapperProvider.get())));
        referralSyncAdapterProvider = DoubleCheck.provider(UserSyncFactory.create(appModule, ref(() -> apiControllerProvider.get()), ref(() -> userControllerApiProvider.get()), ref(() -> referralControllerApiProvider.get()), ref(() -> authenticationServiceProvider.get()), ref(() -> referralMapperProvider.get())));
        referralModelMapperProvider = DoubleCheck.provider(ReferralMapperFactory.create(appModule));
        referralRepositoryProvider = DoubleCheck.provider(ReferralRepositoryFactory.create(appModule, ref(() -> referralModelMapperProvider.get())));
        referralSyncServiceProvider = DoubleCheck.provider(SyncTaskFactory2.create(appModule, ref(() -> apiControllerProvider.get()), ref(() -> referralSyncAdapterProvider.get()), ref(() -> referralRepositoryProvider.get())));
        userFriendControllerApiProvider = DoubleCheck.provider(UserFriendControllerApiFactory.create(appModule));
        friendUserMapperProvider = DoubleCheck.provider(LocalRepositoryFactory.create(appModule));
        friendUserSyncProvider = DoubleCheck.provider(FriendUserSyncFactory.create(appModule, ref(() -> apiControllerProvider.get()), ref(() -> authenticationServiceProvider.get()), ref(() -> userFriendControllerApiProvider.get()), ref(() -> friendUserMapperProvider.get())));
        userFriendModelMapperProvider = DoubleCheck.provider(UserFriendModelMapperFactory.create(appModule));
        friendUserRepositoryProvider = DoubleCheck.provider(FriendUserRepositoryFactory.create(appModule, ref(() -> userFriendModelMapperProvider.get())));
        tourStatisticMapperProvider = DoubleCheck.provider(SettingsFactory.create(appModule));
        tourStatisticRemoteRepositoryProvider = DoubleCheck.provider(UserProfileFactory.create(appModule, ref(() -> apiControllerProvider.get()), ref(() -> authenticationServiceProvider.get()), ref(() -> userControllerApiProvider.get()), ref(() -> tourStatisticMapperProvider.get())));
        tourStatisticModelMapperProvider = DoubleCheck.provider(TourStatisticMapperFactory.create(appModule));
        tourStatisticRepositoryProvider = DoubleCheck.provider(TourStatisticFactory.create(appModule, ref(() -> tourStatisticModelMapperProvider.get())));
        tourStatisticSyncServiceProvider = DoubleCheck.provider(SyncManagerFactory3.create(appModule, ref(() -> apiControllerProvider.get()), ref(() -> tourStatisticRemoteRepositoryProvider.get()), ref(() -> tourStatisticRepositoryProvider.get()), ref(() -> userProfileServiceProvider.get())));
        // The user-friend sync service depends on the tour-statistic sync service, which is not
        // otherwise handed directly to the synchronizer.
        userFriendSyncServiceProvider = DoubleCheck.provider(SyncProvidesFactory.create(appModule, ref(() -> apiControllerProvider.get()), ref(() -> friendUserSyncProvider.get()), ref(() -> friendUserRepositoryProvider.get()), ref(() -> tourStatisticSyncServiceProvider.get())));
        publicUserMapperProvider = DoubleCheck.provider(PublicUserMapperFactory2.create(appModule));
        friendRequestUserTypeEnumMapperProvider = DoubleCheck.provider(ScheduleStoreFactory.create(appModule));
        friendRequestStatusEnumMapperProvider = DoubleCheck.provider(DataStoreFactory2.create(appModule));
        friendRequestMapperProvider = DoubleCheck.provider(FriendRequestMapperFactory2.create(appModule, ref(() -> publicUserMapperProvider.get()), ref(() -> friendRequestUserTypeEnumMapperProvider.get()), ref(() -> friendRequestStatusEnumMapperProvider.get())));
        friendRequestRemoteRepositoryProvider = DoubleCheck.provider(SyncTaskFactory.create(appModule, ref(() -> apiControllerProvider.get()), ref(() -> authenticationServiceProvider.get()), ref(() -> userFriendControllerApiProvider.get()), ref(() -> friendRequestMapperProvider.get())));
        publicUserModelMapperProvider = DoubleCheck.provider(PublicUserModelMapperFactory.create(appModule));
        friendRequestModelMapperProvider = DoubleCheck.provider(FriendRequestMapperFactory.create(appModule, ref(() -> publicUserModelMapperProvider.get())));
        friendRequestRepositoryProvider = DoubleCheck.provider(FriendRequestRepositoryFactory.create(appModule, ref(() -> friendRequestModelMapperProvider.get())));
        publicUserRepositoryProvider = DoubleCheck.provider(PublicUserMapperFactory.create(appModule, ref(() -> publicUserModelMapperProvider.get())));
        // The friend request sync service writes to both the friend request repository and the
        // public user repository.
        friendRequestSyncServiceProvider = DoubleCheck.provider(TourSyncFactory.create(appModule, ref(() -> apiControllerProvider.get()), ref(() -> friendRequestRemoteRepositoryProvider.get()), ref(() -> friendRequestRepositoryProvider.get()), ref(() -> publicUserRepositoryProvider.get())));
        // The synchronizer receives seventeen providers: twelve per-domain sync services plus the
        // API controller, the settings manager, the user profile service, the storage service and
        // the emergency config service. Because they are lambdas, building the synchronizer forces
        // only the sync services its factory actually calls get() on.
        synchronizerProvider = DoubleCheck.provider(SyncManagerFactory4.create(appModule, ref(() -> apiControllerProvider.get()), ref(() -> appSettingsManagerProvider.get()), ref(() -> userProfileServiceProvider.get()), ref(() -> storageServiceProvider.get()), ref(() -> emergencyConfigServiceProvider.get()), ref(() -> userSyncServiceProvider.get()), ref(() -> bikeSyncServiceProvider.get()), ref(() -> bikeManufacturerSyncServiceProvider.get()), ref(() -> imageSyncServiceProvider.get()), ref(() -> medicalDataSyncServiceProvider.get()), ref(() -> tourSyncServiceProvider.get()), ref(() -> trackerDeviceSyncServiceProvider.get()), ref(() -> emergencyConfigSyncServiceProvider.get()), ref(() -> referralSyncServiceProvider.get()), ref(() -> userFriendSyncServiceProvider.get()), ref(() -> friendRequestSyncServiceProvider.get()), ref(() -> notificationSettingsSyncServiceProvider.get())));
        friendRequestManagerProvider = DoubleCheck.provider(FriendRepositoryFactory.create(appModule, ref(() -> apiControllerProvider.get()), ref(() -> userFriendControllerApiProvider.get()), ref(() -> authenticationServiceProvider.get()), ref(() -> firebaseHelperProvider.get()), ref(() -> friendRequestRepositoryProvider.get())));
        userSearchServiceProvider = DoubleCheck.provider(AccountSyncFactory.create(appModule, ref(() -> apiControllerProvider.get()), ref(() -> userControllerApiProvider.get()), ref(() -> authenticationServiceProvider.get()), ref(() -> publicUserMapperProvider.get())));
        friendsRepositoryProvider = DoubleCheck.provider(FriendsRepositoryFactory.create(appModule, ref(() -> appSettingsManagerProvider.get()), ref(() -> remoteConfigServiceProvider.get()), ref(() -> friendUserRepositoryProvider.get()), ref(() -> apiControllerProvider.get()), ref(() -> authenticationServiceProvider.get()), ref(() -> userFriendControllerApiProvider.get()), ref(() -> publicUserMapperProvider.get()), ref(() -> firebaseHelperProvider.get())));
        // Not memoized. Each get() calls viewModelMap(), which fills a new LinkedHashMap, and
        // wraps that map in a new ViewModelFactory. Injecting three fragments therefore creates
        // three factories and three maps, all pointing at the same provider fields.
        factoryProvider = () -> new ViewModelFactory(viewModelMap());
        // Hands the memoized synchronizer out as a SyncService. The cast runs on every get() and
        // throws ClassCastException if the synchronizer is not a SyncService.
        syncServiceProvider = () -> (at.dalvinix.dal.sync.SyncService) synchronizerProvider.get();
        // This messaging-service binding is read only by the splash view model injection.
        myFirebaseMessagingServiceProvider = DoubleCheck.provider(MessagingServiceFactory.create(appModule));
        sessionServiceProvider = DoubleCheck.provider(SessionServiceFactory.create(appModule, ref(() -> contextProvider.get()), ref(() -> remoteConfigServiceProvider.get())));
        databaseProvider = DoubleCheck.provider(DatabaseFactory.create(appModule, ref(() -> contextProvider.get())));
        deepLinkManagerProvider = DoubleCheck.provider(ContextServiceFactory.create(appModule, ref(() -> contextProvider.get()), ref(() -> databaseProvider.get()), ref(() -> userProfileServiceProvider.get()), ref(() -> friendsRepositoryProvider.get())));
        referralServiceProvider = DoubleCheck.provider(ConfiguredServiceFactory.create(appModule, ref(() -> contextProvider.get()), ref(() -> referralRepositoryProvider.get()), ref(() -> databaseProvider.get()), ref(() -> deepLinkManagerProvider.get())));
        // The login service takes twenty-four providers, covering sync services, local
        // repositories for users, tours, images, bikes, tracker devices and notification settings,
        // the referral service and the settings manager.
        loginServiceProvider = DoubleCheck.provider(SyncCoordinatorFactory2.create(appModule, ref(() -> contextProvider.get()), ref(() -> apiControllerProvider.get()), ref(() -> authenticationServiceProvider.get()), ref(() -> synchronizerProvider.get()), ref(() -> userSyncServiceProvider.get()), ref(() -> medicalDataSyncServiceProvider.get()), ref(() -> emergencyConfigSyncServiceProvider.get()), ref(() -> deviceServiceProvider.get()), ref(() -> userProfileServiceProvider.get()), ref(() -> userRepositoryProvider.get()), ref(() -> tourRepositoryProvider.get()), ref(() -> emergencyConfigRepositoryProvider.get()), ref(() -> medicalDataRepositoryProvider.get()), ref(() -> userMapperProvider.get()), ref(() -> applicationContextHolderProvider.get()), ref(() -> imageRepositoryProvider.get()), ref(() -> objectReferenceRepositoryProvider.get()), ref(() -> referralServiceProvider.get()), ref(() -> referralRepositoryProvider.get()), ref(() -> userControllerApiProvider.get()), ref(() -> appSettingsManagerProvider.get()), ref(() -> bikeRepositoryProvider.get()), ref(() -> trackerDeviceRepositoryProvider.get()), ref(() -> notificationSettingsRepositoryProvider.get())));
        alarmReceiverProvider = DoubleCheck.provider(AlarmReceiverFactory.create(appModule));
        alarmSchedulerProvider = DoubleCheck.provider(AlarmSchedulerFactory.create(appModule, ref(() -> contextProvider.get()), ref(() -> alarmReceiverProvider.get())));
        applicationControllerApiProvider = DoubleCheck.provider(ApplicationControllerApiFactory.create(appModule));
        appStartupTrackerProvider = DoubleCheck.provider(ApiBackedFactory.create(appModule, ref(() -> applicationControllerApiProvider.get())));
        applicationSyncServiceProvider = DoubleCheck.provider(SyncServiceFactory.create(appModule, ref(() -> authenticationServiceProvider.get()), ref(() -> apiControllerProvider.get()), ref(() -> appStartupTrackerProvider.get())));
        // Has no binding of its own. It returns the memoized tour sync service under the
        // LocationRepository type, so the auto-upload job and the other tour sync users share one
        // object.
        locationRepositoryProvider = () -> tourSyncServiceProvider.get();
        mapServiceProvider = DoubleCheck.provider(MapServiceFactory.create(appModule, ref(() -> contextProvider.get()), ref(() -> trackerProvider.get()), ref(() -> locationResolverProvider.get())));
        urlControllerApiProvider = DoubleCheck.provider(UrlControllerApiFactory.create(appModule));
        urlShortenerProvider = DoubleCheck.provider(ApiClientFactory.create(appModule, ref(() -> urlControllerApiProvider.get())));
        urlShortenServiceProvider = DoubleCheck.provider(SyncCoordinatorFactory.create(appModule, ref(() -> authenticationServiceProvider.get()), ref(() -> apiControllerProvider.get()), ref(() -> urlShortenerProvider.get())));
        // The module method itself runs inside the lambda. It is called once, at the first get(),
        // with the settings manager, the tracker device repository and the location resolver
        // fetched in that order.
        trackerDeviceServiceProvider = DoubleCheck.provider((Provider<app.service.TrackerDeviceService>) () -> appModule.provideTrackerDeviceService(appSettingsManagerProvider.get(), trackerDeviceRepositoryProvider.get(), locationResolverProvider.get()));
        // From here on come the screen view models. Most are assigned straight from their
        // factories with no DoubleCheck, so this class does not cache them, and the view-model map
        // hands out these uncached providers.
        appSettingsViewModelProvider = app.viewmodel.ServiceViewModelFactory.create(ref(() -> appSettingsManagerProvider.get()), ref(() -> firebaseHelperProvider.get()));
        bikeDetailViewModelProvider = app.viewmodel.BikeDetailViewModel_Factory.create(ref(() -> bikeServiceProvider.get()), ref(() -> bikeManufacturerServiceProvider.get()), ref(() -> bikeModelServiceProvider.get()), ref(() -> imageManagerProvider.get()), ref(() -> bikeSyncServiceProvider.get()), ref(() -> tourServiceProvider.get()), ref(() -> userProfileServiceProvider.get()), ref(() -> appSettingsManagerProvider.get()), ref(() -> trackerDeviceServiceProvider.get()), ref(() -> remoteConfigServiceProvider.get()), ref(() -> firebaseHelperProvider.get()));
        bikeListViewModelProvider = app.viewmodel.BikeListViewModelFactory.create(ref(() -> bikeServiceProvider.get()), ref(() -> tourServiceProvider.get()), ref(() -> userProfileServiceProvider.get()), ref(() -> trackerDeviceServiceProvider.get()), ref(() -> firebaseHelperProvider.get()));
        // One of the two app.service view-model bindings wrapped in DoubleCheck, so the dashboard,
        // safety, tour-record and tracker-detail view models all receive the same instance.
        safetyProfileViewModelProvider = DoubleCheck.provider(app.service.SafetyProfileViewModel_Factory.create(ref(() -> contextProvider.get()), ref(() -> authenticationServiceProvider.get()), ref(() -> medicalDataServiceProvider.get()), ref(() -> emergencyConfigServiceProvider.get()), ref(() -> emergencyContactServiceProvider.get()), ref(() -> appSettingsManagerProvider.get()), ref(() -> userProfileServiceProvider.get()), ref(() -> bikeServiceProvider.get())));
        dashboardViewModelProvider = app.viewmodel.DashboardViewModelFactory.create(ref(() -> appSettingsManagerProvider.get()), ref(() -> deviceServiceProvider.get()), ref(() -> tourServiceProvider.get()), ref(() -> emergencyConfigServiceProvider.get()), ref(() -> emergencyContactServiceProvider.get()), ref(() -> userProfileServiceProvider.get()), ref(() -> safetyProfileViewModelProvider.get()), ref(() -> trackerDeviceSyncServiceProvider.get()), ref(() -> trackerDeviceServiceProvider.get()), ref(() -> referralServiceProvider.get()), ref(() -> firebaseHelperProvider.get()));
        emergencyContactViewModelProvider = app.viewmodel.SessionViewModelFactory.create(ref(() -> deviceServiceProvider.get()), ref(() -> remoteConfigServiceProvider.get()), ref(() -> firebaseHelperProvider.get()));
        emergencyContactsViewModelProvider = app.viewmodel.SyncViewModelFactory.create(ref(() -> appSettingsManagerProvider.get()), ref(() -> userProfileServiceProvider.get()), ref(() -> emergencyConfigServiceProvider.get()), ref(() -> emergencyConfigSyncServiceProvider.get()), ref(() -> remoteConfigServiceProvider.get()), ref(() -> firebaseHelperProvider.get()));
        friendRequestViewModelProvider = app.viewmodel.TourSync_Factory.create(ref(() -> appSettingsManagerProvider.get()), ref(() -> friendRequestManagerProvider.get()), ref(() -> friendRequestSyncServiceProvider.get()), ref(() -> friendsRepositoryProvider.get()), ref(() -> userFriendSyncServiceProvider.get()), ref(() -> firebaseHelperProvider.get()));
        friendSearchViewModelProvider = app.viewmodel.AuthenticatedViewModelFactory.create(ref(() -> authenticationServiceProvider.get()), ref(() -> firebaseHelperProvider.get()));
        friendsViewModelProvider = app.viewmodel.FriendViewModelFactory.create(ref(() -> appSettingsManagerProvider.get()), ref(() -> friendRequestManagerProvider.get()), ref(() -> friendRequestSyncServiceProvider.get()), ref(() -> friendsRepositoryProvider.get()), ref(() -> userFriendSyncServiceProvider.get()), ref(() -> firebaseHelperProvider.get()));
        linksViewModelProvider = app.viewmodel.SafetySettingsViewModelFactory.create(ref(() -> appSettingsManagerProvider.get()), ref(() -> firebaseHelperProvider.get()));
        medicalProfileViewModelProvider = app.viewmodel.MedicalProfileViewModelFactory.create(ref(() -> medicalDataServiceProvider.get()), ref(() -> userProfileServiceProvider.get()), ref(() -> userSyncServiceProvider.get()), ref(() -> medicalDataSyncServiceProvider.get()), ref(() -> storageServiceProvider.get()), ref(() -> imageServiceProvider.get()), ref(() -> firebaseHelperProvider.get()));
        menuViewModelProvider = app.viewmodel.MenuViewModel_Factory.create(ref(() -> appSettingsManagerProvider.get()), ref(() -> remoteConfigServiceProvider.get()), ref(() -> firebaseHelperProvider.get()));
        // Memoized location uploader over the tour sync service, the tour repositories and the
        // context. The navigation view model and the running sensor fragment share it.
        locationUploaderProvider = DoubleCheck.provider(LocationReporterFactory.create(appModule, ref(() -> tourSyncServiceProvider.get()), ref(() -> tourRepositoryProvider.get()), ref(() -> tourRemoteRepositoryProvider.get()), ref(() -> contextProvider.get())));
        newsCollectionProviderProvider = DoubleCheck.provider((Provider<app.model.NewsCollectionProvider>) () -> new app.model.NewsCollectionProvider());
        // Memoized, unlike the app.viewmodel view models. It takes a NewsCollectionProvider that
        // is itself a singleton built with new.
        newsViewModelProvider = DoubleCheck.provider(app.service.NewsViewModelFactory.create(ref(() -> contextProvider.get()), ref(() -> userProfileServiceProvider.get()), ref(() -> newsCollectionProviderProvider.get())));
        // Built directly. Java evaluates the eighteen constructor arguments left to right, so the
        // first get() may create singletons in order from the authentication service through the
        // login service, after which injectNavigationViewModel sets the analytics helper. With no
        // DoubleCheck, each get() builds a new view model.
        navigationViewModelProvider = () -> injectNavigationViewModel(new app.viewmodel.NavigationViewModel(authenticationServiceProvider.get(), appSettingsManagerProvider.get(), userProfileServiceProvider.get(), userSyncServiceProvider.get(), userRemoteRepositoryProvider.get(), synchronizerProvider.get(), deviceServiceProvider.get(), trackerProvider.get(), locationUploaderProvider.get(), tourServiceProvider.get(), medicalDataServiceProvider.get(), paymentSyncServiceProvider.get(), applicationContextHolderProvider.get(), deepLinkManagerProvider.get(), remoteConfigServiceProvider.get(), trackerDeviceServiceProvider.get(), newsViewModelProvider.get(), loginServiceProvider.get()));
        notificationSettingServiceProvider = DoubleCheck.provider((Provider<app.auth.NotificationSettingService>) () -> new app.auth.NotificationSettingService(notificationSettingsRepositoryProvider.get()));
        notificationSettingsViewModelProvider = app.viewmodel.NotificationSettingsViewModelProvider.create(ref(() -> authenticationServiceProvider.get()), ref(() -> notificationSettingServiceProvider.get()), ref(() -> notificationSettingsSyncServiceProvider.get()), ref(() -> firebaseHelperProvider.get()));
        notificationSettingsViewModel2Provider = app.viewmodel.ScreenViewModelFactory.create(ref(() -> authenticationServiceProvider.get()), ref(() -> userProfileServiceProvider.get()), ref(() -> notificationSettingServiceProvider.get()), ref(() -> firebaseHelperProvider.get()));
        phoneValidationViewModelProvider = app.viewmodel.PhoneValidationViewModelFactory.create(ref(() -> userProfileServiceProvider.get()), ref(() -> firebaseHelperProvider.get()));
        preferencesViewModelProvider = app.viewmodel.HomeViewModelFactory.create(ref(() -> appSettingsManagerProvider.get()), ref(() -> firebaseHelperProvider.get()));
        profileViewModelProvider = app.viewmodel.ProfileViewModelFactoryProvider.create(ref(() -> authenticationServiceProvider.get()), ref(() -> userProfileServiceProvider.get()), ref(() -> tourServiceProvider.get()), ref(() -> friendsRepositoryProvider.get()), ref(() -> friendRequestManagerProvider.get()), ref(() -> synchronizerProvider.get()), ref(() -> userSyncServiceProvider.get()), ref(() -> friendRequestSyncServiceProvider.get()), ref(() -> storageServiceProvider.get()), ref(() -> loginServiceProvider.get()), ref(() -> firebaseHelperProvider.get()));
        tourStatisticServiceProvider = DoubleCheck.provider(TourRecordFactory.create(appModule, ref(() -> tourStatisticRepositoryProvider.get())));
        // Follows the same pattern as the navigation view model: constructor dependencies first,
        // then the analytics helper through injectRankingViewModel, and a new object on every
        // get().
        rankingViewModelProvider = () -> injectRankingViewModel(new app.viewmodel.RankingViewModel(appSettingsManagerProvider.get(), tourStatisticServiceProvider.get(), userProfileServiceProvider.get(), friendsRepositoryProvider.get(), userFriendSyncServiceProvider.get()));
        referralViewModelProvider = app.viewmodel.InjectedServiceFactory.create(ref(() -> appSettingsManagerProvider.get()), ref(() -> referralServiceProvider.get()), ref(() -> userProfileServiceProvider.get()), ref(() -> remoteConfigServiceProvider.get()), ref(() -> firebaseHelperProvider.get()));
        registerViewModelProvider = app.viewmodel.RegisterViewModelFactory.create(ref(() -> appSettingsManagerProvider.get()), ref(() -> userRemoteRepositoryProvider.get()), ref(() -> newsViewModelProvider.get()), ref(() -> authenticationServiceProvider.get()), ref(() -> firebaseHelperProvider.get()));
        registerViewModel2Provider = app.viewmodel.RegisterViewModel_Factory.create(ref(() -> trackerProvider.get()), ref(() -> authenticationServiceProvider.get()), ref(() -> userProfileServiceProvider.get()), ref(() -> userSyncServiceProvider.get()), ref(() -> loginServiceProvider.get()), ref(() -> referralServiceProvider.get()), ref(() -> referralSyncServiceProvider.get()), ref(() -> remoteConfigServiceProvider.get()), ref(() -> firebaseHelperProvider.get()));
        safetyViewModelProvider = app.viewmodel.ProfileViewModelFactory.create(ref(() -> appSettingsManagerProvider.get()), ref(() -> safetyProfileViewModelProvider.get()), ref(() -> userProfileServiceProvider.get()), ref(() -> firebaseHelperProvider.get()));
        settingsViewModelProvider = app.viewmodel.SettingsViewModelProvider.create(ref(() -> appSettingsManagerProvider.get()), ref(() -> userProfileServiceProvider.get()), ref(() -> emergencyConfigServiceProvider.get()), ref(() -> tourServiceProvider.get()), ref(() -> bikeManufacturerSyncServiceProvider.get()), ref(() -> firebaseHelperProvider.get()));
        signInViewModelProvider = app.viewmodel.AnalyticsViewModelFactory.create(ref(() -> trackerProvider.get()), ref(() -> authenticationServiceProvider.get()), ref(() -> userProfileServiceProvider.get()), ref(() -> userSyncServiceProvider.get()), ref(() -> loginServiceProvider.get()), ref(() -> referralServiceProvider.get()), ref(() -> referralSyncServiceProvider.get()), ref(() -> remoteConfigServiceProvider.get()), ref(() -> firebaseHelperProvider.get()));
        supportViewModelProvider = app.viewmodel.SupportViewModelFactory.create(ref(() -> appSettingsManagerProvider.get()), ref(() -> firebaseHelperProvider.get()));
        // Constructs the view model with nine dependencies, then sets its analytics helper. The
        // map service and the file compressor it receives are the same instances the tour
        // fragments use.
        tourDetailViewModelProvider = () -> injectTourDetailViewModel(new app.viewmodel.TourDetailViewModel(appSettingsManagerProvider.get(), deviceServiceProvider.get(), tourServiceProvider.get(), tourSyncServiceProvider.get(), mapServiceProvider.get(), userProfileServiceProvider.get(), bikeServiceProvider.get(), imageManagerProvider.get(), fileCompressorProvider.get()));
        // The smallest of the directly built view models. Its constructor takes only the user
        // profile service, and the analytics helper is set afterwards.
        tourFilterViewModelProvider = () -> injectTourFilterViewModel(new app.viewmodel.TourFilterViewModel(userProfileServiceProvider.get()));
        tourListViewModelProvider = app.viewmodel.TourShareViewModel_Factory.create(ref(() -> appSettingsManagerProvider.get()), ref(() -> deviceServiceProvider.get()), ref(() -> tourServiceProvider.get()), ref(() -> tourSyncServiceProvider.get()), ref(() -> emergencyConfigServiceProvider.get()), ref(() -> emergencyContactServiceProvider.get()), ref(() -> fileCompressorProvider.get()), ref(() -> tourRemoteRepositoryProvider.get()), ref(() -> userProfileServiceProvider.get()), ref(() -> firebaseHelperProvider.get()));
        tourRecordViewModelProvider = app.viewmodel.TourRecordViewModelProvider.create(ref(() -> appSettingsManagerProvider.get()), ref(() -> deviceServiceProvider.get()), ref(() -> tourServiceProvider.get()), ref(() -> mapServiceProvider.get()), ref(() -> userProfileServiceProvider.get()), ref(() -> emergencyContactServiceProvider.get()), ref(() -> emergencyConfigServiceProvider.get()), ref(() -> safetyProfileViewModelProvider.get()), ref(() -> firebaseHelperProvider.get()));
        tourShareViewModelProvider = app.viewmodel.RankingViewModelFactory.create(ref(() -> appSettingsManagerProvider.get()), ref(() -> tourServiceProvider.get()), ref(() -> mapServiceProvider.get()), ref(() -> storageServiceProvider.get()), ref(() -> urlShortenServiceProvider.get()), ref(() -> firebaseHelperProvider.get()));
        // A new web-app view model per get(). It shares the memoized news view model with the
        // navigation and register view models.
        webAppViewModelProvider = () -> injectWebAppViewModel(new app.viewmodel.WebAppViewModel(appSettingsManagerProvider.get(), userRemoteRepositoryProvider.get(), newsViewModelProvider.get(), authenticationServiceProvider.get()));
        // Memoized. Its first get() fetches the alarm repository and then the location resolver.
        trackerDeviceAlarmServiceProvider = DoubleCheck.provider((Provider<app.service.TrackerDeviceAlarmService>) () -> new app.service.TrackerDeviceAlarmService(trackerDeviceAlarmRepositoryProvider.get(), locationResolverProvider.get()));
        trackerDeviceViewModelProvider = app.viewmodel.TrackerDeviceViewModelProvider.create(ref(() -> trackerDeviceServiceProvider.get()), ref(() -> bikeServiceProvider.get()), ref(() -> userRemoteRepositoryProvider.get()), ref(() -> trackerDeviceSyncServiceProvider.get()), ref(() -> appSettingsManagerProvider.get()), ref(() -> remoteConfigServiceProvider.get()), ref(() -> firebaseHelperProvider.get()));
        trackerActivationViewModelProvider = app.viewmodel.TrackerActivationViewModelFactory.create(ref(() -> appSettingsManagerProvider.get()), ref(() -> userProfileServiceProvider.get()), ref(() -> userSyncServiceProvider.get()), ref(() -> userRemoteRepositoryProvider.get()), ref(() -> trackerDeviceServiceProvider.get()), ref(() -> trackerDeviceSyncServiceProvider.get()), ref(() -> firebaseHelperProvider.get()));
        // Takes eight constructor arguments, including the memoized alarm service and the shared
        // safety profile view model, and then gets its analytics helper through
        // injectTrackerDetailViewModel.
        trackerDetailViewModelProvider = () -> injectTrackerDetailViewModel(new app.viewmodel.TrackerDetailViewModel(trackerDeviceServiceProvider.get(), trackerDeviceAlarmServiceProvider.get(), bikeServiceProvider.get(), userRemoteRepositoryProvider.get(), trackerDeviceSyncServiceProvider.get(), remoteConfigServiceProvider.get(), safetyProfileViewModelProvider.get(), deviceServiceProvider.get()));
        // The last argument is not wrapped in ref. TourSyncServiceFactory.create receives the
        // tour-sync lambda here in initialize(), and whatever it returns is passed to the
        // view-model factory as is.
        trackerTourRecordViewModelProvider = app.viewmodel.PremiumViewModelFactory.create(ref(() -> appSettingsManagerProvider.get()), ref(() -> userProfileServiceProvider.get()), ref(() -> tourSyncServiceProvider.get()), ref(() -> tourServiceProvider.get()), ref(() -> trackerDeviceServiceProvider.get()), ref(() -> bikeServiceProvider.get()), ref(() -> trackerDeviceSyncServiceProvider.get()), ref(() -> firebaseHelperProvider.get()), app.network.TourSyncServiceFactory.create(ref(() -> tourSyncServiceProvider.get())));
    }

    /**
     * Fills a new LinkedHashMap on every call, mapping each activity or fragment class to a
     * provider that returns a new subcomponent builder on each get(). Nothing is cached, so each
     * dispatching injector gets its own map.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
        // Lookups use the instance's class, so an injectable class needs both an entry here and a
        // matching builder class below. A subclass of a listed class has no entry of its own.
        map.put(at.dalvinix.ui.AboutFragment.class, () -> new AboutFragmentSubcomponentBuilder());
        map.put(at.dalvinix.ui.AddDalviNixAsContactFragment.class, () -> new AddDalviNixAsContactFragmentSubcomponentBuilder());
        map.put(at.dalvinix.ui.AuthenticationActivity.class, () -> new AuthenticationActivitySubcomponentBuilder());
        map.put(at.dalvinix.ui.AuthenticationErrorFragment.class, () -> new AuthenticationErrorFragmentSubcomponentBuilder());
        map.put(at.dalvinix.ui.BikeFragment.class, () -> new BikeFragmentSubcomponentBuilder());
        map.put(at.dalvinix.ui.EmergencyContactFragment.class, () -> new EmergencyContactFragmentSubcomponentBuilder());
        map.put(app.alert.FragmentTarget.class, () -> new FragmentTargetSubcomponentBuilder());
        map.put(at.dalvinix.ui.FriendListFragment.class, () -> new FriendListFragmentSubcomponentBuilder());
        map.put(at.dalvinix.ui.FriendsFragment.class, () -> new FriendsFragmentSubcomponentBuilder());
        map.put(at.dalvinix.ui.GarageFragment.class, () -> new GarageFragmentSubcomponentBuilder());
        map.put(at.dalvinix.ui.HelpFragment.class, () -> new HelpFragmentSubcomponentBuilder());
        map.put(at.dalvinix.ui.InviteFragment.class, () -> new InviteFragmentSubcomponentBuilder());
        map.put(app.navigation.MapLayerSettingsFragment.class, () -> new MapLayerSettingsFragmentSubcomponentBuilder());
        map.put(at.dalvinix.ui.MedicalDataFragment.class, () -> new MedicalDataFragmentSubcomponentBuilder());
        map.put(at.dalvinix.ui.MoreFragment.class, () -> new MoreFragmentSubcomponentBuilder());
        map.put(at.dalvinix.ui.NavigationActivity.class, () -> new NavigationActivitySubcomponentBuilder());
        map.put(at.dalvinix.ui.NewsFragment.class, () -> new NewsFragmentSubcomponentBuilder());
        map.put(at.dalvinix.ui.NotificationSettingFragment.class, () -> new NotificationSettingFragmentSubcomponentBuilder());
        map.put(at.dalvinix.ui.NotificationSettingsFragment.class, () -> new NotificationSettingsFragmentSubcomponentBuilder());
        map.put(at.dalvinix.ui.NumberValidationFragment.class, () -> new NumberValidationFragmentSubcomponentBuilder());
        map.put(at.dalvinix.ui.PremiumFeaturesFragment.class, () -> new PremiumFeaturesFragmentSubcomponentBuilder());
        map.put(at.dalvinix.ui.PremiumFragment.class, () -> new PremiumFragmentSubcomponentBuilder());
        map.put(at.dalvinix.ui.ProfileFragment.class, () -> new ProfileFragmentSubcomponentBuilder());
        map.put(at.dalvinix.ui.RankingFragment.class, () -> new RankingFragmentSubcomponentBuilder());
        map.put(at.dalvinix.ui.RegisterFragment.class, () -> new RegisterFragmentSubcomponentBuilder());
        map.put(at.dalvinix.ui.SafetyProfileFragment.class, () -> new SafetyProfileFragmentSubcomponentBuilder());
        map.put(at.dalvinix.ui.SettingsFragment.class, () -> new SettingsFragmentSubcomponentBuilder());
        map.put(at.dalvinix.ui.SignInFragment.class, () -> new SignInFragmentSubcomponentBuilder());
        map.put(at.dalvinix.ui.SocialSharingFragment.class, () -> new SocialSharingFragmentSubcomponentBuilder());
        map.put(at.dalvinix.ui.StatisticFragment.class, () -> new StatisticFragmentSubcomponentBuilder());
        map.put(at.dalvinix.ui.TourDetailFragment.class, () -> new TourDetailFragmentSubcomponentBuilder());
        map.put(at.dalvinix.ui.TourFragment.class, () -> new TourFragmentSubcomponentBuilder());
        map.put(at.dalvinix.ui.TourListFragment.class, () -> new TourListFragmentSubcomponentBuilder());
        map.put(at.dalvinix.ui.TourRecordFragment.class, () -> new TourRecordFragmentSubcomponentBuilder());
        map.put(at.dalvinix.ui.TrackerActivationFragment.class, () -> new TrackerActivationFragmentSubcomponentBuilder());
        map.put(at.dalvinix.ui.TrackerDetailFragment.class, () -> new TrackerDetailFragmentSubcomponentBuilder());
        map.put(at.dalvinix.ui.TrackerFragment.class, () -> new TrackerFragmentSubcomponentBuilder());
        map.put(at.dalvinix.ui.TrackerNoPremiumFragment.class, () -> new TrackerNoPremiumFragmentSubcomponentBuilder());
        map.put(at.dalvinix.ui.TrackerScanFragment.class, () -> new TrackerScanFragmentSubcomponentBuilder());
        map.put(at.dalvinix.ui.TrackerTourRecordFragment.class, () -> new TrackerTourRecordFragmentSubcomponentBuilder());
        map.put(at.dalvinix.ui.TrackerWrongSubscriptionProviderFragment.class, () -> new TrackerWrongSubscriptionProviderFragmentSubcomponentBuilder());
        map.put(at.dalvinix.ui.WrongWayDriverFragment.class, () -> new WrongWayDriverFragmentSubcomponentBuilder());
        return map;
    }

    /**
     * Called anew for each AnalyticsApp, AuthenticationActivity and NavigationActivity injection,
     * so each of them holds its own DispatchingAndroidInjector over its own map.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        // The string-keyed map is empty, so every injector comes from the class-keyed entries
        // built in injectorFactories().
        return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(),
                Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Collects each screen view model's provider under its class. The double cast through
     * Provider<?> turns a provider of a concrete view-model type into Provider<ViewModel>. It is
     * unchecked, hence the annotation, and each field's declared element type is the class it is
     * keyed under.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
        Map<Class<? extends ViewModel>, Provider<ViewModel>> map = new LinkedHashMap<>();
        // Every value is the provider field itself, not a result of get(), so looking up a view
        // model later runs that field's provider at that moment.
        map.put(app.viewmodel.AppSettingsViewModel.class, (Provider<ViewModel>) (Provider<?>) appSettingsViewModelProvider);
        map.put(app.viewmodel.BikeDetailViewModel.class, (Provider<ViewModel>) (Provider<?>) bikeDetailViewModelProvider);
        map.put(app.viewmodel.BikeListViewModel.class, (Provider<ViewModel>) (Provider<?>) bikeListViewModelProvider);
        map.put(app.viewmodel.DashboardViewModel.class, (Provider<ViewModel>) (Provider<?>) dashboardViewModelProvider);
        map.put(app.viewmodel.EmergencyContactViewModel.class, (Provider<ViewModel>) (Provider<?>) emergencyContactViewModelProvider);
        map.put(app.viewmodel.EmergencyContactsViewModel.class, (Provider<ViewModel>) (Provider<?>) emergencyContactsViewModelProvider);
        map.put(app.viewmodel.FriendRequestViewModel.class, (Provider<ViewModel>) (Provider<?>) friendRequestViewModelProvider);
        map.put(app.viewmodel.FriendSearchViewModel.class, (Provider<ViewModel>) (Provider<?>) friendSearchViewModelProvider);
        map.put(app.viewmodel.FriendsViewModel.class, (Provider<ViewModel>) (Provider<?>) friendsViewModelProvider);
        map.put(app.viewmodel.LinksViewModel.class, (Provider<ViewModel>) (Provider<?>) linksViewModelProvider);
        map.put(app.viewmodel.MedicalProfileViewModel.class, (Provider<ViewModel>) (Provider<?>) medicalProfileViewModelProvider);
        map.put(app.viewmodel.MenuViewModel.class, (Provider<ViewModel>) (Provider<?>) menuViewModelProvider);
        map.put(app.viewmodel.NavigationViewModel.class, (Provider<ViewModel>) (Provider<?>) navigationViewModelProvider);
        map.put(app.viewmodel.NotificationSettingsViewModel.class, (Provider<ViewModel>) (Provider<?>) notificationSettingsViewModelProvider);
        map.put(app.viewmodel.NotificationSettingsViewModel2.class, (Provider<ViewModel>) (Provider<?>) notificationSettingsViewModel2Provider);
        map.put(app.viewmodel.PhoneValidationViewModel.class, (Provider<ViewModel>) (Provider<?>) phoneValidationViewModelProvider);
        map.put(app.viewmodel.PreferencesViewModel.class, (Provider<ViewModel>) (Provider<?>) preferencesViewModelProvider);
        map.put(app.viewmodel.ProfileViewModel.class, (Provider<ViewModel>) (Provider<?>) profileViewModelProvider);
        map.put(app.viewmodel.RankingViewModel.class, (Provider<ViewModel>) (Provider<?>) rankingViewModelProvider);
        map.put(app.viewmodel.ReferralViewModel.class, (Provider<ViewModel>) (Provider<?>) referralViewModelProvider);
        map.put(app.viewmodel.RegisterViewModel.class, (Provider<ViewModel>) (Provider<?>) registerViewModelProvider);
        map.put(app.viewmodel.RegisterViewModel2.class, (Provider<ViewModel>) (Provider<?>) registerViewModel2Provider);
        map.put(app.viewmodel.SafetyViewModel.class, (Provider<ViewModel>) (Provider<?>) safetyViewModelProvider);
        map.put(app.viewmodel.SettingsViewModel.class, (Provider<ViewModel>) (Provider<?>) settingsViewModelProvider);
        map.put(app.viewmodel.SignInViewModel.class, (Provider<ViewModel>) (Provider<?>) signInViewModelProvider);
        map.put(app.viewmodel.SupportViewModel.class, (Provider<ViewModel>) (Provider<?>) supportViewModelProvider);
        map.put(app.viewmodel.TourDetailViewModel.class, (Provider<ViewModel>) (Provider<?>) tourDetailViewModelProvider);
        map.put(app.viewmodel.TourFilterViewModel.class, (Provider<ViewModel>) (Provider<?>) tourFilterViewModelProvider);
        map.put(app.viewmodel.TourListViewModel.class, (Provider<ViewModel>) (Provider<?>) tourListViewModelProvider);
        map.put(app.viewmodel.TourRecordViewModel.class, (Provider<ViewModel>) (Provider<?>) tourRecordViewModelProvider);
        map.put(app.viewmodel.TourShareViewModel.class, (Provider<ViewModel>) (Provider<?>) tourShareViewModelProvider);
        map.put(app.viewmodel.TrackerActivationViewModel.class, (Provider<ViewModel>) (Provider<?>) trackerActivationViewModelProvider);
        map.put(app.viewmodel.TrackerDetailViewModel.class, (Provider<ViewModel>) (Provider<?>) trackerDetailViewModelProvider);
        map.put(app.viewmodel.TrackerDeviceViewModel.class, (Provider<ViewModel>) (Provider<?>) trackerDeviceViewModelProvider);
        map.put(app.viewmodel.TrackerTourRecordViewModel.class, (Provider<ViewModel>) (Provider<?>) trackerTourRecordViewModelProvider);
        map.put(app.viewmodel.WebAppViewModel.class, (Provider<ViewModel>) (Provider<?>) webAppViewModelProvider);
        return map;
    }

    /**
     * Fills a framework-created messaging service with four singletons. The notification sync
     * service and the push message handler are read nowhere else, so the first call here is where
     * they are built.
     */
    @Override
    public void injectMessagingService(@NotNull at.dalvinix.fcm.MyFirebaseMessagingService instance) {
        at.dalvinix.fcm.FirebaseMessagingServiceInjector.setSyncService(instance, notificationSyncServiceProvider.get());
        at.dalvinix.fcm.FirebaseMessagingServiceInjector.setSessionManager(instance, authenticationServiceProvider.get());
        at.dalvinix.fcm.FirebaseMessagingServiceInjector.setDeviceIdProvider(instance, deviceServiceProvider.get());
        at.dalvinix.fcm.FirebaseMessagingServiceInjector.setPushMessageHandler(instance, pushMessageHandlerProvider.get());
    }

    @Override
    public void injectBaseFragmentActivity(@NotNull at.dalvinix.activities.BaseFragmentActivity instance) {
    }

    /**
     * Gives the warning service the shared text-to-speech service and notification helper. The
     * wrong-way manager, the running sensor fragment and the sharing sheet receive the same helper
     * instance.
     */
    @Override
    public void injectWWDWarningService(@NotNull at.dalvinix.services.WWDWarningService instance) {
        app.alarm.WWDWarningServiceInjector.injectTtsService(instance, textToSpeechServiceProvider.get());
        app.alarm.WWDWarningServiceInjector.injectNotificationHelper(instance, notificationHelperProvider.get());
    }

    /**
     * Every value is a process-wide singleton, so showing the dialog again reuses the same
     * services rather than creating new ones.
     */
    @Override
    public void injectShareDialogFragment(@NotNull app.alert.ShareDialogFragment instance) {
        app.alert.ShareDialogFieldInjector.injectShareIntentHelper(instance, shareHelperProvider.get());
        app.alert.ShareDialogFieldInjector.injectImageLoader(instance, authenticationServiceProvider.get());
        app.alert.ShareDialogFieldInjector.injectAnalyticsHelper(instance, tourServiceProvider.get());
        app.alert.ShareDialogFieldInjector.injectShareSettings(instance, appSettingsManagerProvider.get());
    }

    /**
     * Targets app.alert.AlertFinishedFragment. The same-named class in at.dalvinix.fragments is
     * injected separately by inject(...) below, with a different set of values.
     */
    @Override
    public void injectAlertFinishedFragment(@NotNull app.alert.AlertFinishedFragment instance) {
        app.alert.AlertFinishedInjector.setSensorRepository(instance, textToSpeechServiceProvider.get());
        app.alert.AlertFinishedInjector.setAlarmRepository(instance, applicationContextHolderProvider.get());
        app.alert.AlertFinishedInjector.setAlarmSettings(instance, appSettingsManagerProvider.get());
        app.alert.AlertFinishedInjector.setAlarmState(instance, userProfileServiceProvider.get());
        app.alert.AlertFinishedInjector.setForcesStatus(instance, emergencyConfigServiceProvider.get());
        app.alert.AlertFinishedInjector.setSensorSettings(instance, firebaseHelperProvider.get());
        app.alert.AlertFinishedInjector.setTracker(instance, trackerProvider.get());
    }

    /**
     * All seven values are shared singletons. This service and AlarmServiceV2 receive the same
     * emergency config service and settings manager, so both operate on one object each.
     */
    @Override
    public void injectAlarmService(@NotNull at.dalvinix.services.AlarmService instance) {
        at.dalvinix.services.AlarmServiceInjector.injectCountdownSettings(instance, emergencyConfigServiceProvider.get());
        at.dalvinix.services.AlarmServiceInjector.injectUnusedDependency(instance, emergencyContactServiceProvider.get());
        at.dalvinix.services.AlarmServiceInjector.injectGatewayConfig(instance, userProfileServiceProvider.get());
        at.dalvinix.services.AlarmServiceInjector.injectNotifierNumbers(instance, remoteConfigServiceProvider.get());
        at.dalvinix.services.AlarmServiceInjector.injectTextFormatter(instance, medicalDataServiceProvider.get());
        at.dalvinix.services.AlarmServiceInjector.injectVoicePlayer(instance, textToSpeechServiceProvider.get());
        at.dalvinix.services.AlarmServiceInjector.injectDeviceInfo(instance, appSettingsManagerProvider.get());
    }

    /**
     * Twelve singletons. The record service shares the wrong-way warning manager with the running
     * sensor fragment and the tour record fragment, and gets both the Google Analytics tracker and
     * the Firebase helper.
     */
    @Override
    public void injectTourRecordService(@NotNull at.dalvinix.services.TourRecordService instance) {
        app.alarm.TourRecordServiceInjector.injectApplicationService(instance, appSettingsManagerProvider.get());
        app.alarm.TourRecordServiceInjector.injectUserService(instance, userProfileServiceProvider.get());
        app.alarm.TourRecordServiceInjector.injectDeviceService(instance, deviceServiceProvider.get());
        app.alarm.TourRecordServiceInjector.injectTourService(instance, tourServiceProvider.get());
        app.alarm.TourRecordServiceInjector.injectTourSyncService(instance, tourSyncServiceProvider.get());
        app.alarm.TourRecordServiceInjector.injectEmergencyConfigService(instance, emergencyConfigServiceProvider.get());
        app.alarm.TourRecordServiceInjector.injectEmergencyContactService(instance, emergencyContactServiceProvider.get());
        app.alarm.TourRecordServiceInjector.injectRemoteConfigService(instance, remoteConfigServiceProvider.get());
        app.alarm.TourRecordServiceInjector.injectTtsService(instance, textToSpeechServiceProvider.get());
        app.alarm.TourRecordServiceInjector.injectWatchdogService(instance, wrongWayWarningManagerProvider.get());
        app.alarm.TourRecordServiceInjector.injectTracker(instance, trackerProvider.get());
        app.alarm.TourRecordServiceInjector.injectAnalyticsTracker(instance, firebaseHelperProvider.get());
    }

    /**
     * Reads firebaseRemoteConfigServiceProvider rather than remoteConfigServiceProvider; because
     * the latter forwards to the former, the instance is the same. The alarm notifier and sound
     * player are read nowhere else, so they are built on the first call here.
     */
    @Override
    public void injectAlarmServiceV2(@NotNull at.dalvinix.services.AlarmServiceV2 instance) {
        app.alarm.AlarmServiceV2Injector.injectApplicationService(instance, appSettingsManagerProvider.get());
        app.alarm.AlarmServiceV2Injector.injectUserService(instance, userProfileServiceProvider.get());
        app.alarm.AlarmServiceV2Injector.injectEmergencyConfigService(instance, emergencyConfigServiceProvider.get());
        app.alarm.AlarmServiceV2Injector.injectAlarmNotificationManager(instance, alarmNotifierProvider.get());
        app.alarm.AlarmServiceV2Injector.injectAlarmSoundManager(instance, alarmSoundPlayerProvider.get());
        app.alarm.AlarmServiceV2Injector.injectRemoteConfigService(instance, firebaseRemoteConfigServiceProvider.get());
    }

    /**
     * The tour API passed here is the raw controller API memoized above, the same instance the
     * tour remote repository and the live-tracking mapper chain use.
     */
    @Override
    public void injectLiveTrackingService(@NotNull app.live.LiveTrackingServiceImpl instance) {
        app.live.LiveTrackingFieldInjector.setTourSync(instance, synchronizerProvider.get());
        app.live.LiveTrackingFieldInjector.setTourApi(instance, tourControllerApiProvider.get());
        app.live.LiveTrackingFieldInjector.setSession(instance, authenticationServiceProvider.get());
        app.live.LiveTrackingFieldInjector.setDeviceInfo(instance, userProfileServiceProvider.get());
        app.live.LiveTrackingFieldInjector.setSyncManager(instance, apiControllerProvider.get());
        app.live.LiveTrackingFieldInjector.setTourRepository(instance, tourServiceProvider.get());
        app.live.LiveTrackingFieldInjector.setTourSyncer(instance, tourSyncServiceProvider.get());
    }

    /**
     * Shares the tour sync service and the tour service with the record, repair and auto-upload
     * services, so all of them hold one pair of instances.
     */
    @Override
    public void injectTourUploadService(@NotNull at.dalvinix.services.TourUploadService instance) {
        app.alarm.TourUploadServiceInjector.injectTourSyncService(instance, tourSyncServiceProvider.get());
        app.alarm.TourUploadServiceInjector.injectTourService(instance, tourServiceProvider.get());
    }

    /**
     * Sets the same eight values in the same order as injectMembersFragmentTarget, which the
     * dispatching injector uses. Keep the two in step, since the class can be reached either way.
     * The view-model factory passed here is a fresh ViewModelFactory.
     */
    @Override
    public void injectFragmentTarget(@NotNull app.alert.FragmentTarget instance) {
        app.alert.SyncFragmentInjector.setLoader(instance, authenticationServiceProvider.get());
        app.alert.SyncFragmentInjector.setPreferences(instance, friendRequestManagerProvider.get());
        app.alert.SyncFragmentInjector.setSyncManager(instance, friendRequestSyncServiceProvider.get());
        app.alert.SyncFragmentInjector.setSyncState(instance, userSearchServiceProvider.get());
        app.alert.SyncFragmentInjector.setSyncRepository(instance, synchronizerProvider.get());
        app.alert.SyncFragmentInjector.setNetworkState(instance, friendsRepositoryProvider.get());
        app.alert.SyncFragmentInjector.setViewModelFactory(instance, factoryProvider.get());
        app.alert.SyncFragmentInjector.setUserProfileService(instance, userProfileServiceProvider.get());
    }

    /**
     * Four singletons. The legacy AlertCountDownFragment in at.dalvinix.fragments is a different
     * class with its own inject(...).
     */
    @Override
    public void injectAlertCountdownFragment(@NotNull app.alert.AlertCountdownFragment instance) {
        app.alert.AlertCountdownInjector.setSensorState(instance, textToSpeechServiceProvider.get());
        app.alert.AlertCountdownInjector.setAlarmState(instance, userProfileServiceProvider.get());
        app.alert.AlertCountdownInjector.setContactProvider(instance, emergencyContactServiceProvider.get());
        app.alert.AlertCountdownInjector.setForcesStatus(instance, emergencyConfigServiceProvider.get());
    }

    /**
     * Only two values. The remote config binding resolves to the Firebase-backed singleton.
     */
    @Override
    public void injectServiceTarget(@NotNull app.alert.ServiceTarget instance) {
        app.alert.SensorFragmentInjector.setAlarmState(instance, userProfileServiceProvider.get());
        app.alert.SensorFragmentInjector.setSensorSettings(instance, remoteConfigServiceProvider.get());
    }

    /**
     * Assigns fields directly rather than through an injector helper. Because the target class
     * lives in another package, these fields must stay public.
     */
    @Override
    public void injectBaseActivity(@NotNull at.dalvinix.activities.BaseActivity instance) {
        instance.userService = userProfileServiceProvider.get();
        instance.authService = authenticationServiceProvider.get();
        instance.friendRequests = friendRequestRepositoryProvider.get();
    }

    /**
     * Gives the application a newly built DispatchingAndroidInjector. Calling this twice produces
     * two distinct injectors with identical contents.
     */
    @Override
    public void injectAnalyticsApp(@NotNull at.dalvinix.app.AnalyticsApp instance) {
        at.dalvinix.app.AnalyticsAppInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjector());
    }

    /**
     * Both values are shared, so the dialog uses the same emergency contact service as the alarm
     * and tour services.
     */
    @Override
    public void injectAddContactDialogFragment(@NotNull app.alert.AddContactDialogFragment instance) {
        app.alert.SharingFieldInjector.injectShareIntentHelper(instance, emergencyContactServiceProvider.get());
        app.alert.SharingFieldInjector.injectTracker(instance, trackerProvider.get());
    }

    /**
     * The sync store is the synchronizer seen through syncServiceProvider's cast, so a
     * synchronizer that is not a SyncService fails here with ClassCastException.
     */
    @Override
    public void injectUploadSchedulingService(@NotNull at.dalvinix.services.upload.UploadSchedulingService instance) {
        at.dalvinix.services.upload.UploadSchedulingServiceAccessor.setSyncStore(instance, syncServiceProvider.get());
        at.dalvinix.services.upload.UploadSchedulingServiceAccessor.setClock(instance, tourServiceProvider.get());
        at.dalvinix.services.upload.UploadSchedulingServiceAccessor.setScheduler(instance, tourRemoteRepositoryProvider.get());
        at.dalvinix.services.upload.UploadSchedulingServiceAccessor.setSyncLog(instance, tourSyncServiceProvider.get());
    }

    /**
     * Shares the file compressor with the tour service and the tour detail and tour list view
     * models, so one compressor instance serves all of them.
     */
    @Override
    public void injectTourRepairService(@NotNull at.dalvinix.services.TourRepairService instance) {
        app.alarm.TourRepairServiceInjector.injectTourSyncService(instance, tourSyncServiceProvider.get());
        app.alarm.TourRepairServiceInjector.injectTourService(instance, tourServiceProvider.get());
        app.alarm.TourRepairServiceInjector.injectFileService(instance, fileCompressorProvider.get());
        app.alarm.TourRepairServiceInjector.injectTourSyncAdapter(instance, tourRemoteRepositoryProvider.get());
    }

    /**
     * Seventeen setters, each returning an existing singleton or building it on the spot. The
     * alarm scheduler, the application sync service and the messaging-service binding are read
     * nowhere else, so the first call here is where they are created.
     */
    @Override
    public void injectSplashViewModel(@NotNull app.splash.SplashViewModel instance) {
        app.splash.SplashViewModelInjector.setFirebaseAnalyticsTracker(instance, firebaseHelperProvider.get());
        app.splash.SplashViewModelInjector.setFirebaseMessagingService(instance, myFirebaseMessagingServiceProvider.get());
        app.splash.SplashViewModelInjector.setDataSyncService(instance, synchronizerProvider.get());
        app.splash.SplashViewModelInjector.setUserSyncService(instance, userSyncServiceProvider.get());
        app.splash.SplashViewModelInjector.setApplicationService(instance, appSettingsManagerProvider.get());
        app.splash.SplashViewModelInjector.setSessionService(instance, sessionServiceProvider.get());
        app.splash.SplashViewModelInjector.setLoginService(instance, loginServiceProvider.get());
        app.splash.SplashViewModelInjector.setAuthenticationService(instance, authenticationServiceProvider.get());
        app.splash.SplashViewModelInjector.setReferralService(instance, referralServiceProvider.get());
        app.splash.SplashViewModelInjector.setUserService(instance, userProfileServiceProvider.get());
        app.splash.SplashViewModelInjector.setAutoUploadService(instance, alarmSchedulerProvider.get());
        app.splash.SplashViewModelInjector.setApplicationSyncService(instance, applicationSyncServiceProvider.get());
        app.splash.SplashViewModelInjector.setDeviceService(instance, deviceServiceProvider.get());
        app.splash.SplashViewModelInjector.setRemoteConfigService(instance, remoteConfigServiceProvider.get());
        app.splash.SplashViewModelInjector.setMedicalDataService(instance, medicalDataServiceProvider.get());
        app.splash.SplashViewModelInjector.setMedicalDataSyncService(instance, medicalDataSyncServiceProvider.get());
        app.splash.SplashViewModelInjector.setDeepLinkService(instance, deepLinkManagerProvider.get());
    }

    /**
     * Shares the session service with the splash view model and every base fragment, so lifecycle
     * callbacks and screens see one session object.
     */
    @Override
    public void injectSessionLifecycleCallbacks(@NotNull app.network.SessionLifecycleCallbacks instance) {
        app.network.SessionInjector.injectSessionService(instance, sessionServiceProvider.get());
    }

    /**
     * Eight singletons around friends and sync. The friend request manager, friend request sync
     * service and friends repository are the same instances the friend view models receive.
     */
    @Override
    public void injectReceiverTarget(@NotNull app.alert.ReceiverTarget instance) {
        app.alert.SyncFieldInjector.injectShareSettings(instance, appSettingsManagerProvider.get());
        app.alert.SyncFieldInjector.injectImageLoader(instance, authenticationServiceProvider.get());
        app.alert.SyncFieldInjector.injectAnalyticsHelper(instance, friendRequestManagerProvider.get());
        app.alert.SyncFieldInjector.injectSyncTask(instance, friendRequestSyncServiceProvider.get());
        app.alert.SyncFieldInjector.injectSyncHelper(instance, synchronizerProvider.get());
        app.alert.SyncFieldInjector.injectSyncStore(instance, friendsRepositoryProvider.get());
        app.alert.SyncFieldInjector.injectSyncClient(instance, userFriendSyncServiceProvider.get());
        app.alert.SyncFieldInjector.injectSyncCache(instance, userProfileServiceProvider.get());
    }

    /**
     * Writes public fields directly, like injectBaseActivity. The user remote repository here is
     * the one the premium and settings screens also receive.
     */
    @Override
    public void injectReceiverTarget2(@NotNull discount.ReceiverTarget2 instance) {
        instance.authenticationService = authenticationServiceProvider.get();
        instance.userSyncAdapter = userRemoteRepositoryProvider.get();
    }

    /**
     * The location repository is the tour sync service reached through locationRepositoryProvider,
     * so this job holds the same tour sync object as the other upload services even though it asks
     * for a LocationRepository.
     */
    @Override
    public void injectAutoUploadServiceJobService(@NotNull at.dalvinix.services.upload.AutoUploadServiceJobService instance) {
        at.dalvinix.services.upload.AutoUploadServiceJobServiceInjector.injectTourRepository(instance, tourServiceProvider.get());
        at.dalvinix.services.upload.AutoUploadServiceJobServiceInjector.injectSensorRepository(instance, tourRemoteRepositoryProvider.get());
        at.dalvinix.services.upload.AutoUploadServiceJobServiceInjector.injectLocationRepository(instance, locationRepositoryProvider.get());
    }

    // legacy screens start

    @Override
    public void inject(@NotNull at.dalvinix.activities.LicenseAwareActionBarActivity instance) {
        // These public fields are written from another package, so they must stay public. All five
        // values are process-wide singletons.
        instance.licenseManager = userProfileServiceProvider.get();
        instance.referralHelper = appSettingsManagerProvider.get();
        instance.authService = authenticationServiceProvider.get();
        instance.purchaseRepository = userSyncServiceProvider.get();
        instance.tracker = trackerProvider.get();
    }

    @Override
    public void inject(@NotNull at.dalvinix.fragments.AlertCountDownFragment instance) {
        // The first of the legacy fragment methods that go through FragmentFieldInjector. Each
        // call passes a shared singleton unless the line constructs an object with new.
        at.dalvinix.fragments.FragmentFieldInjector.injectAlertCountDownFragmentSettingsService(instance, userProfileServiceProvider.get());
        at.dalvinix.fragments.FragmentFieldInjector.injectAlertCountDownFragmentAccountService(instance, authenticationServiceProvider.get());
        at.dalvinix.fragments.FragmentFieldInjector.injectAlertCountDownFragmentVoiceAlarmService(instance, textToSpeechServiceProvider.get());
    }

    @Override
    public void inject(@NotNull at.dalvinix.fragments.AlertFinishedFragment instance) {
        // Differs from injectAlertFinishedFragment above, which targets the app.alert class. These
        // seven values go to at.dalvinix.fragments.AlertFinishedFragment.
        at.dalvinix.fragments.FragmentFieldInjector.injectAlertFinishedFragmentSensorService(instance, userProfileServiceProvider.get());
        at.dalvinix.fragments.FragmentFieldInjector.injectAlertFinishedFragmentAnalyticsHelper(instance, medicalDataServiceProvider.get());
        at.dalvinix.fragments.FragmentFieldInjector.injectAlertFinishedFragmentSessionStore(instance, emergencyConfigServiceProvider.get());
        at.dalvinix.fragments.FragmentFieldInjector.injectAlertFinishedFragmentTracker(instance, trackerProvider.get());
        at.dalvinix.fragments.FragmentFieldInjector.injectAlertFinishedFragmentAnalyticsHandler(instance, firebaseHelperProvider.get());
        at.dalvinix.fragments.FragmentFieldInjector.injectAlertFinishedFragmentTourRepository(instance, textToSpeechServiceProvider.get());
        at.dalvinix.fragments.FragmentFieldInjector.injectAlertFinishedFragmentAlertRepository(instance, appSettingsManagerProvider.get());
    }

    @Override
    public void inject(@NotNull at.dalvinix.fragments.BaseRegistrationInfoFragment instance) {
        // Direct public-field writes. authManager receives the login service, and preferences
        // receives the remote config binding.
        instance.tracker = trackerProvider.get();
        instance.authManager = loginServiceProvider.get();
        instance.emailLookupService = authenticationServiceProvider.get();
        instance.preferences = remoteConfigServiceProvider.get();
    }

    @Override
    public void inject(@NotNull at.dalvinix.fragments.BikeDetailFragment instance) {
        // The view-model factory set here is a new ViewModelFactory per injection; the tracker and
        // image service are shared.
        at.dalvinix.fragments.FragmentFieldInjector.injectBikeDetailFragmentTracker(instance, trackerProvider.get());
        at.dalvinix.fragments.FragmentFieldInjector.injectBikeDetailFragmentService(instance, imageServiceProvider.get());
        at.dalvinix.fragments.FragmentFieldInjector.injectBikeDetailFragmentViewModelFactory(instance, factoryProvider.get());
    }

    @Override
    public void inject(@NotNull at.dalvinix.fragments.BikeListFragment instance) {
        // The authentication service goes to two setters, and both receive the same instance.
        at.dalvinix.fragments.FragmentFieldInjector.injectBikeListFragmentBikeRepository(instance, bikeServiceProvider.get());
        at.dalvinix.fragments.FragmentFieldInjector.injectBikeListFragmentAccountService(instance, authenticationServiceProvider.get());
        at.dalvinix.fragments.FragmentFieldInjector.injectBikeListFragmentPreferenceStore(instance, userProfileServiceProvider.get());
        at.dalvinix.fragments.FragmentFieldInjector.injectBikeListFragmentBikeService(instance, imageServiceProvider.get());
        at.dalvinix.fragments.FragmentFieldInjector.injectBikeListFragmentAuthManager(instance, authenticationServiceProvider.get());
        at.dalvinix.fragments.FragmentFieldInjector.injectBikeListFragmentTracker(instance, trackerProvider.get());
    }

    @Override
    public void inject(@NotNull at.dalvinix.fragments.ConfirmDialogFragment instance) {
        // LoginPromptService is constructed with new on each injection, so every dialog gets its
        // own instance over the shared context. Nothing in this class caches it.
        at.dalvinix.fragments.FragmentFieldInjector.injectConfirmDialogFragmentLoginPromptState(instance, new at.dalvinix.servicelayer.impl.LoginPromptService(contextProvider.get()));
    }

    @Override
    public void inject(@NotNull at.dalvinix.fragments.EmergencyContactBottomSheetDialogFragment instance) {
        // Both values are shared singletons.
        at.dalvinix.fragments.FragmentFieldInjector.injectEmergencyContactBottomSheetDialogFragmentTracker(instance, trackerProvider.get());
        at.dalvinix.fragments.FragmentFieldInjector.injectEmergencyContactBottomSheetDialogFragmentContactModelFactory(instance, emergencyContactServiceProvider.get());
    }

    @Override
    public void inject(@NotNull at.dalvinix.fragments.EmergencyContactsFragment instance) {
        at.dalvinix.fragments.FragmentFieldInjector.injectEmergencyContactsFragmentTracker(instance, trackerProvider.get());
        at.dalvinix.fragments.FragmentFieldInjector.injectEmergencyContactsFragmentPremiumService(instance, userProfileServiceProvider.get());
        at.dalvinix.fragments.FragmentFieldInjector.injectEmergencyContactsFragmentAccountService(instance, authenticationServiceProvider.get());
        at.dalvinix.fragments.FragmentFieldInjector.injectEmergencyContactsFragmentEventLogger(instance, firebaseHelperProvider.get());
        at.dalvinix.fragments.FragmentFieldInjector.injectEmergencyContactsFragmentConfigService(instance, emergencyConfigServiceProvider.get());
        // Another LoginPromptService created per injection, separate from the confirm dialog's
        // instance.
        at.dalvinix.fragments.FragmentFieldInjector.injectEmergencyContactsFragmentLoginPromptState(instance, new at.dalvinix.servicelayer.impl.LoginPromptService(contextProvider.get()));
        at.dalvinix.fragments.FragmentFieldInjector.injectEmergencyContactsFragmentCloudSyncService(instance, emergencyConfigSyncServiceProvider.get());
    }

    @Override
    public void inject(@NotNull at.dalvinix.fragments.MedicalDataInputFragment instance) {
        // The settings manager, the Firebase helper and the user profile service each go to two
        // setters, and each pair receives one shared instance.
        at.dalvinix.fragments.FragmentFieldInjector.injectMedicalDataInputFragmentPreferences(instance, appSettingsManagerProvider.get());
        at.dalvinix.fragments.FragmentFieldInjector.injectMedicalDataInputFragmentAnalyticsService(instance, firebaseHelperProvider.get());
        at.dalvinix.fragments.FragmentFieldInjector.injectMedicalDataInputFragmentUserService(instance, medicalDataServiceProvider.get());
        at.dalvinix.fragments.FragmentFieldInjector.injectMedicalDataInputFragmentSettingsService(instance, appSettingsManagerProvider.get());
        at.dalvinix.fragments.FragmentFieldInjector.injectMedicalDataInputFragmentTagService(instance, emergencyContactServiceProvider.get());
        at.dalvinix.fragments.FragmentFieldInjector.injectMedicalDataInputFragmentContactService(instance, emergencyConfigServiceProvider.get());
        at.dalvinix.fragments.FragmentFieldInjector.injectMedicalDataInputFragmentAccountService(instance, userProfileServiceProvider.get());
        at.dalvinix.fragments.FragmentFieldInjector.injectMedicalDataInputFragmentTracker(instance, trackerProvider.get());
        at.dalvinix.fragments.FragmentFieldInjector.injectMedicalDataInputFragmentEventService(instance, firebaseHelperProvider.get());
        at.dalvinix.fragments.FragmentFieldInjector.injectMedicalDataInputFragmentPremiumService(instance, userProfileServiceProvider.get());
    }

    @Override
    public void inject(@NotNull at.dalvinix.fragments.OnboardingSecondFragment instance) {
        // A single value, the shared Firebase helper.
        at.dalvinix.fragments.FragmentFieldInjector.injectOnboardingSecondFragmentAnalyticsTracker(instance, firebaseHelperProvider.get());
    }

    @Override
    public void inject(@NotNull at.dalvinix.fragments.PremiumFeatureFirstFragment instance) {
        // A single value, the shared user profile service.
        at.dalvinix.fragments.FragmentFieldInjector.injectPremiumFeatureFirstFragmentPremiumService(instance, userProfileServiceProvider.get());
    }

    @Override
    public void inject(@NotNull at.dalvinix.fragments.RankingFragment instance) {
        // A fresh ViewModelFactory per injection; the ranking view model it yields is built anew
        // by rankingViewModelProvider.
        at.dalvinix.fragments.FragmentFieldInjector.injectRankingFragmentViewModelFactory(instance, factoryProvider.get());
    }

    @Override
    public void inject(@NotNull at.dalvinix.fragments.RunningCrashSensorFragment instance) {
        // Mixes shared singletons with four objects created per injection: AppSettings,
        // PremiumService, a TourMapService around the shared map service, and SettingsService.
        // Those four are rebuilt every time the fragment is injected and are not held by any other
        // consumer.
        at.dalvinix.fragments.FragmentFieldInjector.injectRunningCrashSensorFragmentContactService(instance, emergencyContactServiceProvider.get());
        // AppSettings gets the context, the settings manager, remote config and the referral
        // service. The settings fragment calls the same constructor, but each call makes a
        // separate object.
        at.dalvinix.fragments.FragmentFieldInjector.injectRunningCrashSensorFragmentTourService(instance, new at.dalvinix.servicelayer.impl.AppSettings(contextProvider.get(), appSettingsManagerProvider.get(), remoteConfigServiceProvider.get(), referralServiceProvider.get()));
        // PremiumService is new per injection and wraps the shared context, user profile,
        // emergency config and user sync instances.
        at.dalvinix.fragments.FragmentFieldInjector.injectRunningCrashSensorFragmentProtectionService(instance, new at.dalvinix.servicelayer.impl.PremiumService(contextProvider.get(), userProfileServiceProvider.get(), emergencyConfigServiceProvider.get(), userSyncServiceProvider.get()));
        at.dalvinix.fragments.FragmentFieldInjector.injectRunningCrashSensorFragmentSensorService(instance, imageServiceProvider.get());
        at.dalvinix.fragments.FragmentFieldInjector.injectRunningCrashSensorFragmentActionBus(instance, firebaseHelperProvider.get());
        at.dalvinix.fragments.FragmentFieldInjector.injectRunningCrashSensorFragmentWdwEvents(instance, wrongWayWarningManagerProvider.get());
        at.dalvinix.fragments.FragmentFieldInjector.injectRunningCrashSensorFragmentTrackingService(instance, medicalDataServiceProvider.get());
        at.dalvinix.fragments.FragmentFieldInjector.injectRunningCrashSensorFragmentTracker(instance, trackerProvider.get());
        // The TourMapService wrapper is new, while the map service inside it is the memoized one
        // the tour fragments also receive.
        at.dalvinix.fragments.FragmentFieldInjector.injectRunningCrashSensorFragmentTourMapService(instance, new at.dalvinix.servicelayer.impl.TourMapService(mapServiceProvider.get()));
        at.dalvinix.fragments.FragmentFieldInjector.injectRunningCrashSensorFragmentDatabaseHandler(instance, tourRepositoryProvider.get());
        at.dalvinix.fragments.FragmentFieldInjector.injectRunningCrashSensorFragmentNotificationService(instance, notificationHelperProvider.get());
        at.dalvinix.fragments.FragmentFieldInjector.injectRunningCrashSensorFragmentSettingsRepository(instance, appSettingsManagerProvider.get());
        // SettingsService is built from the context on every injection.
        at.dalvinix.fragments.FragmentFieldInjector.injectRunningCrashSensorFragmentSettingsService(instance, new lib.core.settings.SettingsService(contextProvider.get()));
        at.dalvinix.fragments.FragmentFieldInjector.injectRunningCrashSensorFragmentPreferences(instance, appSettingsManagerProvider.get());
        at.dalvinix.fragments.FragmentFieldInjector.injectRunningCrashSensorFragmentEventBus(instance, firebaseHelperProvider.get());
        at.dalvinix.fragments.FragmentFieldInjector.injectRunningCrashSensorFragmentSensorEvents(instance, locationUploaderProvider.get());
        at.dalvinix.fragments.FragmentFieldInjector.injectRunningCrashSensorFragmentRecordingService(instance, tourServiceProvider.get());
        at.dalvinix.fragments.FragmentFieldInjector.injectRunningCrashSensorFragmentTourEvents(instance, tourServiceProvider.get());
        at.dalvinix.fragments.FragmentFieldInjector.injectRunningCrashSensorFragmentNavigation(instance, deepLinkManagerProvider.get());
    }

    @Override
    public void inject(@NotNull at.dalvinix.fragments.SettingsFragment instance) {
        // SubscriptionState, ConnectionDetector and AppSettings are created per injection; every
        // other value is shared.
        at.dalvinix.fragments.FragmentFieldInjector.injectSettingsFragmentAccountService(instance, authenticationServiceProvider.get());
        // A new SubscriptionState over the shared context each time the fragment is injected.
        at.dalvinix.fragments.FragmentFieldInjector.injectSettingsFragmentSubscriptions(instance, new shared.core.subscription.SubscriptionState(contextProvider.get()));
        at.dalvinix.fragments.FragmentFieldInjector.injectSettingsFragmentSessionManager(instance, loginServiceProvider.get());
        // A new ConnectionDetector over the shared context per injection.
        at.dalvinix.fragments.FragmentFieldInjector.injectSettingsFragmentConnectivity(instance, new lib.core.network.ConnectionDetector(contextProvider.get()));
        at.dalvinix.fragments.FragmentFieldInjector.injectSettingsFragmentSyncService(instance, emergencyConfigSyncServiceProvider.get());
        at.dalvinix.fragments.FragmentFieldInjector.injectSettingsFragmentSettingsStore(instance, appSettingsManagerProvider.get());
        at.dalvinix.fragments.FragmentFieldInjector.injectSettingsFragmentAppSettings(instance, new at.dalvinix.servicelayer.impl.AppSettings(contextProvider.get(), appSettingsManagerProvider.get(), remoteConfigServiceProvider.get(), referralServiceProvider.get()));
        at.dalvinix.fragments.FragmentFieldInjector.injectSettingsFragmentPreferences(instance, firebaseHelperProvider.get());
        at.dalvinix.fragments.FragmentFieldInjector.injectSettingsFragmentTracker(instance, trackerProvider.get());
        at.dalvinix.fragments.FragmentFieldInjector.injectSettingsFragmentAccountRepository(instance, userRemoteRepositoryProvider.get());
        at.dalvinix.fragments.FragmentFieldInjector.injectSettingsFragmentSupportHelper(instance, firebaseHelperProvider.get());
    }

    @Override
    public void inject(@NotNull at.dalvinix.fragments.SharingBottomSheetDialogFragment instance) {
        // Four shared singletons, including the same notification helper the warning service
        // receives.
        at.dalvinix.fragments.FragmentFieldInjector.injectSharingBottomSheetDialogFragmentShareIntentHelper(instance, shareHelperProvider.get());
        at.dalvinix.fragments.FragmentFieldInjector.injectSharingBottomSheetDialogFragmentShareTrackingService(instance, notificationHelperProvider.get());
        at.dalvinix.fragments.FragmentFieldInjector.injectSharingBottomSheetDialogFragmentSharingPreferences(instance, appSettingsManagerProvider.get());
        at.dalvinix.fragments.FragmentFieldInjector.injectSharingBottomSheetDialogFragmentTracker(instance, authenticationServiceProvider.get());
    }

    // legacy screens end

    private at.dalvinix.ui.AboutFragment injectMembersAboutFragment(at.dalvinix.ui.AboutFragment instance) {
        // These five BaseFragmentBinder2 setters recur at the top of most fragment methods below,
        // so a field added to that base fragment has to be set in each of them. The view-model
        // factory is a fresh ViewModelFactory per fragment.
        app.navigation.BaseFragmentBinder2.setTracker(instance, trackerProvider.get());
        app.navigation.BaseFragmentBinder2.setNavigationHelper(instance, firebaseHelperProvider.get());
        app.navigation.BaseFragmentBinder2.setSettingsStore(instance, appSettingsManagerProvider.get());
        app.navigation.BaseFragmentBinder2.setUserRepository(instance, userProfileServiceProvider.get());
        app.navigation.BaseFragmentBinder2.setSessionService(instance, sessionServiceProvider.get());
        app.navigation.AboutFragmentViewModelBinder.setViewModelFactory(instance, factoryProvider.get());
        return instance;
    }

    /**
     * The base setters plus the view-model factory through this fragment's own injector helper.
     */
    private at.dalvinix.ui.AddDalviNixAsContactFragment injectMembersAddDalviNixAsContactFragment(at.dalvinix.ui.AddDalviNixAsContactFragment instance) {
        app.navigation.BaseFragmentBinder2.setTracker(instance, trackerProvider.get());
        app.navigation.BaseFragmentBinder2.setNavigationHelper(instance, firebaseHelperProvider.get());
        app.navigation.BaseFragmentBinder2.setSettingsStore(instance, appSettingsManagerProvider.get());
        app.navigation.BaseFragmentBinder2.setUserRepository(instance, userProfileServiceProvider.get());
        app.navigation.BaseFragmentBinder2.setSessionService(instance, sessionServiceProvider.get());
        app.navigation.AddDalviNixAsContactFragmentInjector.injectViewModelFactory(instance, factoryProvider.get());
        return instance;
    }

    /**
     * The activity receives its own new DispatchingAndroidInjector, which is how fragments hosted
     * in it reach their subcomponent builders.
     */
    private at.dalvinix.ui.AuthenticationActivity injectMembersAuthenticationActivity(at.dalvinix.ui.AuthenticationActivity instance) {
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        app.navigation.AuthenticationActivityInjector.injectAuthService(instance, authenticationServiceProvider.get());
        return instance;
    }

    /**
     * The base setters plus a fresh view-model factory.
     */
    private at.dalvinix.ui.AuthenticationErrorFragment injectMembersAuthenticationErrorFragment(at.dalvinix.ui.AuthenticationErrorFragment instance) {
        app.navigation.BaseFragmentBinder2.setTracker(instance, trackerProvider.get());
        app.navigation.BaseFragmentBinder2.setNavigationHelper(instance, firebaseHelperProvider.get());
        app.navigation.BaseFragmentBinder2.setSettingsStore(instance, appSettingsManagerProvider.get());
        app.navigation.BaseFragmentBinder2.setUserRepository(instance, userProfileServiceProvider.get());
        app.navigation.BaseFragmentBinder2.setSessionService(instance, sessionServiceProvider.get());
        app.navigation.AuthenticationErrorFragmentBinder.setViewModelFactory(instance, factoryProvider.get());
        return instance;
    }

    /**
     * The base setters plus a fresh view-model factory through the bike fragment's binder.
     */
    private at.dalvinix.ui.BikeFragment injectMembersBikeFragment(at.dalvinix.ui.BikeFragment instance) {
        app.navigation.BaseFragmentBinder2.setTracker(instance, trackerProvider.get());
        app.navigation.BaseFragmentBinder2.setNavigationHelper(instance, firebaseHelperProvider.get());
        app.navigation.BaseFragmentBinder2.setSettingsStore(instance, appSettingsManagerProvider.get());
        app.navigation.BaseFragmentBinder2.setUserRepository(instance, userProfileServiceProvider.get());
        app.navigation.BaseFragmentBinder2.setSessionService(instance, sessionServiceProvider.get());
        app.navigation.BikeFragmentBinder.setViewModelFactory(instance, factoryProvider.get());
        return instance;
    }

    /**
     * The base setters plus a fresh view-model factory.
     */
    private at.dalvinix.ui.EmergencyContactFragment injectMembersEmergencyContactFragment(at.dalvinix.ui.EmergencyContactFragment instance) {
        app.navigation.BaseFragmentBinder2.setTracker(instance, trackerProvider.get());
        app.navigation.BaseFragmentBinder2.setNavigationHelper(instance, firebaseHelperProvider.get());
        app.navigation.BaseFragmentBinder2.setSettingsStore(instance, appSettingsManagerProvider.get());
        app.navigation.BaseFragmentBinder2.setUserRepository(instance, userProfileServiceProvider.get());
        app.navigation.BaseFragmentBinder2.setSessionService(instance, sessionServiceProvider.get());
        app.navigation.EmergencyContactFragmentViewModelBinder.setViewModelFactory(instance, factoryProvider.get());
        return instance;
    }

    /**
     * Reached through the dispatching injector. Keep it in step with the public
     * injectFragmentTarget, which sets the same eight values.
     */
    private app.alert.FragmentTarget injectMembersFragmentTarget(app.alert.FragmentTarget instance) {
        app.alert.SyncFragmentInjector.setLoader(instance, authenticationServiceProvider.get());
        app.alert.SyncFragmentInjector.setPreferences(instance, friendRequestManagerProvider.get());
        app.alert.SyncFragmentInjector.setSyncManager(instance, friendRequestSyncServiceProvider.get());
        app.alert.SyncFragmentInjector.setSyncState(instance, userSearchServiceProvider.get());
        app.alert.SyncFragmentInjector.setSyncRepository(instance, synchronizerProvider.get());
        app.alert.SyncFragmentInjector.setNetworkState(instance, friendsRepositoryProvider.get());
        app.alert.SyncFragmentInjector.setViewModelFactory(instance, factoryProvider.get());
        app.alert.SyncFragmentInjector.setUserProfileService(instance, userProfileServiceProvider.get());
        return instance;
    }

    /**
     * The base setters plus a fresh view-model factory through UiComponentViewModelBinder.
     */
    private at.dalvinix.ui.FriendListFragment injectMembersFriendListFragment(at.dalvinix.ui.FriendListFragment instance) {
        app.navigation.BaseFragmentBinder2.setTracker(instance, trackerProvider.get());
        app.navigation.BaseFragmentBinder2.setNavigationHelper(instance, firebaseHelperProvider.get());
        app.navigation.BaseFragmentBinder2.setSettingsStore(instance, appSettingsManagerProvider.get());
        app.navigation.BaseFragmentBinder2.setUserRepository(instance, userProfileServiceProvider.get());
        app.navigation.BaseFragmentBinder2.setSessionService(instance, sessionServiceProvider.get());
        app.navigation.UiComponentViewModelBinder.setViewModelFactory(instance, factoryProvider.get());
        return instance;
    }

    /**
     * The base setters plus a fresh view-model factory.
     */
    private at.dalvinix.ui.FriendsFragment injectMembersFriendsFragment(at.dalvinix.ui.FriendsFragment instance) {
        app.navigation.BaseFragmentBinder2.setTracker(instance, trackerProvider.get());
        app.navigation.BaseFragmentBinder2.setNavigationHelper(instance, firebaseHelperProvider.get());
        app.navigation.BaseFragmentBinder2.setSettingsStore(instance, appSettingsManagerProvider.get());
        app.navigation.BaseFragmentBinder2.setUserRepository(instance, userProfileServiceProvider.get());
        app.navigation.BaseFragmentBinder2.setSessionService(instance, sessionServiceProvider.get());
        app.navigation.FriendsFragmentBinder.setViewModelFactory(instance, factoryProvider.get());
        return instance;
    }

    /**
     * Uses the three AnalyticsFragmentInjector setters instead of the five base setters, so this
     * fragment gets no user profile or session service from here.
     */
    private at.dalvinix.ui.GarageFragment injectMembersGarageFragment(at.dalvinix.ui.GarageFragment instance) {
        app.navigation.AnalyticsFragmentInjector.injectTracker(instance, trackerProvider.get());
        app.navigation.AnalyticsFragmentInjector.injectSessionStore(instance, appSettingsManagerProvider.get());
        app.navigation.AnalyticsFragmentInjector.injectPreferencesStore(instance, firebaseHelperProvider.get());
        app.navigation.GarageFragmentBinder.setViewModelFactory(instance, factoryProvider.get());
        return instance;
    }

    /**
     * Only the base setters; no view-model factory is set.
     */
    private at.dalvinix.ui.HelpFragment injectMembersHelpFragment(at.dalvinix.ui.HelpFragment instance) {
        app.navigation.BaseFragmentBinder2.setTracker(instance, trackerProvider.get());
        app.navigation.BaseFragmentBinder2.setNavigationHelper(instance, firebaseHelperProvider.get());
        app.navigation.BaseFragmentBinder2.setSettingsStore(instance, appSettingsManagerProvider.get());
        app.navigation.BaseFragmentBinder2.setUserRepository(instance, userProfileServiceProvider.get());
        app.navigation.BaseFragmentBinder2.setSessionService(instance, sessionServiceProvider.get());
        return instance;
    }

    /**
     * The invite observer setter receives the fresh ViewModelFactory.
     */
    private at.dalvinix.ui.InviteFragment injectMembersInviteFragment(at.dalvinix.ui.InviteFragment instance) {
        app.navigation.BaseFragmentBinder2.setTracker(instance, trackerProvider.get());
        app.navigation.BaseFragmentBinder2.setNavigationHelper(instance, firebaseHelperProvider.get());
        app.navigation.BaseFragmentBinder2.setSettingsStore(instance, appSettingsManagerProvider.get());
        app.navigation.BaseFragmentBinder2.setUserRepository(instance, userProfileServiceProvider.get());
        app.navigation.BaseFragmentBinder2.setSessionService(instance, sessionServiceProvider.get());
        app.navigation.InviteFragmentInjector.setInviteObserver(instance, factoryProvider.get());
        return instance;
    }

    /**
     * Only the view-model factory; neither the base nor the analytics setters are applied.
     */
    private app.navigation.MapLayerSettingsFragment injectMembersMapLayerSettingsFragment(app.navigation.MapLayerSettingsFragment instance) {
        app.navigation.HomeFragmentInjector.injectViewModelFactory(instance, factoryProvider.get());
        return instance;
    }

    /**
     * The base setters plus a fresh view-model factory.
     */
    private at.dalvinix.ui.MedicalDataFragment injectMembersMedicalDataFragment(at.dalvinix.ui.MedicalDataFragment instance) {
        app.navigation.BaseFragmentBinder2.setTracker(instance, trackerProvider.get());
        app.navigation.BaseFragmentBinder2.setNavigationHelper(instance, firebaseHelperProvider.get());
        app.navigation.BaseFragmentBinder2.setSettingsStore(instance, appSettingsManagerProvider.get());
        app.navigation.BaseFragmentBinder2.setUserRepository(instance, userProfileServiceProvider.get());
        app.navigation.BaseFragmentBinder2.setSessionService(instance, sessionServiceProvider.get());
        app.navigation.MedicalDataFragmentViewModelBinder.setViewModelFactory(instance, factoryProvider.get());
        return instance;
    }

    /**
     * The analytics setters plus a fresh view-model factory.
     */
    private at.dalvinix.ui.MoreFragment injectMembersMoreFragment(at.dalvinix.ui.MoreFragment instance) {
        app.navigation.AnalyticsFragmentInjector.injectTracker(instance, trackerProvider.get());
        app.navigation.AnalyticsFragmentInjector.injectSessionStore(instance, appSettingsManagerProvider.get());
        app.navigation.AnalyticsFragmentInjector.injectPreferencesStore(instance, firebaseHelperProvider.get());
        app.navigation.MoreFragmentInjector.injectViewModelFactory(instance, factoryProvider.get());
        return instance;
    }

    /**
     * Like AuthenticationActivity, it gets its own fresh dispatching injector. The referral
     * service goes to its preferences-store setter.
     */
    private at.dalvinix.ui.NavigationActivity injectMembersNavigationActivity(at.dalvinix.ui.NavigationActivity instance) {
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        app.navigation.NavigationActivityBinder.setViewModelFactory(instance, factoryProvider.get());
        app.navigation.NavigationActivityBinder.setAuthStore(instance, userProfileServiceProvider.get());
        app.navigation.NavigationActivityBinder.setNavigationHelper(instance, firebaseHelperProvider.get());
        app.navigation.NavigationActivityBinder.setSessionService(instance, sessionServiceProvider.get());
        app.navigation.NavigationActivityBinder.setPreferencesStore(instance, referralServiceProvider.get());
        return instance;
    }

    /**
     * The analytics setters, the remote config binding through the location-provider setter, and a
     * fresh view-model factory.
     */
    private at.dalvinix.ui.NewsFragment injectMembersNewsFragment(at.dalvinix.ui.NewsFragment instance) {
        app.navigation.AnalyticsFragmentInjector.injectTracker(instance, trackerProvider.get());
        app.navigation.AnalyticsFragmentInjector.injectSessionStore(instance, appSettingsManagerProvider.get());
        app.navigation.AnalyticsFragmentInjector.injectPreferencesStore(instance, firebaseHelperProvider.get());
        app.navigation.NewsFragmentInjector.injectLocationProvider(instance, remoteConfigServiceProvider.get());
        app.navigation.NewsFragmentInjector.injectViewModelFactory(instance, factoryProvider.get());
        return instance;
    }

    /**
     * The base setters plus a fresh view-model factory.
     */
    private at.dalvinix.ui.NotificationSettingFragment injectMembersNotificationSettingFragment(at.dalvinix.ui.NotificationSettingFragment instance) {
        app.navigation.BaseFragmentBinder2.setTracker(instance, trackerProvider.get());
        app.navigation.BaseFragmentBinder2.setNavigationHelper(instance, firebaseHelperProvider.get());
        app.navigation.BaseFragmentBinder2.setSettingsStore(instance, appSettingsManagerProvider.get());
        app.navigation.BaseFragmentBinder2.setUserRepository(instance, userProfileServiceProvider.get());
        app.navigation.BaseFragmentBinder2.setSessionService(instance, sessionServiceProvider.get());
        app.navigation.NotificationSettingFragmentBinder.setViewModelFactory(instance, factoryProvider.get());
        return instance;
    }

    /**
     * The base setters plus a fresh view-model factory through the plural-named fragment's binder.
     */
    private at.dalvinix.ui.NotificationSettingsFragment injectMembersNotificationSettingsFragment(at.dalvinix.ui.NotificationSettingsFragment instance) {
        app.navigation.BaseFragmentBinder2.setTracker(instance, trackerProvider.get());
        app.navigation.BaseFragmentBinder2.setNavigationHelper(instance, firebaseHelperProvider.get());
        app.navigation.BaseFragmentBinder2.setSettingsStore(instance, appSettingsManagerProvider.get());
        app.navigation.BaseFragmentBinder2.setUserRepository(instance, userProfileServiceProvider.get());
        app.navigation.BaseFragmentBinder2.setSessionService(instance, sessionServiceProvider.get());
        app.navigation.NotificationSettingsFragmentBinder.setViewModelFactory(instance, factoryProvider.get());
        return instance;
    }

    /**
     * The base setters plus a fresh view-model factory.
     */
    private at.dalvinix.ui.NumberValidationFragment injectMembersNumberValidationFragment(at.dalvinix.ui.NumberValidationFragment instance) {
        app.navigation.BaseFragmentBinder2.setTracker(instance, trackerProvider.get());
        app.navigation.BaseFragmentBinder2.setNavigationHelper(instance, firebaseHelperProvider.get());
        app.navigation.BaseFragmentBinder2.setSettingsStore(instance, appSettingsManagerProvider.get());
        app.navigation.BaseFragmentBinder2.setUserRepository(instance, userProfileServiceProvider.get());
        app.navigation.BaseFragmentBinder2.setSessionService(instance, sessionServiceProvider.get());
        app.navigation.NumberValidationFragmentViewModelBinder.setViewModelFactory(instance, factoryProvider.get());
        return instance;
    }

    /**
     * The only extra value is the remote config binding; no view-model factory is set.
     */
    private at.dalvinix.ui.PremiumFeaturesFragment injectMembersPremiumFeaturesFragment(at.dalvinix.ui.PremiumFeaturesFragment instance) {
        app.navigation.BaseFragmentBinder2.setTracker(instance, trackerProvider.get());
        app.navigation.BaseFragmentBinder2.setNavigationHelper(instance, firebaseHelperProvider.get());
        app.navigation.BaseFragmentBinder2.setSettingsStore(instance, appSettingsManagerProvider.get());
        app.navigation.BaseFragmentBinder2.setUserRepository(instance, userProfileServiceProvider.get());
        app.navigation.BaseFragmentBinder2.setSessionService(instance, sessionServiceProvider.get());
        app.navigation.PremiumFeaturesFragmentBinder.setDependency(instance, remoteConfigServiceProvider.get());
        return instance;
    }

    /**
     * Four extra values after the base setters, including the shared user remote repository and a
     * fresh ViewModelFactory as the premium observer.
     */
    private at.dalvinix.ui.PremiumFragment injectMembersPremiumFragment(at.dalvinix.ui.PremiumFragment instance) {
        app.navigation.BaseFragmentBinder2.setTracker(instance, trackerProvider.get());
        app.navigation.BaseFragmentBinder2.setNavigationHelper(instance, firebaseHelperProvider.get());
        app.navigation.BaseFragmentBinder2.setSettingsStore(instance, appSettingsManagerProvider.get());
        app.navigation.BaseFragmentBinder2.setUserRepository(instance, userProfileServiceProvider.get());
        app.navigation.BaseFragmentBinder2.setSessionService(instance, sessionServiceProvider.get());
        app.navigation.PremiumFragmentInjector.setPremiumSync(instance, userSyncServiceProvider.get());
        app.navigation.PremiumFragmentInjector.setPremiumBilling(instance, userRemoteRepositoryProvider.get());
        app.navigation.PremiumFragmentInjector.setPremiumState(instance, authenticationServiceProvider.get());
        app.navigation.PremiumFragmentInjector.setPremiumObserver(instance, factoryProvider.get());
        return instance;
    }

    /**
     * The analytics setters plus a fresh view-model factory.
     */
    private at.dalvinix.ui.ProfileFragment injectMembersProfileFragment(at.dalvinix.ui.ProfileFragment instance) {
        app.navigation.AnalyticsFragmentInjector.injectTracker(instance, trackerProvider.get());
        app.navigation.AnalyticsFragmentInjector.injectSessionStore(instance, appSettingsManagerProvider.get());
        app.navigation.AnalyticsFragmentInjector.injectPreferencesStore(instance, firebaseHelperProvider.get());
        app.navigation.ProfileViewModelBinder.setViewModelFactory(instance, factoryProvider.get());
        return instance;
    }

    /**
     * The base setters plus a fresh view-model factory through FragmentViewModelBinder.
     */
    private at.dalvinix.ui.RankingFragment injectMembersRankingFragment(at.dalvinix.ui.RankingFragment instance) {
        app.navigation.BaseFragmentBinder2.setTracker(instance, trackerProvider.get());
        app.navigation.BaseFragmentBinder2.setNavigationHelper(instance, firebaseHelperProvider.get());
        app.navigation.BaseFragmentBinder2.setSettingsStore(instance, appSettingsManagerProvider.get());
        app.navigation.BaseFragmentBinder2.setUserRepository(instance, userProfileServiceProvider.get());
        app.navigation.BaseFragmentBinder2.setSessionService(instance, sessionServiceProvider.get());
        app.navigation.FragmentViewModelBinder.setViewModelFactory(instance, factoryProvider.get());
        return instance;
    }

    /**
     * Register and SignIn both set their view-model factory through BaseFragmentBinder after the
     * analytics setters.
     */
    private at.dalvinix.ui.RegisterFragment injectMembersRegisterFragment(at.dalvinix.ui.RegisterFragment instance) {
        app.navigation.AnalyticsFragmentInjector.injectTracker(instance, trackerProvider.get());
        app.navigation.AnalyticsFragmentInjector.injectSessionStore(instance, appSettingsManagerProvider.get());
        app.navigation.AnalyticsFragmentInjector.injectPreferencesStore(instance, firebaseHelperProvider.get());
        app.navigation.BaseFragmentBinder.setViewModelFactory(instance, factoryProvider.get());
        return instance;
    }

    /**
     * A fresh ViewModelFactory as the observer and remote config as the model, after the base
     * setters.
     */
    private at.dalvinix.ui.SafetyProfileFragment injectMembersSafetyProfileFragment(at.dalvinix.ui.SafetyProfileFragment instance) {
        app.navigation.BaseFragmentBinder2.setTracker(instance, trackerProvider.get());
        app.navigation.BaseFragmentBinder2.setNavigationHelper(instance, firebaseHelperProvider.get());
        app.navigation.BaseFragmentBinder2.setSettingsStore(instance, appSettingsManagerProvider.get());
        app.navigation.BaseFragmentBinder2.setUserRepository(instance, userProfileServiceProvider.get());
        app.navigation.BaseFragmentBinder2.setSessionService(instance, sessionServiceProvider.get());
        app.navigation.SafetyProfileFragmentInjector.setSafetyProfileObserver(instance, factoryProvider.get());
        app.navigation.SafetyProfileFragmentInjector.setSafetyProfileModel(instance, remoteConfigServiceProvider.get());
        return instance;
    }

    /**
     * This is the ui SettingsFragment, not the legacy fragments.SettingsFragment injected by
     * inject(...) above.
     */
    private at.dalvinix.ui.SettingsFragment injectMembersSettingsFragment(at.dalvinix.ui.SettingsFragment instance) {
        app.navigation.BaseFragmentBinder2.setTracker(instance, trackerProvider.get());
        app.navigation.BaseFragmentBinder2.setNavigationHelper(instance, firebaseHelperProvider.get());
        app.navigation.BaseFragmentBinder2.setSettingsStore(instance, appSettingsManagerProvider.get());
        app.navigation.BaseFragmentBinder2.setUserRepository(instance, userProfileServiceProvider.get());
        app.navigation.BaseFragmentBinder2.setSessionService(instance, sessionServiceProvider.get());
        app.navigation.SettingsFragmentViewModelBinder.setViewModelFactory(instance, factoryProvider.get());
        return instance;
    }

    /**
     * Same sequence as the register fragment.
     */
    private at.dalvinix.ui.SignInFragment injectMembersSignInFragment(at.dalvinix.ui.SignInFragment instance) {
        app.navigation.AnalyticsFragmentInjector.injectTracker(instance, trackerProvider.get());
        app.navigation.AnalyticsFragmentInjector.injectSessionStore(instance, appSettingsManagerProvider.get());
        app.navigation.AnalyticsFragmentInjector.injectPreferencesStore(instance, firebaseHelperProvider.get());
        app.navigation.BaseFragmentBinder.setViewModelFactory(instance, factoryProvider.get());
        return instance;
    }

    /**
     * The shared map service and a fresh view-model factory after the base setters.
     */
    private at.dalvinix.ui.SocialSharingFragment injectMembersSocialSharingFragment(at.dalvinix.ui.SocialSharingFragment instance) {
        app.navigation.BaseFragmentBinder2.setTracker(instance, trackerProvider.get());
        app.navigation.BaseFragmentBinder2.setNavigationHelper(instance, firebaseHelperProvider.get());
        app.navigation.BaseFragmentBinder2.setSettingsStore(instance, appSettingsManagerProvider.get());
        app.navigation.BaseFragmentBinder2.setUserRepository(instance, userProfileServiceProvider.get());
        app.navigation.BaseFragmentBinder2.setSessionService(instance, sessionServiceProvider.get());
        app.navigation.SocialSharingFragmentBinder.setSharingDependency(instance, mapServiceProvider.get());
        app.navigation.SocialSharingFragmentBinder.setViewModelFactory(instance, factoryProvider.get());
        return instance;
    }

    /**
     * Only the base setters; no view-model factory is set.
     */
    private at.dalvinix.ui.StatisticFragment injectMembersStatisticFragment(at.dalvinix.ui.StatisticFragment instance) {
        app.navigation.BaseFragmentBinder2.setTracker(instance, trackerProvider.get());
        app.navigation.BaseFragmentBinder2.setNavigationHelper(instance, firebaseHelperProvider.get());
        app.navigation.BaseFragmentBinder2.setSettingsStore(instance, appSettingsManagerProvider.get());
        app.navigation.BaseFragmentBinder2.setUserRepository(instance, userProfileServiceProvider.get());
        app.navigation.BaseFragmentBinder2.setSessionService(instance, sessionServiceProvider.get());
        return instance;
    }

    /**
     * The analytics setters, the shared map service as handler, then five
     * TourDetailFragmentInjector values including a fresh view-model factory.
     */
    private at.dalvinix.ui.TourDetailFragment injectMembersTourDetailFragment(at.dalvinix.ui.TourDetailFragment instance) {
        app.navigation.AnalyticsFragmentInjector.injectTracker(instance, trackerProvider.get());
        app.navigation.AnalyticsFragmentInjector.injectSessionStore(instance, appSettingsManagerProvider.get());
        app.navigation.AnalyticsFragmentInjector.injectPreferencesStore(instance, firebaseHelperProvider.get());
        app.navigation.GenericFragmentInjector.injectHandler(instance, mapServiceProvider.get());
        app.navigation.TourDetailFragmentInjector.injectViewModelFactory(instance, factoryProvider.get());
        app.navigation.TourDetailFragmentInjector.injectTourRepository(instance, tourServiceProvider.get());
        app.navigation.TourDetailFragmentInjector.injectTourSyncHandler(instance, tourSyncServiceProvider.get());
        app.navigation.TourDetailFragmentInjector.injectTourSyncState(instance, urlShortenServiceProvider.get());
        app.navigation.TourDetailFragmentInjector.injectLocationProvider(instance, remoteConfigServiceProvider.get());
        return instance;
    }

    /**
     * The analytics setters, the map service, and four tour-related values, including the tracker
     * device service built by the module method.
     */
    private at.dalvinix.ui.TourFragment injectMembersTourFragment(at.dalvinix.ui.TourFragment instance) {
        app.navigation.AnalyticsFragmentInjector.injectTracker(instance, trackerProvider.get());
        app.navigation.AnalyticsFragmentInjector.injectSessionStore(instance, appSettingsManagerProvider.get());
        app.navigation.AnalyticsFragmentInjector.injectPreferencesStore(instance, firebaseHelperProvider.get());
        app.navigation.GenericFragmentInjector.injectHandler(instance, mapServiceProvider.get());
        app.navigation.TourFragmentViewModelBinder.setTourDependency(instance, tourServiceProvider.get());
        app.navigation.TourFragmentViewModelBinder.setTrackerDeviceService(instance, trackerDeviceServiceProvider.get());
        app.navigation.TourFragmentViewModelBinder.setSyncService(instance, urlShortenServiceProvider.get());
        app.navigation.TourFragmentViewModelBinder.setViewModelFactory(instance, factoryProvider.get());
        return instance;
    }

    /**
     * The fresh ViewModelFactory goes to the tour list observer setter.
     */
    private at.dalvinix.ui.TourListFragment injectMembersTourListFragment(at.dalvinix.ui.TourListFragment instance) {
        app.navigation.BaseFragmentBinder2.setTracker(instance, trackerProvider.get());
        app.navigation.BaseFragmentBinder2.setNavigationHelper(instance, firebaseHelperProvider.get());
        app.navigation.BaseFragmentBinder2.setSettingsStore(instance, appSettingsManagerProvider.get());
        app.navigation.BaseFragmentBinder2.setUserRepository(instance, userProfileServiceProvider.get());
        app.navigation.BaseFragmentBinder2.setSessionService(instance, sessionServiceProvider.get());
        app.navigation.TourListFragmentInjector.setTourListObserver(instance, factoryProvider.get());
        return instance;
    }

    /**
     * Shares the GenericFragmentBinder sequence with TrackerTourRecordFragment. Only the last
     * setter differs: the wrong-way manager here, the tracker device service there.
     */
    private at.dalvinix.ui.TourRecordFragment injectMembersTourRecordFragment(at.dalvinix.ui.TourRecordFragment instance) {
        app.navigation.AnalyticsFragmentInjector.injectTracker(instance, trackerProvider.get());
        app.navigation.AnalyticsFragmentInjector.injectSessionStore(instance, appSettingsManagerProvider.get());
        app.navigation.AnalyticsFragmentInjector.injectPreferencesStore(instance, firebaseHelperProvider.get());
        app.navigation.GenericFragmentInjector.injectHandler(instance, mapServiceProvider.get());
        app.navigation.GenericFragmentBinder.setViewModelFactory(instance, factoryProvider.get());
        app.navigation.GenericFragmentBinder.setUrlShortenService(instance, urlShortenServiceProvider.get());
        app.navigation.GenericFragmentBinder.setImageSyncService(instance, imageSyncServiceProvider.get());
        app.navigation.GenericFragmentBinder.setTourSyncService(instance, tourSyncServiceProvider.get());
        app.navigation.GenericFragmentBinder.setImageService(instance, imageServiceProvider.get());
        app.navigation.GenericFragmentBinder.setTourService(instance, tourServiceProvider.get());
        app.navigation.TourRecordFragmentBinder.setTourRecorder(instance, wrongWayWarningManagerProvider.get());
        return instance;
    }

    /**
     * TrackerActivation, TrackerNoPremium, TrackerScan and TrackerWrongSubscriptionProvider
     * fragments are injected identically: the base setters, then ProviderFieldInjector's observer
     * set to a new ViewModelFactory.
     */
    private at.dalvinix.ui.TrackerActivationFragment injectMembersTrackerActivationFragment(at.dalvinix.ui.TrackerActivationFragment instance) {
        app.navigation.BaseFragmentBinder2.setTracker(instance, trackerProvider.get());
        app.navigation.BaseFragmentBinder2.setNavigationHelper(instance, firebaseHelperProvider.get());
        app.navigation.BaseFragmentBinder2.setSettingsStore(instance, appSettingsManagerProvider.get());
        app.navigation.BaseFragmentBinder2.setUserRepository(instance, userProfileServiceProvider.get());
        app.navigation.BaseFragmentBinder2.setSessionService(instance, sessionServiceProvider.get());
        app.navigation.ProviderFieldInjector.setObserver(instance, factoryProvider.get());
        return instance;
    }

    /**
     * Same sequence as the tracker activation fragment.
     */
    private at.dalvinix.ui.TrackerNoPremiumFragment injectMembersTrackerNoPremiumFragment(at.dalvinix.ui.TrackerNoPremiumFragment instance) {
        app.navigation.BaseFragmentBinder2.setTracker(instance, trackerProvider.get());
        app.navigation.BaseFragmentBinder2.setNavigationHelper(instance, firebaseHelperProvider.get());
        app.navigation.BaseFragmentBinder2.setSettingsStore(instance, appSettingsManagerProvider.get());
        app.navigation.BaseFragmentBinder2.setUserRepository(instance, userProfileServiceProvider.get());
        app.navigation.BaseFragmentBinder2.setSessionService(instance, sessionServiceProvider.get());
        app.navigation.ProviderFieldInjector.setObserver(instance, factoryProvider.get());
        return instance;
    }

    /**
     * Same sequence as the tracker activation fragment.
     */
    private at.dalvinix.ui.TrackerScanFragment injectMembersTrackerScanFragment(at.dalvinix.ui.TrackerScanFragment instance) {
        app.navigation.BaseFragmentBinder2.setTracker(instance, trackerProvider.get());
        app.navigation.BaseFragmentBinder2.setNavigationHelper(instance, firebaseHelperProvider.get());
        app.navigation.BaseFragmentBinder2.setSettingsStore(instance, appSettingsManagerProvider.get());
        app.navigation.BaseFragmentBinder2.setUserRepository(instance, userProfileServiceProvider.get());
        app.navigation.BaseFragmentBinder2.setSessionService(instance, sessionServiceProvider.get());
        app.navigation.ProviderFieldInjector.setObserver(instance, factoryProvider.get());
        return instance;
    }

    /**
     * Same sequence as the tracker activation fragment.
     */
    private at.dalvinix.ui.TrackerWrongSubscriptionProviderFragment injectMembersTrackerWrongSubscriptionProviderFragment(at.dalvinix.ui.TrackerWrongSubscriptionProviderFragment instance) {
        app.navigation.BaseFragmentBinder2.setTracker(instance, trackerProvider.get());
        app.navigation.BaseFragmentBinder2.setNavigationHelper(instance, firebaseHelperProvider.get());
        app.navigation.BaseFragmentBinder2.setSettingsStore(instance, appSettingsManagerProvider.get());
        app.navigation.BaseFragmentBinder2.setUserRepository(instance, userProfileServiceProvider.get());
        app.navigation.BaseFragmentBinder2.setSessionService(instance, sessionServiceProvider.get());
        app.navigation.ProviderFieldInjector.setObserver(instance, factoryProvider.get());
        return instance;
    }

    /**
     * The base setters, a fresh view-model factory, and the shared tracker device service.
     */
    private at.dalvinix.ui.TrackerDetailFragment injectMembersTrackerDetailFragment(at.dalvinix.ui.TrackerDetailFragment instance) {
        app.navigation.BaseFragmentBinder2.setTracker(instance, trackerProvider.get());
        app.navigation.BaseFragmentBinder2.setNavigationHelper(instance, firebaseHelperProvider.get());
        app.navigation.BaseFragmentBinder2.setSettingsStore(instance, appSettingsManagerProvider.get());
        app.navigation.BaseFragmentBinder2.setUserRepository(instance, userProfileServiceProvider.get());
        app.navigation.BaseFragmentBinder2.setSessionService(instance, sessionServiceProvider.get());
        app.navigation.TrackerDetailFragmentInjector.injectViewModelFactory(instance, factoryProvider.get());
        app.navigation.TrackerDetailFragmentInjector.injectTrackerRepository(instance, trackerDeviceServiceProvider.get());
        return instance;
    }

    /**
     * The base setters plus a fresh view-model factory.
     */
    private at.dalvinix.ui.TrackerFragment injectMembersTrackerFragment(at.dalvinix.ui.TrackerFragment instance) {
        app.navigation.BaseFragmentBinder2.setTracker(instance, trackerProvider.get());
        app.navigation.BaseFragmentBinder2.setNavigationHelper(instance, firebaseHelperProvider.get());
        app.navigation.BaseFragmentBinder2.setSettingsStore(instance, appSettingsManagerProvider.get());
        app.navigation.BaseFragmentBinder2.setUserRepository(instance, userProfileServiceProvider.get());
        app.navigation.BaseFragmentBinder2.setSessionService(instance, sessionServiceProvider.get());
        app.navigation.TrackerFragmentBinder.setViewModelFactory(instance, factoryProvider.get());
        return instance;
    }

    /**
     * Same as the tour record fragment except for the final setter, which receives the tracker
     * device service.
     */
    private at.dalvinix.ui.TrackerTourRecordFragment injectMembersTrackerTourRecordFragment(at.dalvinix.ui.TrackerTourRecordFragment instance) {
        app.navigation.AnalyticsFragmentInjector.injectTracker(instance, trackerProvider.get());
        app.navigation.AnalyticsFragmentInjector.injectSessionStore(instance, appSettingsManagerProvider.get());
        app.navigation.AnalyticsFragmentInjector.injectPreferencesStore(instance, firebaseHelperProvider.get());
        app.navigation.GenericFragmentInjector.injectHandler(instance, mapServiceProvider.get());
        app.navigation.GenericFragmentBinder.setViewModelFactory(instance, factoryProvider.get());
        app.navigation.GenericFragmentBinder.setUrlShortenService(instance, urlShortenServiceProvider.get());
        app.navigation.GenericFragmentBinder.setImageSyncService(instance, imageSyncServiceProvider.get());
        app.navigation.GenericFragmentBinder.setTourSyncService(instance, tourSyncServiceProvider.get());
        app.navigation.GenericFragmentBinder.setImageService(instance, imageServiceProvider.get());
        app.navigation.GenericFragmentBinder.setTourService(instance, tourServiceProvider.get());
        app.navigation.TrackerTourRecordFragmentInjector.setTrackerTourRecordHelper(instance, trackerDeviceServiceProvider.get());
        return instance;
    }

    /**
     * The base setters plus a fresh view-model factory.
     */
    private at.dalvinix.ui.WrongWayDriverFragment injectMembersWrongWayDriverFragment(at.dalvinix.ui.WrongWayDriverFragment instance) {
        app.navigation.BaseFragmentBinder2.setTracker(instance, trackerProvider.get());
        app.navigation.BaseFragmentBinder2.setNavigationHelper(instance, firebaseHelperProvider.get());
        app.navigation.BaseFragmentBinder2.setSettingsStore(instance, appSettingsManagerProvider.get());
        app.navigation.BaseFragmentBinder2.setUserRepository(instance, userProfileServiceProvider.get());
        app.navigation.BaseFragmentBinder2.setSessionService(instance, sessionServiceProvider.get());
        app.navigation.WrongWayDriverFragmentViewModelBinder.setViewModelFactory(instance, factoryProvider.get());
        return instance;
    }

    /**
     * Sets the analytics helper after construction. The view-model providers that build with new
     * call this method and the five like it below, because that field is not among those view
     * models' constructor arguments.
     */
    private app.viewmodel.NavigationViewModel injectNavigationViewModel(app.viewmodel.NavigationViewModel instance) {
        app.viewmodel.ViewModelBaseInjector.injectFirebaseAnalyticsTracker(instance, firebaseHelperProvider.get());
        return instance;
    }

    /**
     * Applied by rankingViewModelProvider to each new ranking view model.
     */
    private app.viewmodel.RankingViewModel injectRankingViewModel(app.viewmodel.RankingViewModel instance) {
        app.viewmodel.ViewModelBaseInjector.injectFirebaseAnalyticsTracker(instance, firebaseHelperProvider.get());
        return instance;
    }

    /**
     * Applied by tourDetailViewModelProvider to each new tour detail view model.
     */
    private app.viewmodel.TourDetailViewModel injectTourDetailViewModel(app.viewmodel.TourDetailViewModel instance) {
        app.viewmodel.ViewModelBaseInjector.injectFirebaseAnalyticsTracker(instance, firebaseHelperProvider.get());
        return instance;
    }

    /**
     * Applied by tourFilterViewModelProvider to each new tour filter view model.
     */
    private app.viewmodel.TourFilterViewModel injectTourFilterViewModel(app.viewmodel.TourFilterViewModel instance) {
        app.viewmodel.ViewModelBaseInjector.injectFirebaseAnalyticsTracker(instance, firebaseHelperProvider.get());
        return instance;
    }

    /**
     * Applied by trackerDetailViewModelProvider to each new tracker detail view model.
     */
    private app.viewmodel.TrackerDetailViewModel injectTrackerDetailViewModel(app.viewmodel.TrackerDetailViewModel instance) {
        app.viewmodel.ViewModelBaseInjector.injectFirebaseAnalyticsTracker(instance, firebaseHelperProvider.get());
        return instance;
    }

    /**
     * Applied by webAppViewModelProvider to each new web-app view model.
     */
    private app.viewmodel.WebAppViewModel injectWebAppViewModel(app.viewmodel.WebAppViewModel instance) {
        app.viewmodel.ViewModelBaseInjector.injectFirebaseAnalyticsTracker(instance, firebaseHelperProvider.get());
        return instance;
    }

    /**
     * seedInstance stores the target after a null check, and build() refuses to run without it by
     * throwing IllegalStateException. The returned subcomponent is a lambda that injects whatever
     * instance it receives, so the seed only gates build(). injectorFactories() supplies a new
     * builder for each injection, so seeds never carry over.
     */
    private final class AboutFragmentSubcomponentBuilder extends app.injection.AboutFragmentSubcomponent.Builder {
        private at.dalvinix.ui.AboutFragment seedInstance;

        @Override
        public void seedInstance(at.dalvinix.ui.AboutFragment instance) {
            // A null target fails here with NullPointerException, before build() is reached.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.injection.AboutFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, at.dalvinix.ui.AboutFragment.class);
            // The lambda implements the subcomponent's single inject method; the value returned by
            // injectMembersAboutFragment is discarded.
            return instance -> injectMembersAboutFragment(instance);
        }
    }

    /**
     * Same seed-then-build pattern, ending in injectMembersAddDalviNixAsContactFragment.
     */
    private final class AddDalviNixAsContactFragmentSubcomponentBuilder extends app.injection.AddDalviNixAsContactFragmentSubcomponent.Builder {
        private at.dalvinix.ui.AddDalviNixAsContactFragment seedInstance;

        @Override
        public void seedInstance(at.dalvinix.ui.AddDalviNixAsContactFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.injection.AddDalviNixAsContactFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, at.dalvinix.ui.AddDalviNixAsContactFragment.class);
            return instance -> injectMembersAddDalviNixAsContactFragment(instance);
        }
    }

    /**
     * Builder for the activity subcomponent; the lambda it returns also hands the activity its own
     * dispatching injector.
     */
    private final class AuthenticationActivitySubcomponentBuilder extends app.injection.AuthenticationActivitySubcomponent.Builder {
        private at.dalvinix.ui.AuthenticationActivity seedInstance;

        @Override
        public void seedInstance(at.dalvinix.ui.AuthenticationActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.injection.AuthenticationActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, at.dalvinix.ui.AuthenticationActivity.class);
            return instance -> injectMembersAuthenticationActivity(instance);
        }
    }

    /**
     * Same seed-then-build pattern for the authentication error fragment.
     */
    private final class AuthenticationErrorFragmentSubcomponentBuilder extends app.injection.AuthenticationErrorFragmentSubcomponent.Builder {
        private at.dalvinix.ui.AuthenticationErrorFragment seedInstance;

        @Override
        public void seedInstance(at.dalvinix.ui.AuthenticationErrorFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.injection.AuthenticationErrorFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, at.dalvinix.ui.AuthenticationErrorFragment.class);
            return instance -> injectMembersAuthenticationErrorFragment(instance);
        }
    }

    /**
     * Same seed-then-build pattern for the bike fragment.
     */
    private final class BikeFragmentSubcomponentBuilder extends app.injection.BikeFragmentSubcomponent.Builder {
        private at.dalvinix.ui.BikeFragment seedInstance;

        @Override
        public void seedInstance(at.dalvinix.ui.BikeFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.injection.BikeFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, at.dalvinix.ui.BikeFragment.class);
            return instance -> injectMembersBikeFragment(instance);
        }
    }

    /**
     * Same seed-then-build pattern for the emergency contact fragment.
     */
    private final class EmergencyContactFragmentSubcomponentBuilder extends app.injection.EmergencyContactFragmentSubcomponent.Builder {
        private at.dalvinix.ui.EmergencyContactFragment seedInstance;

        @Override
        public void seedInstance(at.dalvinix.ui.EmergencyContactFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.injection.EmergencyContactFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, at.dalvinix.ui.EmergencyContactFragment.class);
            return instance -> injectMembersEmergencyContactFragment(instance);
        }
    }

    /**
     * Builder reached through the dispatching injector for FragmentTarget; its result performs the
     * same injection as the public injectFragmentTarget.
     */
    private final class FragmentTargetSubcomponentBuilder extends app.injection.FragmentTargetSubcomponent.Builder {
        private app.alert.FragmentTarget seedInstance;

        @Override
        public void seedInstance(app.alert.FragmentTarget instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.injection.FragmentTargetSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, app.alert.FragmentTarget.class);
            return instance -> injectMembersFragmentTarget(instance);
        }
    }

    /**
     * Same seed-then-build pattern for the friend list fragment.
     */
    private final class FriendListFragmentSubcomponentBuilder extends app.injection.FriendListFragmentSubcomponent.Builder {
        private at.dalvinix.ui.FriendListFragment seedInstance;

        @Override
        public void seedInstance(at.dalvinix.ui.FriendListFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.injection.FriendListFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, at.dalvinix.ui.FriendListFragment.class);
            return instance -> injectMembersFriendListFragment(instance);
        }
    }

    /**
     * Same seed-then-build pattern for the friends fragment.
     */
    private final class FriendsFragmentSubcomponentBuilder extends app.injection.FriendsFragmentSubcomponent.Builder {
        private at.dalvinix.ui.FriendsFragment seedInstance;

        @Override
        public void seedInstance(at.dalvinix.ui.FriendsFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.injection.FriendsFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, at.dalvinix.ui.FriendsFragment.class);
            return instance -> injectMembersFriendsFragment(instance);
        }
    }

    /**
     * Same seed-then-build pattern; the garage fragment gets the analytics setters rather than the
     * base setters.
     */
    private final class GarageFragmentSubcomponentBuilder extends app.injection.GarageFragmentSubcomponent.Builder {
        private at.dalvinix.ui.GarageFragment seedInstance;

        @Override
        public void seedInstance(at.dalvinix.ui.GarageFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.injection.GarageFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, at.dalvinix.ui.GarageFragment.class);
            return instance -> injectMembersGarageFragment(instance);
        }
    }

    /**
     * Same seed-then-build pattern for the help fragment, which receives only the base setters.
     */
    private final class HelpFragmentSubcomponentBuilder extends app.injection.HelpFragmentSubcomponent.Builder {
        private at.dalvinix.ui.HelpFragment seedInstance;

        @Override
        public void seedInstance(at.dalvinix.ui.HelpFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.injection.HelpFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, at.dalvinix.ui.HelpFragment.class);
            return instance -> injectMembersHelpFragment(instance);
        }
    }

    /**
     * Same seed-then-build pattern for the invite fragment.
     */
    private final class InviteFragmentSubcomponentBuilder extends app.injection.InviteFragmentSubcomponent.Builder {
        private at.dalvinix.ui.InviteFragment seedInstance;

        @Override
        public void seedInstance(at.dalvinix.ui.InviteFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.injection.InviteFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, at.dalvinix.ui.InviteFragment.class);
            return instance -> injectMembersInviteFragment(instance);
        }
    }

    /**
     * Same seed-then-build pattern for the map layer settings fragment, which receives only a
     * view-model factory.
     */
    private final class MapLayerSettingsFragmentSubcomponentBuilder extends app.injection.MapLayerSettingsFragmentSubcomponent.Builder {
        private app.navigation.MapLayerSettingsFragment seedInstance;

        @Override
        public void seedInstance(app.navigation.MapLayerSettingsFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.injection.MapLayerSettingsFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, app.navigation.MapLayerSettingsFragment.class);
            return instance -> injectMembersMapLayerSettingsFragment(instance);
        }
    }

    /**
     * Same seed-then-build pattern for the medical data fragment.
     */
    private final class MedicalDataFragmentSubcomponentBuilder extends app.injection.MedicalDataFragmentSubcomponent.Builder {
        private at.dalvinix.ui.MedicalDataFragment seedInstance;

        @Override
        public void seedInstance(at.dalvinix.ui.MedicalDataFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.injection.MedicalDataFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, at.dalvinix.ui.MedicalDataFragment.class);
            return instance -> injectMembersMedicalDataFragment(instance);
        }
    }

    /**
     * Same seed-then-build pattern for the more fragment.
     */
    private final class MoreFragmentSubcomponentBuilder extends app.injection.MoreFragmentSubcomponent.Builder {
        private at.dalvinix.ui.MoreFragment seedInstance;

        @Override
        public void seedInstance(at.dalvinix.ui.MoreFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.injection.MoreFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, at.dalvinix.ui.MoreFragment.class);
            return instance -> injectMembersMoreFragment(instance);
        }
    }

    /**
     * Builder for the navigation activity subcomponent; its injection includes a fresh dispatching
     * injector for the activity's fragments.
     */
    private final class NavigationActivitySubcomponentBuilder extends app.injection.NavigationActivitySubcomponent.Builder {
        private at.dalvinix.ui.NavigationActivity seedInstance;

        @Override
        public void seedInstance(at.dalvinix.ui.NavigationActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.injection.NavigationActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, at.dalvinix.ui.NavigationActivity.class);
            return instance -> injectMembersNavigationActivity(instance);
        }
    }

    /**
     * Same seed-then-build pattern for the news fragment.
     */
    private final class NewsFragmentSubcomponentBuilder extends app.injection.NewsFragmentSubcomponent.Builder {
        private at.dalvinix.ui.NewsFragment seedInstance;

        @Override
        public void seedInstance(at.dalvinix.ui.NewsFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.injection.NewsFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, at.dalvinix.ui.NewsFragment.class);
            return instance -> injectMembersNewsFragment(instance);
        }
    }

    /**
     * Same seed-then-build pattern for the singular notification setting fragment.
     */
    private final class NotificationSettingFragmentSubcomponentBuilder extends app.injection.NotificationSettingFragmentSubcomponent.Builder {
        private at.dalvinix.ui.NotificationSettingFragment seedInstance;

        @Override
        public void seedInstance(at.dalvinix.ui.NotificationSettingFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.injection.NotificationSettingFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, at.dalvinix.ui.NotificationSettingFragment.class);
            return instance -> injectMembersNotificationSettingFragment(instance);
        }
    }

    /**
     * Same seed-then-build pattern for the plural notification settings fragment, a separate class
     * with its own binder.
     */
    private final class NotificationSettingsFragmentSubcomponentBuilder extends app.injection.NotificationSettingsFragmentSubcomponent.Builder {
        private at.dalvinix.ui.NotificationSettingsFragment seedInstance;

        @Override
        public void seedInstance(at.dalvinix.ui.NotificationSettingsFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.injection.NotificationSettingsFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, at.dalvinix.ui.NotificationSettingsFragment.class);
            return instance -> injectMembersNotificationSettingsFragment(instance);
        }
    }

    /**
     * Same seed-then-build pattern for the number validation fragment.
     */
    private final class NumberValidationFragmentSubcomponentBuilder extends app.injection.NumberValidationFragmentSubcomponent.Builder {
        private at.dalvinix.ui.NumberValidationFragment seedInstance;

        @Override
        public void seedInstance(at.dalvinix.ui.NumberValidationFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.injection.NumberValidationFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, at.dalvinix.ui.NumberValidationFragment.class);
            return instance -> injectMembersNumberValidationFragment(instance);
        }
    }

    /**
     * Same seed-then-build pattern for the premium features fragment.
     */
    private final class PremiumFeaturesFragmentSubcomponentBuilder extends app.injection.PremiumFeaturesFragmentSubcomponent.Builder {
        private at.dalvinix.ui.PremiumFeaturesFragment seedInstance;

        @Override
        public void seedInstance(at.dalvinix.ui.PremiumFeaturesFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.injection.PremiumFeaturesFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, at.dalvinix.ui.PremiumFeaturesFragment.class);
            return instance -> injectMembersPremiumFeaturesFragment(instance);
        }
    }

    /**
     * Same seed-then-build pattern for the premium fragment.
     */
    private final class PremiumFragmentSubcomponentBuilder extends app.injection.PremiumFragmentSubcomponent.Builder {
        private at.dalvinix.ui.PremiumFragment seedInstance;

        @Override
        public void seedInstance(at.dalvinix.ui.PremiumFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.injection.PremiumFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, at.dalvinix.ui.PremiumFragment.class);
            return instance -> injectMembersPremiumFragment(instance);
        }
    }

    /**
     * Same seed-then-build pattern for the profile fragment.
     */
    private final class ProfileFragmentSubcomponentBuilder extends app.injection.ProfileFragmentSubcomponent.Builder {
        private at.dalvinix.ui.ProfileFragment seedInstance;

        @Override
        public void seedInstance(at.dalvinix.ui.ProfileFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.injection.ProfileFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, at.dalvinix.ui.ProfileFragment.class);
            return instance -> injectMembersProfileFragment(instance);
        }
    }

    /**
     * Same seed-then-build pattern for the ui ranking fragment, distinct from the legacy
     * fragments.RankingFragment.
     */
    private final class RankingFragmentSubcomponentBuilder extends app.injection.RankingFragmentSubcomponent.Builder {
        private at.dalvinix.ui.RankingFragment seedInstance;

        @Override
        public void seedInstance(at.dalvinix.ui.RankingFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.injection.RankingFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, at.dalvinix.ui.RankingFragment.class);
            return instance -> injectMembersRankingFragment(instance);
        }
    }

    /**
     * Same seed-then-build pattern for the register fragment.
     */
    private final class RegisterFragmentSubcomponentBuilder extends app.injection.RegisterFragmentSubcomponent.Builder {
        private at.dalvinix.ui.RegisterFragment seedInstance;

        @Override
        public void seedInstance(at.dalvinix.ui.RegisterFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.injection.RegisterFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, at.dalvinix.ui.RegisterFragment.class);
            return instance -> injectMembersRegisterFragment(instance);
        }
    }

    /**
     * Same seed-then-build pattern for the safety profile fragment.
     */
    private final class SafetyProfileFragmentSubcomponentBuilder extends app.injection.SafetyProfileFragmentSubcomponent.Builder {
        private at.dalvinix.ui.SafetyProfileFragment seedInstance;

        @Override
        public void seedInstance(at.dalvinix.ui.SafetyProfileFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.injection.SafetyProfileFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, at.dalvinix.ui.SafetyProfileFragment.class);
            return instance -> injectMembersSafetyProfileFragment(instance);
        }
    }

    /**
     * Same seed-then-build pattern for the ui settings fragment.
     */
    private final class SettingsFragmentSubcomponentBuilder extends app.injection.SettingsFragmentSubcomponent.Builder {
        private at.dalvinix.ui.SettingsFragment seedInstance;

        @Override
        public void seedInstance(at.dalvinix.ui.SettingsFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.injection.SettingsFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, at.dalvinix.ui.SettingsFragment.class);
            return instance -> injectMembersSettingsFragment(instance);
        }
    }

    /**
     * Same seed-then-build pattern for the sign-in fragment.
     */
    private final class SignInFragmentSubcomponentBuilder extends app.injection.SignInFragmentSubcomponent.Builder {
        private at.dalvinix.ui.SignInFragment seedInstance;

        @Override
        public void seedInstance(at.dalvinix.ui.SignInFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.injection.SignInFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, at.dalvinix.ui.SignInFragment.class);
            return instance -> injectMembersSignInFragment(instance);
        }
    }

    /**
     * Same seed-then-build pattern for the social sharing fragment.
     */
    private final class SocialSharingFragmentSubcomponentBuilder extends app.injection.SocialSharingFragmentSubcomponent.Builder {
        private at.dalvinix.ui.SocialSharingFragment seedInstance;

        @Override
        public void seedInstance(at.dalvinix.ui.SocialSharingFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.injection.SocialSharingFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, at.dalvinix.ui.SocialSharingFragment.class);
            return instance -> injectMembersSocialSharingFragment(instance);
        }
    }

    /**
     * Same seed-then-build pattern for the statistic fragment.
     */
    private final class StatisticFragmentSubcomponentBuilder extends app.injection.StatisticFragmentSubcomponent.Builder {
        private at.dalvinix.ui.StatisticFragment seedInstance;

        @Override
        public void seedInstance(at.dalvinix.ui.StatisticFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.injection.StatisticFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, at.dalvinix.ui.StatisticFragment.class);
            return instance -> injectMembersStatisticFragment(instance);
        }
    }

    /**
     * Same seed-then-build pattern for the tour detail fragment.
     */
    private final class TourDetailFragmentSubcomponentBuilder extends app.injection.TourDetailFragmentSubcomponent.Builder {
        private at.dalvinix.ui.TourDetailFragment seedInstance;

        @Override
        public void seedInstance(at.dalvinix.ui.TourDetailFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.injection.TourDetailFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, at.dalvinix.ui.TourDetailFragment.class);
            return instance -> injectMembersTourDetailFragment(instance);
        }
    }

    /**
     * Same seed-then-build pattern for the tour fragment.
     */
    private final class TourFragmentSubcomponentBuilder extends app.injection.TourFragmentSubcomponent.Builder {
        private at.dalvinix.ui.TourFragment seedInstance;

        @Override
        public void seedInstance(at.dalvinix.ui.TourFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.injection.TourFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, at.dalvinix.ui.TourFragment.class);
            return instance -> injectMembersTourFragment(instance);
        }
    }

    /**
     * Same seed-then-build pattern for the tour list fragment.
     */
    private final class TourListFragmentSubcomponentBuilder extends app.injection.TourListFragmentSubcomponent.Builder {
        private at.dalvinix.ui.TourListFragment seedInstance;

        @Override
        public void seedInstance(at.dalvinix.ui.TourListFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.injection.TourListFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, at.dalvinix.ui.TourListFragment.class);
            return instance -> injectMembersTourListFragment(instance);
        }
    }

    /**
     * Same seed-then-build pattern for the tour record fragment.
     */
    private final class TourRecordFragmentSubcomponentBuilder extends app.injection.TourRecordFragmentSubcomponent.Builder {
        private at.dalvinix.ui.TourRecordFragment seedInstance;

        @Override
        public void seedInstance(at.dalvinix.ui.TourRecordFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.injection.TourRecordFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, at.dalvinix.ui.TourRecordFragment.class);
            return instance -> injectMembersTourRecordFragment(instance);
        }
    }

    /**
     * Same seed-then-build pattern for the wrong-way driver fragment.
     */
    private final class WrongWayDriverFragmentSubcomponentBuilder extends app.injection.WrongWayDriverFragmentSubcomponent.Builder {
        private at.dalvinix.ui.WrongWayDriverFragment seedInstance;

        @Override
        public void seedInstance(at.dalvinix.ui.WrongWayDriverFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.injection.WrongWayDriverFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, at.dalvinix.ui.WrongWayDriverFragment.class);
            return instance -> injectMembersWrongWayDriverFragment(instance);
        }
    }

    /**
     * Same seed-then-build pattern for the tracker activation fragment.
     */
    private final class TrackerActivationFragmentSubcomponentBuilder extends app.injection.TrackerActivationFragmentSubcomponent.Builder {
        private at.dalvinix.ui.TrackerActivationFragment seedInstance;

        @Override
        public void seedInstance(at.dalvinix.ui.TrackerActivationFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.injection.TrackerActivationFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, at.dalvinix.ui.TrackerActivationFragment.class);
            return instance -> injectMembersTrackerActivationFragment(instance);
        }
    }

    /**
     * Same seed-then-build pattern for the tracker detail fragment.
     */
    private final class TrackerDetailFragmentSubcomponentBuilder extends app.injection.TrackerDetailFragmentSubcomponent.Builder {
        private at.dalvinix.ui.TrackerDetailFragment seedInstance;

        @Override
        public void seedInstance(at.dalvinix.ui.TrackerDetailFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.injection.TrackerDetailFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, at.dalvinix.ui.TrackerDetailFragment.class);
            return instance -> injectMembersTrackerDetailFragment(instance);
        }
    }

    /**
     * Same seed-then-build pattern for the tracker fragment.
     */
    private final class TrackerFragmentSubcomponentBuilder extends app.injection.TrackerFragmentSubcomponent.Builder {
        private at.dalvinix.ui.TrackerFragment seedInstance;

        @Override
        public void seedInstance(at.dalvinix.ui.TrackerFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.injection.TrackerFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, at.dalvinix.ui.TrackerFragment.class);
            return instance -> injectMembersTrackerFragment(instance);
        }
    }

    /**
     * Same seed-then-build pattern for the tracker no-premium fragment.
     */
    private final class TrackerNoPremiumFragmentSubcomponentBuilder extends app.injection.TrackerNoPremiumFragmentSubcomponent.Builder {
        private at.dalvinix.ui.TrackerNoPremiumFragment seedInstance;

        @Override
        public void seedInstance(at.dalvinix.ui.TrackerNoPremiumFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.injection.TrackerNoPremiumFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, at.dalvinix.ui.TrackerNoPremiumFragment.class);
            return instance -> injectMembersTrackerNoPremiumFragment(instance);
        }
    }

    /**
     * Same seed-then-build pattern for the tracker scan fragment.
     */
    private final class TrackerScanFragmentSubcomponentBuilder extends app.injection.TrackerScanFragmentSubcomponent.Builder {
        private at.dalvinix.ui.TrackerScanFragment seedInstance;

        @Override
        public void seedInstance(at.dalvinix.ui.TrackerScanFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.injection.TrackerScanFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, at.dalvinix.ui.TrackerScanFragment.class);
            return instance -> injectMembersTrackerScanFragment(instance);
        }
    }

    /**
     * Same seed-then-build pattern for the tracker tour record fragment.
     */
    private final class TrackerTourRecordFragmentSubcomponentBuilder extends app.injection.TrackerTourRecordFragmentSubcomponent.Builder {
        private at.dalvinix.ui.TrackerTourRecordFragment seedInstance;

        @Override
        public void seedInstance(at.dalvinix.ui.TrackerTourRecordFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.injection.TrackerTourRecordFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, at.dalvinix.ui.TrackerTourRecordFragment.class);
            return instance -> injectMembersTrackerTourRecordFragment(instance);
        }
    }

    /**
     * Same seed-then-build pattern for the tracker wrong-subscription-provider fragment.
     */
    private final class TrackerWrongSubscriptionProviderFragmentSubcomponentBuilder extends app.injection.TrackerWrongSubscriptionProviderFragmentSubcomponent.Builder {
        private at.dalvinix.ui.TrackerWrongSubscriptionProviderFragment seedInstance;

        @Override
        public void seedInstance(at.dalvinix.ui.TrackerWrongSubscriptionProviderFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.injection.TrackerWrongSubscriptionProviderFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, at.dalvinix.ui.TrackerWrongSubscriptionProviderFragment.class);
            return instance -> injectMembersTrackerWrongSubscriptionProviderFragment(instance);
        }
    }

    /**
     * Collects the one required module; build() is the only way to obtain an AppComponentImpl.
     */
    public static final class Builder {
        /**
         * Null until appModule(...) is called.
         */
        private AppModule appModule;

        private Builder() {
        }

        /**
         * A null module is rejected at once with NullPointerException. Calling this twice keeps
         * the last module given.
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public AppComponent build() {
            // Throws IllegalStateException when no module was set, before any component state is
            // created.
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            // The module's provideContext() is cast to Application, so it must return the
            // Application itself; any other Context fails here with ClassCastException.
            return new AppComponentImpl(appModule, (android.app.Application) appModule.provideContext());
        }
    }
}
