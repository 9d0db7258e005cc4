package at.dalvinix.dal.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.mapper2.EmergencyConfigUpdateMapper;
import app.mapper2.MedicalDataUpdateMapper;
import app.mapper2.NotificationSettingsUpdateMapper;
import app.model.EmergencyConfigRepository;
import app.model.MedicalDataRepository;
import app.model.NotificationSettingsRepository;
import app.model.UserRepository;
import app.model3.BikeOwnership;
import app.model3.BloodGroup;
import app.model3.ClientType;
import at.dalvinix.model.NotificationMedium;
import app.model3.RecordingState;
import app.splash.SplashViewModel;
import at.dalvinix.R;
import at.dalvinix.ui.NavigationActivity;
import at.dalvinix.api.client.BikeControllerApi;
import at.dalvinix.api.client.EmergencyConfigControllerApi;
import at.dalvinix.api.client.MedicalDataControllerApi;
import at.dalvinix.api.client.NotificationSettingsControllerApi;
import at.dalvinix.api.client.TourControllerApi;
import at.dalvinix.api.client.UserControllerApi;
import at.dalvinix.api.dto.BikeDTO;
import at.dalvinix.api.dto.BikeUpdateDTO;
import at.dalvinix.api.dto.EmergencyConfigUpdateDTO;
import at.dalvinix.api.dto.EmergencyContactUpdateDTO;
import at.dalvinix.api.dto.MedicalDataUpdateDTO;
import at.dalvinix.api.dto.NotificationSettingsUpdateDTO;
import at.dalvinix.api.dto.TourCreationDTO;
import at.dalvinix.api.dto.TourDTO;
import at.dalvinix.entities.Bike;
import at.dalvinix.entities.BikeManufacturer;
import at.dalvinix.entities.Tour;
import at.dalvinix.entities.TourStatistic;
import at.dalvinix.model.EmergencyConfigModel;
import at.dalvinix.model.MedicalDataModel;
import at.dalvinix.model.NotificationSettingsModel;
import at.dalvinix.model.mapper.AllergyTagModelMapper;
import at.dalvinix.model.mapper.DrugTagModelMapper;
import at.dalvinix.model.mapper.EmergencyConfigModelMapper;
import at.dalvinix.model.mapper.EmergencyContactModelMapper;
import at.dalvinix.model.mapper.MedicalDataModelMapper;
import at.dalvinix.model.mapper.NotificationSettingsModelMapper;
import at.dalvinix.model.mapper.SpecialTagModelMapper;
import at.dalvinix.model.mapper.UserModelMapper;

import com.orm.SugarRecord;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import config.ApiConstants;
import standin.StandInServers;
import testsupport.AppLaunch;

/**
 * The full sync from the app's start with the backend out of reach: the main screen still opens,
 * and the failed sync deletes nothing the phone holds and leaves an unsent bike to be sent later.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncServerDownJobTest {

    @BeforeClass
    public static void servers() {
        StandInServers.start();
    }

    @AfterClass
    public static void stopServers() {
        StandInServers.stop();
    }

    @Test
    public void startWithTheServerDownKeepsWhatThePhoneHolds() throws Exception {
        long modelId = StandInServers.start().backend().addBikeModel("Rotwild", "R.X2", 250, 36);
        AppLaunch.start();
        SplashViewModel splash = new SplashViewModel(RuntimeEnvironment.getApplication());
        Synchronizer sync = splash.dataSyncService;
        // The first sync has to finish before the local rows below are saved; otherwise it could
        // still be writing while they are created, and the final checks would not show what the
        // offline sync did.
        waitFor(() -> !sync.isSyncing());
        UserRepository users = new UserRepository(new UserModelMapper());
        EmergencyContactModelMapper contacts = new EmergencyContactModelMapper();
        EmergencyConfigRepository configs = new EmergencyConfigRepository(new EmergencyConfigModelMapper(contacts), contacts);
        String userId = users.findFirst().getRemoteId();
        Bike localBike = new Bike();
        localBike.setColor("green");
        localBike.setOwnership(BikeOwnership.MY_BIKE);
        localBike.setModelId(modelId);
        // isNew with no remote id is the state the final assertions expect to find unchanged: the
        // bike was never sent, so a failed sync must neither drop it nor give it an id.
        localBike.setSyncState(RecordSyncState.isNew);
        SugarRecord.save(localBike);
        TourStatistic statistic = new TourStatistic();
        // The statistic is keyed by the user's remote id, so it belongs to the account the first
        // sync stored.
        statistic.setRemoteId(userId);
        statistic.setOverallTours(3);
        SugarRecord.save(statistic);
        // the bike catalogue was last loaded over a month ago, so this sync loads it again
        long manufacturers = SugarRecord.count(BikeManufacturer.class);
        // The count is kept so the last assertion can show that the failed catalogue reload
        // removed no manufacturers.
        assertTrue(manufacturers > 0);
        splash.applicationService.setLastBikeResourcesRefresh(1);

        // Only the second launch runs with the servers stopped; the finally block restarts them
        // even when the navigation assertion fails, so the checks below and the class teardown
        // still find the servers running.
        StandInServers.stop();
        try {
            NavigationActivity main = AppLaunch.start();
            waitFor(() -> !sync.isSyncing());
            // The failed sync must not block navigation: the app still lands on the tour screen.
            assertEquals(R.id.navigation_tour_fragment, AppLaunch.nav(main).getCurrentDestination().getId());
        } finally {
            StandInServers.start();
        }

        // the failed sync deleted nothing and left the unsent bike to be sent later
        assertEquals(userId, users.findFirst().getRemoteId());
        // The emergency config keeps the remote id it received during the first sync.
        assertNotNull(configs.findFirst().getRemoteId());
        Bike kept = SugarRecord.findById(Bike.class, localBike.getId());
        assertEquals(RecordSyncState.isNew, kept.getSyncState());
        assertEquals(null, kept.getRemoteId());
        assertEquals(Integer.valueOf(3), SugarRecord.findById(TourStatistic.class, statistic.getId()).getOverallTours());
        assertEquals(manufacturers, SugarRecord.count(BikeManufacturer.class));
    }

    private static <T> T api(T client) throws Exception {
        client.getClass().getMethod("setBasePath", String.class).invoke(client, ApiConstants.apiUrl());
        return client;
    }

    /** A client call off the main thread (with the token the app set on the invoker). */
    private static <T> T call(Callable<T> callable) throws Exception {
        return SyncTestSession.inBackground(callable);
    }

    /**
     * Polls the condition and idles the app 100 ms between tries; once more than 30000 ms of
     * wall-clock time have passed with the condition still false, it throws AssertionError, so a
     * sync that never ends fails the test instead of hanging it.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for the sync");
            AppLaunch.idleFor(100);
        }
    }
}
