/*
 * Runs the app end to end under Robolectric against the servers started once for the class. After
 * a first launch and sync, it uses the generated API clients to create a bike for a catalogue
 * model and a finished tour ridden on that bike. It then launches again, waits for the sync, opens
 * the garage and checks the list held by BikeListViewModel. API calls run on a background thread
 * while the main looper keeps idling. Each wait polls the syncing flag and has a timeout.
 */
package app.model;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.ViewModelProvider;

import app.splash.SplashViewModel;
import app.viewmodel.BikeListViewModel;
import at.dalvinix.R;
import at.dalvinix.api.client.BikeControllerApi;
import at.dalvinix.api.client.TourControllerApi;
import at.dalvinix.api.dto.BikeDTO;
import at.dalvinix.api.dto.BikeUpdateDTO;
import at.dalvinix.api.dto.TourCreationDTO;
import at.dalvinix.dal.sync.Synchronizer;
import at.dalvinix.model.mapper.UserModelMapper;
import at.dalvinix.ui.NavigationActivity;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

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
 * The local model from the app's start: a bike and a tour ridden on it, stored at the server by
 * another device, come through the sync, the mappers and the Sugar tables to the garage as the
 * user opens it: the bike's maker and model from the bike catalogue, and the tour counted on it.
 */
@RunWith(RobolectricTestRunner.class)
public class GarageModelJobTest {

    /**
     * The API version is passed as a string on each controller call.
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
    public void garageListsTheSyncedBikeWithItsCatalogueModelAndTour() throws Exception {
        // start() is called again here to reach the backend. The returned id links the bike
        // created below to the catalogue model "Rotwild" "R.X1".
        long modelId = StandInServers.start().backend().addBikeModel("Rotwild", "R.X1", 250, 36);
        AppLaunch.start();
        // The Synchronizer is taken from a SplashViewModel only so the test can poll its syncing
        // flag.
        Synchronizer sync = new SplashViewModel(RuntimeEnvironment.getApplication()).dataSyncService;
        // The first sync must finish before the user is read, because the user's remote id comes
        // from the local table.
        waitFor(() -> !sync.isSyncing());
        String userId = new UserRepository(new UserModelMapper()).findFirst().getRemoteId();

        BikeUpdateDTO bike = new BikeUpdateDTO();
        bike.setColor("red");
        bike.setModelId(modelId);
        bike.setOwnership(BikeUpdateDTO.OwnershipEnum.MY_BIKE);
        BikeControllerApi bikeApi = new BikeControllerApi();
        bikeApi.setBasePath(ApiConstants.apiUrl());
        // The returned bike's id is what the tour below refers to.
        BikeDTO storedBike = inBackground(() -> bikeApi.createBike(VERSION, userId, bike));
        TourCreationDTO tour = new TourCreationDTO();
        tour.setName("Lake ride");
        tour.setBikeId(storedBike.getBikeId());
        tour.setStartedAt(1_700_000_000_000L);
        tour.setDistance(23_400f);
        tour.setDuration(3_600_000L);
        tour.setPauseDuration(0L);
        tour.setAltitudeUp(310);
        tour.setAltitudeDown(305);
        tour.setTopSpeed(41.5f);
        tour.setStatus(TourCreationDTO.StatusEnum.FINISHED);
        tour.setSource(TourCreationDTO.SourceEnum.APP);
        TourControllerApi tourApi = new TourControllerApi();
        tourApi.setBasePath(ApiConstants.apiUrl());
        inBackground(() -> tourApi.createTour(VERSION, userId, tour));

        // A second launch, followed by the wait for the sync, is what brings the bike and tour
        // created above into the local model.
        NavigationActivity main = AppLaunch.start();
        waitFor(() -> !sync.isSyncing());
        // After the click, 500 ms of idling lets the garage fragment and its view model load.
        main.findViewById(R.id.navigation_garage_fragment).performClick();
        AppLaunch.idleFor(500);

        // what the garage lists, from the view model its fragment shares with the main screen
        List<BikeListViewModel.BikeListModel> bikes = new ViewModelProvider(main).get(BikeListViewModel.class).getBikes().getValue();
        assertEquals(1, bikes.size());
        BikeListViewModel.BikeListModel shown = bikes.get(0);
        assertEquals("Rotwild", shown.getManufacturer());
        assertEquals("R.X1", shown.getModel().getName());
        assertEquals(1, shown.getStatistic().getTourCount());
        // With a single tour, the bike's total distance is that tour's 23,400, compared within
        // 0.1.
        assertEquals(23_400f, shown.getStatistic().getTotalDistance(), 0.1f);
    }

    /**
     * Runs the callable on a new thread and keeps idling the main looper every 2 ms until the task
     * is done, so work the call posts to the main thread can still run. task.get returns the
     * result or rethrows the call's failure.
     */
    private static <T> T inBackground(Callable<T> callable) throws Exception {
        FutureTask<T> task = new FutureTask<>(callable);
        new Thread(task).start();
        while (!task.isDone()) {
            AppLaunch.idle();
            Thread.sleep(2);
        }
        return task.get();
    }

    /**
     * Checks the condition repeatedly, idling 100 ms between checks, and throws an AssertionError
     * once 30 seconds have passed without it holding.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for the sync");
            AppLaunch.idleFor(100);
        }
    }
}
