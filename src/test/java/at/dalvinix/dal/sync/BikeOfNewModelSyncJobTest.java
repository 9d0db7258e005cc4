/*
 * Launches the app and waits for its first sync, then adds a bike model to the backend catalogue
 * and creates a red bike of that model for the same user through the REST client. A second launch
 * must sync that bike into the local SugarRecord table and show it among the garage tab's bikes.
 * waitFor polls the sync flag for up to 30 s, idling the app between checks.
 */
package at.dalvinix.dal.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import app.model.UserRepository;
import app.splash.SplashViewModel;
import app.viewmodel.BikeListViewModel;
import at.dalvinix.R;
import at.dalvinix.api.client.BikeControllerApi;
import at.dalvinix.api.dto.BikeDTO;
import at.dalvinix.api.dto.BikeUpdateDTO;
import at.dalvinix.entities.Bike;
import at.dalvinix.model.mapper.UserModelMapper;
import at.dalvinix.ui.NavigationActivity;

import com.orm.SugarRecord;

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
 * The full sync keeps the bike catalogue for 30 days: a bike another device stored on a model the
 * catalogue gained since the phone loaded it still reaches the phone and its garage on the later
 * start (the model stays unknown on the phone until the catalogue is loaded again).
 */
@RunWith(RobolectricTestRunner.class)
public class BikeOfNewModelSyncJobTest {

    @BeforeClass
    public static void servers() {
        StandInServers.start();
    }

    @AfterClass
    public static void stopServers() {
        StandInServers.stop();
    }

    @Test
    public void bikeOfAModelNewToTheCatalogueArrives() throws Exception {
        AppLaunch.start();
        // The SplashViewModel is built here to reach its dataSyncService, whose isSyncing flag
        // gates both waits.
        Synchronizer sync = new SplashViewModel(RuntimeEnvironment.getApplication()).dataSyncService;
        waitFor(() -> !sync.isSyncing());
        // The first local user's remote id is the id the backend knows the user by.
        String userId = new UserRepository(new UserModelMapper()).findFirst().getRemoteId();

        // The new model's id is what links the bike to the catalogue entry the phone has not
        // loaded yet.
        long modelId = StandInServers.start().backend().addBikeModel("Rotwild", "R.C1 new", 250, 36);
        BikeUpdateDTO bike = new BikeUpdateDTO();
        bike.setColor("red");
        bike.setModelId(modelId);
        bike.setOwnership(BikeUpdateDTO.OwnershipEnum.MY_BIKE);
        BikeControllerApi bikeApi = new BikeControllerApi();
        bikeApi.setBasePath(ApiConstants.apiUrl());
        // The client takes the API version as a string, hence String.valueOf.
        BikeDTO stored = AppLaunch.call(() -> bikeApi.createBike(String.valueOf(ApiConstants.apiVersion), userId, bike));

        // The second start runs a new sync, and it must bring the bike down.
        NavigationActivity main = AppLaunch.start();
        waitFor(() -> !sync.isSyncing());
        // The local row is found by the backend's bike id, and there must be exactly one.
        List<Bike> bikes = SugarRecord.find(Bike.class, "REMOTE_ID=?", stored.getBikeId());
        assertEquals(1, bikes.size());
        assertEquals("red", bikes.get(0).getColor());

        main.findViewById(R.id.navigation_garage_fragment).performClick();
        AppLaunch.idleFor(500);
        List<BikeListViewModel.BikeListModel> shown = new ViewModelProvider(main).get(BikeListViewModel.class).getBikes().getValue();
        // The garage list is matched to the stored bike by its local id.
        assertTrue(shown.stream().anyMatch(b -> bikes.get(0).getId().equals(b.getId())));
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Thirty seconds at most; past that, an AssertionError fails the test with a message
        // rather than letting it loop forever.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for the sync");
            AppLaunch.idleFor(100);
        }
    }
}
