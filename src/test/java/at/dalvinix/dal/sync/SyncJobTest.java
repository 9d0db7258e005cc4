/*
 * Exercises the app's start-up syncs in one long test. After a first start, data is changed
 * straight at the backend, through the generated API clients and raw HTTP calls made as other
 * riders. Unsent records are saved in the local tables, and the app is started again. The test
 * waits for the main sync to end, for the subscriptions to reach the premium store and for the
 * tracker sync. It then compares the local tables and the backend in both directions. A last round
 * checks that a dirty emergency config is sent rather than overwritten, and that a newly activated
 * tracker is added beside the existing row.
 */
package at.dalvinix.dal.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.mapper2.EmergencyConfigUpdateMapper;
import app.mapper2.MedicalDataUpdateMapper;
import app.mapper2.NotificationSettingsUpdateMapper;
import app.model.EmergencyConfigRepository;
import app.model.FriendRequestRepository;
import app.model.MedicalDataRepository;
import app.model.NotificationSettingsRepository;
import app.model.ReferralRepository;
import app.model.UserRepository;
import app.model3.BikeOwnership;
import app.model3.BloodGroup;
import app.model3.ClientType;
import at.dalvinix.model.NotificationMedium;
import app.model3.RecordingState;
import app.model3.RequestStatus;
import app.splash.SplashViewModel;
import at.dalvinix.app.AnalyticsApp;
import at.dalvinix.api.client.BikeControllerApi;
import at.dalvinix.api.client.EmergencyConfigControllerApi;
import at.dalvinix.api.client.ImageControllerApi;
import at.dalvinix.api.client.MedicalDataControllerApi;
import at.dalvinix.api.client.NotificationSettingsControllerApi;
import at.dalvinix.api.client.TourControllerApi;
import at.dalvinix.api.client.TrackerDeviceControllerApi;
import at.dalvinix.api.client.UserControllerApi;
import at.dalvinix.api.client.UserFriendControllerApi;
import at.dalvinix.api.dto.EmptyDTO;
import at.dalvinix.api.dto.BikeDTO;
import at.dalvinix.api.dto.BikeUpdateDTO;
import at.dalvinix.api.dto.EmergencyConfigUpdateDTO;
import at.dalvinix.api.dto.EmergencyContactUpdateDTO;
import at.dalvinix.api.dto.ImageCreationDTO;
import at.dalvinix.api.dto.ImageDTO;
import at.dalvinix.api.dto.MedicalDataUpdateDTO;
import at.dalvinix.api.dto.NotificationSettingsUpdateDTO;
import at.dalvinix.api.dto.TourCreationDTO;
import at.dalvinix.api.dto.TourDTO;
import at.dalvinix.api.dto.TrackerDeviceActivationDTO;
import at.dalvinix.entities.Bike;
import at.dalvinix.entities.FriendUser;
import at.dalvinix.entities.Tour;
import at.dalvinix.entities.TrackerDevice;
import at.dalvinix.model.EmergencyConfigModel;
import at.dalvinix.model.EmergencyContactModel;
import at.dalvinix.model.FriendRequestModel;
import at.dalvinix.model.MedicalDataModel;
import at.dalvinix.model.NotificationSettingsModel;
import at.dalvinix.model.mapper.AllergyTagModelMapper;
import at.dalvinix.model.mapper.DrugTagModelMapper;
import at.dalvinix.model.mapper.EmergencyConfigModelMapper;
import at.dalvinix.model.mapper.EmergencyContactModelMapper;
import at.dalvinix.model.mapper.FriendRequestModelMapper;
import at.dalvinix.model.mapper.MedicalDataModelMapper;
import at.dalvinix.model.mapper.NotificationSettingsModelMapper;
import at.dalvinix.model.mapper.PublicUserModelMapper;
import at.dalvinix.model.mapper.ReferralModelMapper;
import at.dalvinix.model.mapper.SpecialTagModelMapper;
import at.dalvinix.model.mapper.UserModelMapper;

import com.google.android.gms.tasks.Task;
import com.orm.SugarRecord;

import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Provider;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import config.ApiConstants;
import premium.PremiumStore;
import standin.StandInServers;
import testsupport.AppLaunch;

/**
 * The syncs the app runs from its start, against the stand-in backend: on a later start the full
 * sync that the main screen starts brings what another device or rider stored or deleted at the
 * server (bikes, a tour, an emergency contact, medical data, notification settings, a friend, a
 * friend request, a referral, a tour a tracker records) into the local tables, sends what the phone holds unsent (bike, tour) and loads
 * the subscriptions on offer, and the dashboard's tracker sync brings a tracker activated elsewhere.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncJobTest {

    /**
     * API version as text, for the clients that take it as a path string.
     */
    private static final String VERSION = String.valueOf(ApiConstants.apiVersion);

    @BeforeClass
    public static void servers() {
        StandInServers.start();
    }

    @AfterClass
    public static void stopServers() {
        StandInServers.stop();
    }

    @Test
    public void laterStartSyncsServerAndPhoneBothWays() throws Exception {
        // A bike model has to exist before any bike can refer to it.
        long modelId = StandInServers.start().backend().addBikeModel("Rotwild", "R.X1", 250, 36);
        AppLaunch.start();
        // The synchronizer of a new splash view model is polled through isSyncing to tell when a
        // sync has ended.
        Synchronizer sync = new SplashViewModel(RuntimeEnvironment.getApplication()).dataSyncService;
        UserRepository users = new UserRepository(new UserModelMapper());
        EmergencyContactModelMapper contacts = new EmergencyContactModelMapper();
        EmergencyConfigRepository configs = new EmergencyConfigRepository(new EmergencyConfigModelMapper(contacts), contacts);
        AllergyTagModelMapper allergies = new AllergyTagModelMapper();
        DrugTagModelMapper drugs = new DrugTagModelMapper();
        SpecialTagModelMapper specials = new SpecialTagModelMapper();
        MedicalDataRepository medicalData = new MedicalDataRepository(
                new MedicalDataModelMapper(allergies, drugs, specials), allergies, specials, drugs);
        NotificationSettingsRepository settings = new NotificationSettingsRepository(new NotificationSettingsModelMapper());
        // The first start has to finish before the local user row holds a remote ID.
        waitFor(() -> !sync.isSyncing());
        String userId = users.findFirst().getRemoteId();

        // a bike stored elsewhere reaches the phone on the next start
        BikeUpdateDTO old = new BikeUpdateDTO();
        old.setColor("grey");
        old.setModelId(modelId);
        old.setOwnership(BikeUpdateDTO.OwnershipEnum.MY_BIKE);
        BikeDTO oldBike = call(() -> api(new BikeControllerApi()).createBike(VERSION, userId, old));
        // Each AppLaunch.start is a new app start, which runs the full sync again.
        AppLaunch.start();
        waitFor(() -> !sync.isSyncing());
        assertTrue(SugarRecord.listAll(Bike.class).stream().anyMatch(b -> oldBike.getBikeId().equals(b.getRemoteId())));

        // another device of the user deletes that bike and stores a bike with a photo, a tour on it, an
        // emergency contact, a blood group and a newsletter choice
        ImageCreationDTO photo = new ImageCreationDTO();
        // A four-byte image payload, Base64-encoded as the image API takes it.
        photo.setImageData(Base64.getEncoder().encodeToString(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9}));
        ImageDTO image = call(() -> api(new ImageControllerApi()).createImage(VERSION, userId, photo));
        BikeUpdateDTO bike = new BikeUpdateDTO();
        bike.setProfileImageId(image.getId());
        bike.setColor("red");
        bike.setModelId(modelId);
        bike.setOwnership(BikeUpdateDTO.OwnershipEnum.MY_BIKE);
        call(() -> {
            // Deleting needs the bike's current version, as the server returned it on creation.
            api(new BikeControllerApi()).deleteBike(VERSION, userId, oldBike.getBikeId(), oldBike.getVersion());
            return null;
        });
        BikeDTO storedBike = call(() -> api(new BikeControllerApi()).createBike(VERSION, userId, bike));
        TourCreationDTO tour = new TourCreationDTO();
        tour.setName("Lake ride");
        tour.setBikeId(storedBike.getBikeId());
        // Times are milliseconds since the epoch; these tour values are not checked later.
        tour.setStartedAt(1_700_000_000_000L);
        tour.setDistance(23_400f);
        tour.setDuration(3_600_000L);
        tour.setPauseDuration(0L);
        tour.setAltitudeUp(310);
        tour.setAltitudeDown(305);
        tour.setTopSpeed(41.5f);
        tour.setStatus(TourCreationDTO.StatusEnum.FINISHED);
        tour.setSource(TourCreationDTO.SourceEnum.APP);
        TourDTO storedTour = call(() -> api(new TourControllerApi()).createTour(VERSION, userId, tour));
        // The config to change comes from the local table that the first sync filled; its remote
        // ID and version address the server copy.
        EmergencyConfigModel config = configs.findFirst();
        EmergencyContactUpdateDTO contact = new EmergencyContactUpdateDTO();
        contact.setFirstname("Eva");
        contact.setNumber("+43664123456");
        contact.setActive(true);
        contact.setAutoLiveTrackingActive(false);
        // The update starts from a DTO of the local config, so only the contacts differ.
        EmergencyConfigUpdateDTO configUpdate = new EmergencyConfigUpdateMapper().toDto(config);
        configUpdate.setContacts(Collections.singletonList(contact));
        call(() -> api(new EmergencyConfigControllerApi()).updateEmergencyConfig(userId, config.getRemoteId(),
                config.getVersion(), configUpdate, ApiConstants.apiVersion));
        MedicalDataModel medical = medicalData.findFirst();
        MedicalDataUpdateDTO medicalUpdate = new MedicalDataUpdateMapper().toDto(medical);
        medicalUpdate.setBloodGroup(MedicalDataUpdateDTO.BloodGroupEnum.A_POSITIVE);
        call(() -> api(new MedicalDataControllerApi()).updateMedicalData(VERSION, userId, medical.getRemoteId(),
                medical.getVersion(), medicalUpdate));
        NotificationSettingsModel setting = settings.findFirst();
        NotificationSettingsUpdateDTO settingUpdate = new NotificationSettingsUpdateMapper().toDto(setting);
        settingUpdate.setNewsletter(NotificationMedium.MAIL.name());
        call(() -> api(new NotificationSettingsControllerApi()).updateNotificationSettings(VERSION, userId,
                setting.getRemoteId(), setting.getVersion(), settingUpdate));

        // a tracker bought on the web checkout and activated on another device
        String imei = "358240051119999";
        // (and one the backend listed before it, activated later)
        String secondImei = "358240051118888";
        // Both devices are registered, the second one first, but only the first is activated now.
        StandInServers.start().backend().registerTrackerDevice(secondImei, "BSOSTRAC2");
        StandInServers.start().backend().registerTrackerDevice(imei, "BSOSTRAC2");
        // Premium lasts thirty days from now: 30 × 24 × 3600 × 1000 = 2,592,000,000 ms.
        StandInServers.start().backend().grantPremium(userId, System.currentTimeMillis() + 30L * 24 * 3600 * 1000, "CHARGEBEE");
        TrackerDeviceActivationDTO activation = new TrackerDeviceActivationDTO();
        activation.setImei(imei);
        activation.setUserId(userId);
        TrackerDeviceControllerApi trackerApi = new TrackerDeviceControllerApi();
        // This client gets its base URL through setBaseUrl rather than through api(), which calls
        // setBasePath.
        trackerApi.setBaseUrl(ApiConstants.apiUrl());
        call(() -> trackerApi.activateTrackerDevice(VERSION, userId, activation));
        // which has started recording a ride
        String trackerTourId = StandInServers.start().backend().startTrackerTour(imei);

        // the store's subscriptions on offer change
        StandInServers.start().backend().setSubscriptionTokens("PLAYSTORE", "premium_monthly_2", "premium_yearly_2");

        // from another device the user asks a rider to be friends, who accepts; another rider asks the user
        String friend = rider("friend");
        String asking = rider("asking");
        call(() -> {
            api(new UserFriendControllerApi()).sendFriendRequest(VERSION, userId, friend, new EmptyDTO());
            return null;
        });
        // The friend accepts through a raw call carrying its own ID headers.
        send(friend, "PUT", "/user/" + friend + "/friend-requests/" + userId + "/accept", "{}");
        send(asking, "POST", "/user/" + asking + "/friend-requests/" + userId, "{}");
        // a rider the user invited signs up through the invitation
        String invited = rider("invited");
        // The referral names the user as referrer, so the user's open referral should count one
        // referee.
        send(invited, "PUT", "/referral/accept", "{\"refereeId\":\"" + invited + "\",\"referrerId\":\"" + userId + "\"}");

        // the phone holds a bike and a finished tour it could not send yet
        Bike localBike = new Bike();
        localBike.setColor("blue");
        localBike.setOwnership(BikeOwnership.BORROWED);
        localBike.setModelId(modelId);
        // isNew marks the bike as never sent, so the sync has to create it at the server.
        localBike.setSyncState(RecordSyncState.isNew);
        SugarRecord.save(localBike);
        Tour localTour = new Tour();
        localTour.setName("Commute");
        localTour.setStartedAt(1_700_100_000_000L);
        localTour.setStatus(RecordingState.FINISHED);
        localTour.setSource(ClientType.APP);
        localTour.setSyncState(RecordSyncState.isNew);
        SugarRecord.save(localTour);

        // a later start of the app
        AppLaunch.start();
        // The waits run in order: main sync done, subscriptions loaded after it, then the tracker
        // device row.
        waitFor(() -> !sync.isSyncing());
        // the subscriptions loaded after the full sync, kept for the premium screen
        waitFor(() -> PremiumStore.getPremiumSkus(RuntimeEnvironment.getApplication()).contains("premium_yearly_2"));
        // the dashboard's tracker sync
        waitFor(() -> SugarRecord.listAll(TrackerDevice.class).stream().anyMatch(t -> imei.equals(t.getImei())));

        List<Bike> bikes = SugarRecord.listAll(Bike.class);
        // The bike from the other device arrives with its colour, model and photo, and the deleted
        // bike is gone from the phone.
        assertTrue(bikes.stream().anyMatch(b -> storedBike.getBikeId().equals(b.getRemoteId()) && "red".equals(b.getColor())
                && Long.valueOf(modelId).equals(b.getModelId()) && b.getProfileImageId() != null));
        assertTrue(bikes.stream().noneMatch(b -> oldBike.getBikeId().equals(b.getRemoteId())));
        assertEquals("Eva", configs.findFirst().getContacts().get(0).getFirstName());
        assertEquals(BloodGroup.A_POSITIVE, medicalData.findFirst().getBloodGroup());
        assertEquals(NotificationMedium.MAIL, settings.findFirst().getNewsletter());

        List<FriendRequestModel> requests = new FriendRequestRepository(
                new FriendRequestModelMapper(new PublicUserModelMapper())).findAll();
        // The incoming request is stored with status SENT and the asking rider as its user.
        assertTrue(requests.stream().anyMatch(r -> asking.equals(r.getUser().getRemoteId()) && r.getStatus() == RequestStatus.SENT));
        assertTrue(SugarRecord.listAll(FriendUser.class).stream().anyMatch(f -> friend.equals(f.getRemoteId())));

        // The open referral counts the one rider who signed up through it.
        assertEquals(Integer.valueOf(1), new ReferralRepository(new ReferralModelMapper()).findOpen().getRefereeCount());

        UserControllerApi userApi = api(new UserControllerApi());
        List<BikeDTO> serverBikes = call(() -> userApi.getUserBikes(VERSION, userId, userId));
        assertTrue(serverBikes.stream().anyMatch(b -> "blue".equals(b.getColor())));
        List<TourDTO> serverTours = call(() -> userApi.getUserTours(VERSION, userId, userId, null, null, null));
        assertTrue(serverTours.stream().anyMatch(t -> "Commute".equals(t.getName())));
        // The tracker's running tour is stored exactly once, not duplicated across the syncs.
        assertEquals(1, SugarRecord.find(Tour.class, "REMOTE_ID=?", trackerTourId).size());
        Tour sent = SugarRecord.findById(Tour.class, localTour.getId());
        // Once sent, the local tour is marked unchanged and holds the server's ID.
        assertEquals(RecordSyncState.unchanged, sent.getSyncState());
        assertNotNull(sent.getRemoteId());

        // a contact the phone stored but could not send (the config left unsent at the server's
        // version) goes out with the next start's sync instead of giving way to the server's copy
        EmergencyConfigModel unsent = configs.findFirst();
        EmergencyContactModel lea = new EmergencyContactModel();
        lea.setFirstName("Lea");
        lea.setNumber("+43664999888");
        unsent.addContact(lea);
        // Marked dirty without raising the version, so the config stays at the server's version
        // and the sync still has to send it rather than take the server copy.
        unsent.setSyncState(RecordSyncState.isDirty);
        configs.save(unsent);
        // the second tracker, activated elsewhere, arrives beside the one the phone holds, which stays
        Long trackerRow = SugarRecord.find(TrackerDevice.class, "IMEI=?", imei).get(0).getId();
        activation.setImei(secondImei);
        call(() -> trackerApi.activateTrackerDevice(VERSION, userId, activation));
        AppLaunch.start();
        waitFor(() -> !sync.isSyncing());
        // The tracker sync is started straight through the component's provider field, read by
        // reflection, so the test can wait on its task.
        Task<?> trackerSync = ReflectionHelpers.<Provider<TrackerDeviceSyncService>>getField(
                AnalyticsApp.getAppComponent(), "trackerDeviceSyncServiceProvider").get().startFullSync();
        waitFor(trackerSync::isComplete);
        assertEquals(1, SugarRecord.find(TrackerDevice.class, "IMEI=?", secondImei).size());
        // The existing tracker keeps its local row while the second one is added.
        assertEquals(trackerRow, SugarRecord.find(TrackerDevice.class, "IMEI=?", imei).get(0).getId());
        assertTrue(call(() -> userApi.getEmergencyConfig(VERSION, userId, userId)).getContacts().stream()
                .anyMatch(c -> "Lea".equals(c.getFirstname())));
    }

    /** Another rider, signed up at the backend through its own app. */
    private static String rider(String name) throws Exception {
        // The nanoTime suffix keeps rider IDs distinct across calls.
        String rider = name + "-" + System.nanoTime();
        send(rider, "POST", "/user/authorize", "{\"userId\":\"" + rider + "\",\"language\":\"de\"}");
        return rider;
    }

    /** A call of another rider's app (its own ID token) straight to the backend. */
    private static void send(String rider, String method, String path, String json) throws Exception {
        // The token header is formed from the rider ID and sent along with the user ID header; the
        // call has to succeed, as asserted below.
        Request request = new Request.Builder().url(ApiConstants.apiUrl() + VERSION + path)
                .header("DalviNix-ID-Token", "token-of-" + rider).header("DalviNix-UserId", rider)
                .method(method, RequestBody.create(json, MediaType.get("application/json"))).build();
        // try-with-resources closes the response; a status that is not successful fails with the
        // path and code.
        try (Response response = call(() -> new OkHttpClient().newCall(request).execute())) {
            assertTrue(path + ": " + response.code(), response.isSuccessful());
        }
    }

    private static <T> T api(T client) throws Exception {
        // Sets the base path by reflection so one helper serves every generated client type; a
        // client without setBasePath makes it throw.
        client.getClass().getMethod("setBasePath", String.class).invoke(client, ApiConstants.apiUrl());
        return client;
    }

    /** A client call off the main thread (with the token the app set on the invoker). */
    private static <T> T call(Callable<T> callable) throws Exception {
        // Runs the call off the main thread and returns its result.
        return SyncTestSession.inBackground(callable);
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // A 30-second limit; each poll idles the app for 100 ms so queued main-thread work and
        // callbacks can run.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for the sync");
            AppLaunch.idleFor(100);
        }
    }
}
