/*
 * Wires the app's object graph by hand: each provide method takes its dependencies as parameters
 * and returns the object built from them. The only state the module holds is the Application
 * passed to its constructor. Most methods construct a new object on every call; a few hand back a
 * shared instance from the Application, a library or a singleton provider. Requests flow in
 * layers: a BasicNetwork wraps the NetworkStack, ApiInvoker is initialised on it, and
 * ApiController joins that invoker with AuthenticationService. The generated controller clients
 * all point at ApiConstants.apiUrl(). Remote repositories combine ApiController, controller
 * clients and DTO mappers; sync services pair them with local repositories, and SyncManager and
 * AuthenticationManager sit on top. Several methods bind an interface or base type to a concrete
 * class, so swapping an implementation means changing only that one provider.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import alarm.AlarmManagerScheduler;
import alarm.AlarmScheduler;
import config.ApiConstants;
import alarm.LegacyAlarmScheduler;
import analytics.FirebaseHelper;
import at.dalvinix.api.ApiInvoker;
import at.dalvinix.api.client.ApplicationControllerApi;
import at.dalvinix.api.client.BikeControllerApi;
import at.dalvinix.api.client.EmergencyConfigControllerApi;
import at.dalvinix.api.client.ImageControllerApi;
import at.dalvinix.api.client.MedicalDataControllerApi;
import at.dalvinix.api.client.NotificationSettingsControllerApi;
import at.dalvinix.api.client.PaymentControllerApi;
import at.dalvinix.api.client.ReferralControllerApi;
import at.dalvinix.api.client.TourControllerApi;
import at.dalvinix.api.client.TrackerDeviceControllerApi;
import at.dalvinix.api.client.UrlControllerApi;
import at.dalvinix.api.client.UserControllerApi;
import at.dalvinix.api.client.UserFriendControllerApi;
import at.dalvinix.api.client.WrongWayDriverControllerApi;
import at.dalvinix.app.AnalyticsApp;
import at.dalvinix.dal.sync.ApiController;
import at.dalvinix.dal.sync.ApplicationSyncService;
import at.dalvinix.dal.sync.BikeManufacturerSyncService;
import at.dalvinix.dal.sync.BikeSyncService;
import at.dalvinix.dal.sync.EmergencyConfigSyncService;
import at.dalvinix.dal.sync.FriendRequestSyncService;
import at.dalvinix.dal.sync.ImageSyncService;
import at.dalvinix.dal.sync.MedicalDataSyncService;
import at.dalvinix.dal.sync.NotificationSettingsSyncService;
import at.dalvinix.dal.sync.NotificationSyncService;
import at.dalvinix.dal.sync.PaymentSyncService;
import at.dalvinix.dal.sync.ReferralSyncService;
import at.dalvinix.dal.sync.SyncManager;
import at.dalvinix.dal.sync.Synchronizer;
import at.dalvinix.dal.sync.TourStatisticSyncService;
import at.dalvinix.dal.sync.TourSyncService;
import at.dalvinix.dal.sync.TrackerDeviceSyncService;
import at.dalvinix.dal.sync.UrlShortenService;
import at.dalvinix.dal.sync.UserFriendSyncService;
import at.dalvinix.dal.sync.UserSyncService;
import at.dalvinix.entities.FriendUser;
import at.dalvinix.fcm.MyFirebaseMessagingService;
import at.dalvinix.model.mapper.AllergyTagModelMapper;
import at.dalvinix.model.mapper.BikeManufacturerModelMapper;
import at.dalvinix.model.mapper.BikeModelMapper;
import at.dalvinix.model.mapper.BikeModelModelMapper;
import at.dalvinix.model.mapper.BikeReferenceMapper;
import at.dalvinix.model.mapper.DrugTagModelMapper;
import at.dalvinix.model.mapper.EmergencyConfigModelMapper;
import at.dalvinix.model.mapper.EmergencyContactModelMapper;
import at.dalvinix.model.mapper.FriendRequestModelMapper;
import at.dalvinix.model.mapper.ImageModelMapper;
import at.dalvinix.model.mapper.ImageReferenceMapper;
import at.dalvinix.model.mapper.LocationDataModelMapper;
import at.dalvinix.model.mapper.MedicalDataModelMapper;
import at.dalvinix.model.mapper.ObjectReferenceMapper;
import at.dalvinix.model.mapper.ObjectReferenceModelMapper;
import at.dalvinix.model.mapper.PublicUserModelMapper;
import at.dalvinix.model.mapper.ReferralModelMapper;
import at.dalvinix.model.mapper.SpecialTagModelMapper;
import at.dalvinix.model.mapper.TourModelMapper;
import at.dalvinix.model.mapper.TourStatisticModelMapper;
import at.dalvinix.model.mapper.UserFriendModelMapper;
import at.dalvinix.model.mapper.UserModelMapper;
import at.dalvinix.servicelayer.impl.SessionService;
import at.dalvinix.services.upload.AlarmReceiver;
import com.bosch.wdw.LogLevel;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.analytics.FirebaseAnalytics;
import app.mapper2.BikeManufacturerMapper;
import app.mapper2.BikeMapper;
import app.mapper2.BikeModelMapper2;
import app.mapper2.BikeUpdateMapper;
import app.mapper2.EmergencyConfigMapper;
import app.mapper2.EmergencyConfigUpdateMapper;
import app.mapper2.EmergencyMapper;
import app.mapper2.FriendRequestMapper;
import app.mapper2.FriendUserMapper;
import app.mapper2.ImageCreationMapper;
import app.mapper2.ImageMapper;
import app.mapper2.LiveTrackingPositionMapper;
import app.mapper2.MedicalDataMapper;
import app.mapper2.MedicalDataUpdateMapper;
import app.mapper2.NotificationSettingsMapper;
import app.mapper2.NotificationSettingsUpdateMapper;
import app.mapper2.PublicUserMapper;
import app.mapper2.ReferralMapper;
import app.mapper2.SubscriptionInfoMapper;
import app.mapper2.TourCreationMapper;
import app.mapper2.TourMapper;
import app.mapper2.TourStatisticMapper;
import app.mapper2.TourUpdateMapper;
import app.mapper2.UserMapper;
import app.mapper2.UserUpdateMapper;
import app.mapper.BikeOwnershipEnumMapper;
import app.mapper.BikeUpdateOwnershipEnumMapper;
import app.mapper.CountryCodeMapper;
import app.mapper.EnvironmentMapper;
import app.mapper.FriendRequestStatusEnumMapper;
import app.mapper.FriendRequestUserTypeEnumMapper;
import app.mapper.ProductTypeMapper;
import app.mapper.ReferralStatusMapper;
import app.mapper.TourCreationStatusMapper;
import app.mapper.TourSourceMapper;
import app.mapper.TourSourceMapper2;
import app.mapper.TourStatusMapper;
import app.mapper.TourUpdateStatusMapper;
import app.mapper.UserUpdateVisibilityMapper;
import app.mapper.UserVisibilityMapper;
import http.NetworkStack;
import http.NetworkStackProvider;
import com.android.volley.toolbox.BasicNetwork;
import app.util2.NotificationHelper;
import okhttp3.OkHttpClient;
import app.base.ObjectReferenceDtoMapper;
import app.model.BikeManufacturerRepository;
import app.model.BikeModelRepository;
import app.model.BikeRepository;
import app.model.EmergencyConfigRepository;
import app.model.EmergencyContactRepository;
import app.model.FriendRequestRepository;
import app.model.FriendUserRepository;
import app.model.ImageRepository;
import app.model.LocationDataRepository;
import app.model.MedicalDataRepository;
import app.model.NotificationSettingsRepository;
import app.model.ObjectReferenceRepository;
import app.model.PublicUserRepository;
import app.model.ReferralRepository;
import app.model.TourRepository;
import app.model.TourStatisticRepository;
import app.model.TrackerDeviceRepository;
import app.model.UserRepository;
import app.service.AppSettingsManager;
import app.service.BikeService;
import app.service.DeepLinkManager;
import app.service.DeviceInfoProvider;
import app.service.EmergencyConfigService;
import app.service.EmergencyContactService;
import app.service.FirebaseAuthService;
import app.service.FirebaseDynamicLinkService;
import app.service.AuthenticationManager;
import app.service.FirebaseProfileImageStore;
import app.service.FriendRequestManager;
import app.service.ImageService;
import app.service.ApplicationContextHolder;
import app.service.LocationResolver;
import app.service.MapService;
import app.service.MedicalDataService;
import app.service.ObjectReferenceService;
import app.service.ReferralService;
import app.service.ShareHelper;
import app.service.TourStatisticService;
import app.service.TextToSpeechService;
import app.util2.FileCompressor;
import app.service.TrackerDeviceService;
import app.service.FriendsRepository;
import app.service.UserProfileService;
import app.service.UserSearchService;
import auth.AuthenticationService;
import app.core.DeviceService;
import app.core.Database;
import app.core.LoginService;
import app.core.RemoteConfigService;
import app.account.StorageService;
import app.remote.AppStartupTracker;
import app.remote.BikeRemoteRepository;
import app.remote.EmergencyConfigRemoteRepository;
import app.remote.FriendRequestRemoteRepository;
import app.remote.FriendUserSync;
import app.remote.ImageRemoteRepository;
import app.remote.MedicalDataRemoteRepository;
import app.remote.NotificationSettingsSyncAdapter;
import app.remote.NotificationTokenSyncAdapter;
import app.remote.PaymentSyncAdapter;
import app.remote.ReferralSyncAdapter;
import app.remote.TourRemoteRepository;
import app.remote.TourStatisticRemoteRepository;
import app.remote.UrlShortener;
import app.remote.UserRemoteRepository;
import app.network.LocationUploader;
import app.network.TourUploadApi;
import app.alarm.SensorWatcher;
import app.alarm.Lifecycle;
import push.Client;
import push.PushConfig;
import push.WdwClientBuilder;
import push.Store;
import app.device.WarningTypeMapper;
import app.device.WdwClientCallbackService;
import app.device.WrongWayWarningManager;

import java.net.URI;

import org.jetbrains.annotations.NotNull;

/**
 * The class and every provider are final, so no binding can be overridden by subclassing. Changing
 * what a type resolves to means editing its provider here, and every consumer that takes that type
 * as a parameter picks up the change.
 */
public final class AppModule {

    /**
     * The only field; provideContext returns it as the Context, and provideTracker casts it to
     * AnalyticsApp to fetch the analytics tracker, so both depend on it being set before any
     * provider runs.
     */
    @NotNull
    private final Application mApplication;

    /**
     * Must be given the running Application; provideTracker additionally needs it to be an
     * AnalyticsApp, otherwise the cast there fails with a ClassCastException the first time a
     * Tracker is requested.
     */
    public AppModule(@NotNull Application application) {
        this.mApplication = application;
    }

    /**
     * Bike sync takes ImageSyncService besides its own adapter and local repository, so resolving
     * it also resolves the whole image sync chain: ImageRemoteRepository, ImageRepository and
     * their mappers.
     */
    @NotNull
    public final BikeSyncService provideBikeSyncService(@NotNull ApiController apiController,
            @NotNull BikeRemoteRepository bikeSyncAdapter, @NotNull BikeRepository bikeRepository,
            @NotNull ImageSyncService imageSyncService) {
        return new BikeSyncService(apiController, bikeSyncAdapter, bikeRepository, imageSyncService);
    }

    /**
     * Combines the medical data client with the user client, and keeps a read mapper and a
     * separate update mapper. The same pairing of a plain mapper with an Update mapper recurs
     * below for bikes, emergency configs, notification settings, tours and users.
     */
    @NotNull
    public final MedicalDataRemoteRepository provideMedicalDataSyncAdapter(@NotNull ApiController apiController,
            @NotNull MedicalDataControllerApi medicalDataApi, @NotNull UserControllerApi userApi,
            @NotNull AuthenticationService authService, @NotNull MedicalDataMapper medicalDataMapper,
            @NotNull MedicalDataUpdateMapper medicalDataUpdateMapper) {
        return new MedicalDataRemoteRepository(apiController, medicalDataApi, userApi, authService, medicalDataMapper,
                medicalDataUpdateMapper);
    }

    /**
     * Leaf mapper with no dependencies; its only consumer in this module is
     * provideTourStatisticRepository.
     */
    @NotNull
    public final TourStatisticModelMapper provideTourStatisticModelMapper() {
        return new TourStatisticModelMapper();
    }

    @NotNull
    public final BikeUpdateOwnershipEnumMapper provideBikeUpdateOwnershipEnumMapper() {
        return new BikeUpdateOwnershipEnumMapper();
    }

    /**
     * Same three-part shape as most sync services here: the shared ApiController, the remote
     * adapter from provideMedicalDataSyncAdapter and the local MedicalDataRepository.
     */
    @NotNull
    public final MedicalDataSyncService provideMedicalDataSyncService(@NotNull ApiController apiController,
            @NotNull MedicalDataRemoteRepository medicalDataSyncAdapter,
            @NotNull MedicalDataRepository medicalDataRepository) {
        return new MedicalDataSyncService(apiController, medicalDataSyncAdapter, medicalDataRepository);
    }

    /**
     * Wraps only the local TourStatisticRepository, with no ApiController or controller client, so
     * anything built from it reads statistics already stored on the device.
     */
    @NotNull
    public final TourStatisticService provideTourStatisticService(
            @NotNull TourStatisticRepository tourStatisticRepository) {
        return new TourStatisticService(tourStatisticRepository);
    }

    /**
     * The ObjectReferenceDtoMapper argument itself needs BikeRepository and ImageRepository, so
     * building this update mapper pulls in the local bike and image storage and their model
     * mappers.
     */
    @NotNull
    public final BikeUpdateMapper provideBikeUpdateMapper(@NotNull BikeUpdateOwnershipEnumMapper ownershipEnumMapper,
            @NotNull ObjectReferenceDtoMapper objectReferenceDTOMapper) {
        return new BikeUpdateMapper(ownershipEnumMapper, objectReferenceDTOMapper);
    }

    @NotNull
    public final MedicalDataUpdateMapper provideMedicalDataUpdateMapper() {
        return new MedicalDataUpdateMapper();
    }

    /**
     * The statistic repository gets its model mapper here; the same repository type is handed both
     * to TourStatisticService and to TourStatisticSyncService.
     */
    @NotNull
    public final TourStatisticRepository provideTourStatisticRepository(
            @NotNull TourStatisticModelMapper modelMapper) {
        return new TourStatisticRepository(modelMapper);
    }

    /**
     * Returns the Application object itself rather than a wrapper, so every consumer that gets its
     * Context from here holds a context that lives as long as the process and carries no Activity.
     */
    @NotNull
    public final Context provideContext() {
        return mApplication;
    }

    /**
     * The method name and the type name differ; the result is consumed by
     * providePaymentSyncAdapter together with the environment and product type mappers.
     */
    @NotNull
    public final CountryCodeMapper provideMobilePurchaseCountryEnumMapper() {
        return new CountryCodeMapper();
    }

    /**
     * There is no statistics controller client here: statistics are fetched through
     * UserControllerApi, with ApiController and AuthenticationService supplying the call wrapping
     * and the signed-in user.
     */
    @NotNull
    public final TourStatisticRemoteRepository provideTourStatisticSyncAdapter(@NotNull ApiController apiController,
            @NotNull AuthenticationService authenticationService, @NotNull UserControllerApi api,
            @NotNull TourStatisticMapper tourStatisticMapper) {
        return new TourStatisticRemoteRepository(apiController, authenticationService, api, tourStatisticMapper);
    }

    /**
     * The Database argument is whatever provideDynamicLinkService returns, a
     * FirebaseDynamicLinkService. The manager also holds UserProfileService and FriendsRepository,
     * so resolving it builds the friends stack as well.
     */
    @NotNull
    public final DeepLinkManager provideDeepLinkService(@NotNull Context context,
            @NotNull Database dynamicLinkService, @NotNull UserProfileService userService,
            @NotNull FriendsRepository userFriendService) {
        return new DeepLinkManager(context, dynamicLinkService, userService, userFriendService);
    }

    @NotNull
    public final EnvironmentMapper provideMobilePurchaseEnvironmentEnumMapper() {
        return new EnvironmentMapper();
    }

    /**
     * Besides adapter and repository it takes UserProfileService. provideUserFriendSyncService
     * depends on this service, so building friend sync always builds statistic sync first.
     */
    @NotNull
    public final TourStatisticSyncService provideTourStatisticSyncService(@NotNull ApiController apiController,
            @NotNull TourStatisticRemoteRepository tourStatisticSyncAdapter,
            @NotNull TourStatisticRepository tourStatisticSugarRepository, @NotNull UserProfileService userService) {
        return new TourStatisticSyncService(apiController, tourStatisticSyncAdapter, tourStatisticSugarRepository,
                userService);
    }

    /**
     * Binds DeviceService to DeviceInfoProvider, which is given the fused location client and
     * remote config on top of the Context.
     */
    @NotNull
    public final DeviceService provideDeviceService(@NotNull Context context,
            @NotNull FusedLocationProviderClient fusedLocationProviderClient,
            @NotNull RemoteConfigService remoteConfigService) {
        return new DeviceInfoProvider(context, fusedLocationProviderClient, remoteConfigService);
    }

    @NotNull
    public final ProductTypeMapper provideMobilePurchaseProductTypeEnumMapper() {
        return new ProductTypeMapper();
    }

    /**
     * The tour repository stores object references through ObjectReferenceRepository and converts
     * them with ObjectReferenceModelMapper, alongside the TourModelMapper for the tours
     * themselves.
     */
    @NotNull
    public final TourRepository provideTourRepository(@NotNull TourModelMapper modelMapper,
            @NotNull ObjectReferenceRepository objectReferenceRepository,
            @NotNull ObjectReferenceModelMapper objectReferenceModelMapper) {
        return new TourRepository(modelMapper, objectReferenceRepository, objectReferenceModelMapper);
    }

    /**
     * AppSettingsManager also takes DeviceService, so a consumer of the speech service reaches the
     * device service both directly and through the settings manager.
     */
    @NotNull
    public final TextToSpeechService provideTextToSpeechService(@NotNull Context context,
            @NotNull AppSettingsManager applicationService, @NotNull DeviceService deviceService) {
        return new TextToSpeechService(context, applicationService, deviceService);
    }

    @NotNull
    public final FileCompressor provideFileCompressor() {
        return new FileCompressor();
    }

    @NotNull
    public final DrugTagModelMapper provideDrugTagModelMapper() {
        return new DrugTagModelMapper();
    }

    /**
     * Built with its no-argument constructor; nothing from the graph is passed in.
     */
    @NotNull
    public final MyFirebaseMessagingService provideMyFirebaseMessagingService() {
        return new MyFirebaseMessagingService();
    }

    /**
     * The widest adapter in the module: two tour clients (the generated TourControllerApi and the
     * hand-configured TourUploadApi), the user client, four mappers, UserProfileService and the
     * analytics helper. Constructor order matches the parameter order here.
     */
    @NotNull
    public final TourRemoteRepository provideTourSyncAdapter(@NotNull ApiController apiController,
            @NotNull TourControllerApi api, @NotNull TourUploadApi tourApiHelper, @NotNull UserControllerApi userApi,
            @NotNull AuthenticationService authService, @NotNull TourMapper tourMapper,
            @NotNull TourCreationMapper tourCreationMapper, @NotNull UserProfileService userService,
            @NotNull TourUpdateMapper tourUpdateMapper, @NotNull LiveTrackingPositionMapper liveTrackingPositionMapper,
            @NotNull FirebaseHelper firebaseAnalyticsTracker) {
        return new TourRemoteRepository(apiController, api, tourApiHelper, userApi, authService, tourMapper,
                tourCreationMapper, userService, tourUpdateMapper, liveTrackingPositionMapper,
                firebaseAnalyticsTracker);
    }

    /**
     * DeepLinkManager and ReferralService both ask for a Database and receive the object built
     * here.
     */
    @NotNull
    public final Database provideDynamicLinkService(@NotNull Context context) {
        // Database is bound to the Firebase dynamic link implementation.
        return new FirebaseDynamicLinkService(context);
    }

    /**
     * Builds a NotificationHelper from the Context exactly as provideNotificationHelper does; each
     * call yields its own object, so the two providers never return the same instance.
     */
    @NotNull
    public final NotificationHelper provideNotificationManager(@NotNull Context context) {
        return new NotificationHelper(context);
    }

    /**
     * Takes both image and bike sync; since BikeSyncService also holds an ImageSyncService, tour
     * sync reaches image sync directly and through bike sync.
     */
    @NotNull
    public final TourSyncService provideTourSyncService(@NotNull ApiController apiController,
            @NotNull TourRemoteRepository tourSyncAdapter, @NotNull TourRepository tourRepository,
            @NotNull ImageSyncService imageSyncService, @NotNull BikeSyncService bikeSyncService) {
        return new TourSyncService(apiController, tourSyncAdapter, tourRepository, imageSyncService,
                bikeSyncService);
    }

    /**
     * Pattern for the generated clients: create with the no-arg constructor, then point it at
     * ApiConstants.apiUrl(). The URL is read once per client when it is built, so a client already
     * handed out keeps the value it had then.
     */
    @NotNull
    public final EmergencyConfigControllerApi provideEmergencyConfigControllerApi() {
        EmergencyConfigControllerApi api = new EmergencyConfigControllerApi();
        api.setBasePath(ApiConstants.apiUrl());
        return api;
    }

    /**
     * The adapter and local repository come from provideNotificationSettingsSyncAdapter and the
     * notification settings repository; UserSyncService receives this service as one of its parts.
     */
    @NotNull
    public final NotificationSettingsSyncService provideNotificationSettingsSyncService(
            @NotNull ApiController apiController,
            @NotNull NotificationSettingsSyncAdapter notificationSettingsSyncAdapter,
            @NotNull NotificationSettingsRepository notificationSettingsSugarRepository) {
        return new NotificationSettingsSyncService(apiController, notificationSettingsSyncAdapter,
                notificationSettingsSugarRepository);
    }

    /**
     * Tours use three separate status mappers: this one for updates, TourCreationStatusMapper for
     * creation and TourStatusMapper for reading, each wired into a different tour mapper.
     */
    @NotNull
    public final TourUpdateStatusMapper provideTourUpdateStatusMapper() {
        return new TourUpdateStatusMapper();
    }

    @NotNull
    public final EmergencyConfigMapper provideEmergencyConfigMapper() {
        return new EmergencyConfigMapper();
    }

    /**
     * Consumed by provideNotificationSettingsSyncAdapter, which also needs the user client.
     */
    @NotNull
    public final NotificationSettingsControllerApi provideNotificationSettingsControllerApi() {
        NotificationSettingsControllerApi api = new NotificationSettingsControllerApi();
        api.setBasePath(ApiConstants.apiUrl());
        return api;
    }

    /**
     * The update mapper needs only the status mapper, whereas provideTourCreationMapper also needs
     * a source mapper.
     */
    @NotNull
    public final TourUpdateMapper provideTourUpdateMapper(@NotNull TourUpdateStatusMapper statusEnumMapper) {
        return new TourUpdateMapper(statusEnumMapper);
    }

    /**
     * The emergency config model mapper wraps the contact model mapper, and
     * provideEmergencyConfigRepository receives the contact mapper a second time on its own.
     */
    @NotNull
    public final EmergencyConfigModelMapper provideEmergencyConfigModelMapper(
            @NotNull EmergencyContactModelMapper emergencyContactModelMapper) {
        return new EmergencyConfigModelMapper(emergencyContactModelMapper);
    }

    /**
     * Here the user client comes before ApiController, matching the adapter's constructor; keep
     * that order if a parameter is added.
     */
    @NotNull
    public final NotificationSettingsSyncAdapter provideNotificationSettingsSyncAdapter(
            @NotNull UserControllerApi userControllerApi, @NotNull ApiController apiController,
            @NotNull NotificationSettingsControllerApi notificationSettingsControllerApi,
            @NotNull AuthenticationService authenticationService,
            @NotNull NotificationSettingsMapper notificationSettingsMapper,
            @NotNull NotificationSettingsUpdateMapper notificationSettingsUpdateMapper) {
        return new NotificationSettingsSyncAdapter(userControllerApi, apiController, notificationSettingsControllerApi,
                authenticationService, notificationSettingsMapper, notificationSettingsUpdateMapper);
    }

    /**
     * The tracker is fetched from the Application under the APP_TRACKER id rather than built here.
     * The cast requires the Application to be an AnalyticsApp; MapService gets this tracker.
     */
    @NotNull
    public final Tracker provideTracker() {
        Tracker tracker = ((AnalyticsApp) mApplication).getTracker(AnalyticsApp.TrackerId.APP_TRACKER);
        return tracker;
    }

    /**
     * Only the local repository is involved; AppSettingsManager and SyncManager both receive this
     * service.
     */
    @NotNull
    public final EmergencyConfigService provideEmergencyConfigService(
            @NotNull EmergencyConfigRepository emergencyConfigRepository) {
        return new EmergencyConfigService(emergencyConfigRepository);
    }

    /**
     * Holds only the user client; ApiController and AuthenticationService are added one level up,
     * in NotificationSyncService.
     */
    @NotNull
    public final NotificationTokenSyncAdapter provideNotificationSyncAdapter(@NotNull UserControllerApi api) {
        return new NotificationTokenSyncAdapter(api);
    }

    /**
     * This client type is configured through setBaseUrl rather than setBasePath, but with the same
     * ApiConstants.apiUrl() value as the others.
     */
    @NotNull
    public final TrackerDeviceControllerApi provideTrackerDeviceControllerApi() {
        TrackerDeviceControllerApi api = new TrackerDeviceControllerApi();
        api.setBaseUrl(ApiConstants.apiUrl());
        return api;
    }

    /**
     * Gets the config mapper and, separately, the contact mapper that the config mapper also
     * wraps.
     */
    @NotNull
    public final EmergencyConfigRepository provideEmergencyConfigRepository(
            @NotNull EmergencyConfigModelMapper modelMapper,
            @NotNull EmergencyContactModelMapper emergencyContactModelMapper) {
        return new EmergencyConfigRepository(modelMapper, emergencyContactModelMapper);
    }

    /**
     * Parameter and constructor order put AuthenticationService before ApiController, unlike most
     * sync services where ApiController comes first.
     */
    @NotNull
    public final NotificationSyncService provideNotificationSyncService(
            @NotNull AuthenticationService authenticationService, @NotNull ApiController apiController,
            @NotNull NotificationTokenSyncAdapter notificationSyncAdapter) {
        return new NotificationSyncService(authenticationService, apiController, notificationSyncAdapter);
    }

    /**
     * Needs AppSettingsManager and LocationResolver on top of the tracker repository, so it is one
     * of several consumers of the settings manager.
     */
    @NotNull
    public final TrackerDeviceService provideTrackerDeviceService(@NotNull AppSettingsManager applicationService,
            @NotNull TrackerDeviceRepository repository, @NotNull LocationResolver locationService) {
        return new TrackerDeviceService(applicationService, repository, locationService);
    }

    /**
     * api is the user client and api1 is the emergency config client; both are passed in that
     * order, and since their types differ a swap would not compile.
     */
    @NotNull
    public final EmergencyConfigRemoteRepository provideEmergencyConfigSyncAdapter(
            @NotNull ApiController apiController, @NotNull AuthenticationService authenticationService,
            @NotNull UserControllerApi api, @NotNull EmergencyConfigControllerApi api1,
            @NotNull EmergencyConfigMapper emergencyConfigMapper,
            @NotNull EmergencyConfigUpdateMapper emergencyConfigUpdateMapper) {
        return new EmergencyConfigRemoteRepository(apiController, authenticationService, api, api1,
                emergencyConfigMapper, emergencyConfigUpdateMapper);
    }

    /**
     * Resolves references against ObjectReferenceService and looks up bikes and images in the
     * local repositories; BikeUpdateMapper is its consumer.
     */
    @NotNull
    public final ObjectReferenceDtoMapper provideObjectReferenceDtoMapper(
            @NotNull ObjectReferenceService objectReferenceService, @NotNull BikeRepository bikeRepository,
            @NotNull ImageRepository imageRepository) {
        return new ObjectReferenceDtoMapper(objectReferenceService, bikeRepository, imageRepository);
    }

    /**
     * Wraps only the URL client; ApiController and AuthenticationService are added in
     * provideUrlSyncService.
     */
    @NotNull
    public final UrlShortener provideUrlSyncAdapter(@NotNull UrlControllerApi urlControllerApi) {
        return new UrlShortener(urlControllerApi);
    }

    /**
     * Same shape as the medical data sync service: ApiController, adapter, local repository. It is
     * passed both to SyncManager and to AuthenticationManager.
     */
    @NotNull
    public final EmergencyConfigSyncService provideEmergencyConfigSyncService(@NotNull ApiController apiController,
            @NotNull EmergencyConfigRemoteRepository emergencyConfigSyncAdapter,
            @NotNull EmergencyConfigRepository emergencyConfigRepository) {
        return new EmergencyConfigSyncService(apiController, emergencyConfigSyncAdapter, emergencyConfigRepository);
    }

    /**
     * Three reference mappers exist: this one wraps ObjectReferenceService,
     * ObjectReferenceModelMapper has no dependencies, and ObjectReferenceDtoMapper adds the bike
     * and image repositories.
     */
    @NotNull
    public final ObjectReferenceMapper provideObjectReferenceMapper(
            @NotNull ObjectReferenceService objectReferenceService) {
        return new ObjectReferenceMapper(objectReferenceService);
    }

    /**
     * Takes AuthenticationService before ApiController, the same order as the notification,
     * payment and application sync services.
     */
    @NotNull
    public final UrlShortenService provideUrlSyncService(@NotNull AuthenticationService authenticationService,
            @NotNull ApiController apiController, @NotNull UrlShortener urlSyncAdapter) {
        return new UrlShortenService(authenticationService, apiController, urlSyncAdapter);
    }

    @NotNull
    public final EmergencyConfigUpdateMapper provideEmergencyConfigUpdateMapper() {
        return new EmergencyConfigUpdateMapper();
    }

    /**
     * Leaf mapper used by ObjectReferenceRepository and TourRepository.
     */
    @NotNull
    public final ObjectReferenceModelMapper provideObjectReferenceModelMapper() {
        return new ObjectReferenceModelMapper();
    }

    @NotNull
    public final UrlControllerApi provideUrlControllerApi() {
        UrlControllerApi api = new UrlControllerApi();
        api.setBasePath(ApiConstants.apiUrl());
        return api;
    }

    @NotNull
    public final EmergencyContactModelMapper provideEmergencyContactModelMapper() {
        return new EmergencyContactModelMapper();
    }

    /**
     * The service reads through ObjectReferenceRepository; ObjectReferenceMapper,
     * ImageReferenceMapper, BikeReferenceMapper and ObjectReferenceDtoMapper all depend on it.
     */
    @NotNull
    public final ObjectReferenceService provideObjectReferenceService(
            @NotNull ObjectReferenceRepository objectReferenceRepository) {
        return new ObjectReferenceService(objectReferenceRepository);
    }

    /**
     * The most widely shared client here; user, medical data, tour, statistic, image, bike,
     * emergency config, referral, notification settings and search adapters all take it.
     */
    @NotNull
    public final UserControllerApi provideUserControllerApi() {
        UserControllerApi api = new UserControllerApi();
        api.setBasePath(ApiConstants.apiUrl());
        return api;
    }

    /**
     * Combines the Context with the local contact repository.
     */
    @NotNull
    public final EmergencyContactService provideEmergencyContactService(@NotNull Context context,
            @NotNull EmergencyContactRepository emergencyContactRepository) {
        return new EmergencyContactService(context, emergencyContactRepository);
    }

    /**
     * Local store for object references, fed by the no-dependency model mapper; tour, image, bike
     * and login code all take it.
     */
    @NotNull
    public final ObjectReferenceRepository provideObjectReferenceRepository(
            @NotNull ObjectReferenceModelMapper objectReferenceModelMapper) {
        return new ObjectReferenceRepository(objectReferenceModelMapper);
    }

    /**
     * Leaf mapper consumed by provideUserMapper; updates use the separate
     * UserUpdateVisibilityMapper.
     */
    @NotNull
    public final UserVisibilityMapper provideUserVisibilityMapper() {
        return new UserVisibilityMapper();
    }

    @NotNull
    public final EmergencyContactRepository provideEmergencyContactRepository(
            @NotNull EmergencyContactModelMapper modelMapper) {
        return new EmergencyContactRepository(modelMapper);
    }

    /**
     * The client comes from the process-wide NetworkStackProvider instead of being built here, so
     * its configuration lives in that provider.
     */
    @NotNull
    public final OkHttpClient provideOkHttpClient() {
        OkHttpClient okHttpClient = NetworkStackProvider.getInstance().getOkHttpClient();
        return okHttpClient;
    }

    /**
     * Shared by FriendsRepository, FriendUserSync, FriendRequestRemoteRepository and
     * FriendRequestManager.
     */
    @NotNull
    public final UserFriendControllerApi provideUserFriendControllerApi() {
        UserFriendControllerApi api = new UserFriendControllerApi();
        api.setBasePath(ApiConstants.apiUrl());
        return api;
    }

    @NotNull
    public final NotificationHelper provideNotificationHelper(@NotNull Context context) {
        return new NotificationHelper(context);
    }

    /**
     * Holds the payment client and three enum mappers but no ApiController; PaymentSyncService
     * adds that together with AuthenticationService.
     */
    @NotNull
    public final PaymentSyncAdapter providePaymentSyncAdapter(@NotNull PaymentControllerApi paymentcontrollerApi,
            @NotNull CountryCodeMapper mobilePurchaseDTOCountryEnumMapper,
            @NotNull EnvironmentMapper mobilePurchaseDTOEnvironmentEnumMapper,
            @NotNull ProductTypeMapper mobilePurchaseDTOProductTypeEnumMapper) {
        return new PaymentSyncAdapter(paymentcontrollerApi, mobilePurchaseDTOCountryEnumMapper,
                mobilePurchaseDTOEnvironmentEnumMapper, mobilePurchaseDTOProductTypeEnumMapper);
    }

    @NotNull
    public final UserFriendModelMapper provideUserFriendModelMapper() {
        return new UserFriendModelMapper();
    }

    /**
     * FirebaseAnalytics.getInstance returns the library's single instance for the process, so
     * repeated calls hand back the same object.
     */
    @NotNull
    public final FirebaseAnalytics provideFirebaseAnalytics(@NotNull Context context) {
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        return instance;
    }

    /**
     * UserSyncService receives this service, so payment sync is reached from user sync rather than
     * from SyncManager directly.
     */
    @NotNull
    public final PaymentSyncService providePaymentSyncService(@NotNull AuthenticationService authenticationService,
            @NotNull ApiController apiController, @NotNull PaymentSyncAdapter paymentSyncAdapter) {
        return new PaymentSyncService(authenticationService, apiController, paymentSyncAdapter);
    }

    /**
     * FriendsRepository receives the settings manager, remote config, the local friend repository,
     * the friends client, PublicUserMapper and the analytics helper.
     */
    @NotNull
    public final FriendsRepository provideUserFriendService(@NotNull AppSettingsManager applicationService,
            @NotNull RemoteConfigService remoteConfigService, @NotNull FriendUserRepository userFriendRepository,
            @NotNull ApiController apiController, @NotNull AuthenticationService authenticationService,
            @NotNull UserFriendControllerApi api, @NotNull PublicUserMapper publicUserMapper,
            @NotNull FirebaseHelper firebaseAnalyticsTracker) {
        // The repository comes first in FriendsRepository's constructor, ahead of
        // applicationService. This differs from the order of this method's parameters.
        return new FriendsRepository(userFriendRepository, applicationService, remoteConfigService, apiController,
                authenticationService, api, publicUserMapper, firebaseAnalyticsTracker);
    }

    /**
     * Wraps the FirebaseAnalytics instance; tour, friends, friend request and wrong-way callback
     * code all log through it.
     */
    @NotNull
    public final FirebaseHelper provideFirebaseAnalyticsTracker(@NotNull FirebaseAnalytics firebasAnalytics) {
        return new FirebaseHelper(firebasAnalytics);
    }

    @NotNull
    public final PaymentControllerApi providePaymentControllerApi() {
        PaymentControllerApi api = new PaymentControllerApi();
        api.setBasePath(ApiConstants.apiUrl());
        return api;
    }

    /**
     * The entity class FriendUser is passed explicitly as the second constructor argument
     * alongside the model mapper.
     */
    @NotNull
    public final FriendUserRepository provideUserFriendRepository(@NotNull UserFriendModelMapper modelMapper) {
        return new FriendUserRepository(modelMapper, FriendUser.class);
    }

    @NotNull
    public final FriendRequestStatusEnumMapper provideFriendRequestStatusEnumMapper() {
        return new FriendRequestStatusEnumMapper();
    }

    @NotNull
    public final PublicUserMapper providePublicUserMapper() {
        return new PublicUserMapper();
    }

    /**
     * The friend sync adapter uses FriendUserMapper, while FriendsRepository maps with
     * PublicUserMapper.
     */
    @NotNull
    public final FriendUserSync provideUserFriendSyncAdapter(@NotNull ApiController apiController,
            @NotNull AuthenticationService authenticationService, @NotNull UserFriendControllerApi api,
            @NotNull FriendUserMapper friendUserMapper) {
        return new FriendUserSync(apiController, authenticationService, api, friendUserMapper);
    }

    /**
     * A friend request is mapped with the public user mapper plus two enum mappers, one for user
     * type and one for status.
     */
    @NotNull
    public final FriendRequestMapper provideFriendRequestMapper(@NotNull PublicUserMapper publicUserMapper,
            @NotNull FriendRequestUserTypeEnumMapper friendRequestUserTypeEnumMapper,
            @NotNull FriendRequestStatusEnumMapper friendRequestDTOStatusEnumMapper) {
        return new FriendRequestMapper(publicUserMapper, friendRequestUserTypeEnumMapper,
                friendRequestDTOStatusEnumMapper);
    }

    @NotNull
    public final PublicUserModelMapper providePublicUserModelMapper() {
        return new PublicUserModelMapper();
    }

    /**
     * Sync for friends carries the statistic sync service, so friend sync and statistic sync are
     * always built together.
     */
    @NotNull
    public final UserFriendSyncService provideUserFriendSyncService(@NotNull ApiController apiController,
            @NotNull FriendUserSync userFriendSyncAdapter,
            @NotNull FriendUserRepository userFriendSugarRepository,
            @NotNull TourStatisticSyncService tourStatisticSyncService) {
        return new UserFriendSyncService(apiController, userFriendSyncAdapter, userFriendSugarRepository,
                tourStatisticSyncService);
    }

    /**
     * The request model mapper converts the embedded public user with PublicUserModelMapper.
     */
    @NotNull
    public final FriendRequestModelMapper provideFriendRequestModelMapper(
            @NotNull PublicUserModelMapper publicUserModelMapper) {
        return new FriendRequestModelMapper(publicUserModelMapper);
    }

    @NotNull
    public final PublicUserRepository providePublicUserRepository(@NotNull PublicUserModelMapper modelMapper) {
        return new PublicUserRepository(modelMapper);
    }

    /**
     * Reads visibility through UserVisibilityMapper; UserMapper is used by UserRemoteRepository
     * and by AuthenticationManager.
     */
    @NotNull
    public final UserMapper provideUserMapper(@NotNull UserVisibilityMapper userDTOVisibilityEnumMapper) {
        return new UserMapper(userDTOVisibilityEnumMapper);
    }

    /**
     * Talks to the friends client directly and also writes to the local FriendRequestRepository,
     * logging through the analytics helper.
     */
    @NotNull
    public final FriendRequestManager provideFriendRequestService(@NotNull ApiController apiController,
            @NotNull UserFriendControllerApi api, @NotNull AuthenticationService authenticationService,
            @NotNull FirebaseHelper firebaseAnalyticsTracker,
            @NotNull FriendRequestRepository friendRequestRepository) {
        return new FriendRequestManager(apiController, api, authenticationService, firebaseAnalyticsTracker,
                friendRequestRepository);
    }

    /**
     * URI.create throws IllegalArgumentException if ApiConstants.pushUrl() is not a valid URI, so
     * a malformed setting fails here when the push config is first built.
     */
    @NotNull
    public final PushConfig providePushConfig() {
        // The push endpoint comes from the settings, the credentials are fixed in code. Every
        // client built from this configuration shares them.
        return new PushConfig(URI.create(ApiConstants.pushUrl()), "YOUR_WDW_PUSH_ID",
                "YOUR_WDW_PUSH_SECRET");
    }

    @NotNull
    public final UserModelMapper provideUserModelMapper() {
        return new UserModelMapper();
    }

    /**
     * The receiver built here goes to provideAlarmScheduler, which passes it on only on the
     * older-API branch.
     */
    @NotNull
    public final AlarmReceiver provideAlarmReceiver() {
        return new AlarmReceiver();
    }

    @NotNull
    public final FriendRequestRepository provideFriendRequestRepository(
            @NotNull FriendRequestModelMapper friendRequestModelMapper) {
        return new FriendRequestRepository(friendRequestModelMapper);
    }

    @NotNull
    public final ReferralControllerApi provideReferralControllerApi() {
        ReferralControllerApi api = new ReferralControllerApi();
        api.setBasePath(ApiConstants.apiUrl());
        return api;
    }

    /**
     * Local user store with its model mapper; UserSyncService and AuthenticationManager both take
     * it.
     */
    @NotNull
    public final UserRepository provideUserRepository(@NotNull UserModelMapper modelMapper) {
        return new UserRepository(modelMapper);
    }

    @NotNull
    public final AllergyTagModelMapper provideAllergyTagModelMapper() {
        return new AllergyTagModelMapper();
    }

    /**
     * Same inputs as the friend sync adapter except that requests are mapped with
     * FriendRequestMapper.
     */
    @NotNull
    public final FriendRequestRemoteRepository provideFriendRequestSyncAdapter(@NotNull ApiController apiController,
            @NotNull AuthenticationService authenticationService, @NotNull UserFriendControllerApi api,
            @NotNull FriendRequestMapper friendRequestMapper) {
        return new FriendRequestRemoteRepository(apiController, authenticationService, api, friendRequestMapper);
    }

    @NotNull
    public final ReferralStatusMapper provideReferralStatusMapper() {
        return new ReferralStatusMapper();
    }

    /**
     * Uses four mappers: UserMapper, UserUpdateMapper, SubscriptionInfoMapper and EmergencyMapper,
     * all passed in that order after the user client and AuthenticationService.
     */
    @NotNull
    public final UserRemoteRepository provideUserSyncAdapter(@NotNull ApiController apiController,
            @NotNull UserControllerApi api, @NotNull AuthenticationService authService, @NotNull UserMapper userMapper,
            @NotNull UserUpdateMapper userUpdateMapper, @NotNull SubscriptionInfoMapper subscriptionInfoMapper,
            @NotNull EmergencyMapper emergencyMapper) {
        return new UserRemoteRepository(apiController, api, authService, userMapper, userUpdateMapper,
                subscriptionInfoMapper, emergencyMapper);
    }

    // Sets up the shared ApiInvoker instance before handing it out.
    @NotNull
    public final ApiInvoker provideApiClient(@NotNull BasicNetwork network) {
        // initializeInstance runs again on every call of this provider, with the given network and
        // the other arguments as written; it must come before getInstance below.
        ApiInvoker.initializeInstance(null, network, 10, null, 30);
        // The agent is a fixed app label and build tag followed by the Android release and device
        // model, for example ending in '; Android 13; ' plus the value of Build.MODEL.
        ApiInvoker.setUserAgent("RideGuard v208; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL);
        // Read only after initialisation and the user agent are set, so the invoker returned is
        // the one configured just above.
        ApiInvoker invoker = ApiInvoker.getInstance();
        return invoker;
    }

    /**
     * Request sync also stores the users attached to requests, hence PublicUserRepository besides
     * the request repository.
     */
    @NotNull
    public final FriendRequestSyncService provideFriendRequestSyncService(@NotNull ApiController apiController,
            @NotNull FriendRequestRemoteRepository friendRequestSyncAdapter,
            @NotNull FriendRequestRepository friendRequestSugarRepository,
            @NotNull PublicUserRepository publicUserRepository) {
        return new FriendRequestSyncService(apiController, friendRequestSyncAdapter, friendRequestSugarRepository,
                publicUserRepository);
    }

    @NotNull
    public final ReferralMapper provideReferralMapper(@NotNull ReferralStatusMapper referralStatusMapper) {
        return new ReferralMapper(referralStatusMapper);
    }

    /**
     * User sync carries notification settings sync and payment sync, so resolving it builds those
     * two chains as well.
     */
    @NotNull
    public final UserSyncService provideUserSyncService(@NotNull ApiController apiController,
            @NotNull UserRemoteRepository userSyncAdapter,
            @NotNull NotificationSettingsSyncService notificationSettingSyncService,
            @NotNull UserRepository userRepository, @NotNull PaymentSyncService paymentSyncService) {
        return new UserSyncService(apiController, userSyncAdapter, notificationSettingSyncService, userRepository,
                paymentSyncService);
    }

    /**
     * The hub for remote calls: almost every remote adapter and sync service takes this
     * ApiController, and it in turn needs both the configured ApiInvoker and
     * AuthenticationService.
     */
    @NotNull
    public final ApiController provideApiController(@NotNull ApiInvoker apiClient,
            @NotNull AuthenticationService authenticationService) {
        return new ApiController(apiClient, authenticationService);
    }

    @NotNull
    public final FriendRequestUserTypeEnumMapper provideFriendRequestUserTypeEnumMapper() {
        return new FriendRequestUserTypeEnumMapper();
    }

    @NotNull
    public final ReferralModelMapper provideReferralModelMapper() {
        return new ReferralModelMapper();
    }

    @NotNull
    public final UserUpdateVisibilityMapper provideUserUpdateVisibilityMapper() {
        return new UserUpdateVisibilityMapper();
    }

    /**
     * The settings manager combines user, medical data, emergency config, device and remote config
     * services with the SensorWatcher lifecycle and authentication. Many providers take it,
     * including tracker devices, speech, sharing, friends, wrong-way warnings, manufacturer sync,
     * SyncManager and AuthenticationManager.
     */
    @NotNull
    public final AppSettingsManager provideApplicationService(@NotNull Context context,
            @NotNull UserProfileService userService, @NotNull MedicalDataService medicalDataService,
            @NotNull EmergencyConfigService emergencyConfigService, @NotNull DeviceService deviceService,
            @NotNull RemoteConfigService remoteConfigService, @NotNull Lifecycle serviceWatcher,
            @NotNull AuthenticationService authenticationService) {
        return new AppSettingsManager(context, userService, medicalDataService, emergencyConfigService, deviceService,
                remoteConfigService, serviceWatcher, authenticationService);
    }

    @NotNull
    public final FriendUserMapper provideFriendUserMapper() {
        return new FriendUserMapper();
    }

    /**
     * Gets the Database and also DeepLinkManager, which holds the same kind of Database, so the
     * dynamic link service is reached twice.
     */
    @NotNull
    public final ReferralService provideReferralService(@NotNull Context context,
            @NotNull ReferralRepository referralRepository, @NotNull Database dynamicLinkService,
            @NotNull DeepLinkManager deepLinkService) {
        return new ReferralService(context, referralRepository, dynamicLinkService, deepLinkService);
    }

    /**
     * Update mapping uses UserUpdateVisibilityMapper, separate from the visibility mapper used for
     * reading users.
     */
    @NotNull
    public final UserUpdateMapper provideUserUpdateMapper(
            @NotNull UserUpdateVisibilityMapper userUpdateDTOVisibilityEnumMapper) {
        return new UserUpdateMapper(userUpdateDTOVisibilityEnumMapper);
    }

    /**
     * Wraps only the application client; ApplicationSyncService adds ApiController and
     * AuthenticationService.
     */
    @NotNull
    public final AppStartupTracker provideApplicationSyncAdapter(
            @NotNull ApplicationControllerApi applicationControllerApi) {
        return new AppStartupTracker(applicationControllerApi);
    }

    /**
     * Obtained from LocationServices for the application Context; DeviceInfoProvider is its
     * consumer here.
     */
    @NotNull
    public final FusedLocationProviderClient provideFusedLocationProviderClient(@NotNull Context context) {
        FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(context);
        return client;
    }

    @NotNull
    public final ReferralRepository provideReferralRepository(@NotNull ReferralModelMapper referralModelMapper) {
        return new ReferralRepository(referralModelMapper);
    }

    @NotNull
    public final WarningTypeMapper provideWarningTypeMapper() {
        return new WarningTypeMapper();
    }

    /**
     * Same shape as the URL and notification sync services: authentication first, then
     * ApiController and the adapter.
     */
    @NotNull
    public final ApplicationSyncService provideApplicationSyncService(
            @NotNull AuthenticationService authenticationService, @NotNull ApiController apiController,
            @NotNull AppStartupTracker applicationSyncAdapter) {
        return new ApplicationSyncService(authenticationService, apiController, applicationSyncAdapter);
    }

    @NotNull
    public final ImageControllerApi provideImageControllerApi() {
        ImageControllerApi api = new ImageControllerApi();
        api.setBasePath(ApiConstants.apiUrl());
        return api;
    }

    /**
     * Uses both the user client and the referral client, with the status-aware ReferralMapper.
     */
    @NotNull
    public final ReferralSyncAdapter provideReferralSyncAdapter(@NotNull ApiController apiController,
            @NotNull UserControllerApi userApi, @NotNull ReferralControllerApi api,
            @NotNull AuthenticationService authenticationService, @NotNull ReferralMapper referralMapper) {
        return new ReferralSyncAdapter(apiController, userApi, api, authenticationService, referralMapper);
    }

    @NotNull
    public final Client provideWdwClient(@NotNull Context context, @NotNull Store wdwClientCallback,
            @NotNull PushConfig pushConfig) {
        // The builder gets the Context, the Store callback from provideWdwClientCallback and a
        // fixed fleet identifier, then the push config and LogLevel.Info, and only build() yields
        // the client.
        Client client = new WdwClientBuilder(context, wdwClientCallback, "YOUR_FLEET_ID")
                .withPushConfig(pushConfig)
                .withSettings(LogLevel.Info)
                .build();
        return client;
    }

    /**
     * The application client is consumed only by provideApplicationSyncAdapter.
     */
    @NotNull
    public final ApplicationControllerApi provideApplicationControllerApi() {
        ApplicationControllerApi api = new ApplicationControllerApi();
        api.setBasePath(ApiConstants.apiUrl());
        return api;
    }

    @NotNull
    public final ImageCreationMapper provideImageCreationMapper() {
        return new ImageCreationMapper();
    }

    /**
     * Same three-part shape as the other sync services; SyncManager receives it.
     */
    @NotNull
    public final ReferralSyncService provideReferralSyncService(@NotNull ApiController apiController,
            @NotNull ReferralSyncAdapter referralSyncAdapter, @NotNull ReferralRepository referralRepository) {
        return new ReferralSyncService(apiController, referralSyncAdapter, referralRepository);
    }

    @NotNull
    public final Store provideWdwClientCallback(@NotNull Context context,
            @NotNull WarningTypeMapper warningTypeEnumMapper, @NotNull FirebaseHelper firebaseAnalyticsTracker) {
        // The WDW callback (Store) is bound to WdwClientCallbackService. The client built in
        // provideWdwClient receives this callback at construction time.
        return new WdwClientCallbackService(context, warningTypeEnumMapper, firebaseAnalyticsTracker);
    }

    /**
     * Binds AuthenticationService to FirebaseAuthService with no dependencies; ApiController and
     * most adapters and sync services take it.
     */
    @NotNull
    public final AuthenticationService provideAuthenticationService() {
        return new FirebaseAuthService();
    }

    @NotNull
    public final ImageMapper provideImageMapper() {
        return new ImageMapper();
    }

    /**
     * The uploader gets TourSyncService and also the TourRemoteRepository that sync service
     * already wraps, plus the local TourRepository and the Context.
     */
    @NotNull
    public final LocationUploader provideTourManager(@NotNull TourSyncService tourSyncService,
            @NotNull TourRepository tourRepository, @NotNull TourRemoteRepository tourSyncAdapter,
            @NotNull Context context) {
        return new LocationUploader(tourSyncService, tourRepository, tourSyncAdapter, context);
    }

    /**
     * Like the tracker device client, this one is configured with setBaseUrl;
     * WrongWayWarningManager is its consumer.
     */
    @NotNull
    public final WrongWayDriverControllerApi provideWrongWayDriverControllerApi() {
        WrongWayDriverControllerApi api = new WrongWayDriverControllerApi();
        api.setBaseUrl(ApiConstants.apiUrl());
        return api;
    }

    // Devices below API 23 fall back to the receiver-based scheduler.
    @NotNull
    public final AlarmScheduler provideAlarmScheduler(@NotNull Context context, @NotNull AlarmReceiver alarmReceiver) {
        // SDK_INT is checked on each call: on API 22 the result is a LegacyAlarmScheduler holding
        // the receiver, on API 23 or newer an AlarmManagerScheduler built from the Context alone.
        return Build.VERSION.SDK_INT >= 23 ? new AlarmManagerScheduler(context)
                : new LegacyAlarmScheduler(context, alarmReceiver);
    }

    @NotNull
    public final ImageModelMapper provideImageModelMapper() {
        return new ImageModelMapper();
    }

    /**
     * Search uses the user client and maps results with PublicUserMapper, the same mapper
     * FriendsRepository uses.
     */
    @NotNull
    public final UserSearchService provideUserSearchService(@NotNull ApiController apiController,
            @NotNull UserControllerApi api, @NotNull AuthenticationService authenticationService,
            @NotNull PublicUserMapper publicUserMapper) {
        return new UserSearchService(apiController, api, authenticationService, publicUserMapper);
    }

    /**
     * Joins the wrong-way client built from provideWdwClient with the REST client, settings
     * manager, notification helper, authentication and remote config.
     */
    @NotNull
    public final WrongWayWarningManager provideWrongWayWarningManager(@NotNull AppSettingsManager applicationService,
            @NotNull Context context, @NotNull Client wdwClient, @NotNull ApiController apiController,
            @NotNull WrongWayDriverControllerApi wdwControllerApi,
            @NotNull AuthenticationService authenticationService,
            @NotNull NotificationHelper notificationManager, @NotNull RemoteConfigService remoteConfigService) {
        return new WrongWayWarningManager(applicationService, context, wdwClient, apiController, wdwControllerApi,
                authenticationService, notificationManager, remoteConfigService);
    }

    /**
     * Wraps the NetworkStack in a BasicNetwork; provideApiClient hands that network to
     * ApiInvoker.initializeInstance.
     */
    @NotNull
    public final BasicNetwork provideNetwork(@NotNull NetworkStack stack) {
        return new BasicNetwork(stack);
    }

    /**
     * Image references are resolved through ObjectReferenceService and ImageService; the bike
     * model and tour model mappers take this mapper.
     */
    @NotNull
    public final ImageReferenceMapper provideImageReferenceMapper(
            @NotNull ObjectReferenceService objectReferenceService, @NotNull ImageService imageService) {
        return new ImageReferenceMapper(objectReferenceService, imageService);
    }

    /**
     * Binds Lifecycle to SensorWatcher; AppSettingsManager receives it.
     */
    @NotNull
    public final Lifecycle provideServiceWatcher(@NotNull Context context) {
        return new SensorWatcher(context);
    }

    @NotNull
    public final BikeControllerApi provideBikeControllerApi() {
        BikeControllerApi api = new BikeControllerApi();
        api.setBasePath(ApiConstants.apiUrl());
        return api;
    }

    /**
     * Images store their references through ObjectReferenceRepository, like tours and bikes.
     */
    @NotNull
    public final ImageRepository provideImageRepository(@NotNull ImageModelMapper imageModelMapper,
            @NotNull ObjectReferenceRepository objectReferenceRepository) {
        return new ImageRepository(imageModelMapper, objectReferenceRepository);
    }

    /**
     * Session handling needs only the Context and remote config.
     */
    @NotNull
    public final SessionService provideSessionService(@NotNull Context context,
            @NotNull RemoteConfigService remoteConfigService) {
        return new SessionService(context, remoteConfigService);
    }

    @NotNull
    public final BikeOwnershipEnumMapper provideBikeOwnershipEnumMapper() {
        return new BikeOwnershipEnumMapper();
    }

    /**
     * Like the bike adapter, it uses the user client and its own client, with one mapper for
     * reading and one for creation.
     */
    @NotNull
    public final ImageRemoteRepository provideImageSyncAdapter(@NotNull ApiController apiController,
            @NotNull AuthenticationService authenticationService, @NotNull UserControllerApi userApi,
            @NotNull ImageControllerApi imageApi, @NotNull ImageMapper imageMapper,
            @NotNull ImageCreationMapper imageCreationMapper) {
        return new ImageRemoteRepository(apiController, authenticationService, userApi, imageApi, imageMapper,
                imageCreationMapper);
    }

    /**
     * Sharing reads from AppSettingsManager, so building it builds the whole settings graph.
     */
    @NotNull
    public final ShareHelper provideShareHelper(@NotNull Context context,
            @NotNull AppSettingsManager applicationService) {
        return new ShareHelper(context, applicationService);
    }

    /**
     * Takes BikeModelMapper2 from app.mapper2, not the local-model BikeModelMapper.
     */
    @NotNull
    public final BikeManufacturerMapper provideBikeManufacturerMapper(@NotNull BikeModelMapper2 bikeModelMapper) {
        return new BikeManufacturerMapper(bikeModelMapper);
    }

    @NotNull
    public final ImageSyncService provideImageSyncService(@NotNull ApiController apiController,
            @NotNull ImageRemoteRepository imageSyncAdapter, @NotNull ImageRepository imageRepository) {
        return new ImageSyncService(apiController, imageSyncAdapter, imageRepository);
    }

    @NotNull
    public final SpecialTagModelMapper provideSpecialTagModelMapper() {
        return new SpecialTagModelMapper();
    }

    /**
     * The manufacturer model mapper wraps BikeModelModelMapper, and
     * provideBikeManufacturerRepository receives that model mapper a second time on its own.
     */
    @NotNull
    public final BikeManufacturerModelMapper provideBikeManufacturerModelMapper(
            @NotNull BikeModelModelMapper bikeModelModelMapper) {
        return new BikeManufacturerModelMapper(bikeModelModelMapper);
    }

    /**
     * The method name and the returned type differ; the holder only receives the Context, and
     * AuthenticationManager takes it.
     */
    @NotNull
    public final ApplicationContextHolder provideLicenseService(@NotNull Context context) {
        return new ApplicationContextHolder(context);
    }

    /**
     * Binds StorageService to FirebaseProfileImageStore, which needs only AuthenticationService.
     */
    @NotNull
    public final StorageService provideStorageService(@NotNull AuthenticationService authenticationService) {
        return new FirebaseProfileImageStore(authenticationService);
    }

    @NotNull
    public final BikeManufacturerRepository provideBikeManufacturerRepository(
            @NotNull BikeManufacturerModelMapper modelMapper, @NotNull BikeModelModelMapper bikeModelModelMapper) {
        return new BikeManufacturerRepository(modelMapper, bikeModelModelMapper);
    }

    @NotNull
    public final LiveTrackingPositionMapper provideLiveTrackingPositionMapper() {
        return new LiveTrackingPositionMapper();
    }

    /**
     * Binds Synchronizer to SyncManager. The constructor takes emergencyConfigService before
     * storageService, the reverse of this method's parameters; keep the call in constructor order
     * when adding a dependency.
     */
    @NotNull
    public final Synchronizer provideSyncService(@NotNull ApiController apiController,
            @NotNull AppSettingsManager applicationService, @NotNull UserProfileService userService,
            @NotNull StorageService storageService, @NotNull EmergencyConfigService emergencyConfigService,
            @NotNull UserSyncService userSyncService, @NotNull BikeSyncService bikeSyncService,
            @NotNull BikeManufacturerSyncService bikeManufacturerSyncService,
            @NotNull ImageSyncService imageSyncService,
            @NotNull MedicalDataSyncService medicalDataSyncService,
            @NotNull TourSyncService tourSyncService,
            @NotNull TrackerDeviceSyncService trackerDeviceSyncService,
            @NotNull EmergencyConfigSyncService emergencyConfigSyncService,
            @NotNull ReferralSyncService referralSyncService,
            @NotNull UserFriendSyncService userFriendSyncService,
            @NotNull FriendRequestSyncService friendRequestSyncService,
            @NotNull NotificationSettingsSyncService notificationSettingSyncService) {
        return new SyncManager(apiController, applicationService, userService, emergencyConfigService,
                storageService, userSyncService, bikeSyncService, bikeManufacturerSyncService, imageSyncService,
                medicalDataSyncService, tourSyncService, trackerDeviceSyncService, emergencyConfigSyncService,
                referralSyncService, userFriendSyncService, friendRequestSyncService, notificationSettingSyncService);
    }

    /**
     * Named with its full package because app.model.BikeManufacturerRepository is imported; unlike
     * most remote adapters it receives no ApiController.
     */
    @NotNull
    public final app.remote.BikeManufacturerRepository provideBikeManufacturerSyncAdapter(
            @NotNull AuthenticationService authenticationService, @NotNull BikeControllerApi bikeApi,
            @NotNull BikeManufacturerMapper bikeManufacturerMapper) {
        return new app.remote.BikeManufacturerRepository(authenticationService, bikeApi, bikeManufacturerMapper);
    }

    /**
     * Leaf mapper consumed by provideLocationDataRepository.
     */
    @NotNull
    public final LocationDataModelMapper provideLocationDataModelMapper() {
        return new LocationDataModelMapper();
    }

    /**
     * Consumed only by provideTourSyncAdapter, alongside TourUploadApi.
     */
    @NotNull
    public final TourControllerApi provideTourControllerApi() {
        TourControllerApi api = new TourControllerApi();
        api.setBasePath(ApiConstants.apiUrl());
        return api;
    }

    @NotNull
    public final BikeManufacturerSyncService provideBikeManufacturerSyncService(@NotNull ApiController apiController,
            @NotNull app.remote.BikeManufacturerRepository bikeManufacturerSyncAdapter,
            @NotNull BikeManufacturerRepository bikeManufacturerSugarRepository,
            @NotNull AppSettingsManager applicationService) {
        // Manufacturer sync also needs AppSettingsManager, unlike most other sync services here.
        return new BikeManufacturerSyncService(apiController, bikeManufacturerSyncAdapter,
                bikeManufacturerSugarRepository, applicationService);
    }

    /**
     * Local location store; LocationResolver reads and writes through it.
     */
    @NotNull
    public final LocationDataRepository provideLocationDataRepository(@NotNull LocationDataModelMapper modelMapper) {
        return new LocationDataRepository(modelMapper);
    }

    /**
     * Not a generated client: it is built with AuthenticationService and then given the same base
     * URL through setBaseUrl.
     */
    @NotNull
    public final TourUploadApi provideTourApiHelper(@NotNull AuthenticationService authenticationService) {
        TourUploadApi tourApiHelper = new TourUploadApi(authenticationService);
        tourApiHelper.setBaseUrl(ApiConstants.apiUrl());
        return tourApiHelper;
    }

    /**
     * While mapping bikes it looks up local images and bike models, so it depends on both
     * repositories.
     */
    @NotNull
    public final BikeMapper provideBikeMapper(@NotNull BikeOwnershipEnumMapper ownershipEnumMapper,
            @NotNull ImageRepository imageRepository, @NotNull BikeModelRepository bikeModelRepository) {
        return new BikeMapper(ownershipEnumMapper, imageRepository, bikeModelRepository);
    }

    /**
     * LocationResolver is used by TrackerDeviceService and MapService.
     */
    @NotNull
    public final LocationResolver provideLocationService(@NotNull Context context,
            @NotNull LocationDataRepository locationDataRepository) {
        return new LocationResolver(context, locationDataRepository);
    }

    /**
     * TourSourceMapper is used only for tour creation. Reading tours uses TourSourceMapper2,
     * both from app.mapper.
     */
    @NotNull
    public final TourSourceMapper provideTourCreationSourceMapper() {
        return new TourSourceMapper();
    }

    /**
     * BikeModelMapper2 (package app.mapper2) is a different type from BikeModelMapper (package
     * at.dalvinix.model.mapper) built in provideBikeModelMapper. The manufacturer mapper needs
     * this one.
     */
    @NotNull
    public final BikeModelMapper2 provideBikeModelDtoMapper() {
        // Has no dependencies; provideBikeManufacturerMapper is its only consumer in this module.
        return new BikeModelMapper2();
    }

    @NotNull
    public final LoginService provideLoginService(@NotNull Context context, @NotNull ApiController apicontroller,
            @NotNull AuthenticationService authenticationService, @NotNull Synchronizer syncService,
            @NotNull UserSyncService userSyncService,
            @NotNull MedicalDataSyncService medicalDataSyncService,
            @NotNull EmergencyConfigSyncService emergencyConfigSyncService, @NotNull DeviceService deviceService,
            @NotNull UserProfileService userService, @NotNull UserRepository userRepository,
            @NotNull TourRepository tourRepository, @NotNull EmergencyConfigRepository emergencyConfigRepository,
            @NotNull MedicalDataRepository medicalDataRepository, @NotNull UserMapper userMapper,
            @NotNull ApplicationContextHolder licenseService, @NotNull ImageRepository imageRepository,
            @NotNull ObjectReferenceRepository objectReferenceRepository, @NotNull ReferralService referralService,
            @NotNull ReferralRepository referralRepository, @NotNull UserControllerApi api,
            @NotNull AppSettingsManager applicationService, @NotNull BikeRepository bikeRepository,
            @NotNull TrackerDeviceRepository trackerRepository,
            @NotNull NotificationSettingsRepository notificationSettingsSugarRepository) {
        // AuthenticationManager takes deviceService and userService before userSyncService, unlike
        // the order of this method's parameters. Keep the call in constructor order when adding a
        // dependency.
        return new AuthenticationManager(context, apicontroller, authenticationService, syncService, deviceService,
                userService, userSyncService, medicalDataSyncService, emergencyConfigSyncService, userRepository,
                tourRepository, emergencyConfigRepository, medicalDataRepository, userMapper, licenseService,
                imageRepository, objectReferenceRepository, referralService, referralRepository, api,
                applicationService, bikeRepository, trackerRepository, notificationSettingsSugarRepository);
    }

    /**
     * Creation-side status mapper, used by provideTourCreationMapper.
     */
    @NotNull
    public final TourCreationStatusMapper provideTourCreationStatusMapper() {
        return new TourCreationStatusMapper();
    }

    /**
     * This is the at.dalvinix.model.mapper BikeModelMapper that BikeRepository uses. Don't confuse
     * it with BikeModelMapper2.
     */
    @NotNull
    public final BikeModelMapper provideBikeModelMapper(@NotNull ObjectReferenceMapper referenceMapper,
            @NotNull ImageReferenceMapper imageReferenceMapper, @NotNull BikeModelRepository bikeModelRepository) {
        // Depends on ImageReferenceMapper, which needs ImageService, so the local bike repository
        // cannot be built without the image service.
        return new BikeModelMapper(referenceMapper, imageReferenceMapper, bikeModelRepository);
    }

    @NotNull
    public final MapService provideLocationTrackingService(@NotNull Context context,
            @NotNull Tracker tracker, @NotNull LocationResolver locationService) {
        // Takes the Tracker from provideTracker, so the location tracking service also requires
        // the Application to be an AnalyticsApp.
        return new MapService(context, tracker, locationService);
    }

    @NotNull
    public final TourCreationMapper provideTourCreationMapper(@NotNull TourCreationStatusMapper statusEnumMapper,
            @NotNull TourSourceMapper tourSourceMapper) {
        // Uses TourSourceMapper for the source field, while TourMapper uses TourSourceMapper2.
        return new TourCreationMapper(statusEnumMapper, tourSourceMapper);
    }

    @NotNull
    public final BikeModelModelMapper provideBikeModelModelMapper() {
        // Leaf mapper shared by BikeModelRepository and the manufacturer model mapper and
        // repository.
        return new BikeModelModelMapper();
    }

    @NotNull
    public final MedicalDataControllerApi provideMedicalDataControllerApi() {
        // Consumed by provideMedicalDataSyncAdapter, together with the user client.
        MedicalDataControllerApi api = new MedicalDataControllerApi();
        api.setBasePath(ApiConstants.apiUrl());
        return api;
    }

    @NotNull
    public final TourSourceMapper2 provideTourSourceMapper() {
        // The reading-side source mapper, passed to provideTourMapper.
        return new TourSourceMapper2();
    }

    @NotNull
    public final BikeModelRepository provideBikeModelRepository(@NotNull BikeModelModelMapper modelMapper) {
        // BikeMapper and the local BikeModelMapper both read bike models from this repository.
        return new BikeModelRepository(modelMapper);
    }

    @NotNull
    public final MedicalDataMapper provideMedicalDataMapper() {
        // Leaf mapper used for reading medical data.
        return new MedicalDataMapper();
    }

    @NotNull
    public final TourStatusMapper provideTourStatusMapper() {
        // Reading-side status mapper, passed to provideTourMapper.
        return new TourStatusMapper();
    }

    @NotNull
    public final BikeReferenceMapper provideBikeReferenceMapper(@NotNull ObjectReferenceService objectReferenceService,
            @NotNull BikeService bikeService) {
        // Bike references are resolved through ObjectReferenceService and BikeService;
        // provideTourModelMapper takes this mapper.
        return new BikeReferenceMapper(objectReferenceService, bikeService);
    }

    @NotNull
    public final MedicalDataModelMapper provideMedicalDataModelMapper(
            @NotNull AllergyTagModelMapper allergyTagModelMapper, @NotNull DrugTagModelMapper drugTagModelMapper,
            @NotNull SpecialTagModelMapper specialTagModelMapper) {
        // The model mapper takes its tag mappers in the order allergy, drug, special;
        // provideMedicalDataRepository takes them as allergy, special, drug. All three types
        // differ, so a swap would not compile.
        return new MedicalDataModelMapper(allergyTagModelMapper, drugTagModelMapper, specialTagModelMapper);
    }

    @NotNull
    public final TourMapper provideTourMapper(@NotNull TourStatusMapper tourStatusMapper,
            @NotNull BikeRepository bikeRepository, @NotNull ImageRepository imageRepository,
            @NotNull TourSourceMapper2 tourSourceMapper) {
        // Reading tours looks up local bikes and images, so it depends on both repositories and on
        // TourSourceMapper2.
        return new TourMapper(tourStatusMapper, bikeRepository, imageRepository, tourSourceMapper);
    }

    @NotNull
    public final BikeRepository provideBikeRepository(@NotNull BikeModelMapper modelMapper,
            @NotNull ObjectReferenceRepository objectReferenceRepository) {
        // Receives the local-model BikeModelMapper, not BikeModelMapper2, and stores references
        // through ObjectReferenceRepository.
        return new BikeRepository(modelMapper, objectReferenceRepository);
    }

    @NotNull
    public final MedicalDataService provideMedicalDataService(@NotNull Context context,
            @NotNull UserProfileService userService, @NotNull MedicalDataRepository medicalDataRepository) {
        // Combines the Context, UserProfileService and the local medical data repository.
        return new MedicalDataService(context, userService, medicalDataRepository);
    }

    @NotNull
    public final TourModelMapper provideTourModelMapper(@NotNull ObjectReferenceMapper referenceMapper,
            @NotNull ImageReferenceMapper imageReferenceMapper, @NotNull BikeReferenceMapper bikeReferenceMapper) {
        // Tours reference objects, images and bikes, hence three separate reference mappers here.
        return new TourModelMapper(referenceMapper, imageReferenceMapper, bikeReferenceMapper);
    }

    @NotNull
    public final BikeRemoteRepository provideBikeSyncAdapter(@NotNull ApiController apiController,
            @NotNull AuthenticationService authenticationService, @NotNull UserControllerApi userApi,
            @NotNull BikeControllerApi bikeApi, @NotNull BikeMapper bikeMapper,
            @NotNull BikeUpdateMapper bikeUpdateMapper) {
        // Uses the user and bike clients with BikeMapper for reading and BikeUpdateMapper for
        // updates.
        return new BikeRemoteRepository(apiController, authenticationService, userApi, bikeApi, bikeMapper,
                bikeUpdateMapper);
    }

    @NotNull
    public final MedicalDataRepository provideMedicalDataRepository(@NotNull MedicalDataModelMapper modelMapper,
            @NotNull AllergyTagModelMapper allergyTagModelMapper, @NotNull SpecialTagModelMapper specialTagModelMapper,
            @NotNull DrugTagModelMapper drugTagModelMapper) {
        // Besides the model mapper it receives the three tag mappers again on their own, in the
        // order allergy, special, drug.
        return new MedicalDataRepository(modelMapper, allergyTagModelMapper, specialTagModelMapper,
                drugTagModelMapper);
    }

    @NotNull
    public final TourStatisticMapper provideTourStatisticMapper() {
        // Leaf mapper consumed by provideTourStatisticSyncAdapter.
        return new TourStatisticMapper();
    }
}
