/*
 * Drives the bike detail and list view models through a real service graph against servers started
 * once per class, whose catalogue holds three bike models under two makers. Each setUp opens a
 * session, builds the graph and sync graph on it, and awaits a user sync and a manufacturer sync,
 * so the pickers have choices before the view models are built. Saves run in the background, so
 * the tests poll the server through the user API until the upload shows, then check the phone's
 * copy. The second test reads the list model's navigation events to show that a second bike routes
 * to premium until the server grants it.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

import androidx.navigation.NavDirections;

import app.mapper2.BikeManufacturerMapper;
import app.mapper2.BikeModelMapper2;
import app.network.UiText;
import at.dalvinix.R;
import at.dalvinix.api.client.BikeControllerApi;
import at.dalvinix.api.dto.BikeDTO;
import at.dalvinix.dal.sync.BikeManufacturerSyncService;
import at.dalvinix.dal.sync.RecordSyncState;
import at.dalvinix.model.BikeManufacturerModel;
import at.dalvinix.model.BikeModel;
import at.dalvinix.model.BikeModelModel;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import config.ApiConstants;
import standin.StandInServers;
import testsupport.BackendSession;
import testsupport.ProfileGraph;
import testsupport.SyncGraph;

/**
 * The garage of a rider at the stand-in backend: a bike is added with the manufacturer and model
 * pickers' choices and an image, edited and deleted, the list shows the bikes, and a second bike
 * needs premium.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GarageViewModelsTest {

    /**
     * Static and filled once in startServers, so both tests see the same catalogue; everything
     * below it is rebuilt per test.
     */
    private static StandInServers servers;

    private BackendSession session;
    private ProfileGraph graph;
    private SyncGraph sync;
    private BikeDetailViewModel detail;
    private BikeListViewModel list;

    @BeforeClass
    public static void startServers() {
        servers = StandInServers.start();
        // the catalogue the backend serves
        servers.backend().addBikeModel("KTM", "390 Duke", 373, 32);
        servers.backend().addBikeModel("KTM", "1290 Super Adventure", 1301, 118);
        // Two models share the first maker, which the first test relies on when it expects two
        // models after choosing that maker; the other maker has one.
        servers.backend().addBikeModel("BMW", "R 1250 GS", 1254, 100);
    }

    @Before
    public void setUp() throws Exception {
        // The order matters: the graph is built on the session's auth, and the sync graph needs
        // both session and graph.
        session = new BackendSession();
        graph = new ProfileGraph(session.auth);
        sync = new SyncGraph(session, graph);
        ProfileGraph.await(sync.userSync.startFullSync());
        // The manufacturer sync gets its own bike API client pointed at ApiConstants.apiUrl(), and
        // is awaited so the local manufacturer store is filled before the detail view model reads
        // it.
        BikeControllerApi bikeApi = new BikeControllerApi();
        bikeApi.setBasePath(ApiConstants.apiUrl());
        ProfileGraph.await(new BikeManufacturerSyncService(session.apiController,
                new app.remote.BikeManufacturerRepository(session.auth, bikeApi, new BikeManufacturerMapper(new BikeModelMapper2())),
                graph.manufacturers, graph.applicationService).syncBikeManufacturers());
        // The detail view model takes ten collaborators drawn from both graphs, so it and the list
        // model share the same bike service and storage.
        detail = new BikeDetailViewModel(graph.bikeService, graph.manufacturerService, graph.bikeModelService,
                graph.imageService, sync.bikeSync, sync.tourService, graph.userService, graph.applicationService,
                sync.trackerDeviceService, graph.remoteConfigService);
        list = new BikeListViewModel(graph.bikeService, sync.tourService, graph.userService, sync.trackerDeviceService);
        // the screen observes the bike and its statistics
        ProfileGraph.record(detail.getBike());
        ProfileGraph.record(detail.getStatistics());
    }

    @After
    public void tearDown() throws Exception {
        // a save still on its way holds the background executor the next test's syncs run on
        ProfileGraph.await(sync.bikeSync.startFullSync());
        // Closed only after the awaited bike sync above.
        graph.close();
    }

    /**
     * Waits until the detail model lists any manufacturer, then scans for an exact, case-sensitive
     * name match; a miss throws AssertionError so the test fails here rather than passing null on.
     */
    private BikeManufacturerModel manufacturer(String name) throws InterruptedException {
        ProfileGraph.waitFor(() -> !detail.getManufacturersOrEmpty().isEmpty());
        for (BikeManufacturerModel m : detail.getManufacturersOrEmpty()) {
            if (name.equals(m.getName())) {
                return m;
            }
        }
        throw new AssertionError("no manufacturer " + name);
    }

    /**
     * No waiting here: the list is read as it stands, so call this only after setManufacturer has
     * picked the maker whose models are wanted.
     */
    private BikeModelModel model(String name) {
        for (BikeModelModel m : detail.getModelsOrEmpty()) {
            if (name.equals(m.getName())) {
                return m;
            }
        }
        throw new AssertionError("no model " + name);
    }

    /**
     * Reads the bikes the server holds for the session's user, sending the API version as its
     * decimal string.
     */
    private List<BikeDTO> serverBikes() throws Exception {
        return session.call(() -> session.userApi.getUserBikes(String.valueOf(ApiConstants.apiVersion),
                session.userId, session.userId));
    }

    /**
     * Polls for an exact count; any failure during the call counts as not there yet.
     */
    private void waitForServerBikes(int count) throws InterruptedException {
        ProfileGraph.waitFor(() -> {
            try {
                return serverBikes().size() == count;
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void bikeIsAddedEditedAndDeleted() throws Exception {
        // Recorded before any action, so the refusal below is the first toast, at index 0.
        List<UiText> toasts = ProfileGraph.record(detail.getToastMessages());
        // Id 0 starts a new bike; the saved bike's id later switches the same view model to
        // editing it.
        detail.setBikeId(0);
        // saving without a model is refused
        detail.saveBike();
        assertEquals(graph.app.getString(R.string.error_bike_nomodelselected), toasts.get(0).resolve(graph.app));
        assertTrue(graph.bikeService.getBikes().isEmpty());

        detail.setManufacturer(manufacturer("KTM"));
        assertEquals(2, detail.getModelsOrEmpty().size());
        detail.setModel(model("390 Duke"));
        // The 64 by 48 bitmap is only pending until applyPendingImages runs, which has to happen
        // before saveBike for the profile image to be stored.
        detail.setPendingImage(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        detail.applyPendingImages();
        detail.saveBike();
        // The local record is read only after the server holds the bike.
        waitForServerBikes(1);

        BikeModel saved = graph.bikeService.getBikes().get(0);
        assertEquals("390 Duke", saved.getModel().getName());
        assertNotNull(saved.getProfileImage());
        // The first bike the rider saves becomes the active one.
        assertTrue(saved.getIsActive());
        // The server's model id is cast to long to compare it with the local model id.
        assertEquals(saved.getModel().getModelId(), (long) serverBikes().get(0).getModelId());

        // edit: another model of the same maker
        detail.setBikeId(saved.getId());
        detail.setModel(model("1290 Super Adventure"));
        detail.saveBike();
        // the upload has finished when the phone holds the server's answer again
        ProfileGraph.waitFor(() -> {
            try {
                return model("1290 Super Adventure").getModelId() == serverBikes().get(0).getModelId()
                        && graph.bikeService.getBikes().get(0).getSyncState() == RecordSyncState.unchanged;
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals("1290 Super Adventure", graph.bikeService.getBikes().get(0).getModel().getName());

        list.loadBikeList();
        // Read right after loadBikeList, so the list is expected to be filled by the time the call
        // returns.
        assertEquals(1, list.getBikes().getValue().size());
        assertEquals("KTM", list.getBikes().getValue().get(0).getManufacturer());

        // delete: gone on the phone, and from the server with the next sync
        detail.removeBike();
        // Removal is immediate on the phone; the server drops the bike only with the awaited full
        // sync.
        assertTrue(graph.bikeService.getBikes().isEmpty());
        ProfileGraph.await(sync.bikeSync.startFullSync());
        assertEquals(0, serverBikes().size());
    }

    @Test
    public void secondBikeNeedsPremium() throws Exception {
        // Recorded before the first refresh so both navigation events land in order, at indexes 0
        // and 1.
        List<NavDirections> navigation = ProfileGraph.record(list.getThrottledNavigationEvents());
        detail.setBikeId(0);
        detail.setManufacturer(manufacturer("BMW"));
        detail.setModel(model("R 1250 GS"));
        // Unlike the first test, there is no wait for the server here; the list only needs the
        // local bike.
        detail.saveBike();
        list.loadBikeList();

        list.refresh();
        // Each refresh is followed by nextTap before its event is read, since the navigation
        // stream is throttled.
        ProfileGraph.nextTap();
        assertEquals(R.id.action_navigation_garage_fragment_to_premiumFragment, navigation.get(0).getActionId());

        // the rider subscribes (the test's own call); the next user sync brings the end date
        servers.backend().grantPremium(session.userId, System.currentTimeMillis() + 30L * 24 * 60 * 60 * 1000, "google");
        ProfileGraph.await(sync.userSync.startFullSync());
        list.refresh();
        ProfileGraph.nextTap();
        // With premium the same refresh opens the bike screen instead of the premium one.
        assertEquals(R.id.action_navigation_garage_fragment_to_bikeFragment, navigation.get(1).getActionId());

        detail.setBikeId(0);
        detail.setManufacturer(manufacturer("KTM"));
        detail.setModel(model("390 Duke"));
        detail.saveBike();
        // Waits until the server holds both bikes before the list is loaded.
        waitForServerBikes(2);
        list.loadBikeList();
        assertEquals(2, list.getBikes().getValue().size());
        // only the first bike became the active one
        assertEquals("R 1250 GS", graph.bikeService.getActiveBike().getModel().getName());
    }
}
