/*
 * Builds the remote repositories, mappers and sync services by hand. The network side comes from a
 * BackendSession's API controller, user API and auth; the local side comes from a ProfileGraph's
 * repositories and services, so a test's server calls and database rows go through the same
 * objects. All wiring happens in the constructor. Each generated controller client gets its base
 * path from ApiConstants.apiUrl() before it is handed on, through the overloaded api helpers or
 * inline. Notification and payment sync exist only as parts of user sync and are not kept, while
 * the tour and tracker parts share one bike reference mapper and one location resolver.
 */
package testsupport;

import app.base.ObjectReferenceDtoMapper;
import app.mapper.BikeOwnershipEnumMapper;
import app.mapper.BikeUpdateOwnershipEnumMapper;
import app.mapper.CountryCodeMapper;
import app.mapper.EnvironmentMapper;
import app.mapper.ProductTypeMapper;
import app.mapper.StoreMapper;
import app.mapper.UserUpdateVisibilityMapper;
import app.mapper.UserVisibilityMapper;
import app.mapper2.BikeMapper;
import app.mapper2.BikeUpdateMapper;
import app.mapper2.EmergencyConfigMapper;
import app.mapper2.EmergencyConfigUpdateMapper;
import app.mapper2.EmergencyMapper;
import app.mapper2.ImageCreationMapper;
import app.mapper2.ImageMapper;
import app.mapper2.LocationMapper;
import app.mapper2.MedicalDataMapper;
import app.mapper2.MedicalDataUpdateMapper;
import app.mapper2.NotificationSettingsMapper;
import app.mapper2.NotificationSettingsUpdateMapper;
import app.mapper2.SubscriptionInfoMapper;
import app.mapper2.UserMapper;
import app.mapper2.UserUpdateMapper;
import app.model.NotificationSettingsRepository;
import app.remote.BikeRemoteRepository;
import app.remote.EmergencyConfigRemoteRepository;
import app.remote.ImageRemoteRepository;
import app.remote.MedicalDataRemoteRepository;
import app.remote.NotificationSettingsSyncAdapter;
import app.remote.PaymentSyncAdapter;
import app.remote.UserRemoteRepository;
import at.dalvinix.api.client.BikeControllerApi;
import at.dalvinix.api.client.EmergencyConfigControllerApi;
import at.dalvinix.api.client.ImageControllerApi;
import at.dalvinix.api.client.MedicalDataControllerApi;
import at.dalvinix.api.client.NotificationSettingsControllerApi;
import at.dalvinix.api.client.PaymentControllerApi;
import at.dalvinix.dal.sync.BikeSyncService;
import at.dalvinix.dal.sync.EmergencyConfigSyncService;
import at.dalvinix.dal.sync.ImageSyncService;
import at.dalvinix.dal.sync.MedicalDataSyncService;
import at.dalvinix.dal.sync.NotificationSettingsSyncService;
import at.dalvinix.dal.sync.PaymentSyncService;
import at.dalvinix.dal.sync.UserSyncService;
import at.dalvinix.model.mapper.NotificationSettingsModelMapper;

import analytics.FirebaseHelper;
import app.mapper.TourCreationStatusMapper;
import app.mapper.TourSourceMapper;
import app.mapper.TourSourceMapper2;
import app.mapper.TourStatusMapper;
import app.mapper.TourUpdateStatusMapper;
import app.mapper2.LiveTrackingPositionMapper;
import app.mapper2.TourCreationMapper;
import app.mapper2.TourMapper;
import app.mapper2.TourUpdateMapper;
import app.model.LocationDataRepository;
import app.model.TourRepository;
import app.model.TrackerDeviceRepository;
import app.network.TourUploadApi;
import app.remote.TourRemoteRepository;
import app.service.LocationResolver;
import app.service.TourService;
import app.service.TrackerDeviceService;
import app.util2.FileCompressor;
import at.dalvinix.api.client.TourControllerApi;
import at.dalvinix.model.mapper.BikeReferenceMapper;
import at.dalvinix.model.mapper.ImageReferenceMapper;
import at.dalvinix.model.mapper.LocationDataModelMapper;
import at.dalvinix.model.mapper.ObjectReferenceMapper;
import at.dalvinix.model.mapper.ObjectReferenceModelMapper;
import at.dalvinix.model.mapper.TourModelMapper;
import at.dalvinix.model.mapper.TrackerDeviceGeofenceModelMapper;
import at.dalvinix.model.mapper.TrackerDeviceModelMapper;

import com.google.firebase.analytics.FirebaseAnalytics;

import config.ApiConstants;

/**
 * The sync services of the safety profile and the garage as AppModule builds them, for the rider of
 * a backend session and the local graph of the same rider.
 */
public final class SyncGraph {
    /**
     * Local side is graph.users; it is also handed the notification and payment sync services,
     * which are reachable only through it.
     */
    public final UserSyncService userSync;
    /**
     * Reads and writes the emergency config rows held by graph.configs.
     */
    public final EmergencyConfigSyncService emergencyConfigSync;
    public final MedicalDataSyncService medicalDataSync;
    public final ImageSyncService imageSync;
    /**
     * Built with imageSync, so bike sync can bring a bike's images along with it.
     */
    public final BikeSyncService bikeSync;
    /**
     * Its model mapper resolves tour references through graph.objectReferenceService, so tours it
     * reads point at the same objects the profile graph keeps.
     */
    public final TourRepository tours;
    /**
     * Joins the remote tour repository, the local tours repository and the shared location
     * resolver with the graph's bike, image and object reference services.
     */
    public final TourService tourService;
    /**
     * Shares its geofence mapper between the model mapper and the repository itself.
     */
    public final TrackerDeviceRepository trackers;
    public final TrackerDeviceService trackerDeviceService;

    public SyncGraph(BackendSession session, ProfileGraph graph) {
        // Local variable only: it maps user, visibility, subscription, store and emergency data in
        // both directions and is passed into userSync below.
        UserRemoteRepository userRemote = new UserRemoteRepository(session.apiController, session.userApi, session.auth,
                new UserMapper(new UserVisibilityMapper()), new UserUpdateMapper(new UserUpdateVisibilityMapper()),
                new SubscriptionInfoMapper(new StoreMapper()), new EmergencyMapper(new LocationMapper()));
        // Goes through api() so its base path is set before the adapter below holds it.
        NotificationSettingsControllerApi notificationApi = api(new NotificationSettingsControllerApi());
        // The local side here is a new NotificationSettingsRepository built in place, not one
        // taken from the graph as the other services' repositories are.
        NotificationSettingsSyncService notificationSync = new NotificationSettingsSyncService(session.apiController,
                new NotificationSettingsSyncAdapter(session.userApi, session.apiController, notificationApi, session.auth,
                        new NotificationSettingsMapper(), new NotificationSettingsUpdateMapper()),
                new NotificationSettingsRepository(new NotificationSettingsModelMapper()));
        // No api() overload takes this client type, so its base path is set inline on the next
        // line.
        PaymentControllerApi paymentApi = new PaymentControllerApi();
        paymentApi.setBasePath(ApiConstants.apiUrl());
        PaymentSyncService paymentSync = new PaymentSyncService(session.auth, session.apiController,
                new PaymentSyncAdapter(paymentApi, new CountryCodeMapper(), new EnvironmentMapper(), new ProductTypeMapper()));
        // Receives the already built notification and payment sync services, so these must exist
        // first.
        userSync = new UserSyncService(session.apiController, userRemote, notificationSync, graph.users, paymentSync);

        // Each remote repository gets the same session controller, auth and user API as its sync
        // service, plus its own configured client and a mapper pair for reading and for updating.
        emergencyConfigSync = new EmergencyConfigSyncService(session.apiController,
                new EmergencyConfigRemoteRepository(session.apiController, session.auth, session.userApi,
                        api(new EmergencyConfigControllerApi()), new EmergencyConfigMapper(), new EmergencyConfigUpdateMapper()),
                graph.configs);
        // Same pattern as emergency config, with graph.medicalData as the local store.
        medicalDataSync = new MedicalDataSyncService(session.apiController,
                new MedicalDataRemoteRepository(session.apiController, api(new MedicalDataControllerApi()), session.userApi,
                        session.auth, new MedicalDataMapper(), new MedicalDataUpdateMapper()),
                graph.medicalData);
        // Must be built before bikeSync, which takes it as its last argument.
        imageSync = new ImageSyncService(session.apiController,
                new ImageRemoteRepository(session.apiController, session.auth, session.userApi, api(new ImageControllerApi()),
                        new ImageMapper(), new ImageCreationMapper()),
                graph.images);
        // The read mapper looks up images and bike models in the graph's repositories; the update
        // mapper turns bike and image links into object references through the graph's object
        // reference service.
        bikeSync = new BikeSyncService(session.apiController,
                new BikeRemoteRepository(session.apiController, session.auth, session.userApi, api(new BikeControllerApi()),
                        new BikeMapper(new BikeOwnershipEnumMapper(), graph.images, graph.bikeModels),
                        new BikeUpdateMapper(new BikeUpdateOwnershipEnumMapper(),
                                new ObjectReferenceDtoMapper(graph.objectReferenceService, graph.bikes, graph.images))),
                graph.bikes, imageSync);

        // One instance serves both the tour model mapper and the tracker device model mapper
        // below.
        BikeReferenceMapper bikeReferences = new BikeReferenceMapper(graph.objectReferenceService, graph.bikeService);
        // The repository also gets graph.objectReferences and its own reference model mapper for
        // the stored references.
        tours = new TourRepository(new TourModelMapper(new ObjectReferenceMapper(graph.objectReferenceService),
                new ImageReferenceMapper(graph.objectReferenceService, graph.imageService), bikeReferences),
                graph.objectReferences, new ObjectReferenceModelMapper());
        // Tour client base path is also set inline, as no api() overload covers it.
        TourControllerApi tourApi = new TourControllerApi();
        tourApi.setBasePath(ApiConstants.apiUrl());
        // Upload goes through a separate TourUploadApi carrying the session's auth; tour reads map
        // status, bikes, images and source, creation and update have their own mappers, and
        // analytics events go through FirebaseAnalytics for graph.app.
        TourRemoteRepository tourRemote = new TourRemoteRepository(session.apiController, tourApi,
                new TourUploadApi(session.auth), session.userApi, session.auth,
                new TourMapper(new TourStatusMapper(), graph.bikes, graph.images, new TourSourceMapper2()),
                new TourCreationMapper(new TourCreationStatusMapper(), new TourSourceMapper()), graph.userService,
                new TourUpdateMapper(new TourUpdateStatusMapper()), new LiveTrackingPositionMapper(),
                new FirebaseHelper(FirebaseAnalytics.getInstance(graph.app)));
        // A single resolver with its own location data repository, used by both tourService and
        // trackerDeviceService.
        LocationResolver locations = new LocationResolver(graph.app, new LocationDataRepository(new LocationDataModelMapper()));
        tourService = new TourService(graph.app, tourRemote, locations, tours, graph.bikeService, graph.imageService,
                graph.objectReferenceService, new FileCompressor());
        // The same geofence mapper goes into the tracker model mapper and the repository, so both
        // convert geofences alike.
        TrackerDeviceGeofenceModelMapper geofences = new TrackerDeviceGeofenceModelMapper();
        trackers = new TrackerDeviceRepository(new TrackerDeviceModelMapper(bikeReferences, geofences), geofences);
        // Uses the graph's application service together with the tracker repository and the shared
        // location resolver.
        trackerDeviceService = new TrackerDeviceService(graph.applicationService, trackers, locations);
    }

    // The clients point at the backend stand-in, as AppModule sets their base path.
    private static NotificationSettingsControllerApi api(NotificationSettingsControllerApi client) {
        client.setBasePath(ApiConstants.apiUrl());
        return client;
    }

    /**
     * Each overload only sets the base path and returns the same client, so a client can be
     * configured inline as a constructor argument.
     */
    private static EmergencyConfigControllerApi api(EmergencyConfigControllerApi client) {
        client.setBasePath(ApiConstants.apiUrl());
        return client;
    }

    private static MedicalDataControllerApi api(MedicalDataControllerApi client) {
        client.setBasePath(ApiConstants.apiUrl());
        return client;
    }

    private static ImageControllerApi api(ImageControllerApi client) {
        client.setBasePath(ApiConstants.apiUrl());
        return client;
    }

    private static BikeControllerApi api(BikeControllerApi client) {
        client.setBasePath(ApiConstants.apiUrl());
        return client;
    }
}
